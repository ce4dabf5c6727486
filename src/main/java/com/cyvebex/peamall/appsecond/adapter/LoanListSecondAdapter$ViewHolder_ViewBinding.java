/*
 * Binds the loan row holder's icon and four text views to views in the row layout, and nulls them
 * all on unbind. Everything is looked up once, in the constructor. Unbind first clears the target
 * reference, so a second call finds it null and throws IllegalStateException instead of touching
 * the fields again.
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

public class LoanListSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanListSecondAdapter.ViewHolder target;

  @UiThread
  public LoanListSecondAdapter$ViewHolder_ViewBinding(LoanListSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another class, so the
    // row layout must hold all five views.
    target.sIcList1 = Utils.findRequiredViewAsType(source, R.id.s_ic_list_1, "field 'sIcList1'", ImageView.class);
    target.sTvList1 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_1, "field 'sTvList1'", TextView.class);
    target.sTvList2 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_2, "field 'sTvList2'", TextView.class);
    target.sTvList3 = Utils.findRequiredViewAsType(source, R.id.s_tv_list_3, "field 'sTvList3'", TextView.class);
    target.s_tv_namr = Utils.findRequiredViewAsType(source, R.id.s_tv_namr, "field 's_tv_namr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanListSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIcList1 = null;
    target.sTvList1 = null;
    target.sTvList2 = null;
    target.sTvList3 = null;
    target.s_tv_namr = null;
  }
}
