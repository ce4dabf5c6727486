package com.cyvebex.peamall.plan.fifth;

import com.cyvebex.peamall.BaseActivity;

/**
 * 日记各界面的基类。子类各自 setContentView 和绑定控件，并以 public 覆盖 onResume/onPause 做统计。
 */
public class BaseFifthActivity extends BaseActivity {
}
