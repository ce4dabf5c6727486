/*
 * Finds the two views that MainSeventhActivity needs and assigns them to its fields: the fragment
 * container and the bottom navigation bar. They are looked up under a root view, which is the
 * window's decor view when only the activity is given. A view that is missing or of the wrong type
 * raises an error that names the field. unbind clears both fields and the stored target.
 */
package com.cyvebex.peamall.plan.seventh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.R;

public class MainSeventhActivity_ViewBinding implements Unbinder {
  private MainSeventhActivity target;

  @UiThread
  public MainSeventhActivity_ViewBinding(MainSeventhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSeventhActivity_ViewBinding(MainSeventhActivity target, View source) {
    this.target = target;

    target.shellHomePagerFmSeventh = Utils.findRequiredViewAsType(source, R.id.shell_home_pager_fm_seventh, "field 'shellHomePagerFmSeventh'", FrameLayout.class);
    target.shellBottomNavigationBarSeventh = Utils.findRequiredViewAsType(source, R.id.shell_bottom_navigation_bar_seventh, "field 'shellBottomNavigationBarSeventh'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSeventhActivity target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellHomePagerFmSeventh = null;
    target.shellBottomNavigationBarSeventh = null;
  }
}
