/*
 * Binds the header views and the question RecyclerView of QuestionSecondActivity and clears them
 * again. A constructor resolves each required id in a root view, failing if one is absent or of
 * another type, and unbind nulls the same fields and refuses a second call.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class QuestionSecondActivity_ViewBinding implements Unbinder {
  private QuestionSecondActivity target;

  @UiThread
  public QuestionSecondActivity_ViewBinding(QuestionSecondActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSecondActivity_ViewBinding(QuestionSecondActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order here does not have to follow the field
    // declarations.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    // Must be a RecyclerView in the layout, since the activity sets its layout manager and
    // adapter.
    target.sRvQuestion = Utils.findRequiredViewAsType(source, R.id.s_rv_question, "field 'sRvQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSecondActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.backIv = null;
    target.layoutBack = null;
    target.sRvQuestion = null;
  }
}
