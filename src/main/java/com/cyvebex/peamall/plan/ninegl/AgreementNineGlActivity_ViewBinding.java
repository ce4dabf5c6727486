/*
 * Binds the agreement activity's single title view by id and releases it on unbind, which may be
 * called only once. Looking it up through the window's decor view requires the content view to be
 * set already. A missing title_tv, or one that is not a TextView, makes construction throw.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class AgreementNineGlActivity_ViewBinding implements Unbinder {
  private AgreementNineGlActivity target;

  @UiThread
  public AgreementNineGlActivity_ViewBinding(AgreementNineGlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementNineGlActivity_ViewBinding(AgreementNineGlActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementNineGlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
