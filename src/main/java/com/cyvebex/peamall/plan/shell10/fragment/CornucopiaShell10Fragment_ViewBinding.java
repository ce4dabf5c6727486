/*
 * Binds CornucopiaShell10Fragment's four view fields. The constructor looks up each id in the
 * inflated view and assigns it to the fragment's field. unbind clears those fields and may be
 * called only once.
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

public class CornucopiaShell10Fragment_ViewBinding implements Unbinder {
  private CornucopiaShell10Fragment target;

  @UiThread
  public CornucopiaShell10Fragment_ViewBinding(CornucopiaShell10Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
    target.lrvRec = Utils.findRequiredViewAsType(source, R.id.lrv_rec, "field 'lrvRec'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CornucopiaShell10Fragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSort = null;
    target.tvTitle = null;
    target.shell10Head = null;
    target.lrvRec = null;
  }
}
