/*
 * Binds the views of a SecondLoanFragment. The constructor finds seven required views in the given
 * root view by resource id and stores each one, cast to its expected type, in the fragment's
 * fields. unbind() clears those same fields. The constructor must run before the fragment uses the
 * fields, and each binding can be unbound only once.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class SecondLoanFragment_ViewBinding implements Unbinder {
  private SecondLoanFragment target;

  @UiThread
  public SecondLoanFragment_ViewBinding(SecondLoanFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // layout change therefore fails here at bind time instead of as a null later.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.sLoanLrv = Utils.findRequiredViewAsType(source, R.id.s_loan_lrv, "field 'sLoanLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondLoanFragment target = this.target;
    // A second call finds target already null and throws, so unbind() is single-use per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls each field it set, so neither side
    // keeps the views.
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.sLoanLrv = null;
  }
}
