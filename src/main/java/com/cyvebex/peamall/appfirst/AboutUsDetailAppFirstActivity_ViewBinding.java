/*
 * Connects the activity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, so it only finds views once
 * setContentView has run. Each lookup throws if the id is absent or the view has another type, and
 * the error message names the field. unbind drops every reference so the activity no longer holds
 * its views.
 */
package com.cyvebex.peamall.appfirst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class AboutUsDetailAppFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a later unbind call detects that the bindings were already
   * cleared.
   */
  private AboutUsDetailAppFirstActivity target;

  @UiThread
  public AboutUsDetailAppFirstActivity_ViewBinding(AboutUsDetailAppFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsDetailAppFirstActivity_ViewBinding(AboutUsDetailAppFirstActivity target,
      View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.aboutUsAppLogoFirst = Utils.findRequiredViewAsType(source, R.id.about_us_app_logo_first, "field 'aboutUsAppLogoFirst'", ImageView.class);
    target.aboutUsAppNameFirst = Utils.findRequiredViewAsType(source, R.id.about_us_app_name_first, "field 'aboutUsAppNameFirst'", TextView.class);
    target.aboutUsAppMessageFirst = Utils.findRequiredViewAsType(source, R.id.about_us_app_message_first, "field 'aboutUsAppMessageFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsDetailAppFirstActivity target = this.target;
    // A second call to unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.aboutUsAppLogoFirst = null;
    target.aboutUsAppNameFirst = null;
    target.aboutUsAppMessageFirst = null;
  }
}
