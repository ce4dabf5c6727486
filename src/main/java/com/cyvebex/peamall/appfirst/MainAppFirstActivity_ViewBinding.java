/*
 * Binds the activity's two annotated view fields by looking each one up by id under a root view
 * and checking its type. unbind nulls both fields and can run only once per binding.
 */
package com.cyvebex.peamall.appfirst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.R;

public class MainAppFirstActivity_ViewBinding implements Unbinder {
  private MainAppFirstActivity target;

  @UiThread
  public MainAppFirstActivity_ViewBinding(MainAppFirstActivity target) {
    // Uses the window's decor view as the root, so both views must be in the activity's content by
    // the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAppFirstActivity_ViewBinding(MainAppFirstActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the field text is used
    // in the error message.
    target.homePagerFm = Utils.findRequiredViewAsType(source, R.id.home_pager_fm, "field 'homePagerFm'", FrameLayout.class);
    target.bottomNavigationBarFirst = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_first, "field 'bottomNavigationBarFirst'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAppFirstActivity target = this.target;
    // A second unbind on the same object throws here, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePagerFm = null;
    target.bottomNavigationBarFirst = null;
  }
}
