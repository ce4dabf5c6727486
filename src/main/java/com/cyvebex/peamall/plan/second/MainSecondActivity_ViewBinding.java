/*
 * Links the activity to its layout: each annotated field is looked up by id in a root view and
 * assigned, and the two bottom-bar containers get click listeners that forward to the activity's
 * onClick. It keeps the target and both clickable views so unbind can clear the fields and detach
 * the listeners. unbind may run only once, and a second call throws.
 */
package com.cyvebex.peamall.plan.second;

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

public class MainSecondActivity_ViewBinding implements Unbinder {
  private MainSecondActivity target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View bottomHomeSecondLlView;
  private View bottomPersonalSecondLlView;

  @UiThread
  public MainSecondActivity_ViewBinding(MainSecondActivity target) {
    // With no root given, lookups start from the window's decor view, which contains the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSecondActivity_ViewBinding(final MainSecondActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception that is thrown when the id is missing or the
    // view has the wrong type.
    target.homePagerSecond = Utils.findRequiredViewAsType(source, R.id.home_pager_second, "field 'homePagerSecond'", FrameLayout.class);
    target.bottomHomeSecondImv = Utils.findRequiredViewAsType(source, R.id.bottom_home_second_imv, "field 'bottomHomeSecondImv'", ImageView.class);
    target.bottomHomeSecondTv = Utils.findRequiredViewAsType(source, R.id.bottom_home_second_tv, "field 'bottomHomeSecondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_home_second_ll, "field 'bottomHomeSecondLl' and method 'onClick'");
    target.bottomHomeSecondLl = Utils.castView(view, R.id.bottom_home_second_ll, "field 'bottomHomeSecondLl'", LinearLayout.class);
    bottomHomeSecondLlView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // setChooseItem twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomPersonalSecondImv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_second_imv, "field 'bottomPersonalSecondImv'", ImageView.class);
    target.bottomPersonalSecondTv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_second_tv, "field 'bottomPersonalSecondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_personal_second_ll, "field 'bottomPersonalSecondLl' and method 'onClick'");
    target.bottomPersonalSecondLl = Utils.castView(view, R.id.bottom_personal_second_ll, "field 'bottomPersonalSecondLl'", LinearLayout.class);
    bottomPersonalSecondLlView = view;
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
    MainSecondActivity target = this.target;
    // target is nulled below, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePagerSecond = null;
    target.bottomHomeSecondImv = null;
    target.bottomHomeSecondTv = null;
    target.bottomHomeSecondLl = null;
    target.bottomPersonalSecondImv = null;
    target.bottomPersonalSecondTv = null;
    target.bottomPersonalSecondLl = null;

    // Removing the listeners means the views no longer keep the cleared activity reachable through
    // the anonymous classes.
    bottomHomeSecondLlView.setOnClickListener(null);
    bottomHomeSecondLlView = null;
    bottomPersonalSecondLlView.setOnClickListener(null);
    bottomPersonalSecondLlView = null;
  }
}
