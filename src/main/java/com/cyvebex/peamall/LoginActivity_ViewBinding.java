/*
 * Connects LoginActivity's view fields to the views in its layout and clears them again later. The
 * constructor looks up each id under a root view and stores the typed view in the activity's
 * field. unbind sets those fields back to null and can run only once.
 */
package com.cyvebex.peamall;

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
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the window's decor view, so it can only be used after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so a layout change cannot leave a field silently null.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.etPhoneAc = Utils.findRequiredViewAsType(source, R.id.et_phone_ac, "field 'etPhoneAc'", EditText.class);
    target.etVerificationCodeAc = Utils.findRequiredViewAsType(source, R.id.et_verification_code_ac, "field 'etVerificationCodeAc'", EditText.class);
    target.verBtnAc = Utils.findRequiredViewAsType(source, R.id.ver_btn_ac, "field 'verBtnAc'", TextView.class);
    target.loginBtnAc = Utils.findRequiredViewAsType(source, R.id.login_btn_ac, "field 'loginBtnAc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.layoutRight = null;
    target.rightTv = null;
    target.commonTitleLayoutId = null;
    target.etPhoneAc = null;
    target.etVerificationCodeAc = null;
    target.verBtnAc = null;
    target.loginBtnAc = null;
  }
}
