/*
 * Fills AdressMyNglActivity's title, address text and button fields from views looked up by id,
 * and sets them back to null in unbind. A missing or wrongly typed view makes construction throw.
 * The single-argument form takes the window's decor view as its root.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class AdressMyNglActivity_ViewBinding implements Unbinder {
  private AdressMyNglActivity target;

  @UiThread
  public AdressMyNglActivity_ViewBinding(AdressMyNglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressMyNglActivity_ViewBinding(AdressMyNglActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nglTvAdress = Utils.findRequiredViewAsType(source, R.id.ngl_tv_adress, "field 'nglTvAdress'", TextView.class);
    target.nglBtn1 = Utils.findRequiredViewAsType(source, R.id.ngl_btn_1, "field 'nglBtn1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a repeated unbind throws
    // IllegalStateException instead of clearing the fields twice.
    AdressMyNglActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nglTvAdress = null;
    target.nglBtn1 = null;
  }
}
