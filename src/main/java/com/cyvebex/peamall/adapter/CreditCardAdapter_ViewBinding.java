/*
 * Connects CreditCardAdapter's view fields to a row view and later releases them. The constructor
 * looks up each of the seven ids in the given row and casts the view to the field's type. unbind
 * nulls the same seven fields so the adapter no longer holds that row's views. Each instance
 * serves one bind and one unbind.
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

public class CreditCardAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private CreditCardAdapter target;

  @UiThread
  public CreditCardAdapter_ViewBinding(CreditCardAdapter target, View source) {
    this.target = target;

    // The quoted field name only describes the failure when the id is missing from source or the
    // view has the wrong type.
    target.creditListItemProductIcon = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_icon, "field 'creditListItemProductIcon'", ImageView.class);
    target.creditListItemProductName = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_name, "field 'creditListItemProductName'", TextView.class);
    target.creditListItemProductScope = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_scope, "field 'creditListItemProductScope'", TextView.class);
    target.creditListItemProductContent = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_content, "field 'creditListItemProductContent'", TextView.class);
    target.creditImageButton = Utils.findRequiredViewAsType(source, R.id.credit_imageButton, "field 'creditImageButton'", ImageView.class);
    target.creditListItemProductHotIcon = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_hot_icon, "field 'creditListItemProductHotIcon'", ImageView.class);
    target.creditListItemRl = Utils.findRequiredViewAsType(source, R.id.credit_list_item_rl, "field 'creditListItemRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardAdapter target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.creditListItemProductIcon = null;
    target.creditListItemProductName = null;
    target.creditListItemProductScope = null;
    target.creditListItemProductContent = null;
    target.creditImageButton = null;
    target.creditListItemProductHotIcon = null;
    target.creditListItemRl = null;
  }
}
