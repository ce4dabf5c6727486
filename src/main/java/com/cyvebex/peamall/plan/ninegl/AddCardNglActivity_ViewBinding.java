/*
 * Connects AddCardNglActivity's four view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the layout is set. Every lookup is required: a missing id or a view
 * of the wrong type makes construction throw an exception that names the field.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class AddCardNglActivity_ViewBinding implements Unbinder {
  private AddCardNglActivity target;

  @UiThread
  public AddCardNglActivity_ViewBinding(AddCardNglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardNglActivity_ViewBinding(AddCardNglActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nglEt1 = Utils.findRequiredViewAsType(source, R.id.ngl_et_1, "field 'nglEt1'", EditText.class);
    target.nglEt2 = Utils.findRequiredViewAsType(source, R.id.ngl_et_2, "field 'nglEt2'", EditText.class);
    target.nglBtn1 = Utils.findRequiredViewAsType(source, R.id.ngl_btn_1, "field 'nglBtn1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardNglActivity target = this.target;
    // unbind works once; a second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nglEt1 = null;
    target.nglEt2 = null;
    target.nglBtn1 = null;
  }
}
