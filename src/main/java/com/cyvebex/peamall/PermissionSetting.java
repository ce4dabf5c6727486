/*
 * Tells the user which permissions are missing and offers to open this app's permission settings;
 * each instance fixes whether its dialog can be dismissed.
 */
package com.cyvebex.peamall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 权限被总是拒绝后：提示缺少的权限，确定后打开本应用的权限设置页
 */
public class PermissionSetting {

    private final Context mContext;
    private final boolean mCancelable;

    /**
     * @param cancelable 提示框能否用返回键或点外面关闭
     */
    public PermissionSetting(Context context, boolean cancelable) {
        this.mContext = context;
        this.mCancelable = cancelable;
    }

    public void showSetting(final List<String> permissions) {
        // AndPermission turns the permission strings into readable names, which are joined one per
        // line below a lead line that names the app.
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = "请在设置中为" + mContext.getString(R.string.app_name) + "打开以下权限：\n"
                + TextUtils.join("\n", permissionNames);

        new AlertDialog.Builder(mContext)
                .setCancelable(mCancelable)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system page for this app's permissions; the negative button
                        // has no listener and only closes the dialog.
                        AndPermission.permissionSetting(mContext).execute();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
