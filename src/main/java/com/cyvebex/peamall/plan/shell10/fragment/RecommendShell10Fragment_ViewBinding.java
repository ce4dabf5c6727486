/*
 * Binds the header image, the sort icon, the three tab containers with their underline images and
 * the recycler list of a RecommendShell10Fragment, then releases them. The constructor finds each
 * view in the root view by id with a type check and assigns it to the fragment's field, failing at
 * once if an id is absent or has the wrong type. unbind nulls every field and its own target
 * reference.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class RecommendShell10Fragment_ViewBinding implements Unbinder {
  private RecommendShell10Fragment target;

  @UiThread
  public RecommendShell10Fragment_ViewBinding(RecommendShell10Fragment target, View source) {
    // Kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    // The underline images are bound next to their tab containers, so the fragment's dealNav can
    // show one and hide the others.
    target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    target.llNav1 = Utils.findRequiredViewAsType(source, R.id.ll_nav1, "field 'llNav1'", LinearLayout.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.llNav2 = Utils.findRequiredViewAsType(source, R.id.ll_nav2, "field 'llNav2'", LinearLayout.class);
    target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    target.llNav3 = Utils.findRequiredViewAsType(source, R.id.ll_nav3, "field 'llNav3'", LinearLayout.class);
    target.lrvRec = Utils.findRequiredViewAsType(source, R.id.lrv_rec, "field 'lrvRec'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShell10Fragment target = this.target;
    // Guards against a second unbind, which would otherwise run on a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell10Head = null;
    target.ivSort = null;
    target.ivLine1 = null;
    target.llNav1 = null;
    target.ivLine2 = null;
    target.llNav2 = null;
    target.ivLine3 = null;
    target.llNav3 = null;
    target.lrvRec = null;
  }
}
