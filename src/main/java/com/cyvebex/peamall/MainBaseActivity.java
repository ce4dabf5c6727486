/*
 * Template for main screens: subclasses fill in initView and initData. No content view is set
 * here, so initView must set one before it touches any view.
 */
package com.cyvebex.peamall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 主界面的基类：onCreate 里依次调用 initView()、initData()
 */
public abstract class MainBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
