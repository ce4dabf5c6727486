/*
 * Binds LoginShell9Fragment to its layout. The constructor finds each view by ID, checks its type,
 * stores it in the fragment's fields, and routes clicks on the code and login views to the
 * fragment's onClick through DebouncingOnClickListener. unbind undoes this once by clearing the
 * fragment's fields and both listeners; a second call throws IllegalStateException.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class LoginShell9Fragment_ViewBinding implements Unbinder {
  private LoginShell9Fragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View sBtnAcView;

  private View sIbLoginView;

  @UiThread
  public LoginShell9Fragment_ViewBinding(final LoginShell9Fragment target, View source) {
    this.target = target;

    View view;
    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.sEtZhh = Utils.findRequiredViewAsType(source, R.id.s_et_zhh, "field 'sEtZhh'", EditText.class);
    target.sEtPwd = Utils.findRequiredViewAsType(source, R.id.s_et_pwd, "field 'sEtPwd'", EditText.class);
    // findRequiredView throws if the ID is missing from source. castView then checks that the view
    // is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.s_btn_ac, "field 'sBtnAc' and method 'onClick'");
    target.sBtnAc = Utils.castView(view, R.id.s_btn_ac, "field 'sBtnAc'", TextView.class);
    sBtnAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_ib_login, "field 'sIbLogin' and method 'onClick'");
    target.sIbLogin = Utils.castView(view, R.id.s_ib_login, "field 'sIbLogin'", Button.class);
    sIbLoginView = view;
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
    LoginShell9Fragment target = this.target;
    // Setting target to null first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell9Head = null;
    target.sEtZhh = null;
    target.sEtPwd = null;
    target.sBtnAc = null;
    target.sIbLogin = null;

    sBtnAcView.setOnClickListener(null);
    sBtnAcView = null;
    sIbLoginView.setOnClickListener(null);
    sIbLoginView = null;
  }
}
