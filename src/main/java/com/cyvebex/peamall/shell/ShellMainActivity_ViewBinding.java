/*
 * Wires ShellMainActivity's bottom-bar views into its annotated fields and routes clicks on the
 * two tab containers to its onClick, as ButterKnife.bind expects. Views are looked up under a root
 * view, which is the activity's decor view by default. Each required lookup fails with an
 * exception naming the field if the id is missing or the view has the wrong type. The binding
 * keeps the activity and the two clickable views so that unbind can null the fields and detach the
 * listeners, and it can be unbound only once.
 */
package com.cyvebex.peamall.shell;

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

public class ShellMainActivity_ViewBinding implements Unbinder {
  private ShellMainActivity target;

  private View shellBottomHomeView;
  private View shellBottomPersonalView;

  @UiThread
  public ShellMainActivity_ViewBinding(ShellMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShellMainActivity_ViewBinding(final ShellMainActivity target, View source) {
    this.target = target;

    View view;
    target.shellHomePager = Utils.findRequiredViewAsType(source, R.id.shell_home_pager, "field 'shellHomePager'", FrameLayout.class);
    target.shellBottomHomeImv = Utils.findRequiredViewAsType(source, R.id.shell_bottom_home_imv, "field 'shellBottomHomeImv'", ImageView.class);
    target.shellBottomHomeTv = Utils.findRequiredViewAsType(source, R.id.shell_bottom_home_tv, "field 'shellBottomHomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_bottom_home, "field 'shellBottomHome' and method 'onClick'");
    target.shellBottomHome = Utils.castView(view, R.id.shell_bottom_home, "field 'shellBottomHome'", LinearLayout.class);
    shellBottomHomeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellBottomPersonalImv = Utils.findRequiredViewAsType(source, R.id.shell_bottom_personal_imv, "field 'shellBottomPersonalImv'", ImageView.class);
    target.shellBottomPersonalTv = Utils.findRequiredViewAsType(source, R.id.shell_bottom_personal_tv, "field 'shellBottomPersonalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_bottom_personal, "field 'shellBottomPersonal' and method 'onClick'");
    target.shellBottomPersonal = Utils.castView(view, R.id.shell_bottom_personal, "field 'shellBottomPersonal'", LinearLayout.class);
    shellBottomPersonalView = view;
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
    ShellMainActivity target = this.target;
    // A second unbind fails here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellHomePager = null;
    target.shellBottomHomeImv = null;
    target.shellBottomHomeTv = null;
    target.shellBottomHome = null;
    target.shellBottomPersonalImv = null;
    target.shellBottomPersonalTv = null;
    target.shellBottomPersonal = null;

    // The stored views, not the now-null activity fields, are used to detach the listeners, which
    // would otherwise keep referencing the activity.
    shellBottomHomeView.setOnClickListener(null);
    shellBottomHomeView = null;
    shellBottomPersonalView.setOnClickListener(null);
    shellBottomPersonalView = null;
  }
}
