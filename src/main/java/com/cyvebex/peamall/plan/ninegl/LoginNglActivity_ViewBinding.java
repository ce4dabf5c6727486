/*
 * Wires LoginNglActivity's thirteen view fields to views found by id, and sends clicks on
 * s_btn_ac, s_ib_login and ll_line to the activity's single onClick. Each of these click listeners
 * is a DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the
 * next main-thread pass, so a quick double tap reaches onClick once. The three clickable views are
 * also kept in fields of their own, so unbind can detach their listeners after nulling the
 * activity's fields. Any missing id or wrong view type makes construction throw.
 */
package com.cyvebex.peamall.plan.ninegl;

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

public class LoginNglActivity_ViewBinding implements Unbinder {
  private LoginNglActivity target;

  /**
   * Kept apart from target.sBtnAc so that unbind can still reach the view after the activity's
   * field is set to null.
   */
  private View sBtnAcView;

  private View sIbLoginView;

  private View llLineView;

  @UiThread
  public LoginNglActivity_ViewBinding(LoginNglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNglActivity_ViewBinding(LoginNglActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type,
    // saved, and then given its listener.
    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.nglIvFragmentHead = Utils.findRequiredViewAsType(source, R.id.ngl_iv_fragment_head, "field 'nglIvFragmentHead'", ImageView.class);
    target.sEtZhh = Utils.findRequiredViewAsType(source, R.id.s_et_zhh, "field 'sEtZhh'", EditText.class);
    target.sEtPwd = Utils.findRequiredViewAsType(source, R.id.s_et_pwd, "field 'sEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.s_btn_ac, "field 'sBtnAc' and method 'onClick'");
    target.sBtnAc = Utils.castView(view, R.id.s_btn_ac, "field 'sBtnAc'", TextView.class);
    sBtnAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity tells them apart by the
        // clicked view passed in as p0.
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
    // tv_line is only bound, not made clickable; clicks are handled on its ll_line container
    // below.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine' and method 'onClick'");
    target.llLine = Utils.castView(view, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    llLineView = view;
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
    LoginNglActivity target = this.target;
    // unbind is single-use; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutBack = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.nglIvFragmentHead = null;
    target.sEtZhh = null;
    target.sEtPwd = null;
    target.sBtnAc = null;
    target.sIbLogin = null;
    target.tvLine = null;
    target.llLine = null;

    // The saved views still point at the real views here, so the listeners can be detached even
    // though the activity's fields are already empty.
    sBtnAcView.setOnClickListener(null);
    sBtnAcView = null;
    sIbLoginView.setOnClickListener(null);
    sIbLoginView = null;
    llLineView.setOnClickListener(null);
    llLineView = null;
  }
}
