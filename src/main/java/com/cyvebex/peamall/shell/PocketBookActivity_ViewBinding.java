/*
 * Binds the views of PocketBookActivity's layout to the activity's fields and routes clicks on
 * three of them to its onClick method; unbind later undoes both. The constructor looks up each
 * view by id under a source view and stores it on the target. The source defaults to the window's
 * decor view. The three clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. unbind may run only once after construction: it clears the target
 * reference first, then nulls every bound field on the activity and removes the listeners.
 */
package com.cyvebex.peamall.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvebex.peamall.R;

public class PocketBookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which the guard in unbind
   * relies on.
   */
  private PocketBookActivity target;

  /**
   * Untyped reference to the detail-bar view, kept only so unbind can remove its click listener.
   */
  private View view2131624846;

  /**
   * Untyped reference to the form-bar view, kept for the same listener removal in unbind.
   */
  private View view2131624847;

  /**
   * Untyped reference to the add button, kept for the same listener removal in unbind.
   */
  private View view2131624311;

  @UiThread
  public PocketBookActivity_ViewBinding(PocketBookActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PocketBookActivity_ViewBinding(final PocketBookActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped View is needed to attach the listener
    // and the cast copy is needed for the field.
    View view;
    // Each required lookup throws if the id is missing under source or has another type; the
    // quoted text only names the field in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.pocketPagerHeaderYear = Utils.findRequiredViewAsType(source, R.id.pocket_pager_header_year, "field 'pocketPagerHeaderYear'", TextView.class);
    target.pocketPagerHeaderMonth = Utils.findRequiredViewAsType(source, R.id.pocket_pager_header_month, "field 'pocketPagerHeaderMonth'", TextView.class);
    target.pocketPagerHeaderOutlayMoney = Utils.findRequiredViewAsType(source, R.id.pocket_pager_header_outlay_money, "field 'pocketPagerHeaderOutlayMoney'", TextView.class);
    target.pocketPagerHeaderIncomeMoney = Utils.findRequiredViewAsType(source, R.id.pocket_pager_header_income_money, "field 'pocketPagerHeaderIncomeMoney'", TextView.class);
    target.pocketPagerHeader = Utils.findRequiredViewAsType(source, R.id.pocket_pager_header, "field 'pocketPagerHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pocket_pager_detail_bar, "field 'pocketPagerDetailBar' and method 'onClick'");
    target.pocketPagerDetailBar = Utils.castView(view, R.id.pocket_pager_detail_bar, "field 'pocketPagerDetailBar'", TextView.class);
    view2131624846 = view;
    // Every debouncing listener passes the clicked view to the same onClick. The activity must
    // therefore tell the detail bar, form bar and add button apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pocket_pager_form_bar, "field 'pocketPagerFormBar' and method 'onClick'");
    target.pocketPagerFormBar = Utils.castView(view, R.id.pocket_pager_form_bar, "field 'pocketPagerFormBar'", TextView.class);
    view2131624847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pocketFragmentBarLl = Utils.findRequiredViewAsType(source, R.id.pocket_fragment_bar_ll, "field 'pocketFragmentBarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pocket_pager_header_add_btn, "field 'pocketPagerHeaderAddBtn' and method 'onClick'");
    target.pocketPagerHeaderAddBtn = Utils.castView(view, R.id.pocket_pager_header_add_btn, "field 'pocketPagerHeaderAddBtn'", ImageView.class);
    view2131624311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SideslipListView is looked up like the platform widgets, so its id must resolve to that
    // exact class or a subclass.
    target.pocketDetailListSideslipListView = Utils.findRequiredViewAsType(source, R.id.pocket_detail_list_sideslip_listView, "field 'pocketDetailListSideslipListView'", SideslipListView.class);
    target.pocketDetailLl = Utils.findRequiredViewAsType(source, R.id.pocket_detail_ll, "field 'pocketDetailLl'", LinearLayout.class);
    target.pocketFormLl = Utils.findRequiredViewAsType(source, R.id.pocket_form_ll, "field 'pocketFormLl'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.shell_pie_chart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PocketBookActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.pocketPagerHeaderYear = null;
    target.pocketPagerHeaderMonth = null;
    target.pocketPagerHeaderOutlayMoney = null;
    target.pocketPagerHeaderIncomeMoney = null;
    target.pocketPagerHeader = null;
    target.pocketPagerDetailBar = null;
    target.pocketPagerFormBar = null;
    target.pocketFragmentBarLl = null;
    target.pocketPagerHeaderAddBtn = null;
    target.pocketDetailListSideslipListView = null;
    target.pocketDetailLl = null;
    target.pocketFormLl = null;
    target.mPieChart = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    view2131624846.setOnClickListener(null);
    view2131624846 = null;
    view2131624847.setOnClickListener(null);
    view2131624847 = null;
    view2131624311.setOnClickListener(null);
    view2131624311 = null;
  }
}
