package com.cyvebex.peamall.plan.seventh;

import com.cyvebex.peamall.BaseActivity;

/**
 * 按钮七各界面的基类。子类各自 setContentView、绑定控件，并把 onResume/onPause 公开重写做友盟统计；
 * 软键盘弹出时窗口上移由 BaseActivity 设置。
 */
public class BaseSeventhActivity extends BaseActivity {
}
