/*
 * Puts the views of a QuestionActivity layout into the activity's fields and sends clicks on eight
 * question text views to the activity's onClick, then undoes both in unbind. The constructor looks
 * up each view by id under a source view and stores it on the target. For each question view it
 * also keeps its own reference, so its click listener can still be removed after the target's
 * fields are cleared. unbind may run once after construction: it nulls every bound field, removes
 * the eight listeners and marks the binding cleared, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as cleared, which unbind checks before doing
   * anything.
   */
  private QuestionActivity target;

  /**
   * Separate references to the eight clickable question views, kept because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View questionTv1View;
  private View questionTv2View;
  private View questionTv3View;
  private View questionTv4View;
  private View questionTv5View;
  private View questionTv6View;
  private View questionTv7View;
  private View questionTv8View;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's content view is
    // set or the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // ButterKnife's Utils throws when a required id is missing or has the wrong type; the quoted
    // string only names the field in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    View view;
    // Lookup and cast are separate so the same uncast View can be saved for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.question_tv1, "field 'questionTv1' and method 'onClick'");
    target.questionTv1 = Utils.castView(view, R.id.question_tv1, "field 'questionTv1'", TextView.class);
    questionTv1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight question views share this one handler, so onClick must tell them apart by the
        // id of the view it receives.
        target.onClick(p0);
      }
    });
    // Answer views get no listener, so, unlike the question views, no extra reference is kept for
    // them.
    target.answerTv1 = Utils.findRequiredViewAsType(source, R.id.answer_tv1, "field 'answerTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv2, "field 'questionTv2' and method 'onClick'");
    target.questionTv2 = Utils.castView(view, R.id.question_tv2, "field 'questionTv2'", TextView.class);
    questionTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv2 = Utils.findRequiredViewAsType(source, R.id.answer_tv2, "field 'answerTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv3, "field 'questionTv3' and method 'onClick'");
    target.questionTv3 = Utils.castView(view, R.id.question_tv3, "field 'questionTv3'", TextView.class);
    questionTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv3 = Utils.findRequiredViewAsType(source, R.id.answer_tv3, "field 'answerTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv4, "field 'questionTv4' and method 'onClick'");
    target.questionTv4 = Utils.castView(view, R.id.question_tv4, "field 'questionTv4'", TextView.class);
    questionTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv4 = Utils.findRequiredViewAsType(source, R.id.answer_tv4, "field 'answerTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv5, "field 'questionTv5' and method 'onClick'");
    target.questionTv5 = Utils.castView(view, R.id.question_tv5, "field 'questionTv5'", TextView.class);
    questionTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv5 = Utils.findRequiredViewAsType(source, R.id.answer_tv5, "field 'answerTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv6, "field 'questionTv6' and method 'onClick'");
    target.questionTv6 = Utils.castView(view, R.id.question_tv6, "field 'questionTv6'", TextView.class);
    questionTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv6 = Utils.findRequiredViewAsType(source, R.id.answer_tv6, "field 'answerTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv7, "field 'questionTv7' and method 'onClick'");
    target.questionTv7 = Utils.castView(view, R.id.question_tv7, "field 'questionTv7'", TextView.class);
    questionTv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv7 = Utils.findRequiredViewAsType(source, R.id.answer_tv7, "field 'answerTv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv8, "field 'questionTv8' and method 'onClick'");
    target.questionTv8 = Utils.castView(view, R.id.question_tv8, "field 'questionTv8'", TextView.class);
    questionTv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv8 = Utils.findRequiredViewAsType(source, R.id.answer_tv8, "field 'answerTv8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of running on a binding that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the instance already counts as unbound from this
    // point.
    this.target = null;

    // Drops the activity's references to its views so they are no longer held through these
    // fields.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.questionTv1 = null;
    target.answerTv1 = null;
    target.questionTv2 = null;
    target.answerTv2 = null;
    target.questionTv3 = null;
    target.answerTv3 = null;
    target.questionTv4 = null;
    target.answerTv4 = null;
    target.questionTv5 = null;
    target.answerTv5 = null;
    target.questionTv6 = null;
    target.answerTv6 = null;
    target.questionTv7 = null;
    target.answerTv7 = null;
    target.questionTv8 = null;
    target.answerTv8 = null;

    // Each anonymous listener captures the target activity, so removing it through the saved view
    // ends that reference; the saved view is then dropped too.
    questionTv1View.setOnClickListener(null);
    questionTv1View = null;
    questionTv2View.setOnClickListener(null);
    questionTv2View = null;
    questionTv3View.setOnClickListener(null);
    questionTv3View = null;
    questionTv4View.setOnClickListener(null);
    questionTv4View = null;
    questionTv5View.setOnClickListener(null);
    questionTv5View = null;
    questionTv6View.setOnClickListener(null);
    questionTv6View = null;
    questionTv7View.setOnClickListener(null);
    questionTv7View = null;
    questionTv8View.setOnClickListener(null);
    questionTv8View = null;
  }
}
