/*
 * Binds SecondLoginFragment's account and password inputs, its two clickable views and the login
 * container from the fragment's view, and sends both clicks to the fragment's onClick. The
 * clickable views are kept here so that unbind can remove their listeners as well as null the
 * fields.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SecondLoginFragment_ViewBinding implements Unbinder {
  private SecondLoginFragment target;

  private View sBtnAcView;

  private View sIbLoginView;

  @UiThread
  public SecondLoginFragment_ViewBinding(final SecondLoginFragment target, View source) {
    this.target = target;

    View view;
    target.sEtZhh = Utils.findRequiredViewAsType(source, R.id.s_et_zhh, "field 'sEtZhh'", EditText.class);
    target.sEtPwd = Utils.findRequiredViewAsType(source, R.id.s_et_pwd, "field 'sEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.s_btn_ac, "field 'sBtnAc' and method 'onClick'");
    target.sBtnAc = Utils.castView(view, R.id.s_btn_ac, "field 'sBtnAc'", TextView.class);
    sBtnAcView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable has been posted
    // on the main thread, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick with the clicked view, so the fragment tells them apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_ib_login, "field 'sIbLogin' and method 'onClick'");
    target.sIbLogin = Utils.castView(view, R.id.s_ib_login, "field 'sIbLogin'", ImageButton.class);
    sIbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sEtZhh = null;
    target.sEtPwd = null;
    target.sBtnAc = null;
    target.sIbLogin = null;
    target.llLogin = null;

    // Removing the listeners drops their reference to the fragment.
    sBtnAcView.setOnClickListener(null);
    sBtnAcView = null;
    sIbLoginView.setOnClickListener(null);
    sIbLoginView = null;
  }
}
