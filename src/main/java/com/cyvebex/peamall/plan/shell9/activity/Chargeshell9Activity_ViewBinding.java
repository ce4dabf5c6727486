/*
 * Fills Chargeshell9Activity's eight view fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Each lookup needs the id to exist with the stated type; otherwise it throws an exception
 * that quotes the field.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class Chargeshell9Activity_ViewBinding implements Unbinder {
  private Chargeshell9Activity target;

  @UiThread
  public Chargeshell9Activity_ViewBinding(Chargeshell9Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chargeshell9Activity_ViewBinding(Chargeshell9Activity target, View source) {
    this.target = target;

    // Each quoted field name only goes into the exception message when its view is missing or has
    // the wrong type.
    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.shell9Back = Utils.findRequiredViewAsType(source, R.id.shell9_back, "field 'shell9Back'", ImageView.class);
    target.tvOutlay = Utils.findRequiredViewAsType(source, R.id.tv_outlay, "field 'tvOutlay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.gvSort = Utils.findRequiredViewAsType(source, R.id.gv_sort, "field 'gvSort'", GridView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.dpDay = Utils.findRequiredViewAsType(source, R.id.dp_day, "field 'dpDay'", DatePicker.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chargeshell9Activity target = this.target;
    // unbind works once. A second call finds target already null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.shell9Head = null;
    target.shell9Back = null;
    target.tvOutlay = null;
    target.tvIncome = null;
    target.gvSort = null;
    target.etMoney = null;
    target.dpDay = null;
    target.btnSave = null;
  }
}
