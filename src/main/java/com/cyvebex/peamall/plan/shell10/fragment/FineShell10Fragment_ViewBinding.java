/*
 * Binds FineShell10Fragment's four view fields from its inflated view. Each lookup must find a
 * view of the declared type, and unbind nulls the fields once.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class FineShell10Fragment_ViewBinding implements Unbinder {
  private FineShell10Fragment target;

  @UiThread
  public FineShell10Fragment_ViewBinding(FineShell10Fragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks shell10_head or it is not an ImageView; the
    // same applies to the next three lookups.
    target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lrvRec = Utils.findRequiredViewAsType(source, R.id.lrv_rec, "field 'lrvRec'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineShell10Fragment target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell10Head = null;
    target.ivSort = null;
    target.tvTitle = null;
    target.lrvRec = null;
  }
}
