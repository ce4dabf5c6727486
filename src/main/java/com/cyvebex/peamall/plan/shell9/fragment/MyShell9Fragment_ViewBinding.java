/*
 * Looks up MyShell9Fragment's three bound views in the fragment's inflated view and nulls them on
 * unbind. There is only the constructor that takes a source view, so binding must happen after
 * inflation. A missing id or a wrong view type throws.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MyShell9Fragment_ViewBinding implements Unbinder {
  private MyShell9Fragment target;

  @UiThread
  public MyShell9Fragment_ViewBinding(MyShell9Fragment target, View source) {
    this.target = target;

    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.tvV = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvV'", TextView.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShell9Fragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell9Head = null;
    target.tvV = null;
    target.llAbout = null;
  }
}
