package com.cyvebex.peamall.appsecond.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Subclasses supply the layout id. The views are bound, then initView and initPresenter run.
 * The title bar's back area (layout_back), where the layout has one, closes the screen.
 */
public abstract class BaseSecondActivity extends AppCompatActivity {

    public Context mContext;
    private ImmersionBar mImmersionBar;

    public abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before the status bar setup and ButterKnife binding, which both
        // work on the view tree.
        setContentView(initLayoutId());
        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_0077d3).init();
        ButterKnife.bind(this);
        // Layouts without layout_back simply get no back handler.
        View back = findViewById(R.id.layout_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Both run after binding, initView before initPresenter.
        initView();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar setup held for this activity.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
