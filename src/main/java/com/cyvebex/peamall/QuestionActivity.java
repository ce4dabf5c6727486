/*
 * Builds a help screen of eight question rows, each paired with an answer view that expands and
 * collapses like an accordion. onCreate inflates the layout, has ButterKnife fill the annotated
 * view fields, then calls initView to set the header title, hide the right header action and wire
 * the back row. Every tap on a question row reaches the single onClick handler. That handler reads
 * and rewrites eight boolean flags that mirror which answer is open, and swaps each row's
 * right-hand arrow icon to match. onResume and onPause forward lifecycle events to the
 * MobclickAgent analytics agent.
 */
package com.cyvebex.peamall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

/**
 * Every lifecycle override here calls its super method first, so behaviour inherited from
 * BaseActivity runs before this class's own steps.
 */
public class QuestionActivity extends BaseActivity {

    /**
     * Header views from the activity_question layout. ButterKnife.bind in onCreate assigns them,
     * so they stay null until then, and any code that reads them must run after binding.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.question_tv1)
    TextView questionTv1;
    @BindView(R.id.answer_tv1)
    TextView answerTv1;
    @BindView(R.id.question_tv2)
    TextView questionTv2;
    @BindView(R.id.answer_tv2)
    TextView answerTv2;
    @BindView(R.id.question_tv3)
    TextView questionTv3;
    @BindView(R.id.answer_tv3)
    TextView answerTv3;
    @BindView(R.id.question_tv4)
    TextView questionTv4;
    @BindView(R.id.answer_tv4)
    TextView answerTv4;
    @BindView(R.id.question_tv5)
    TextView questionTv5;
    @BindView(R.id.answer_tv5)
    TextView answerTv5;
    @BindView(R.id.question_tv6)
    TextView questionTv6;
    @BindView(R.id.answer_tv6)
    TextView answerTv6;
    @BindView(R.id.question_tv7)
    TextView questionTv7;
    @BindView(R.id.answer_tv7)
    TextView answerTv7;
    @BindView(R.id.question_tv8)
    TextView questionTv8;
    @BindView(R.id.answer_tv8)
    TextView answerTv8;
    /**
     * Each flag tracks its matching answer: true means collapsed, so the next tap expands it, and
     * false means expanded, so the next tap collapses it. All start true, which fits the handler
     * only if the layout begins with every answer hidden and every arrow pointing down. Opening
     * one answer resets the other seven flags to true, so at most one flag is false after any
     * expand.
     */
    private boolean isButton1 = true;
    private boolean isButton2 = true;
    private boolean isButton3 = true;
    private boolean isButton4 = true;
    private boolean isButton5 = true;
    private boolean isButton6 = true;
    private boolean isButton7 = true;
    private boolean isButton8 = true;

