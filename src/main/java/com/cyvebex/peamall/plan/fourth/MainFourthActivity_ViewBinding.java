/*
 * Connects MainFourthActivity's layout to its fields: it looks up each view under a source view,
 * stores it on the activity, and sends clicks on eight of them to target.onClick, which must tell
 * them apart by the view it is passed. The eight clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * may run only once, and a second call throws.
 */
package com.cyvebex.peamall.plan.fourth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class MainFourthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private MainFourthActivity target;

  /**
   * Holds the home_fourth_add_msg_btn view so its listener can be removed.
   */
  private View view2131296433;

  /**
   * Holds the shell_fourth_back_ll container, which takes the clicks for the back area.
   */
  private View view2131296418;

  /**
   * Holds shell_fourth_icon_iv, an image that takes clicks itself.
   */
  private View view2131296415;

  /**
   * Holds shell_fourth_search_ll; clicks land on this container, while the search icon view gets
   * no listener.
   */
  private View view2131296421;

  /**
   * Holds shell_fourth_refresh_ll; its refresh icon view is bound separately, with no listener.
   */
  private View view2131296423;

  /**
   * Holds shell_fourth_more_ll, the clickable more area.
   */
  private View view2131296425;

  /**
   * Holds the sidebar_list_manage_tv text view.
   */
  private View view2131296438;

  /**
   * Holds the sidebar_list_add_tv text view.
   */
  private View view2131296439;

  @UiThread
  public MainFourthActivity_ViewBinding(MainFourthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFourthActivity_ViewBinding(final MainFourthActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.home_fourth_add_msg_btn, "field 'homeFourthAddMsgBtn' and method 'onClick'");
    target.homeFourthAddMsgBtn = Utils.castView(view, R.id.home_fourth_add_msg_btn, "field 'homeFourthAddMsgBtn'", ImageView.class);
    view2131296433 = view;
    // The relay drops clicks that arrive in quick succession and forwards the rest to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two list-and-refresh pairs are bound from different ids: this pair, and mRecyclerView with
    // mSwipeRefreshLayout further down.
    target.luRecyclerViewListFourth = Utils.findRequiredViewAsType(source, R.id.lu_recycler_view_list_fourth, "field 'luRecyclerViewListFourth'", LuRecyclerView.class);
    target.swipeRefreshLayoutFourth = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_fourth, "field 'swipeRefreshLayoutFourth'", SwipeRefreshLayout.class);
    target.homeFourthTipMsg = Utils.findRequiredViewAsType(source, R.id.home_fourth_tip_msg, "field 'homeFourthTipMsg'", LinearLayout.class);
    // The back icon is bound for display only; the click listener goes on its container next.
    target.shellFourthBackIv = Utils.findRequiredViewAsType(source, R.id.shell_fourth_back_iv, "field 'shellFourthBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shell_fourth_back_ll, "field 'shellFourthBackLl' and method 'onClick'");
    target.shellFourthBackLl = Utils.castView(view, R.id.shell_fourth_back_ll, "field 'shellFourthBackLl'", LinearLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field and its container are bound here without any listeners.
    target.shellFourthSearchEt = Utils.findRequiredViewAsType(source, R.id.shell_fourth_search_et, "field 'shellFourthSearchEt'", EditText.class);
    target.shellFourthSearchEtLl = Utils.findRequiredViewAsType(source, R.id.shell_fourth_search_et_ll, "field 'shellFourthSearchEtLl'", LinearLayout.class);
    target.shellFourthTitleTv = Utils.findRequiredViewAsType(source, R.id.shell_fourth_title_tv, "field 'shellFourthTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_fourth_icon_iv, "field 'shellFourthIconIv' and method 'onClick'");
    target.shellFourthIconIv = Utils.castView(view, R.id.shell_fourth_icon_iv, "field 'shellFourthIconIv'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellFourthIconTitleLl = Utils.findRequiredViewAsType(source, R.id.shell_fourth_icon_title_ll, "field 'shellFourthIconTitleLl'", LinearLayout.class);
    target.shellFourthSearchIv = Utils.findRequiredViewAsType(source, R.id.shell_fourth_search_iv, "field 'shellFourthSearchIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shell_fourth_search_ll, "field 'shellFourthSearchLl' and method 'onClick'");
    target.shellFourthSearchLl = Utils.castView(view, R.id.shell_fourth_search_ll, "field 'shellFourthSearchLl'", LinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellFourthRefreshIv = Utils.findRequiredViewAsType(source, R.id.shell_fourth_refresh_iv, "field 'shellFourthRefreshIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shell_fourth_refresh_ll, "field 'shellFourthRefreshLl' and method 'onClick'");
    target.shellFourthRefreshLl = Utils.castView(view, R.id.shell_fourth_refresh_ll, "field 'shellFourthRefreshLl'", LinearLayout.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellFourthMoreIv = Utils.findRequiredViewAsType(source, R.id.shell_fourth_more_iv, "field 'shellFourthMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shell_fourth_more_ll, "field 'shellFourthMoreLl' and method 'onClick'");
    target.shellFourthMoreLl = Utils.castView(view, R.id.shell_fourth_more_ll, "field 'shellFourthMoreLl'", LinearLayout.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLlFourth = Utils.findRequiredViewAsType(source, R.id.title_ll_fourth, "field 'titleLlFourth'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lu_recycler_view_list, "field 'mRecyclerView'", LuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // navigationView is bound as a LinearLayout, so the layout must declare that class or castView
    // throws.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", LinearLayout.class);
    target.sidebarListView = Utils.findRequiredViewAsType(source, R.id.sidebar_list_view, "field 'sidebarListView'", ListView.class);
    // Bound as a plain View with no cast, so any view class is accepted for the divider.
    target.sidebarDivideLineView = Utils.findRequiredView(source, R.id.sidebar_divide_line_view, "field 'sidebarDivideLineView'");
    // Manage and add are the two clickable sidebar texts; both go to the same onClick as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.sidebar_list_manage_tv, "field 'sidebarListManageTv' and method 'onClick'");
    target.sidebarListManageTv = Utils.castView(view, R.id.sidebar_list_manage_tv, "field 'sidebarListManageTv'", TextView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_list_add_tv, "field 'sidebarListAddTv' and method 'onClick'");
    target.sidebarListAddTv = Utils.castView(view, R.id.sidebar_list_add_tv, "field 'sidebarListAddTv'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; a failure at any earlier step stops construction there, and the listeners
    // already set on earlier views stay in place.
    target.sidebarListViewLl = Utils.findRequiredViewAsType(source, R.id.sidebar_list_view_ll, "field 'sidebarListViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws IllegalStateException rather
    // than a NullPointerException on the cleared view fields.
    MainFourthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven fields set in the constructor are cleared, so the activity no longer
    // references its views.
    target.homeFourthAddMsgBtn = null;
    target.luRecyclerViewListFourth = null;
    target.swipeRefreshLayoutFourth = null;
    target.homeFourthTipMsg = null;
    target.shellFourthBackIv = null;
    target.shellFourthBackLl = null;
    target.shellFourthSearchEt = null;
    target.shellFourthSearchEtLl = null;
    target.shellFourthTitleTv = null;
    target.shellFourthIconIv = null;
    target.shellFourthIconTitleLl = null;
    target.shellFourthSearchIv = null;
    target.shellFourthSearchLl = null;
    target.shellFourthRefreshIv = null;
    target.shellFourthRefreshLl = null;
    target.shellFourthMoreIv = null;
    target.shellFourthMoreLl = null;
    target.titleLlFourth = null;
    target.drawer = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.navigationView = null;
    target.sidebarListView = null;
    target.sidebarDivideLineView = null;
    target.sidebarListManageTv = null;
    target.sidebarListAddTv = null;
    target.sidebarListViewLl = null;

    // The listeners capture target, so each one is removed before the view reference is dropped,
    // which frees the activity from its views.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
