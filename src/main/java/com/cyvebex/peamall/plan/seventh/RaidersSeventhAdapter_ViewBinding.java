/*
 * Sets the adapter's single image field from a row view and clears it on unbind. The lookup throws
 * with the field name if the id is missing.
 */
package com.cyvebex.peamall.plan.seventh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class RaidersSeventhAdapter_ViewBinding implements Unbinder {
  /**
   * Adapter being bound; nulled by unbind to block a repeated unbind.
   */
  private RaidersSeventhAdapter target;

  @UiThread
  public RaidersSeventhAdapter_ViewBinding(RaidersSeventhAdapter target, View source) {
    this.target = target;

    target.shellRaidersItemSeventhIv = Utils.findRequiredViewAsType(source, R.id.shell_raiders_item_seventh_iv, "field 'shellRaidersItemSeventhIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersSeventhAdapter target = this.target;
    // A second unbind on the same binding object throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellRaidersItemSeventhIv = null;
  }
}
