/*
 * Ties the loan product adapter's eight view fields to the views with the matching ids in a row
 * view, and nulls them again on unbind. Every lookup uses ButterKnife's required-view helper,
 * which throws if a required view is absent. The row layout must therefore provide all eight ids
 * with the declared widget types.
 */
package com.cyvebex.peamall.appfirst.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ProductListFirstAdapter_ViewBinding implements Unbinder {
  /**
   * This remains non-null until unbind, and that null check guards against clearing the binding
   * twice.
   */
  private ProductListFirstAdapter target;

  /**
   * Every call reassigns the target's fields, so the adapter only ever holds the views of the most
   * recent source.
   */
  @UiThread
  public ProductListFirstAdapter_ViewBinding(ProductListFirstAdapter target, View source) {
    this.target = target;

    target.listItemProductIconFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_icon_first, "field 'listItemProductIconFirst'", ImageView.class);
    target.listItemProductNameFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_name_first, "field 'listItemProductNameFirst'", TextView.class);
    target.theFirstPart = Utils.findRequiredViewAsType(source, R.id.the_first_part, "field 'theFirstPart'", LinearLayout.class);
    target.listItemProductScopeFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_scope_first, "field 'listItemProductScopeFirst'", TextView.class);
    target.listItemProductScopeTvFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_scope_tv_first, "field 'listItemProductScopeTvFirst'", TextView.class);
    target.listItemProductRateFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_rate_first, "field 'listItemProductRateFirst'", TextView.class);
    target.listItemProductRateTvFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_rate_tv_first, "field 'listItemProductRateTvFirst'", TextView.class);
    target.listItemProductHotIconFirst = Utils.findRequiredViewAsType(source, R.id.list_item_product_hot_icon_first, "field 'listItemProductHotIconFirst'", ImageView.class);
  }

  /**
   * Only the first call succeeds, and any later call throws an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductListFirstAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means that a repeated call fails at the check
    // instead of clearing the fields again.
    this.target = null;

    target.listItemProductIconFirst = null;
    target.listItemProductNameFirst = null;
    target.theFirstPart = null;
    target.listItemProductScopeFirst = null;
    target.listItemProductScopeTvFirst = null;
    target.listItemProductRateFirst = null;
    target.listItemProductRateTvFirst = null;
    target.listItemProductHotIconFirst = null;
  }
}
