/*
 * Account page with rows for settings, about and help, each opening an activity. The login and
 * register buttons open CompanyInfoActivity on the oauth URL through the host activity with
 * request code 10. The logout row asks for confirmation first, then opens the logout URL with
 * request code 0. The public isLogin and isSignOut methods switch between the login buttons and
 * the logout row; nothing in this class calls them.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.QuestionActivity;
import com.cyvebex.peamall.plan.shell10.activity.SetShell10Activity;
import com.cyvebex.peamall.utils.ToastUtil;

public class MyShell10Fragment extends BaseShell10Fragment implements View.OnClickListener {

    /**
     * Not used here. The base class finds shell10_head itself and sizes it to the status bar
     * height.
     */
    @BindView(R.id.shell10_head)
    ImageView shell10Head;
    @BindView(R.id.ll_my1)
    LinearLayout llMy1;
    @BindView(R.id.ll_my2)
    LinearLayout llMy2;
    @BindView(R.id.ll_my3)
    LinearLayout llMy3;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_login_no)
    LinearLayout llLoginNo;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_shell10;
    }

    @Override
    protected void initView() {
        llMy1.setOnClickListener(this);
        llMy2.setOnClickListener(this);
        llMy3.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        llLoginNo.setOnClickListener(this);
    }

    /**
     * Empty, because this page loads no data.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("url", "http://shop-api.example/api/tbk/oauth");
                intent.putExtra("loanName", "登录");
                // Started through mAttachActivity, so the result goes to the activity's
                // onActivityResult, not this fragment's. Login and register share code 10 and
                // differ only in the loanName extra.
                mAttachActivity.startActivityForResult(intent, 10);
                break;
            case R.id.ll_login_no:   //退出淘宝账号
                showNormalDialog();
                break;
            case R.id.tv_register:
                Intent intents = new Intent(mContext, CompanyInfoActivity.class);
                intents.putExtra("url", "http://shop-api.example/api/tbk/oauth");
                intents.putExtra("loanName", "注册");
                mAttachActivity.startActivityForResult(intents, 10);
                break;
            case R.id.ll_my1:     //设置
                Intent intents2 = new Intent(mContext, SetShell10Activity.class);
                startActivity(intents2);
                break;
            case R.id.ll_my2:     //关于我们
                Intent intents1 = new Intent(mContext, AboutUsDetailActivity.class);
                startActivity(intents1);
                break;
            case R.id.ll_my3:     //帮助
                Intent intent2 = new Intent(mContext, QuestionActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    private void showNormalDialog() {
        // Built on the activity, not mContext, because a dialog needs an activity window.
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mAttachActivity);
        normalDialog.setIcon(null);
        normalDialog.setTitle("是否要退出淘宝账号？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intents = new Intent(mContext, CompanyInfoActivity.class);
                        intents.putExtra("url", "http://shop-api.example/api/tbk/tboaut");
                        // Code 0 lets the host activity tell a logout result apart from login or
                        // register, which use 10.
                        mAttachActivity.startActivityForResult(intents, 0);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    /**
     * Shows the login and register buttons again, hides the logout row and confirms with a toast.
     */
    public void isSignOut() {
        tvLogin.setVisibility(View.VISIBLE);
        tvRegister.setVisibility(View.VISIBLE);
        llLoginNo.setVisibility(View.GONE);
        ToastUtil.show(mContext, "账号退出成功");
    }


    public void isLogin() {
        // INVISIBLE keeps the buttons' space in the layout, so the page does not shift when they
        // hide; GONE on sign-out removes the logout row completely.
        tvLogin.setVisibility(View.INVISIBLE);
        tvRegister.setVisibility(View.INVISIBLE);
        llLoginNo.setVisibility(View.VISIBLE);
    }
}
