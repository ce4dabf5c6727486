/*
 * Binds the views of a NewsSecondActivity to its fields by looking up each required view id under
 * a root view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. unbind works once: it clears the stored target first,
 * so a second call throws.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class NewsSecondActivity_ViewBinding implements Unbinder {
  private NewsSecondActivity target;

  @UiThread
  public NewsSecondActivity_ViewBinding(NewsSecondActivity target) {
    // The decor view is the top of the window's view tree, so every lookup searches the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSecondActivity_ViewBinding(NewsSecondActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the given class;
    // the quoted field text names the field in that error.
    target.sRvNews = Utils.findRequiredViewAsType(source, R.id.s_rv_news, "field 'sRvNews'", LRecyclerView.class);
    target.sIvDefault = Utils.findRequiredViewAsType(source, R.id.s_iv_default, "field 'sIvDefault'", ImageView.class);
    target.sRlDefault = Utils.findRequiredViewAsType(source, R.id.s_rl_default, "field 'sRlDefault'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSecondActivity target = this.target;
    // Checking and clearing the target before the fields makes a repeated unbind fail here instead
    // of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the old views after unbind.
    target.sRvNews = null;
    target.sIvDefault = null;
    target.sRlDefault = null;
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
  }
}
