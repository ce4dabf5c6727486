/*
 * Binds LoginSecondActivity's views for ButterKnife. The constructor finds each view by ID under a
 * source view, casts it into the activity's fields, and attaches debounced click listeners to the
 * code and login buttons that forward to the activity's onClick. unbind clears the fields and
 * listeners and can run only once per binding.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class LoginSecondActivity_ViewBinding implements Unbinder {
  private LoginSecondActivity target;

  private View sBtnAcView;

  private View sIbLoginView;

  @UiThread
  public LoginSecondActivity_ViewBinding(LoginSecondActivity target) {
    // With no source given, the search root is the activity window's decor view, so every ID must
    // exist in the layout that is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSecondActivity_ViewBinding(LoginSecondActivity target, View source) {
    this.target = target;

    // The "Required" lookups throw if the ID is missing or the view has a different type; the
    // description string is used in that error message.
    target.sEtZhh = Utils.findRequiredViewAsType(source, R.id.s_et_zhh, "field 'sEtZhh'", EditText.class);
    target.sEtPwd = Utils.findRequiredViewAsType(source, R.id.s_et_pwd, "field 'sEtPwd'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.s_btn_ac, "field 'sBtnAc' and method 'onClick'");
    target.sBtnAc = Utils.castView(view, R.id.s_btn_ac, "field 'sBtnAc'", TextView.class);
    // The view is kept so unbind can remove its listener later, since the field on the activity is
    // nulled first.
    sBtnAcView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores a click that
    // comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.sIvFragmentHead = Utils.findRequiredViewAsType(source, R.id.s_iv_fragment_head, "field 'sIvFragmentHead'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSecondActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sEtZhh = null;
    target.sEtPwd = null;
    target.sBtnAc = null;
    target.sIbLogin = null;
    target.llLogin = null;
    target.sIvFragmentHead = null;
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;

    // Removing the listeners drops their references to the activity, held through the target
    // captured in the anonymous classes.
    sBtnAcView.setOnClickListener(null);
    sBtnAcView = null;
    sIbLoginView.setOnClickListener(null);
    sIbLoginView = null;
  }
}
