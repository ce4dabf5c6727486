/*
 * A message-list screen that supplies its layout and sets the title "我的消息". The shared title-bar
 * views, a recycler view and a default-state layout are bound by ButterKnife, and setup follows
 * the base class's initLayoutId, initView and initPresenter hooks.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;

public class NewsSecondActivity extends BaseSecondActivity {

    /**
     * LRecyclerView from the jdsjlzx library, bound from the s_activity_news layout.
     */
    @BindView(R.id.s_rv_news)	LRecyclerView sRvNews;

    /**
     * Layout for the default view, holding sIvDefault.
     */
    @BindView(R.id.s_rl_default)	LinearLayout sRlDefault;

    @BindView(R.id.title_tv) TextView titleTv; // 标题

    @BindView(R.id.back_iv)	ImageView backIv; // 左上角返回图标

    @BindView(R.id.s_iv_default)	ImageView sIvDefault;

    @BindView(R.id.layout_back)	LinearLayout layoutBack;	// 左上角返回图标
    @BindView(R.id.right_tv) TextView rightTv; //右上角按钮
    @BindView(R.id.layout_right)	LinearLayout layoutRight;   // 右上角按钮

    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId; // 头部标题栏




    @Override
    public int initLayoutId() {
        // Provides the layout ID that the base class uses; every @BindView ID below must exist in
        // it.
        return R.layout.s_activity_news;
    }

    @Override
    protected void initView() {
        // Runs only after the views are bound, since it uses titleTv.
        titleTv.setText("我的消息");
    }

    /**
     * Left empty; this screen needs no presenter set up.
     */
    @Override
    protected void initPresenter() {

    }

}
