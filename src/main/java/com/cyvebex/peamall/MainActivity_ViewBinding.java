/*
 * Binds MainActivity's content frame, console text and bottom navigation bar from its layout, and
 * releases them in unbind, which may run only once.
 */
package com.cyvebex.peamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws an exception naming homePager if R.id.home_pager is missing or is not a FrameLayout.
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", FrameLayout.class);
    target.tvConsoleText = Utils.findRequiredViewAsType(source, R.id.tvConsoleText, "field 'tvConsoleText'", TextView.class);
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared just below, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePager = null;
    target.tvConsoleText = null;
    target.mBottomNavigationBar = null;
  }
}
