/*
 * Offers a retry screen that fires two asynchronous GET requests, then waits a fixed 1000 ms and
 * routes to one of several main activities based on the channel switch value. Each response, on
 * success, is parsed with Gson and stored in the "borrowdata" preferences: "channelSwitchStatus"
 * from the first request and "creditCardStatus" from the second, the latter read by `MainActivity`
 * to decide its tabs. The delay is the only link between the requests and the routing, so a
 * response arriving after 1000 ms is not seen by that tap. `mChannelSwitchStatus` persists across
 * taps, so a late response can still be used by a later retry.
 */
package com.cyvebex.peamall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.appfirst.MainAppFirstActivity;
import com.cyvebex.peamall.appsecond.activity.SecondMain12Activity;
import com.cyvebex.peamall.model.CreditCardStatusList;
import com.cyvebex.peamall.model.SwitchList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.plan.fifth.MainFifthActivity;
import com.cyvebex.peamall.plan.first.MainFirstActivity;
import com.cyvebex.peamall.plan.fourth.MainFourthActivity;
import com.cyvebex.peamall.plan.ninegl.MainNineGlActivity;
import com.cyvebex.peamall.plan.second.MainSecondActivity;
import com.cyvebex.peamall.plan.seventh.MainSeventhActivity;
import com.cyvebex.peamall.plan.shell10.activity.MainShell10Activity;
import com.cyvebex.peamall.plan.shell9.activity.MainShell9Activity;
import com.cyvebex.peamall.plan.third.MainThirdActivity;
import com.cyvebex.peamall.shell.ShellMainActivity;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>
 * 无网络
 */

public class NoNetworkActivity extends BaseActivity {


    @BindView(R.id.no_network_retry)
    LinearLayout noNetworkRetry;

    @BindView(R.id.retry_btn)
    Button retryBtn;
    /**
     * Replaced by a fresh empty instance at the start of each request and overwritten by the
     * parsed response.
     */
    private SwitchList mChannelSwitchList;
    /**
     * Written only from the channel response callback; stays null until one succeeds, which makes
     * the retry show the network toast.
     */
    private String mChannelSwitchStatus;
    private CreditCardStatusList mCreditCardStatusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChannelSwitchInfo();
                getCreditSwitchInfo();
                // Handler bound to the main thread's looper, so the routing below runs on the UI
                // thread 1000 ms after the tap, whether or not the requests have finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // Null or empty means no successful channel response yet, so the user
                        // stays on this screen and can tap again.
                        if ("".equals(mChannelSwitchStatus) || (mChannelSwitchStatus == null)) {
                            Toast.makeText(NoNetworkActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        } else {
                            // Codes "1" to "13" each choose one main activity; for example "6"
                            // opens `MainActivity`. Any other non-empty value falls through to
                            // `ShellMainActivity`, the same target as "1".
                            if ("1".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, ShellMainActivity.class);
                            } else if ("2".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainFirstActivity.class);
                            } else if ("3".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainSecondActivity.class);
                            } else if ("4".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainThirdActivity.class);
                            } else if ("5".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainFourthActivity.class);
                            } else if ("6".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainActivity.class);
                            } else if ("7".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainAppFirstActivity.class);
                            } else if ("8".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainFifthActivity.class);
                            } else if ("9".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainNineGlActivity.class);
                            } else if ("10".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainSeventhActivity.class);
                            } else if ("11".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainShell9Activity.class);
                            } else if ("12".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, SecondMain12Activity.class);
                            } else if ("13".equals(mChannelSwitchStatus)) {
                                intent.setClass(NoNetworkActivity.this, MainShell10Activity.class);
                            } else {
                                intent.setClass(NoNetworkActivity.this, ShellMainActivity.class);
                            }
                            startActivity(intent);
                            // Removes this screen from the back stack so back from the chosen main
                            // activity does not return here.
                            finish();
                        }
                    }
                }, 1000);
            }
        });

    }

    /**
     * Query sends the fixed form "wdsc", the Umeng channel and the app version name; the result
     * lands in `mChannelSwitchStatus` only through the callback.
     */
    private void getChannelSwitchInfo() {
        mChannelSwitchList = new SwitchList();
        String channel = getChannelName(this);
        String version = Utils.getVersionName(this);
        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        params.put("channel", channel);
        params.put("version", version);
        OkhttpUtil.okHttpGet("https://www.lending.example/api/shuing/pformversion", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {

                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body and throws on malformed JSON; the caught
                    // exception keeps the earlier empty instance, and the null check below covers
                    // the other case.
                    mChannelSwitchList = gson.fromJson(response, SwitchList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mChannelSwitchList != null && mChannelSwitchList.getStatus() == Api.SUCCESS) {
                    SharedPreferences mSharedPreferences = NoNetworkActivity.this.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    // The value is stored as-is under "channelSwitchStatus", and it also updates
                    // the field the delayed routing reads.
                    mChannelSwitchStatus = mChannelSwitchList.getData().getOnss();
                    mEditor.putString("channelSwitchStatus", mChannelSwitchStatus);
                    // `commit()` writes synchronously, so the stored values are on disk before any
                    // activity launched afterwards reads them.
                    mEditor.commit();
                }
            }
        });
    }

    /**
     * Same request pattern as `getChannelSwitchInfo` without the version parameter; its only
     * effect is the saved preference, since routing here does not read it.
     */
    private void getCreditSwitchInfo() {
        mCreditCardStatusList = new CreditCardStatusList();
        String channel = getChannelName(this);
        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        params.put("channel", channel);
        OkhttpUtil.okHttpGet("https://www.lending.example/api/shuing/pformchannelss", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {

                try {
                    Gson gson = new Gson();
                    mCreditCardStatusList = gson.fromJson(response, CreditCardStatusList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mCreditCardStatusList != null && mCreditCardStatusList.getStatus() == Api.SUCCESS) {
                    SharedPreferences mSharedPreferences = NoNetworkActivity.this.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    // `MainActivity` shows its credit card tab only when this stored value is
                    // exactly "1".
                    mEditor.putString("creditCardStatus", mCreditCardStatusList.getData().getIs_hide());
                    mEditor.commit();
                }
            }
        });
    }

    /**
     * 获取渠道名称
     */
    public static String getChannelName(final Context ctx) {
        // A null context yields null, which is then put into the request parameters as the channel
        // value.
        if (ctx == null) {
            return null;
        }
        return AnalyticsConfig.getChannel(ctx);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
