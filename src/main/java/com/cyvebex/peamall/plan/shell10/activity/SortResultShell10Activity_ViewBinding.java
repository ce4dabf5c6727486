/*
 * Binds three view fields of SortResultShell10Activity, the head image, the title text and the
 * LRecyclerView, from the window's decor view or from a given view, and nulls them on unbind. Each
 * view is required, so a layout lacking one of these ids fails while binding.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class SortResultShell10Activity_ViewBinding implements Unbinder {
  private SortResultShell10Activity target;

  @UiThread
  public SortResultShell10Activity_ViewBinding(SortResultShell10Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortResultShell10Activity_ViewBinding(SortResultShell10Activity target, View source) {
    this.target = target;

    // The base class treats this same id as optional, but here it is required, so this screen's
    // layout must contain it.
    target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lrvRec = Utils.findRequiredViewAsType(source, R.id.lrv_rec, "field 'lrvRec'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortResultShell10Activity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell10Head = null;
    target.tvTitle = null;
    target.lrvRec = null;
  }
}
