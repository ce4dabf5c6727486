/*
 * Binds ListFifthActivity's views: the constructor looks up each id in the source view and assigns
 * the activity's package-private fields. It wires the write button's clicks, debounced, to
 * onClick(). unbind() nulls every bound field, removes that listener, and throws if called again
 * after the first call.
 */
package com.cyvebex.peamall.plan.fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ListFifthActivity_ViewBinding implements Unbinder {
  private ListFifthActivity target;

  /**
   * Write button, kept only so unbind can detach its click listener and drop the reference.
   */
  private View view2131624170;

  @UiThread
  public ListFifthActivity_ViewBinding(ListFifthActivity target) {
    // With no explicit source, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFifthActivity_ViewBinding(final ListFifthActivity target, View source) {
    this.target = target;

    View view;
    target.listPageYearTvFifth = Utils.findRequiredViewAsType(source, R.id.list_page_year_tv_fifth, "field 'listPageYearTvFifth'", TextView.class);
    // The write button is first found as a plain View, so the same reference can be cast into the
    // field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.list_page_write_btn_fifth, "field 'listPageWriteBtnFifth' and method 'onClick'");
    target.listPageWriteBtnFifth = Utils.castView(view, R.id.list_page_write_btn_fifth, "field 'listPageWriteBtnFifth'", TextView.class);
    view2131624170 = view;
    // The debouncing listener keeps rapid repeat taps from each opening another edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views are bound only as fields; a missing id or wrong view type makes the
    // lookup throw and binding fails.
    target.listPageYearTvFifthRl = Utils.findRequiredViewAsType(source, R.id.list_page_year_tv_fifth_rl, "field 'listPageYearTvFifthRl'", RelativeLayout.class);
    target.listPageMonthTvFifth = Utils.findRequiredViewAsType(source, R.id.list_page_month_tv_fifth, "field 'listPageMonthTvFifth'", TextView.class);
    target.listPageMonthTvFifthLl = Utils.findRequiredViewAsType(source, R.id.list_page_month_tv_fifth_ll, "field 'listPageMonthTvFifthLl'", LinearLayout.class);
    target.listPageRecycleViewFifth = Utils.findRequiredViewAsType(source, R.id.list_page_recycle_view_fifth, "field 'listPageRecycleViewFifth'", RecyclerView.class);
    target.listPageRecycleViewFifthLl = Utils.findRequiredViewAsType(source, R.id.list_page_recycle_view_fifth_ll, "field 'listPageRecycleViewFifthLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFifthActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPageYearTvFifth = null;
    target.listPageWriteBtnFifth = null;
    target.listPageYearTvFifthRl = null;
    target.listPageMonthTvFifth = null;
    target.listPageMonthTvFifthLl = null;
    target.listPageRecycleViewFifth = null;
    target.listPageRecycleViewFifthLl = null;

    // Detaching the listener stops clicks from reaching the activity once the binding is cleared.
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
  }
}
