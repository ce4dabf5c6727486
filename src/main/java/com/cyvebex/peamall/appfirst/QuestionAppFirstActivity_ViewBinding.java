/*
 * Connects the views of a screen with eight question rows and eight answer rows to a
 * QuestionAppFirstActivity. The two-argument constructor looks up each required view under a
 * source view by resource id, casts it to the expected widget class and stores it in the
 * activity's fields. The eight question views also get debounced click listeners that pass the
 * tapped view to the activity's onClick. The one-argument constructor uses the activity's window
 * decor view as the source. unbind undoes all of this and may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class QuestionAppFirstActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private QuestionAppFirstActivity target;

  /**
   * Each of the eight question view fields keeps its clickable view, so unbind can still detach
   * the listener after the activity's own fields have been cleared.
   */
  private View question_tv1_firstView;

  private View question_tv2_firstView;

  private View question_tv3_firstView;

  private View question_tv4_firstView;

  private View question_tv5_firstView;

  private View question_tv6_firstView;

  private View question_tv7_firstView;

  private View question_tv8_firstView;

  @UiThread
  public QuestionAppFirstActivity_ViewBinding(QuestionAppFirstActivity target) {
    // Searches the whole window content. The activity must already have set its content view, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAppFirstActivity_ViewBinding(final QuestionAppFirstActivity target,
      View source) {
    this.target = target;

    // A shared local reused for each clickable question. Each view is looked up once, cast for the
    // activity field, cached and given a listener, all as the same object.
    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class. The
    // quoted text names the field in the error raised when the view is missing or has the wrong
    // type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // Clickable views are fetched untyped and cast in a separate step, so the error message can
    // name both the field and the onClick method that depend on this id.
    view = Utils.findRequiredView(source, R.id.question_tv1_first, "field 'questionTv1First' and method 'onClick'");
    target.questionTv1First = Utils.castView(view, R.id.question_tv1_first, "field 'questionTv1First'", TextView.class);
    question_tv1_firstView = view;
    // The debouncing listener suppresses rapid repeat taps. Passing p0 lets the single onClick
    // tell which of the eight questions was tapped, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Answer views are bound to fields only and get no listener, so unbind has nothing to detach
    // for them.
    target.answerTv1First = Utils.findRequiredViewAsType(source, R.id.answer_tv1_first, "field 'answerTv1First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv2_first, "field 'questionTv2First' and method 'onClick'");
    target.questionTv2First = Utils.castView(view, R.id.question_tv2_first, "field 'questionTv2First'", TextView.class);
    question_tv2_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv2First = Utils.findRequiredViewAsType(source, R.id.answer_tv2_first, "field 'answerTv2First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv3_first, "field 'questionTv3First' and method 'onClick'");
    target.questionTv3First = Utils.castView(view, R.id.question_tv3_first, "field 'questionTv3First'", TextView.class);
    question_tv3_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv3First = Utils.findRequiredViewAsType(source, R.id.answer_tv3_first, "field 'answerTv3First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv4_first, "field 'questionTv4First' and method 'onClick'");
    target.questionTv4First = Utils.castView(view, R.id.question_tv4_first, "field 'questionTv4First'", TextView.class);
    question_tv4_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv4First = Utils.findRequiredViewAsType(source, R.id.answer_tv4_first, "field 'answerTv4First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv5_first, "field 'questionTv5First' and method 'onClick'");
    target.questionTv5First = Utils.castView(view, R.id.question_tv5_first, "field 'questionTv5First'", TextView.class);
    question_tv5_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv5First = Utils.findRequiredViewAsType(source, R.id.answer_tv5_first, "field 'answerTv5First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv6_first, "field 'questionTv6First' and method 'onClick'");
    target.questionTv6First = Utils.castView(view, R.id.question_tv6_first, "field 'questionTv6First'", TextView.class);
    question_tv6_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv6First = Utils.findRequiredViewAsType(source, R.id.answer_tv6_first, "field 'answerTv6First'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_tv7_first, "field 'questionTv7First' and method 'onClick'");
    target.questionTv7First = Utils.castView(view, R.id.question_tv7_first, "field 'questionTv7First'", TextView.class);
    question_tv7_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv7First = Utils.findRequiredViewAsType(source, R.id.answer_tv7_first, "field 'answerTv7First'", TextView.class);
    // The eighth and last question follows the same pattern as the first seven, which gives
    // exactly eight cached views for unbind to release.
    view = Utils.findRequiredView(source, R.id.question_tv8_first, "field 'questionTv8First' and method 'onClick'");
    target.questionTv8First = Utils.castView(view, R.id.question_tv8_first, "field 'questionTv8First'", TextView.class);
    question_tv8_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTv8First = Utils.findRequiredViewAsType(source, R.id.answer_tv8_first, "field 'answerTv8First'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAppFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeat call fails at the guard above instead of
    // clearing the fields again.
    this.target = null;

    // After this point, any activity code that touches these fields sees null rather than views
    // from the old layout.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.questionTv1First = null;
    target.answerTv1First = null;
    target.questionTv2First = null;
    target.answerTv2First = null;
    target.questionTv3First = null;
    target.answerTv3First = null;
    target.questionTv4First = null;
    target.answerTv4First = null;
    target.questionTv5First = null;
    target.answerTv5First = null;
    target.questionTv6First = null;
    target.answerTv6First = null;
    target.questionTv7First = null;
    target.answerTv7First = null;
    target.questionTv8First = null;
    target.answerTv8First = null;

    // Each anonymous listener captures target. Removing it from the view breaks the path from the
    // view tree back to the activity, and nulling the cache drops the binding's own hold on the
    // view.
    question_tv1_firstView.setOnClickListener(null);
    question_tv1_firstView = null;
    question_tv2_firstView.setOnClickListener(null);
    question_tv2_firstView = null;
    question_tv3_firstView.setOnClickListener(null);
    question_tv3_firstView = null;
    question_tv4_firstView.setOnClickListener(null);
    question_tv4_firstView = null;
    question_tv5_firstView.setOnClickListener(null);
    question_tv5_firstView = null;
    question_tv6_firstView.setOnClickListener(null);
    question_tv6_firstView = null;
    question_tv7_firstView.setOnClickListener(null);
    question_tv7_firstView = null;
    question_tv8_firstView.setOnClickListener(null);
    question_tv8_firstView = null;
  }
}
