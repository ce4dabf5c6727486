/*
 * Binds the head holder's banner and image view fields to views found in the inflated head layout,
 * and clears them again on unbind. The constructor fills both fields. Unbind may run only once,
 * because it nulls the stored target first and a second call then throws.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.view.Banner;

public class CreditCardSecondAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  private CreditCardSecondAdapter.ViewHeadHolder target;

  @UiThread
  public CreditCardSecondAdapter$ViewHeadHolder_ViewBinding(
      CreditCardSecondAdapter.ViewHeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so the head
    // layout must contain both views.
    target.sRvItemMain = Utils.findRequiredViewAsType(source, R.id.s_rv_item_main, "field 'sRvItemMain'", Banner.class);
    target.s_iv_banner = Utils.findRequiredViewAsType(source, R.id.s_iv_banner, "field 's_iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardSecondAdapter.ViewHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRvItemMain = null;
    target.s_iv_banner = null;
  }
}
