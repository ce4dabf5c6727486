/*
 * Binds the main activity's container, bottom-bar icons, labels and three tab layouts, and routes
 * clicks on the tab layouts to the activity's onClick. The one-argument constructor binds against
 * the window's decor view, so the layout must already be set; the two-argument form does the
 * lookups and installs the listeners. The three view fields keep the clickable views so unbind can
 * detach their listeners after the target's fields are cleared.
 */
package com.cyvebex.peamall.plan.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainFirstActivity_ViewBinding implements Unbinder {
  private MainFirstActivity target;

  /**
   * These three fields hold the home, loan and personal tab layouts in that order, kept only so
   * unbind can remove their click listeners.
   */
  private View view2131624707;

  private View view2131624710;

  private View view2131624713;

  @UiThread
  public MainFirstActivity_ViewBinding(MainFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFirstActivity_ViewBinding(final MainFirstActivity target, View source) {
    this.target = target;

    View view;
    target.homePagerFirst = Utils.findRequiredViewAsType(source, R.id.home_pager_first, "field 'homePagerFirst'", FrameLayout.class);
    target.bottomHomeImv = Utils.findRequiredViewAsType(source, R.id.bottom_home_imv, "field 'bottomHomeImv'", ImageView.class);
    target.bottomHomeTv = Utils.findRequiredViewAsType(source, R.id.bottom_home_tv, "field 'bottomHomeTv'", TextView.class);
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the listener; a missing id or a view that is not a LinearLayout throws here.
    view = Utils.findRequiredView(source, R.id.bottom_home, "field 'bottomHome' and method 'onClick'");
    target.bottomHome = Utils.castView(view, R.id.bottom_home, "field 'bottomHome'", LinearLayout.class);
    view2131624707 = view;
    // The debouncing listener suppresses rapid repeat clicks, and passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLoanImv = Utils.findRequiredViewAsType(source, R.id.bottom_loan_imv, "field 'bottomLoanImv'", ImageView.class);
    target.bottomLoanTv = Utils.findRequiredViewAsType(source, R.id.bottom_loan_tv, "field 'bottomLoanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_loan, "field 'bottomLoan' and method 'onClick'");
    target.bottomLoan = Utils.castView(view, R.id.bottom_loan, "field 'bottomLoan'", LinearLayout.class);
    view2131624710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomPersonalImv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_imv, "field 'bottomPersonalImv'", ImageView.class);
    target.bottomPersonalTv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_tv, "field 'bottomPersonalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_personal, "field 'bottomPersonal' and method 'onClick'");
    target.bottomPersonal = Utils.castView(view, R.id.bottom_personal, "field 'bottomPersonal'", LinearLayout.class);
    view2131624713 = view;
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
    MainFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above, before the already-nulled view
    // fields below could be dereferenced.
    this.target = null;

    target.homePagerFirst = null;
    target.bottomHomeImv = null;
    target.bottomHomeTv = null;
    target.bottomHome = null;
    target.bottomLoanImv = null;
    target.bottomLoanTv = null;
    target.bottomLoan = null;
    target.bottomPersonalImv = null;
    target.bottomPersonalTv = null;
    target.bottomPersonal = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131624707.setOnClickListener(null);
    view2131624707 = null;
    view2131624710.setOnClickListener(null);
    view2131624710 = null;
    view2131624713.setOnClickListener(null);
    view2131624713 = null;
  }
}
