/*
 * Fills AboutUsDetailActivity's annotated view fields by finding each id under a root view and
 * casting it to the field's type, and clears them again in unbind. The binder holds a reference to
 * the activity from the constructor until unbind, which sets it to null. After unbind, the
 * activity's view fields are null and must not be used.
 */
package com.cyvebex.peamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutUsDetailActivity_ViewBinding implements Unbinder {
  private AboutUsDetailActivity target;

  @UiThread
  public AboutUsDetailActivity_ViewBinding(AboutUsDetailActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsDetailActivity_ViewBinding(AboutUsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.aboutUsAppLogo = Utils.findRequiredViewAsType(source, R.id.about_us_app_logo, "field 'aboutUsAppLogo'", ImageView.class);
    target.aboutUsAppName = Utils.findRequiredViewAsType(source, R.id.about_us_app_name, "field 'aboutUsAppName'", TextView.class);
    target.aboutUsAppMessage = Utils.findRequiredViewAsType(source, R.id.about_us_app_message, "field 'aboutUsAppMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsDetailActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped, so the views are no longer reachable through the activity's
    // fields.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.aboutUsAppLogo = null;
    target.aboutUsAppName = null;
    target.aboutUsAppMessage = null;
  }
}
