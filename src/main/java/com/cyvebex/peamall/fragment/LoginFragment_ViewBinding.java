/*
 * Binds LoginFragment's title bar, its phone and verification-code inputs, the code button and the
 * login button from a root view the caller gives, and nulls them all in unbind.
 */
package com.cyvebex.peamall.fragment;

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

import com.cyvebex.peamall.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each call throws an exception naming the field when the id is missing under source or the
    // view has another type, so construction stops at the first bad field and leaves earlier
    // fields assigned.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.etPhoneFm = Utils.findRequiredViewAsType(source, R.id.et_phone_fm, "field 'etPhoneFm'", EditText.class);
    // verBtnFm is looked up as a TextView, so any TextView subclass in the layout at that id
    // passes the type check.
    target.verBtnFm = Utils.findRequiredViewAsType(source, R.id.ver_btn_fm, "field 'verBtnFm'", TextView.class);
    target.etVerificationCodeFm = Utils.findRequiredViewAsType(source, R.id.et_verification_code_fm, "field 'etVerificationCodeFm'", EditText.class);
    target.loginBtnFm = Utils.findRequiredViewAsType(source, R.id.login_btn_fm, "field 'loginBtnFm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields no longer hold the view tree once the fragment's view is gone.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.etPhoneFm = null;
    target.verBtnFm = null;
    target.etVerificationCodeFm = null;
    target.loginBtnFm = null;
  }
}
