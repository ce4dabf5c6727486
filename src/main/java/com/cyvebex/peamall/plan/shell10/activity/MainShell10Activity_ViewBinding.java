/*
 * Binds the six view fields of MainShell10Activity to their views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given view. Every lookup is required, so a missing view or a view of the wrong type
 * throws while binding. unbind works once and then drops its target.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainShell10Activity_ViewBinding implements Unbinder {
  private MainShell10Activity target;

  @UiThread
  public MainShell10Activity_ViewBinding(MainShell10Activity target) {
    // The decor view contains the whole window, so every id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainShell10Activity_ViewBinding(MainShell10Activity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbRec = Utils.findRequiredViewAsType(source, R.id.rb_rec, "field 'rbRec'", RadioButton.class);
    target.rbFine = Utils.findRequiredViewAsType(source, R.id.rb_fine, "field 'rbFine'", RadioButton.class);
    target.rbCornucopia = Utils.findRequiredViewAsType(source, R.id.rb_cornucopia, "field 'rbCornucopia'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'rgBottomBar'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShell10Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.flContainer = null;
    target.rbRec = null;
    target.rbFine = null;
    target.rbCornucopia = null;
    target.rbMy = null;
    target.rgBottomBar = null;
  }
}
