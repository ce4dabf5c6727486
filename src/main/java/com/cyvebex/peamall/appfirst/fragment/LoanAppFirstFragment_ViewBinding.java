/*
 * Binds LoanAppFirstFragment's title bar, header image and text, and product list to views found
 * by id in the inflated layout, and later clears them. The constructor runs on the UI thread with
 * the inflated root as source. unbind nulls every field the constructor set and may be called once
 * per instance, and a second call throws IllegalStateException.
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

public class LoanAppFirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private LoanAppFirstFragment target;

  @UiThread
  public LoanAppFirstFragment_ViewBinding(LoanAppFirstFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has a different type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.loanPageHeaderIv = Utils.findRequiredViewAsType(source, R.id.loan_page_header_iv, "field 'loanPageHeaderIv'", ImageView.class);
    target.loanPageHeaderTv = Utils.findRequiredViewAsType(source, R.id.loan_page_header_tv, "field 'loanPageHeaderTv'", TextView.class);
    // Must be an LRecyclerView, because the fragment calls its refresh, footer and load-more
    // methods directly.
    target.fragmentLoanListRecyclerViewFirst = Utils.findRequiredViewAsType(source, R.id.fragment_loan_list_recycler_view_first, "field 'fragmentLoanListRecyclerViewFirst'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAppFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind on this instance fails at the check above.
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.loanPageHeaderIv = null;
    target.loanPageHeaderTv = null;
    target.fragmentLoanListRecyclerViewFirst = null;
  }
}
