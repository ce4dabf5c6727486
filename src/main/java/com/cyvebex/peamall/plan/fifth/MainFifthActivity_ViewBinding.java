/*
 * Looks up two views of MainFifthActivity in the given root view and stores them in the activity's
 * fields, then nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as the root. Unbind can run only once: it clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.cyvebex.peamall.plan.fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainFifthActivity_ViewBinding implements Unbinder {
  private MainFifthActivity target;

  @UiThread
  public MainFifthActivity_ViewBinding(MainFifthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFifthActivity_ViewBinding(MainFifthActivity target, View source) {
    this.target = target;

    target.homeYearTvFifth = Utils.findRequiredViewAsType(source, R.id.home_year_tv_fifth, "field 'homeYearTvFifth'", TextView.class);
    target.homeYearTvFifthLl = Utils.findRequiredViewAsType(source, R.id.home_year_tv_fifth_ll, "field 'homeYearTvFifthLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFifthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeYearTvFifth = null;
    target.homeYearTvFifthLl = null;
  }
}
