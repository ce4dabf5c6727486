/*
 * Connects the fragment's annotated fields to views in the inflated layout and forwards clicks on
 * two of them to its onClick. The constructor looks up each view by id and stores it in the
 * fragment. It also keeps the two clickable views so unbind can detach their listeners. unbind
 * then nulls every field and may run only once per binding.
 */
package com.cyvebex.peamall.plan.seventh;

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

public class LoginSeventhFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginSeventhFragment target;

  private View shellVerBtnFmSeventhView;
  private View shellLoginBtnFmSeventhView;

  @UiThread
  public LoginSeventhFragment_ViewBinding(final LoginSeventhFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change without a matching field change fails at bind time.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.shellEtPhoneFmSeventh = Utils.findRequiredViewAsType(source, R.id.shell_et_phone_fm_seventh, "field 'shellEtPhoneFmSeventh'", EditText.class);
    target.etVerificationCodeFmFirst = Utils.findRequiredViewAsType(source, R.id.et_verification_code_fm_first, "field 'etVerificationCodeFmFirst'", EditText.class);
    target.shellLoginPasswordFirstLlSixth = Utils.findRequiredViewAsType(source, R.id.shell_login_password_first_ll_sixth, "field 'shellLoginPasswordFirstLlSixth'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    View view = Utils.findRequiredView(source, R.id.shell_ver_btn_fm_seventh, "field 'shellVerBtnFmSeventh' and method 'onClick'");
    target.shellVerBtnFmSeventh = Utils.castView(view, R.id.shell_ver_btn_fm_seventh, "field 'shellVerBtnFmSeventh'", TextView.class);
    shellVerBtnFmSeventhView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which limits double requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shell_login_btn_fm_seventh, "field 'shellLoginBtnFmSeventh' and method 'onClick'");
    target.shellLoginBtnFmSeventh = Utils.castView(view, R.id.shell_login_btn_fm_seventh, "field 'shellLoginBtnFmSeventh'", Button.class);
    shellLoginBtnFmSeventhView = view;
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
    LoginSeventhFragment target = this.target;
    // Guards against unbinding twice; the fragment calls unbind once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellEtPhoneFmSeventh = null;
    target.etVerificationCodeFmFirst = null;
    target.shellLoginPasswordFirstLlSixth = null;
    target.shellVerBtnFmSeventh = null;
    target.shellLoginBtnFmSeventh = null;

    // Listeners are cleared so the views no longer reach the fragment through their click
    // handlers.
    shellVerBtnFmSeventhView.setOnClickListener(null);
    shellVerBtnFmSeventhView = null;
    shellLoginBtnFmSeventhView.setOnClickListener(null);
    shellLoginBtnFmSeventhView = null;
  }
}
