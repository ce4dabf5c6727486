/*
 * Connects the two ButterKnife-bound views of MainNineGlActivity. The constructors look up
 * s_fl_main and s_bnb_main under a root view and assign them to the activity's fields; unbind
 * clears them again.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.R;

public class MainNineGlActivity_ViewBinding implements Unbinder {
  private MainNineGlActivity target;

  @UiThread
  public MainNineGlActivity_ViewBinding(MainNineGlActivity target) {
    // Uses the window's decor view as the search root, so both ids must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNineGlActivity_ViewBinding(MainNineGlActivity target, View source) {
    this.target = target;

    target.sFlMain = Utils.findRequiredViewAsType(source, R.id.s_fl_main, "field 'sFlMain'", FrameLayout.class);
    target.sBnbMain = Utils.findRequiredViewAsType(source, R.id.s_bnb_main, "field 'sBnbMain'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNineGlActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sFlMain = null;
    target.sBnbMain = null;
  }
}
