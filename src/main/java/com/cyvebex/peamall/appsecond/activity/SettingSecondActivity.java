/*
 * Settings screen that shows the app version name. It also shows an about-us entry that opens
 * AboutUsDetailSecondActivity, but only for certain channel status values saved in the
 * "borrowdata" preferences. initView sets the title and the click handler, and initPresenter fills
 * in the version text and decides whether that entry is shown.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;

/**
 * @class SettingSecondActivity
 */
public class SettingSecondActivity extends BaseSecondActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.about_us_tv_first)
    TextView aboutUsTvFirst;
    @BindView(R.id.setting_version_first)
    TextView settingVersionFirst;
    @BindView(R.id.setting_version_num_first)
    TextView settingVersionNumFirst;
    @BindView(R.id.setting_rl_first)
    RelativeLayout settingRlFirst;

    private String mSwitchStatus;

    @Override
    public int initLayoutId() {
        return R.layout.s_activity_setting;
    }

    @Override
    protected void initView() {
        titleTv.setText("设置");
        aboutUsTvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent to the about-us detail screen; the entry can only be tapped
                // while initPresenter leaves it visible and enabled.
                Intent intent  = new Intent();
                intent.setClass(SettingSecondActivity.this,AboutUsDetailSecondActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initPresenter() {
        //获得版本号
        settingVersionNumFirst.setText("V" + getAppVersionName(this));
        //按渠道开关状态决定是否显示关于我们
        SharedPreferences sharedPreferences = getSharedPreferences("borrowdata", MODE_PRIVATE);
        mSwitchStatus = sharedPreferences.getString("channelSwitchStatus", "");
        // Because && binds tighter than ||, this reads as (non-empty and "12") or "7". The entry
        // is shown for status "12" or "7" and hidden for anything else, including the empty
        // default.
        if (!TextUtils.isEmpty(mSwitchStatus) && "12".equals(mSwitchStatus) || "7".equals(mSwitchStatus)) {
            aboutUsTvFirst.setEnabled(true);
            aboutUsTvFirst.setClickable(true);
            aboutUsTvFirst.setVisibility(View.VISIBLE);
        } else {
            // GONE hides the entry so it takes no space, and it is also made non-clickable.
            aboutUsTvFirst.setEnabled(false);
            aboutUsTvFirst.setClickable(false);
            aboutUsTvFirst.setVisibility(View.GONE);
        }
    }

    /**
     * 获取版本名称
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Starts empty so that a failed lookup returns "" and the caller shows just "V".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for no extra package data; only versionName is read.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version name returns "", as does any exception from the lookup,
            // which is caught and ignored. With a version name of 2.1 the screen shows V2.1;
            // otherwise it shows just V.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
