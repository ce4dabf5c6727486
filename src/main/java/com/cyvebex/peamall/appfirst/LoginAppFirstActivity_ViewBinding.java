/*
 * Wires the login activity's layout to its fields and clicks; ButterKnife.bind loads this class
 * from the activity. The one-argument constructor searches from the window's decor view. Each view
 * is looked up by id and cast to its field's type, and the back, code and login views get
 * debounced listeners that all forward to the activity's single onClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.cyvebex.peamall.appfirst;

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

public class LoginAppFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; setting it to null marks the bindings as cleared.
   */
  private LoginAppFirstActivity target;

  /**
   * Kept here so unbind can remove the listener after the activity's own field has been set to
   * null.
   */
  private View layoutBackView;

  private View verBtnAcFirstView;

  private View loginBtnAcFirstView;

  @UiThread
  public LoginAppFirstActivity_ViewBinding(LoginAppFirstActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAppFirstActivity_ViewBinding(final LoginAppFirstActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, this throws with the quoted field name, so
    // layout mismatches fail at bind time.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.etPhoneAcFirst = Utils.findRequiredViewAsType(source, R.id.et_phone_ac_first, "field 'etPhoneAcFirst'", EditText.class);
    target.etVerificationCodeAcFirst = Utils.findRequiredViewAsType(source, R.id.et_verification_code_ac_first, "field 'etVerificationCodeAcFirst'", EditText.class);
    target.loginPasswordFirstLlFirst = Utils.findRequiredViewAsType(source, R.id.login_password_first_ll_first, "field 'loginPasswordFirstLlFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ver_btn_ac_first, "field 'verBtnAcFirst' and method 'onClick'");
    target.verBtnAcFirst = Utils.castView(view, R.id.ver_btn_ac_first, "field 'verBtnAcFirst'", TextView.class);
    verBtnAcFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_ac_first, "field 'loginBtnAcFirst' and method 'onClick'");
    target.loginBtnAcFirst = Utils.castView(view, R.id.login_btn_ac_first, "field 'loginBtnAcFirst'", Button.class);
    loginBtnAcFirstView = view;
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
    LoginAppFirstActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.etPhoneAcFirst = null;
    target.etVerificationCodeAcFirst = null;
    target.loginPasswordFirstLlFirst = null;
    target.verBtnAcFirst = null;
    target.loginBtnAcFirst = null;

    // Removing each listener drops its captured reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    verBtnAcFirstView.setOnClickListener(null);
    verBtnAcFirstView = null;
    loginBtnAcFirstView.setOnClickListener(null);
    loginBtnAcFirstView = null;
  }
}
