/*
 * Shows a profile screen with the app's version name and a row that opens AboutUsDetailActivity.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.AboutUsDetailActivity;

public class MyShell9Fragment extends BaseShell9Fragment {

    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.tv_v)
    TextView tvV;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_shell2;
    }

    @Override
    protected void initView() {
        //跳转关于页面
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from the base fragment and is the context used to start the about
                // page.
                Intent mIntent = new Intent(mContext, AboutUsDetailActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void initPresenter() {
        // If the package lookup fails, getVerName returns an empty string, so the label reads just
        // "V".
        tvV.setText("V" + getVerName(mAttachActivity));
    }

    /**
     * 获取当前app version name
     */
    public static String getVerName(Context context) {
        // Starts empty so that a NameNotFoundException still returns a string rather than null.
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
