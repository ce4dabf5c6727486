/*
 * Fills the list-row holder's image and three text fields from the row layout by id, and nulls
 * them on unbind; a second unbind throws because the target is cleared before the fields.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ProductListSecondtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListSecondtAdapter.ViewHolder target;

  @UiThread
  public ProductListSecondtAdapter$ViewHolder_ViewBinding(ProductListSecondtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout lacks that id or the view
    // has another type.
    target.sIcList1 = Utils.findRequiredViewAsType(source, R.id.s_ic_list_1, "field 'sIcList1'", ImageView.class);
    target.sTvList1 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_1, "field 'sTvList1'", TextView.class);
    target.sTvList2 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_2, "field 'sTvList2'", TextView.class);
    target.sTvList3 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_3, "field 'sTvList3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSecondtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what the guard above checks on the next call.
    this.target = null;

    target.sIcList1 = null;
    target.sTvList1 = null;
    target.sTvList2 = null;
    target.sTvList3 = null;
  }
}
