/*
 * Binds ProductListAppFirstActivity's title-bar views and its LRecyclerView to the views with
 * matching ids under a root view, and nulls those fields again in unbind. Each lookup throws if
 * its id is missing or the view has another type. No listeners are set here, because the activity
 * wires its own click handlers after binding. unbind clears target first, so a second call throws
 * instead of running twice.
 */
package com.cyvebex.peamall.appfirst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class ProductListAppFirstActivity_ViewBinding implements Unbinder {
  private ProductListAppFirstActivity target;

  @UiThread
  public ProductListAppFirstActivity_ViewBinding(ProductListAppFirstActivity target) {
    // Uses the decor view as the search root, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListAppFirstActivity_ViewBinding(ProductListAppFirstActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.productListRecyclerViewFirst = Utils.findRequiredViewAsType(source, R.id.product_list_recycler_view_first, "field 'productListRecyclerViewFirst'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAppFirstActivity target = this.target;
    // A repeated unbind is rejected before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.productListRecyclerViewFirst = null;
  }
}
