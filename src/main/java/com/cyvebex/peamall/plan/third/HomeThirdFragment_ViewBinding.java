/*
 * Fills each HomeThirdFragment view field from the inflated layout by its resource id, and later
 * sets every one of them back to null. The constructor runs once for each bind in onCreateView.
 * unbind, reached through the fragment's Unbinder, reverses the binding. A second unbind throws,
 * because the first one clears target.
 */
package com.cyvebex.peamall.plan.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class HomeThirdFragment_ViewBinding implements Unbinder {
  private HomeThirdFragment target;

  @UiThread
  public HomeThirdFragment_ViewBinding(HomeThirdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent from the
    // layout or the view has another class. A layout change that breaks a binding therefore fails
    // here, at bind time, rather than later at first use.
    target.listItemProductIconThird = Utils.findRequiredViewAsType(source, R.id.list_item_product_icon_third, "field 'listItemProductIconThird'", ImageView.class);
    target.listItemProductNameThird = Utils.findRequiredViewAsType(source, R.id.list_item_product_name_third, "field 'listItemProductNameThird'", TextView.class);
    target.listItemProductScopeThird = Utils.findRequiredViewAsType(source, R.id.list_item_product_scope_third, "field 'listItemProductScopeThird'", TextView.class);
    target.listItemProductRateThird = Utils.findRequiredViewAsType(source, R.id.list_item_product_rate_third, "field 'listItemProductRateThird'", TextView.class);
    target.imageButtonThird = Utils.findRequiredViewAsType(source, R.id.imageButton_third, "field 'imageButtonThird'", ImageView.class);
    target.listItemRlThird = Utils.findRequiredViewAsType(source, R.id.list_item_rl_third, "field 'listItemRlThird'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above stops any repeated call
    // from running the clean-up again.
    this.target = null;

    target.listItemProductIconThird = null;
    target.listItemProductNameThird = null;
    target.listItemProductScopeThird = null;
    target.listItemProductRateThird = null;
    target.imageButtonThird = null;
    target.listItemRlThird = null;
  }
}
