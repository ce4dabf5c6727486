/*
 * ButterKnife view binding for DateShell9Activity. The constructor finds each annotated view by
 * id, either in the activity's decor view or in a given root view, and writes it into the
 * activity's package-visible fields. unbind nulls those same fields and can run only once per
 * binding.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class DateShell9Activity_ViewBinding implements Unbinder {
  private DateShell9Activity target;

  @UiThread
  public DateShell9Activity_ViewBinding(DateShell9Activity target) {
    // The decor view is used as the search root, so this constructor only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateShell9Activity_ViewBinding(DateShell9Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.shell9Back = Utils.findRequiredViewAsType(source, R.id.shell9_back, "field 'shell9Back'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.dpPicker1 = Utils.findRequiredViewAsType(source, R.id.dpPicker1, "field 'dpPicker1'", DatePicker.class);
    target.dpPicker2 = Utils.findRequiredViewAsType(source, R.id.dpPicker2, "field 'dpPicker2'", DatePicker.class);
    target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    target.tvHeadDate = Utils.findRequiredViewAsType(source, R.id.tv_head_date, "field 'tvHeadDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateShell9Activity target = this.target;
    // A second unbind call is rejected with an exception, because target was cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell9Head = null;
    target.shell9Back = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.dpPicker1 = null;
    target.dpPicker2 = null;
    target.btnEnsure = null;
    target.tvHeadDate = null;
  }
}
