/*
 * Gives every shell9 screen the same onCreate sequence. It makes the status bar translucent, sets
 * the subclass's layout, colours the bar through ImmersionBar, binds views, wires the optional
 * header and back views, and then runs the subclass hooks. Page visits are reported to
 * MobclickAgent in onResume and onPause, and the ImmersionBar is released in onDestroy.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvebex.peamall.BaseActivity;
import com.cyvebex.peamall.R;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 记账各界面的基类：设好布局、沉浸式状态栏和绑定后，依次调 initView、initPresenter。
 * 布局里有 shell9_head 的，把它撑成状态栏高；有 shell9_back 的，点它关闭界面。
 */
public abstract class BaseShell9Activity extends BaseActivity {

    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Must come before ButterKnife.bind and the findViewById calls below, since they all
        // search the layout inflated here.
        setContentView(initLayoutId());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_0070ff).init();
        ButterKnife.bind(this);
        ImageView head = (ImageView) findViewById(R.id.shell9_head);
        if (head != null) {
            // The cast assumes shell9_head's parent is a LinearLayout. Under any other parent the
            // cast throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) head.getLayoutParams();
            // 25 density-independent units, rounded up to whole pixels. At density 2.75, 25 × 2.75
            // = 68.75, which becomes 69 px.
            layoutParams.height = (int) Math.ceil(25 * getResources().getDisplayMetrics().density);
            head.setLayoutParams(layoutParams);
        }
        View back = findViewById(R.id.shell9_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Runs after binding, so both hooks can use @BindView fields. initView always runs before
        // initPresenter.
        initView();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * 初始化布局
     */
    public abstract int initLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initPresenter();
}
