/*
 * Looks up the activity's fragment container and bottom bar in a view tree, stores them in its
 * fields, and clears them again on unbind.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.R;

public class SecondMain12Activity_ViewBinding implements Unbinder {
  private SecondMain12Activity target;

  @UiThread
  public SecondMain12Activity_ViewBinding(SecondMain12Activity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondMain12Activity_ViewBinding(SecondMain12Activity target, View source) {
    this.target = target;

    target.sFlMain = Utils.findRequiredViewAsType(source, R.id.s_fl_main, "field 'sFlMain'", FrameLayout.class);
    target.sBnbMain = Utils.findRequiredViewAsType(source, R.id.s_bnb_main, "field 'sBnbMain'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondMain12Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sFlMain = null;
    target.sBnbMain = null;
  }
}
