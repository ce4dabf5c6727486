/*
 * Creates one dialog in the constructor and reuses it in onBefore and onAfter; both hooks skip the
 * dialog when it is null, as it is for a non-Activity context.
 */
package com.cyvebex.peamall.okhttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.cyvebex.peamall.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

/**
 * OkGo 字符串回调：请求期间显示"加载中"对话框，结束后关闭。
 * 只有传入的是 Activity 时才显示对话框（传应用 Context 或 null 时只回调不显示）。
 */
public abstract class LoadingDialogCallback extends StringCallback {

    private Activity mActivity;
    private ProgressDialog mDialog;

    public LoadingDialogCallback(Context context) {
        if (context instanceof Activity) {
            mActivity = (Activity) context;
            mDialog = new ProgressDialog(mActivity);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setMessage(mActivity.getString(R.string.core_loading));
        }
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Skips showing when the dialog is already visible, or when the Activity is finishing and
        // its window is going away.
        if (mDialog != null && !mDialog.isShowing() && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // onAfter runs after both success and failure, so the dialog closes either way.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
