/*
 * Binds the five views of MonthFifthActivity from the given root view and connects the write
 * button's clicks to target.onClick. The constructor with only the activity uses its decor view as
 * the root. unbind nulls the fields, removes the button listener and throws on a second call.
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

public class MonthFifthActivity_ViewBinding implements Unbinder {
  private MonthFifthActivity target;

  /**
   * Write button view, kept so unbind can detach its listener.
   */
  private View view2131624217;

  @UiThread
  public MonthFifthActivity_ViewBinding(MonthFifthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthFifthActivity_ViewBinding(final MonthFifthActivity target, View source) {
    this.target = target;

    View view;
    target.monthPageYearTvFifth = Utils.findRequiredViewAsType(source, R.id.month_page_year_tv_fifth, "field 'monthPageYearTvFifth'", TextView.class);
    // Looked up without a cast first because the same view gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.month_page_write_btn_fifth, "field 'monthPageWriteBtnFifth' and method 'onClick'");
    target.monthPageWriteBtnFifth = Utils.castView(view, R.id.month_page_write_btn_fifth, "field 'monthPageWriteBtnFifth'", TextView.class);
    view2131624217 = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap opens
    // the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthPageYearTvFifthRl = Utils.findRequiredViewAsType(source, R.id.month_page_year_tv_fifth_rl, "field 'monthPageYearTvFifthRl'", RelativeLayout.class);
    target.monthPageMonthTvFifthLl = Utils.findRequiredViewAsType(source, R.id.month_page_month_tv_fifth_ll, "field 'monthPageMonthTvFifthLl'", LinearLayout.class);
    target.monthPageRecycleViewFifth = Utils.findRequiredViewAsType(source, R.id.month_page_recycle_view_fifth, "field 'monthPageRecycleViewFifth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFifthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthPageYearTvFifth = null;
    target.monthPageWriteBtnFifth = null;
    target.monthPageYearTvFifthRl = null;
    target.monthPageMonthTvFifthLl = null;
    target.monthPageRecycleViewFifth = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131624217.setOnClickListener(null);
    view2131624217 = null;
  }
}