    /**
     * Order matters here. setContentView must inflate the layout before ButterKnife.bind can find
     * views by id, and initView must run after binding because it dereferences the bound titleTv,
     * layoutRight and layoutBack fields. Swapping either pair of steps leaves those fields null
     * when they are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The title comes from a string resource, so it follows the device's resource
        // configuration rather than being fixed text.
        titleTv.setText(R.string.personal_common_problem);
        // INVISIBLE hides the right-hand header action but, unlike GONE, keeps its space in the
        // layout. The other header views are therefore measured as though it were still present.
        layoutRight.setVisibility(View.INVISIBLE);
        // Back navigation is wired by hand here rather than through @OnClick, using the mGoBack
        // listener field below.
        layoutBack.setOnClickListener(mGoBack);
    }

    /**
     * A public listener field, so any code holding this activity can attach the same close
     * behaviour to another view.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // finish() removes this activity. The system then shows the screen beneath it on the
            // back stack, if there is one.
            finish();
        }
    };

    // Tapping a question expands its answer and collapses all others; tapping it again collapses it.
    @OnClick({R.id.question_tv1, R.id.question_tv2, R.id.question_tv3, R.id.question_tv4, R.id.question_tv5, R.id.question_tv6, R.id.question_tv7, R.id.question_tv8})
    public void onClick(View view) {
        // Dispatch is by view id. The eight ids in the @OnClick list are exactly the eight cases,
        // so default is reached only if some other view is routed to this method.
        switch (view.getId()) {
            // Every case follows the same shape with its own index N. If flag N is true, it opens
            // answer N and closes all the others; otherwise it closes only answer N.
            case R.id.question_tv1:
                if (isButton1 == true) {
                    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                    // drawables, so the icon lands at the right edge of the row, sized to the
                    // drawable's own dimensions. Passing null for the other three slots clears any
                    // icon there.
                    Drawable drawable1 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                    // The answer is shown and the flag flipped to false in the same branch, which
                    // keeps the flag in step with the view so the next tap on this row takes the
                    // collapse branch.
                    answerTv1.setVisibility(View.VISIBLE);
                    isButton1 = false;
                    // Closing the other seven answers and setting their flags back to true keeps
                    // only one answer open. Without the flag reset, a row that was open earlier
                    // would still read false. Its next tap would then run the collapse branch on
                    // an already hidden answer, and the user would need a second tap to open it.
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton2 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton7 = true;
                    isButton8 = true;

                    // Resets every other row's arrow to the down icon so the icons agree with the
                    // flags just cleared. The hide, flag and icon steps in this branch read
                    // nothing from each other, so their relative order has no effect.
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    // Collapse touches only row one: its arrow points down again, its answer hides
                    // and its flag returns to true. The other rows need no change, because opening
                    // row one closed them and any later expand elsewhere would have reset flag one
                    // to true instead of reaching this branch.
                    Drawable drawable11 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable11, null);
                    answerTv1.setVisibility(View.GONE);
                    isButton1 = true;
                }
                break;
            // Row two repeats row one's logic with answer two as the target; the hide, flag-reset
            // and arrow-reset lists skip index two.
            case R.id.question_tv2:
                if (isButton2 == true) {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                    answerTv2.setVisibility(View.VISIBLE);
                    isButton2 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton7 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    // Closing row two mirrors row one's collapse branch: down arrow, hidden
                    // answer, flag back to true, other rows untouched.
                    Drawable drawable22 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable22, null);
                    answerTv2.setVisibility(View.GONE);
                    isButton2 = true;
                }
                break;
            // Row three follows the same expand-or-collapse pattern, skipping index three in its
            // reset lists.
            case R.id.question_tv3:
                // Worked example from the starting state. Tapping row three sets flag three to
                // false and shows answer three. Tapping row five then takes row five's expand
                // branch, which hides answer three and sets flag three to true. A third tap on row
                // three finds true and reopens it in one tap.
                if (isButton3 == true) {
                    Drawable drawable3 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
                    answerTv3.setVisibility(View.VISIBLE);
                    isButton3 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton7 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    Drawable drawable33 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable33, null);
                    answerTv3.setVisibility(View.GONE);
                    isButton3 = true;
                }
                break;
            // Row four uses the same pattern; its lists cover indices one to three and five to
            // eight.
            case R.id.question_tv4:
                if (isButton4 == true) {
                    Drawable drawable4 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable4, null);
                    answerTv4.setVisibility(View.VISIBLE);
                    isButton4 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton3 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton7 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    // Collapsing row four changes only row four; the shared rule that at most one
                    // answer is open already holds.
                    Drawable drawable44 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable44, null);
                    answerTv4.setVisibility(View.GONE);
                    isButton4 = true;
                }
                break;
            // Row five uses the same pattern, skipping index five.
            case R.id.question_tv5:
                if (isButton5 == true) {
                    Drawable drawable5 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable5, null);
                    answerTv5.setVisibility(View.VISIBLE);
                    isButton5 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton6 = true;
                    isButton7 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    Drawable drawable55 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable55, null);
                    answerTv5.setVisibility(View.GONE);
                    isButton5 = true;
                }
                break;
            // Row six uses the same pattern, skipping index six. A change to the icon resources or
            // the hide logic must be repeated in every case, because each case holds its own copy.
            case R.id.question_tv6:
                if (isButton6 == true) {
                    Drawable drawable6 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable6, null);
                    answerTv6.setVisibility(View.VISIBLE);
                    isButton6 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton7 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    Drawable drawable66 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable66, null);
                    answerTv6.setVisibility(View.GONE);
                    isButton6 = true;
                }
                break;
            // Row seven uses the same pattern; its lists cover indices one to six and eight.
            case R.id.question_tv7:
                if (isButton7 == true) {
                    Drawable drawable7 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable7, null);
                    answerTv7.setVisibility(View.VISIBLE);
                    isButton7 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv8.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton8 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    Drawable drawable77 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable77, null);
                    answerTv7.setVisibility(View.GONE);
                    isButton7 = true;
                }
                break;
            // Row eight is the last pair, and its lists cover indices one to seven. A new pair
            // needs its own case as well as new entries in this case and every case above.
            case R.id.question_tv8:
                if (isButton8 == true) {
                    Drawable drawable8 = getResources().getDrawable(R.drawable.back_up_icon);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable8, null);
                    answerTv8.setVisibility(View.VISIBLE);
                    isButton8 = false;
                    answerTv1.setVisibility(View.GONE);
                    answerTv2.setVisibility(View.GONE);
                    answerTv3.setVisibility(View.GONE);
                    answerTv4.setVisibility(View.GONE);
                    answerTv5.setVisibility(View.GONE);
                    answerTv6.setVisibility(View.GONE);
                    answerTv7.setVisibility(View.GONE);
                    isButton1 = true;
                    isButton2 = true;
                    isButton3 = true;
                    isButton4 = true;
                    isButton5 = true;
                    isButton6 = true;
                    isButton7 = true;

                    questionTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                } else {
                    // Collapsing row eight restores its down arrow, hides its answer and sets flag
                    // eight back to true, ready for the next tap to expand it.
                    Drawable drawable88 = getResources().getDrawable(R.drawable.back_down_icon);
                    questionTv8.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable88, null);
                    answerTv8.setVisibility(View.GONE);
                    isButton8 = true;
                }
                break;
            // Only views outside the @OnClick id list would land here, and they are ignored.
            default:
                break;
        }
    }
    /**
     * Reports the activity becoming active to MobclickAgent after the framework's own resume work.
     * It pairs with the call in onPause, so removing one of the two leaves the agent with
     * unmatched events.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the activity leaving the foreground to MobclickAgent after super.onPause,
        // mirroring the order used in onResume.
        MobclickAgent.onPause(this);
    }
}
