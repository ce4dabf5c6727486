/*
 * Binds StatisticsShell9Fragment's seven views, including its PieChart and RecyclerView, from the
 * fragment's inflated view, and clears them on unbind. Each id must exist with the stated type, or
 * the constructor throws and names the field.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.view.PieChart;

public class StatisticsShell9Fragment_ViewBinding implements Unbinder {
  private StatisticsShell9Fragment target;

  @UiThread
  public StatisticsShell9Fragment_ViewBinding(StatisticsShell9Fragment target, View source) {
    this.target = target;

    target.shell9Back = Utils.findRequiredViewAsType(source, R.id.shell9_back, "field 'shell9Back'", ImageView.class);
    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The layout must declare this id with the PieChart view class, or the type check fails.
    target.pcOne = Utils.findRequiredViewAsType(source, R.id.pc_one, "field 'pcOne'", PieChart.class);
    target.rvCharge = Utils.findRequiredViewAsType(source, R.id.rv_charge, "field 'rvCharge'", RecyclerView.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsShell9Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes to null before the fields are cleared, so a second unbind throws instead of
    // running again.
    this.target = null;

    // After this the fragment holds no references to its views until it is bound again.
    target.shell9Back = null;
    target.shell9Head = null;
    target.llTop = null;
    target.pcOne = null;
    target.rvCharge = null;
    target.llBill = null;
    target.tvTop = null;
  }
}
