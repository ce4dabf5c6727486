/*
 * Shows a launch image, loads two server switches, reports the phone-state permission result, and
 * after a short timer opens one of several main screens chosen by a switch value. onCreate picks
 * and keeps a random image index, starts both GET requests and the one-second countdown of time,
 * and 500 ms later either asks for permissions or starts a 3 s TimeCount. The network callbacks
 * store their results in the "borrowdata" preferences, and a failed request is sent again while
 * time is above zero. TimeCount.onFinish reads the switch back and maps "1" to "13" to activities,
 * with NoNetworkActivity when no value is known, then finishes. timerStarted keeps onRestart from
 * starting a second timer.
 */
package com.cyvebex.peamall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.cyvebex.peamall.appfirst.MainAppFirstActivity;
import com.cyvebex.peamall.appsecond.activity.SecondMain12Activity;
import com.cyvebex.peamall.model.CreditCardStatusList;
import com.cyvebex.peamall.model.ResponseList;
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
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

public class SplashActivity extends Activity {

    private ImageView mImg;

    /**
     * Counted down once a second by mCountHandler, from 3 to 0 in about 3 s; the failure callbacks
     * retry only while it is above zero.
     */
    private int time = 3;//倒计时时间
    /**
     * Decides which parameter sendPermissionsStatus posts, as set by the granted or denied
     * callback.
     */
    private boolean permissionStatus = true;
    // True once a timer that opens the main screen has been started.
    private boolean timerStarted = false;

    //权限状态内容
    private ResponseList mResponseList;

    //渠道开关内容
    private SwitchList mChannelSwitchList;
    /**
     * The "onss" value from this launch's own response; it stays null when that response has not
     * come back.
     */
    private String mChannelSwitchStatus;
    //信用卡显示状态
    private CreditCardStatusList mCreditCardStatusList;
    /**
     * Written to preferences below, but nothing in this class reads it back.
     */
    private String mCreditCardStatus;

