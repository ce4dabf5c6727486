/*
 * Generated ButterKnife binder that looks up `NoNetworkActivity`'s two annotated views by id when
 * created and clears those fields on `unbind`.
 */
package com.cyvebex.peamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoNetworkActivity_ViewBinding implements Unbinder {
  private NoNetworkActivity target;

  @UiThread
  public NoNetworkActivity_ViewBinding(NoNetworkActivity target) {
    // Searches from the window's decor view, so the layout must already be set with
    // `setContentView` before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoNetworkActivity_ViewBinding(NoNetworkActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given type;
    // the field description only feeds that error message.
    target.noNetworkRetry = Utils.findRequiredViewAsType(source, R.id.no_network_retry, "field 'noNetworkRetry'", LinearLayout.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetworkActivity target = this.target;
    // Binding can be cleared once; a second `unbind` throws because the target is nulled on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNetworkRetry = null;
    target.retryBtn = null;
  }
}
