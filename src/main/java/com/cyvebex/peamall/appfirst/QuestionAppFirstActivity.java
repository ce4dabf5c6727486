/*
 * Shows eight question rows, each with an answer text beneath it, as an accordion: after the first
 * tap, at most one answer is visible. onCreate inflates the layout, binds the views with
 * ButterKnife and then sets up the title bar. The single onClick handler receives taps on any of
 * the eight question rows. Eight boolean flags, one per row, record whether the next tap on that
 * row should expand it. Expanding a row hides every other answer, sets each other flag back to
 * true and turns each other arrow down; the back area closes the page, and onResume/onPause report
 * the page's visible periods to Umeng analytics.
 */
package com.cyvebex.peamall.appfirst;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:常见问题页面展示
 */
public class QuestionAppFirstActivity extends BaseAppFirstActivity{
    /**
     * Each flag is true while its row is collapsed, meaning the next tap on that question expands
     * it, and false while its answer is shown. All start true, so the first tap on any row takes
     * the expand branch. The handler picks its branch from the flag alone, never from the answer
     * view's current visibility, so every change to a flag in onClick is made together with the
     * matching visibility and arrow change.
     */
    private boolean isButton1First = true;
    private boolean isButton2First = true;
    private boolean isButton3First = true;
    private boolean isButton4First = true;
    private boolean isButton5First = true;
    private boolean isButton6First = true;
    private boolean isButton7First = true;
    private boolean isButton8First = true;
    @BindView(R.id.question_tv1_first)
    TextView questionTv1First;
    @BindView(R.id.answer_tv1_first)
    TextView answerTv1First;
    @BindView(R.id.question_tv2_first)
    TextView questionTv2First;
    @BindView(R.id.answer_tv2_first)
    TextView answerTv2First;
    @BindView(R.id.question_tv3_first)
    TextView questionTv3First;
    @BindView(R.id.answer_tv3_first)
    TextView answerTv3First;
    @BindView(R.id.question_tv4_first)
    TextView questionTv4First;
    @BindView(R.id.answer_tv4_first)
    TextView answerTv4First;
    @BindView(R.id.question_tv5_first)
    TextView questionTv5First;
    @BindView(R.id.answer_tv5_first)
    TextView answerTv5First;
    @BindView(R.id.question_tv6_first)
    TextView questionTv6First;
    @BindView(R.id.answer_tv6_first)
    TextView answerTv6First;
    @BindView(R.id.question_tv7_first)
    TextView questionTv7First;
    @BindView(R.id.answer_tv7_first)
    TextView answerTv7First;
    @BindView(R.id.question_tv8_first)
    TextView questionTv8First;
    @BindView(R.id.answer_tv8_first)
    TextView answerTv8First;
    /**
     * Title-bar views bound from the same layout; initView sets the title text, hides the
     * right-hand area and attaches the back listener to the back area.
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

    //返回：关闭当前页面
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish() ends this activity, so the user goes back to the screen below it on the
            // back stack; the listener is attached to the back area in initView.
            QuestionAppFirstActivity.this.finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the activity's content view.
        setContentView(R.layout.activity_question_app_first);
        // Binding also attaches the @OnClick handler below to the eight question views. initView
        // has to run after this line, since it uses bound fields that are still null before
        // binding.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleTv.setText(R.string.personal_common_problem_first);
        // INVISIBLE hides the right-hand area while it still takes up its space in the layout,
        // unlike GONE, which would remove it from the layout.
        layoutRight.setVisibility(View.INVISIBLE);
        // Tapping anywhere in the back area, not only on the icon, runs mGoBack and closes the
        // page.
        layoutBack.setOnClickListener(mGoBack);
    }


    /**
     * One handler serves all eight question ids. ButterKnife passes in the tapped view, and the
     * switch on its id picks the row. Only views listed here ever reach the handler, so the switch
     * needs no default case.
     */
    @OnClick({R.id.question_tv1_first, R.id.question_tv2_first, R.id.question_tv3_first, R.id.question_tv4_first,
                     R.id.question_tv5_first, R.id.question_tv6_first, R.id.question_tv7_first, R.id.question_tv8_first})
    public void onClick(View view) {
        // Every case follows the same pattern. If the row's flag is true, it expands that row and
        // collapses all seven others. Otherwise, it collapses only that row.
        switch (view.getId()) {
            case R.id.question_tv1_first:
                if (isButton1First) {//展开
                    // The fourth argument sets the right-hand compound drawable, sized to its
                    // intrinsic bounds; the up arrow marks this row as open. The other three slots
                    // are cleared with null.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    // The answer becomes visible and pushes the rows below it down.
                    answerTv1First.setVisibility(View.VISIBLE);
                    // false makes the next tap on question 1 take the collapse branch.
                    isButton1First = false;
                    // Every other row is forced closed, flag set to true and answer hidden, even
                    // if it already was. This closes whichever row was open before. Example: with
                    // row 3 open (isButton3First false), tapping row 1 sets isButton3First back to
                    // true and hides answer 3. A later tap on row 3 then expands it again instead
                    // of running its collapse branch.
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // The arrows of the seven other rows are set to point down to match their
                    // hidden answers. Without this, the row that was open before would keep an up
                    // arrow over a hidden answer.
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // The collapse branch changes only this row. Any other row that was open was
                    // already closed by the expand that opened this one, so nothing else needs
                    // resetting.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv1First.setVisibility(View.GONE);
                    // Back to true, so the next tap on question 1 expands it again.
                    isButton1First = true;

                }
                break;
            // Row 2 repeats the row 1 logic with the roles swapped: it opens itself and closes
            // rows 1 and 3 to 8.
            case R.id.question_tv2_first:
                if (isButton2First) {//展开
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv2First.setVisibility(View.VISIBLE);
                    // false, so a second tap on question 2 collapses it.
                    isButton2First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    // Row 5 is reset before row 4 here. These resets are independent of each
                    // other, so their order does not change the result.
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // Arrow of row 1 back to down; row 2's own arrow was set to up above and is
                    // skipped in this list.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // Collapsing row 2 only: the arrow goes down, the answer is hidden and the
                    // flag is reset to true. The other rows stay as the last expand left them.
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv2First.setVisibility(View.GONE);
                    isButton2First = true;

                }
                break;
            // Row 3: expand when isButton3First is true, otherwise collapse. Example: with all
            // flags true, a tap runs the expand branch and sets isButton3First to false. A second
            // tap sees false and runs the collapse branch, which sets it back to true.
            case R.id.question_tv3_first:
                if (isButton3First) {//展开
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv3First.setVisibility(View.VISIBLE);
                    // Only this flag becomes false, so after this branch exactly one answer,
                    // answer 3, is visible.
                    isButton3First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // The down arrows for rows 1, 2 and 4 to 8 are reloaded from resources on each
                    // call. A fresh drawable is obtained for each view.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // The arrow on question 3 goes back to pointing down when its answer closes.
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv3First.setVisibility(View.GONE);
                    isButton3First = true;

                }
                break;
            // Row 4: the same accordion logic, keyed on isButton4First.
            case R.id.question_tv4_first:
                if (isButton4First) {//展开
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv4First.setVisibility(View.VISIBLE);
                    // Marks row 4 open. Every other flag is set to true in the lines below, which
                    // keeps at most one flag false.
                    isButton4First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // Seven arrow resets, one for each row except 4. Together with the visibility
                    // changes above, they leave row 4 as the only open row.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // Collapsing row 4 leaves every row closed until the next tap expands one.
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv4First.setVisibility(View.GONE);
                    isButton4First = true;

                }
                break;
            // Row 5: the same pattern. A tap on row 5 while row 8 is open closes row 8 in this
            // branch, because isButton8First is reset to true and answer 8 is hidden.
            case R.id.question_tv5_first:
                if (isButton5First) {//展开
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv5First.setVisibility(View.VISIBLE);
                    // false, so the next tap on question 5 collapses it.
                    isButton5First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // The arrows of rows 1 to 4 and 6 to 8 point down again.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // Closing row 5 by itself: the arrow goes down, the answer is hidden and the
                    // flag is reset to true.
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv5First.setVisibility(View.GONE);
                    isButton5First = true;

                }
                break;
            // Row 6: the same accordion behaviour, driven by isButton6First.
            case R.id.question_tv6_first:
                if (isButton6First) {//展开
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv6First.setVisibility(View.VISIBLE);
                    // Only row 6 is marked open; the next seven assignments reset every other
                    // flag.
                    isButton6First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // Resets the arrows of all rows except 6, so only row 6 shows the up arrow.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // The collapse of row 6 leaves the other rows untouched; they were closed by
                    // the expand that opened row 6.
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv6First.setVisibility(View.GONE);
                    isButton6First = true;

                }
                break;
            // Row 7: the same pattern, keyed on isButton7First.
            case R.id.question_tv7_first:
                if (isButton7First) {//展开
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv7First.setVisibility(View.VISIBLE);
                    // false, so the next tap on question 7 collapses it.
                    isButton7First = false;
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton8First = true;
                    answerTv8First.setVisibility(View.GONE);
                    // The down arrow is reapplied to rows 1 to 6 and 8.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // Collapsing row 7: the arrow points down, the answer is hidden and the flag
                    // is reset to true so the row can be reopened.
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv7First.setVisibility(View.GONE);
                    isButton7First = true;

                }
                break;

            // Row 8, the last row: the same expand/collapse logic, closing rows 1 to 7 on expand.
            case R.id.question_tv8_first:
                if (isButton8First) {//展开
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_up_icon), null);
                    answerTv8First.setVisibility(View.VISIBLE);
                    // false, so question 8's next tap runs the collapse branch.
                    isButton8First = false;
                    // Rows 1 to 7 are all forced closed. For example, if row 1 was open,
                    // isButton1First returns to true and answer 1 is hidden here.
                    isButton1First = true;
                    answerTv1First.setVisibility(View.GONE);
                    isButton2First = true;
                    answerTv2First.setVisibility(View.GONE);
                    isButton3First = true;
                    answerTv3First.setVisibility(View.GONE);
                    isButton4First = true;
                    answerTv4First.setVisibility(View.GONE);
                    isButton5First = true;
                    answerTv5First.setVisibility(View.GONE);
                    isButton6First = true;
                    answerTv6First.setVisibility(View.GONE);
                    isButton7First = true;
                    answerTv7First.setVisibility(View.GONE);
                    // The arrows of rows 1 to 7 point down to match their now hidden answers.
                    questionTv1First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv2First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv3First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv4First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv5First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv6First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    questionTv7First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    //收起
                } else {
                    // Closing row 8 resets only its own arrow, answer and flag.
                    questionTv8First.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.back_down_icon), null);
                    answerTv8First.setVisibility(View.GONE);
                    isButton8First = true;

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics: onResume marks the start of this page's visible period. It is paired
        // with MobclickAgent.onPause in onPause below, so each resume must be matched by a pause
        // for the time to be counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the visible period started in onResume. It is called after super.onPause, so the
        // page is already pausing when analytics records the end.
        MobclickAgent.onPause(this);
    }
}
