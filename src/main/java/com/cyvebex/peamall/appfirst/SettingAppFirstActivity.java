/*
 * Shows a settings screen. onCreate sets the layout, binds the annotated view fields through
 * ButterKnife, then calls initView. initView sets the title, hides the right-hand title area,
 * makes the back area close the screen and shows the app version prefixed with "V". It shows an
 * about-us entry only when the "borrowdata" shared preferences hold "6" or "7" under
 * "channelSwitchStatus"; tapping that entry opens AboutUsDetailActivity. onResume and onPause
 * report the page to MobclickAgent analytics.
 */
package com.cyvebex.peamall.appfirst;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class SettingAppFirstActivity extends BaseAppFirstActivity {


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
    /**
     * Read once in initView. It holds an empty string when nothing has been stored under the key.
     */
    private String mSwitchStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_app_first);
        // Must come after setContentView and before initView, because the bound fields stay null
        // until the layout exists and this call has filled them.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleTv.setText(R.string.setting_title_first);
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
        // For example, a versionName of "1.2.0" shows as "V1.2.0". If the lookup fails or the name
        // is empty, only "V" is shown.
        settingVersionNumFirst.setText("V" + getAppVersionName(this));

        SharedPreferences sharedPreferences = getSharedPreferences("borrowdata", MODE_PRIVATE);

        mSwitchStatus = sharedPreferences.getString("channelSwitchStatus", "");
        // Any other value, including an empty one, removes the entry with GONE so it takes no
        // space. It also becomes unclickable, so the @OnClick handler cannot fire.
        if (!TextUtils.isEmpty(mSwitchStatus)) {
            if (("6").equals(mSwitchStatus) || ("7").equals(mSwitchStatus)) {
                aboutUsTvFirst.setEnabled(true);
                aboutUsTvFirst.setClickable(true);
                aboutUsTvFirst.setVisibility(View.VISIBLE);
            } else {
                aboutUsTvFirst.setEnabled(false);
                aboutUsTvFirst.setClickable(false);
                aboutUsTvFirst.setVisibility(View.GONE);
            }
        } else {
            aboutUsTvFirst.setEnabled(false);
            aboutUsTvFirst.setClickable(false);
            aboutUsTvFirst.setVisibility(View.GONE);
        }


    }

    /**
     * 返回按钮
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @OnClick(R.id.about_us_tv_first)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(SettingAppFirstActivity.this, AboutUsDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 获取当前程序的版本号
     */
    public static String getAppVersionName(Context context) {
        // Starting with an empty string means both a failed lookup and a missing name return "".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 requests only the basic package information. A lookup failure such as
            // NameNotFoundException is logged by the catch below, and the method returns the
            // initial empty string.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    //统计页面
    @Override
    public void onResume() {
        super.onResume();
        // The analytics page tracking depends on onResume and onPause calls being paired. Each
        // call runs after the superclass callback.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
