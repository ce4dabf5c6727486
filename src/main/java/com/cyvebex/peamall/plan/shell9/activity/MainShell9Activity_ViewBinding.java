/*
 * ButterKnife view binding for MainShell9Activity. The constructor looks up the container, the
 * three radio buttons and the radio group by id and stores them in the activity's fields. unbind
 * clears the same fields and throws on a second call.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainShell9Activity_ViewBinding implements Unbinder {
  private MainShell9Activity target;

  @UiThread
  public MainShell9Activity_ViewBinding(MainShell9Activity target) {
    // The search root is the window's decor view, so this needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainShell9Activity_ViewBinding(MainShell9Activity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is of another type, naming the field
    // in the message.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbCharge = Utils.findRequiredViewAsType(source, R.id.rb_charge, "field 'rbCharge'", RadioButton.class);
    target.rbStatistics = Utils.findRequiredViewAsType(source, R.id.rb_statistics, "field 'rbStatistics'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'rgBottomBar'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShell9Activity target = this.target;
    // target is nulled before the fields are cleared, which is what makes a repeated unbind call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rbCharge = null;
    target.rbStatistics = null;
    target.rbMy = null;
    target.rgBottomBar = null;
  }
}
