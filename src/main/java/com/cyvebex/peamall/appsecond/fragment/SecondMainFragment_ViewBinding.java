/*
 * Connects SecondMainFragment to its layout. The constructor looks up s_main_lrv in the given root
 * view and stores it in sMainLrv. unbind clears that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class SecondMainFragment_ViewBinding implements Unbinder {
  private SecondMainFragment target;

  @UiThread
  public SecondMainFragment_ViewBinding(SecondMainFragment target, View source) {
    this.target = target;

    target.sMainLrv = Utils.findRequiredViewAsType(source, R.id.s_main_lrv, "field 'sMainLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sMainLrv = null;
  }
}
