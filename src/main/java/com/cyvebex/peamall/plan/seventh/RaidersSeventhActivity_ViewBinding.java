/*
 * Fills the view fields of a RaidersSeventhActivity from its layout and clears them again on
 * unbind. The constructor resolves each id under a source view and casts it to the field's type,
 * failing with an exception that names the field if an id is missing or the widget type does not
 * match. No listeners are attached here, so unbind only has to null fields and mark the binding as
 * used up.
 */
package com.cyvebex.peamall.plan.seventh;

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
import com.cyvebex.peamall.view.LongImageView;

public class RaidersSeventhActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a second unbind can be detected.
   */
  private RaidersSeventhActivity target;

  /**
   * Uses the decor view as the root, so the layout must already be set on the activity.
   */
  @UiThread
  public RaidersSeventhActivity_ViewBinding(RaidersSeventhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaidersSeventhActivity_ViewBinding(RaidersSeventhActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, so the constructor finishes only when
    // all seven fields are set.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // The image view is a custom LongImageView, so the element with this id must be that class or
    // a subclass.
    target.shellRaidersPagerImgSeventh = Utils.findRequiredViewAsType(source, R.id.shell_raiders_pager_img_seventh, "field 'shellRaidersPagerImgSeventh'", LongImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersSeventhActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding its view tree.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellRaidersPagerImgSeventh = null;
  }
}
