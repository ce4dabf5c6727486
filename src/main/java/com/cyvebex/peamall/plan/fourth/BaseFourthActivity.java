package com.cyvebex.peamall.plan.fourth;

import com.cyvebex.peamall.BaseActivity;

/**
 * 笔记本各界面的基类。子类各自 setContentView 和绑定控件，并以 public 覆盖 onResume/onPause 做统计。
 */
public class BaseFourthActivity extends BaseActivity {
}
