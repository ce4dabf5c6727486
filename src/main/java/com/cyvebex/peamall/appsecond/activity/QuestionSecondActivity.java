/*
 * Shows a fixed list of frequently asked questions from string resources. initView sets the title
 * and builds two lists of eight entries each, questions and answers, in the same order so index i
 * of one pairs with index i of the other. initPresenter attaches a QuestionListAdapter to the
 * RecyclerView and hands it both lists, so it relies on initView having filled them first.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.adapter.QuestionListAdapter;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionSecondActivity extends BaseSecondActivity {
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
    private List<String> mQuestion;
    private List<String> mAnswer;
    @BindView(R.id.s_rv_question)
    RecyclerView sRvQuestion;

    private QuestionListAdapter mAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.s_activity_question;
    }

    @Override
    protected void initView() {
        titleTv.setText("常见问题");
        Map<String, String> map = new HashMap<>();
        // The order of adds here must match the answer list below, because pairing is by position
        // only.
        mQuestion = new ArrayList<>();
        mQuestion.add(getString(R.string.question1));
        mQuestion.add(getString(R.string.question2));
        mQuestion.add(getString(R.string.question3));
        mQuestion.add(getString(R.string.question4));
        mQuestion.add(getString(R.string.question5));
        mQuestion.add(getString(R.string.question6));
        mQuestion.add(getString(R.string.question7));
        mQuestion.add(getString(R.string.question8));

        // Eight answers, one for each question above; adding or removing one entry without its
        // partner would misalign the pairs.
        mAnswer = new ArrayList<>();
        mAnswer.add(getString(R.string.answer1));
        mAnswer.add(getString(R.string.answer2));
        mAnswer.add(getString(R.string.answer3));
        mAnswer.add(getString(R.string.answer4));
        mAnswer.add(getString(R.string.answer5));
        mAnswer.add(getString(R.string.answer6));
        mAnswer.add(getString(R.string.answer7));
        mAnswer.add(getString(R.string.answer8));

    }

    @Override
    protected void initPresenter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new QuestionListAdapter(this);
        // The layout manager is set before the adapter so the RecyclerView can lay out items once
        // data arrives.
        sRvQuestion.setLayoutManager(layoutManager);
        sRvQuestion.setAdapter(mAdapter);
        // Passes both lists built in initView; if initPresenter ran first these would still be
        // null.
        mAdapter.setDate(mQuestion, mAnswer);

    }
}
