/*
 * Fills the credit card row holder's icon and three text fields from views in the row layout, and
 * nulls them on unbind. Binding happens once, in the constructor. Unbind clears the target
 * reference before the fields, so a repeated unbind hits the null check and throws
 * IllegalStateException.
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

public class CreditCardSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardSecondAdapter.ViewHolder target;

  @UiThread
  public CreditCardSecondAdapter$ViewHolder_ViewBinding(CreditCardSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of a different class than
    // the field expects.
    target.sIcList1 = Utils.findRequiredViewAsType(source, R.id.s_ic_list_1, "field 'sIcList1'", ImageView.class);
    target.sTvList1 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_1, "field 'sTvList1'", TextView.class);
    target.sTvList2 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_2, "field 'sTvList2'", TextView.class);
    target.sTvList3 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_3, "field 'sTvList3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIcList1 = null;
    target.sTvList1 = null;
    target.sTvList2 = null;
    target.sTvList3 = null;
  }
}
