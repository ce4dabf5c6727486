/*
 * Binds the fragment's eleven view fields to their layout IDs by lookup in the inflated view, and
 * routes clicks on the code and login buttons to target.onClick through DebouncingOnClickListener.
 * ButterKnife.bind in the fragment's onCreateView creates it, and the fragment keeps it as its
 * Unbinder. unbind sets every bound field to null and removes both click listeners, and it may run
 * only once.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class LoginAppFirstFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value is how a second unbind is detected.
   */
  private LoginAppFirstFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the target's fields are set to null.
   */
  private View verBtnFmFirstView;
  private View loginBtnFmFirstView;

  @UiThread
  public LoginAppFirstFragment_ViewBinding(final LoginAppFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is not found or the view has another type; the
    // description string goes into that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.etPhoneFmFirst = Utils.findRequiredViewAsType(source, R.id.et_phone_fm_first, "field 'etPhoneFmFirst'", EditText.class);
    target.etVerificationCodeFmFirst = Utils.findRequiredViewAsType(source, R.id.et_verification_code_fm_first, "field 'etVerificationCodeFmFirst'", EditText.class);
    target.loginPasswordFirstLlFirst = Utils.findRequiredViewAsType(source, R.id.login_password_first_ll_first, "field 'loginPasswordFirstLlFirst'", LinearLayout.class);
    // Found as a plain View first, so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ver_btn_fm_first, "field 'verBtnFmFirst' and method 'onClick'");
    target.verBtnFmFirst = Utils.castView(view, R.id.ver_btn_fm_first, "field 'verBtnFmFirst'", TextView.class);
    verBtnFmFirstView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted to the main
    // thread, has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_fm_first, "field 'loginBtnFmFirst' and method 'onClick'");
    target.loginBtnFmFirst = Utils.castView(view, R.id.login_btn_fm_first, "field 'loginBtnFmFirst'", Button.class);
    loginBtnFmFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAppFirstFragment target = this.target;
    // A second call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.etPhoneFmFirst = null;
    target.etVerificationCodeFmFirst = null;
    target.loginPasswordFirstLlFirst = null;
    target.verBtnFmFirst = null;
    target.loginBtnFmFirst = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    verBtnFmFirstView.setOnClickListener(null);
    verBtnFmFirstView = null;
    loginBtnFmFirstView.setOnClickListener(null);
    loginBtnFmFirstView = null;
  }
}
