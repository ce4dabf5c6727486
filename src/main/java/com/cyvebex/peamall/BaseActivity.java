/*
 * Base for ordinary screens: it only adds one window setting to the standard activity startup, and
 * leaves layout and view binding to each subclass.
 */
package com.cyvebex.peamall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * 普通界面的基类。子类各自 setContentView 和绑定控件；软键盘弹出时窗口上移而不压缩布局。
 * 子类有的把 initView 声明为 private，所以这里不声明 initView。
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the standard setup, so it applies to this screen's window for as long as the
        // screen lives.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
