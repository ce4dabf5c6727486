/*
 * Binds the six title-bar view fields of LoanSeventhActivity and nulls them on unbind.
 * ButterKnife.bind(this) in the activity's onCreate reaches the one-argument constructor, which
 * searches the whole window.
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

public class LoanSeventhActivity_ViewBinding implements Unbinder {
  private LoanSeventhActivity target;

  @UiThread
  public LoanSeventhActivity_ViewBinding(LoanSeventhActivity target) {
    // The decor view is the window's root, so any view set by setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanSeventhActivity_ViewBinding(LoanSeventhActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view type differs.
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
    LoanSeventhActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
  }
}
