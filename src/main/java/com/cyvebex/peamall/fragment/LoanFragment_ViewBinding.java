/*
 * Binds the views of a LoanFragment's layout to its fields, and clears them again. The constructor
 * looks up each required view by id in the given root view and casts it to the field's type.
 * unbind nulls the same fields so the fragment holds no view references once its view is gone. The
 * constructor runs first, and unbind may run only once per binding.
 */
package com.cyvebex.peamall.fragment;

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
import com.cyvebex.peamall.view.GridViewForScrollView;

public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;

  @UiThread
  public LoanFragment_ViewBinding(LoanFragment target, View source) {
    // Kept so unbind knows which fragment to clear. It is set to null when unbinding, which also
    // marks this binding as used up.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different class. A layout change that drops or retypes one of these ids therefore
    // fails here, at bind time, instead of leaving a null field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.filterAmountTv = Utils.findRequiredViewAsType(source, R.id.filter_amount_tv, "field 'filterAmountTv'", TextView.class);
    target.filterAmountLl = Utils.findRequiredViewAsType(source, R.id.filter_amount_ll, "field 'filterAmountLl'", LinearLayout.class);
    target.filterSortTv = Utils.findRequiredViewAsType(source, R.id.filter_sort_tv, "field 'filterSortTv'", TextView.class);
    target.filterSortLl = Utils.findRequiredViewAsType(source, R.id.filter_sort_ll, "field 'filterSortLl'", LinearLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    // Both grids are cast to the project's GridViewForScrollView, so the layout must declare them
    // with that class for the cast to succeed.
    target.filterAmountGridview = Utils.findRequiredViewAsType(source, R.id.filter_amount_gridview, "field 'filterAmountGridview'", GridViewForScrollView.class);
    target.filterSortGridview = Utils.findRequiredViewAsType(source, R.id.filter_sort_gridview, "field 'filterSortGridview'", GridViewForScrollView.class);
    target.fragmentLoanListRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_loan_list_recyclerview, "field 'fragmentLoanListRecyclerview'", LRecyclerView.class);
    target.transparentLl = Utils.findRequiredViewAsType(source, R.id.transparent_ll, "field 'transparentLl'", LinearLayout.class);
    target.fragmentLoanTransparentIv = Utils.findRequiredViewAsType(source, R.id.fragment_loan_transparent_iv, "field 'fragmentLoanTransparentIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state check above trips on any later call.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor. A field added to one list must be
    // added to the other.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.filterAmountTv = null;
    target.filterAmountLl = null;
    target.filterSortTv = null;
    target.filterSortLl = null;
    target.filterLl = null;
    target.filterAmountGridview = null;
    target.filterSortGridview = null;
    target.fragmentLoanListRecyclerview = null;
    target.transparentLl = null;
    target.fragmentLoanTransparentIv = null;
  }
}