    /**
     * setImg indexes this array with a stored value from 0 to 4.
     */
    private int[] barIcon = new int[]{
            R.drawable.common_splash_page_pic_fifth,
            R.drawable.common_splash_page_pic_seven,
            R.drawable.common_splash_page_pic_eight,
            R.drawable.common_splash_page_pic_six,
            R.drawable.common_splash_page_pic_fourth,
            R.drawable.common_splash_page_pic_sixth,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set when a launch only brought an already running task forward; the splash
        // then closes at once instead of loading again and routing a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            setContentView(R.layout.activity_splash);

            mImg = (ImageView) findViewById(R.id.iv_start);
            setImg();

            //获取渠道开关
            getChannelSwitchInfo();
            //获取信用卡显示状态
            getCreditSwitchInfo();

            // Starts the countdown of time that limits how long the failed requests keep retrying.
            startCountBack();
            MobclickAgent.enableEncrypt(true);

            // After 500 ms, a phone state permission that is already granted goes straight to a 3
            // s timer; otherwise the dialog path sets a 2 s timer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                    } else {
                        // 3000 ms in total with a tick each 1000 ms, so onFinish opens the next
                        // screen about 3 s later.
                        TimeCount timCount = new TimeCount(3000, 1000);
                        timCount.start();
                        timerStarted = true;
                    }
                }
            }, 500);
        }

    }


    /**
     * 设置启动图
     */
    private void setImg() {
        SharedPreferences prefs = getSharedPreferences("borrowdata", MODE_PRIVATE);
        // -1 means no image has been chosen yet; once stored, the same image shows on every later
        // launch.
        int imgnum = prefs.getInt("imgnum", -1);
        if(imgnum == -1) {//第一次获取数据，取一随机值
            Random ra =new Random();
            // nextInt(5) yields 0 to 4, and that index is stored so the next launch skips this
            // branch.
            imgnum = ra.nextInt(5);

            SharedPreferences sharedpreferences= getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedpreferences.edit();
            editor.putInt("imgnum", imgnum);
            editor.commit();
        }
        mImg.setImageResource(barIcon[imgnum]);
    }

    /**
     * 手机渠道开关
     */
    private void getChannelSwitchInfo() {
        mChannelSwitchList = new SwitchList();

        String channel = getChannelName(this);
        String version = Utils.getVersionName(this);

        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        params.put("channel", channel);
        params.put("version", version);

        // Returns at once; the result reaches the callback below, possibly after the timer has
        // already finished.
        OkhttpUtil.okHttpGet("https://api.loanapp.example/api/shuing/pformversion", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Retries at once with no pause, so repeated failures can send many requests
                // within the roughly 3 s that time stays positive.
                if (time > 0) {
                    getChannelSwitchInfo();
                }
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // A parse failure is only printed, and the check below then runs on whatever
                    // value the field holds.
                    mChannelSwitchList = gson.fromJson(response, SwitchList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mChannelSwitchList != null) {
                    // Only a success status writes the preference, so after a failed request the
                    // value cached by an earlier launch is still read in onFinish.
                    if (mChannelSwitchList.getStatus() == Api.SUCCESS) {
                        SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        mChannelSwitchStatus = mChannelSwitchList.getData().getOnss();
                        editor.putString("channelSwitchStatus", mChannelSwitchStatus);
                        editor.commit();
                    }
                }
            }
        });
    }

    /**
     * 信用卡显示状态
     */
    private void getCreditSwitchInfo() {
        mCreditCardStatusList = new CreditCardStatusList();

        String channel = getChannelName(this);

        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        params.put("channel", channel);

        OkhttpUtil.okHttpGet("https://api.loanapp.example/api/shuing/pformchannelss", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Retries on the same terms as the channel switch request, bounded by the time
                // countdown.
                if (time > 0) {
                    getCreditSwitchInfo();
                }
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mCreditCardStatusList = gson.fromJson(response, CreditCardStatusList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mCreditCardStatusList != null) {
                    // On success the is_hide value is cached under "creditCardStatus" for other
                    // screens that read "borrowdata".
                    if (mCreditCardStatusList.getStatus() == Api.SUCCESS) {
                        SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        mCreditCardStatus = mCreditCardStatusList.getData().getIs_hide();
                        editor.putString("creditCardStatus", mCreditCardStatus);
                        editor.commit();
                    }
                }
            }
        });
    }


    /**
     * @Description 请求权限
     */
    private void requestPermission() {
        // Asks for four permissions; granted and denied both start the same 2 s timer, so the app
        // goes on either way and only the reported status differs.
        AndPermission.with(this).permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                TimeCount timCount = new TimeCount(2000, 1000);
                timCount.start();
                // Set so that onRestart, which runs when the permission screen closes, does not
                // start a second timer.
                timerStarted = true;

                permissionStatus = true;
                sendPermissionsStatus();
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                TimeCount timCount = new TimeCount(2000, 1000);
                timCount.start();
                timerStarted = true;

                permissionStatus = false;
                sendPermissionsStatus();
            }
        }).start();
    }

    public static String getChannelName(Context ctx) {
        // A null context gives null instead of passing it to the analytics channel lookup.
        if (ctx == null) {
            return null;
        }
        return AnalyticsConfig.getChannel(ctx);
    }

    /**
     * Each message lowers time by one and schedules the next one 1 s later until time reaches 0:
     * 3, 2, 1, 0, then it stops. The field is set while the activity is built on the main thread,
     * so the Handler uses that thread's looper.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time > 0) {
                time--;
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 启动 倒计时
     */
    private void startCountBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first message starts the chain that the handler then keeps sending to
                // itself.
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Fires onFinish once when its total time has passed; each caller creates and starts a fresh
     * instance.
     */
    class TimeCount extends CountDownTimer {/** * 参数 millisInFuture 表示以「 毫 秒 」 为 单 位 倒 计 时 的 总 数 *
         * 例如 millisInFuture=1000 表示 1s * 参数 countDownInterval 表示间隔 多 少 毫 秒 调 用 一 次 onTick()
         * 例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次 onTick() */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计 时 完 毕 时 触 发
            //读取缓存的开关，缓存为6、7、12时不使用
            SharedPreferences pre = getSharedPreferences("borrowdata", MODE_PRIVATE);
            // Defaults to "" when no switch was ever cached.
            String isChange = pre.getString("channelSwitchStatus", "");
            // Cached "6", "7" or "12" are ignored: if the cache holds "6" but this launch's
            // response has not arrived, the field is still null and NoNetworkActivity opens, while
            // a fresh "6" from this launch opens MainActivity.
            if (!isChange.equals("6") && !isChange.equals("7") && !isChange.equals("12")) {
                mChannelSwitchStatus = isChange;
            }

            Intent intent = new Intent();
            // An empty or missing switch value means no usable server answer, so the no-network
            // screen opens.
            if ("".equals(mChannelSwitchStatus) || mChannelSwitchStatus == null) {
                intent.setClass(SplashActivity.this, NoNetworkActivity.class);
            } else {
                // Each known value from "1" to "13" selects one activity; any other non-empty
                // value takes the fallback below.
                if ("1".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this,ShellMainActivity.class);
                } else if ("2".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainFirstActivity.class);
                } else if ("3".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this,MainSecondActivity.class);
                } else if ("4".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainThirdActivity.class);
                } else if ("5".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainFourthActivity.class);
                } else if ("6".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainActivity.class);
                } else if ("7".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainAppFirstActivity.class);
                } else if ("8".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainFifthActivity.class);
                }else if ("9".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainNineGlActivity.class);
                }else if ("10".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainSeventhActivity.class);
                }else if ("11".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainShell9Activity.class);
                }else if ("12".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, SecondMain12Activity.class);
                }else if ("13".equals(mChannelSwitchStatus)) {
                    intent.setClass(SplashActivity.this, MainShell10Activity.class);
                }else{
                    //服务器无相应开关
                    intent.setClass(SplashActivity.this, ShellMainActivity.class);
                }
            }
            startActivity(intent);
            // Finishing here keeps back navigation from returning to the splash.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both branches are empty, so the tick has no effect.
            if (millisUntilFinished / 1000 > 1) {
            } else {
            }
        }
    }

    /**
     * @Description 发送权限信息
     */
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();

        Map<String, String> params = new HashMap<>();
        // A granted result sends status=1, and a denied one sends is_del=2 in its place, not a
        // status with a different value.
        if (permissionStatus) {
            params.put("status", "1");
        } else {
            params.put("is_del", "2");
        }

        // The response is only parsed and logged, and a failure is not retried, so the outcome
        // never changes where the app goes.
        OkhttpUtil.okHttpPost("https://api.loanapp.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mResponseList != null) {
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        Log.v("&&&", "提交成功");
                    } else {
                        Log.v("&&&", "提交失败");
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // The first back event returns false without calling super, so the activity never starts
         // tracking the key and the press does not close the splash; repeated events still go to
         // super.
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
         return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns from being stopped, such as after a permission screen.
        // Unless a timer has already started, it repeats the check and starts a fresh 2 s timer.
        if (timerStarted) {
            return;
        }
        // A user who left the permission screen without choosing gets the request again, since no
        // timer was started on that path.
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            TimeCount timCount = new TimeCount(2000, 1000);
            timCount.start();
            timerStarted = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(SplashActivity.this);
    }

}
