/*
 * Links ProductListAdapter's seven view fields to views in a row by id, casting each to the
 * field's type. unbind clears them so the adapter drops its references to that row. One instance
 * covers a single bind and a single unbind.
 */
package com.cyvebex.peamall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ProductListAdapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also makes it the flag that rejects a second unbind.
   */
  private ProductListAdapter target;

  @UiThread
  public ProductListAdapter_ViewBinding(ProductListAdapter target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent from source or the view has
    // another type.
    target.listItemProductIcon = Utils.findRequiredViewAsType(source, R.id.list_item_product_icon, "field 'listItemProductIcon'", ImageView.class);
    target.listItemProductName = Utils.findRequiredViewAsType(source, R.id.list_item_product_name, "field 'listItemProductName'", TextView.class);
    target.listItemProductScope = Utils.findRequiredViewAsType(source, R.id.list_item_product_scope, "field 'listItemProductScope'", TextView.class);
    target.listItemProductRate = Utils.findRequiredViewAsType(source, R.id.list_item_product_rate, "field 'listItemProductRate'", TextView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageView.class);
    target.listItemRl = Utils.findRequiredViewAsType(source, R.id.list_item_rl, "field 'listItemRl'", RelativeLayout.class);
    target.listItemProductHotIcon = Utils.findRequiredViewAsType(source, R.id.list_item_product_hot_icon, "field 'listItemProductHotIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fields below are released only once.
    this.target = null;

    target.listItemProductIcon = null;
    target.listItemProductName = null;
    target.listItemProductScope = null;
    target.listItemProductRate = null;
    target.imageButton = null;
    target.listItemRl = null;
    target.listItemProductHotIcon = null;
  }
}
