/*
 * Assigns ten views of NewsInfoSeventhActivity, found by id under a root view, to its fields. The
 * first six belong to the common title bar: a back icon inside its layout, a title, a right-hand
 * text inside its layout, and the bar's own RelativeLayout. The last four are the news page's
 * title, time, image and content. A view that is missing or of the wrong type raises an error that
 * names the field. unbind sets all ten fields back to null and then refuses a second call.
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

public class NewsInfoSeventhActivity_ViewBinding implements Unbinder {
  private NewsInfoSeventhActivity target;

  @UiThread
  public NewsInfoSeventhActivity_ViewBinding(NewsInfoSeventhActivity target) {
    // The one-argument form uses the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfoSeventhActivity_ViewBinding(NewsInfoSeventhActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the class, and the field name in the message identifies
    // the failing view.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.shellInfoPagerTitleTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_info_pager_title_tv_seventh, "field 'shellInfoPagerTitleTvSeventh'", TextView.class);
    target.shellInfoPagerTimeTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_info_pager_time_tv_seventh, "field 'shellInfoPagerTimeTvSeventh'", TextView.class);
    target.shellInfoPagerImgIvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_info_pager_img_iv_seventh, "field 'shellInfoPagerImgIvSeventh'", ImageView.class);
    target.shellInfoPagerContentTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_info_pager_content_tv_seventh, "field 'shellInfoPagerContentTvSeventh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoSeventhActivity target = this.target;
    // target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellInfoPagerTitleTvSeventh = null;
    target.shellInfoPagerTimeTvSeventh = null;
    target.shellInfoPagerImgIvSeventh = null;
    target.shellInfoPagerContentTvSeventh = null;
  }
}
