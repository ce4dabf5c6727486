/*
 * Fills the fragment's seven annotated view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type.
 * Unbind may run only once, and it nulls every field the constructor set.
 */
package com.cyvebex.peamall.appfirst.fragment;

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

public class CreditAppFirstFragment_ViewBinding implements Unbinder {
  private CreditAppFirstFragment target;

  @UiThread
  public CreditAppFirstFragment_ViewBinding(CreditAppFirstFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.creditPagerRecyclerViewFirst = Utils.findRequiredViewAsType(source, R.id.credit_pager_recycler_view_first, "field 'creditPagerRecyclerViewFirst'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAppFirstFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so afterwards the binding holds
    // no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.creditPagerRecyclerViewFirst = null;
  }
}
