/*
 * Runs a phone-number login screen. The code button checks the number, reads the device ID and
 * posts both to request a verification code, then starts a one-minute countdown driven by
 * mCountHandler. The login button posts the number, code, device ID and channel; on success it
 * marks the user as logged in, saves the returned user ID and closes. Both buttons first check
 * READ_PHONE_STATE and, if it is missing, go through requestPermission, whose dialogs report the
 * user's choice via permissionsStatistics. mResponseList is shared by every request callback, and
 * the "borrowdata" preferences hold the mobile, uID and a click counter.
 */
package com.cyvebex.peamall.appfirst;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.PermissionSetting;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Layout fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
 */
public class LoginAppFirstActivity extends BaseAppFirstActivity {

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
    @BindView(R.id.et_phone_ac_first)
    EditText etPhoneAcFirst;
    @BindView(R.id.et_verification_code_ac_first)
    EditText etVerificationCodeAcFirst;
    @BindView(R.id.login_password_first_ll_first)
    LinearLayout loginPasswordFirstLlFirst;
    @BindView(R.id.ver_btn_ac_first)
    TextView verBtnAcFirst;
    @BindView(R.id.login_btn_ac_first)
    Button loginBtnAcFirst;
    private Context mContext;
    /**
     * Reused by all three requests: each request replaces it with an empty object and each reply
     * overwrites it with the parsed body, so it only ever holds the latest reply.
     */
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;

    private String code;
    private String mobile;
    /**
     * Device ID from TelephonyManager.getDeviceId, read fresh before each code or login request;
     * both requests are skipped when it is null or empty.
     */
    private String regcode;
    /**
     * 60 means idle; any other value means a countdown is running, and the code button refuses to
     * send until the handler sets it back to 60.
     */
    private int countSeconds = 60;
    private String uID;
    private PermissionSetting mSetting;
    /**
     * The last choice in the permission dialog: true for confirm, false for cancel. It decides
     * which key sendPermissionsStatus posts.
     */
    private boolean permissionStatus = true;
    /**
     * This starting value is overwritten by the stored count each time permissionsStatistics runs.
     */
    private int permissionClick = 1;//权限设置点击次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_app_first);
        // Binding must come before initView, which writes to the bound titleTv and layoutRight.
        ButterKnife.bind(this);
        // startCountBack casts mContext back to Activity, so it must hold this activity.
        mContext = this;
        initView();
    }

    public void initView() {
        titleTv.setText(R.string.loading_title_first);
        layoutRight.setVisibility(View.INVISIBLE);
        // Kept so the dialog for a permanently denied permission can open the settings page
        // through it.
        mSetting = new PermissionSetting(this, false);
    }

    @OnClick({R.id.layout_back, R.id.ver_btn_ac_first, R.id.login_btn_ac_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ver_btn_ac_first:
                // Without READ_PHONE_STATE the device ID cannot be read, so this tap only starts
                // the permission request; the user taps again once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // Sends only when no countdown is running. For example, 20 s after a send
                    // countSeconds is 40, so a tap shows the wait toast instead.
                    if (countSeconds == 60) {
                        mobile = etPhoneAcFirst.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // getMobile shows its own toast when it rejects the number, so a false
                        // result just ends the click.
                        boolean isFlag = getMobile(mobile);
                        if (isFlag == true) {
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(this, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.login_btn_ac_first:
                // The break leaves the switch, so nothing is read or sent until the permission is
                // granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    break;
                }
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = etPhoneAcFirst.getText().toString();
                code = etVerificationCodeAcFirst.getText().toString();
                getMobile(mobile);
                //存储登陆的电话号码
                SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Activity.MODE_PRIVATE);
                // The number is written before the request goes out, so it is stored whether or
                // not the login then succeeds.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                editor.commit();
                LoginRequest();
                break;
            case R.id.layout_back:
                // Reuses the shared back listener, which finishes the activity.
                mGoBack.onClick(view);
                break;
        }
    }

    //判断手机号是否合法
    private boolean getMobile(String mobile) {
        // Only length is checked. An empty string gets one toast, exactly 11 characters passes,
        // and any other length, such as 10, gets a different toast and returns false.
        if ("".equals(mobile)) {
            Log.v("==", "mobile=" + mobile);
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
            return false;
        } else if (mobile.length() == 11) {
            Log.v("==", "输入了正确的手机号");
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public static boolean isMobileNO(String tel) {
        // An optional prefix of 0, 86 or 17951, then one of the listed 13x/14x/15x/17x/18x
        // prefixes, then eight digits. For example "8613912345678" matches, while "12912345678"
        // fails because 12 is not a listed start.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        // Each matches() call runs the full match again, so the printed and returned values agree.
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    //验证码发送成功，开始倒计时。
// 计时1分钟刷新UI
    private Handler mCountHandler = new Handler() {
        // Each message takes one second off, shows the remainder and schedules the next message
        // one second later. Once the count reaches 0, the next message resets it to 60 and
        // restores the label, ending the chain. Starting from 60 that makes 61 messages, 60
        // decrements plus the reset, over about 60 seconds.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                countSeconds--;
                verBtnAcFirst.setText(countSeconds + "s");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                verBtnAcFirst.setText("获取");
            }
        }

    };
    /**
     * runOnUiThread lets this be called from the reply callback. The label briefly shows 60 before
     * the immediately queued first message lowers it to 59.
     */
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verBtnAcFirst.setText("" + countSeconds);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    //获取验证码
    private void receiveVerCode() {
        // If the number or device ID is empty, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", e + "");
                }

                @Override
                public void onResponse(String response) {

                    try {
                        Gson gson = new Gson();
                        // If parsing throws, the empty ResponseList created above stays in place;
                        // the null check below covers Gson returning null, as it does for an empty
                        // body.
                        mResponseList = gson.fromJson(response, ResponseList.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mResponseList != null) {
                        // Only success starts the countdown. The listed error statuses toast the
                        // server's message, and any other status does nothing.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            startCountBack();
                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40003) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        }
                    }

                }
            });
        }
    }

    //登录注册
    private void LoginRequest() {
        //初始化渠道
        String channel = Utils.getChannelName(LoginAppFirstActivity.this);
        // All four values are required. An empty verification code, for example, drops the request
        // silently.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            params.put("form", "wdsc");
            params.put("channel", channel);
            OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                        // On success the login state is set, the reply's data is saved as uID, the
                        // keyboard is toggled off and the screen closes.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            isLoginSet = new IsLoginSet(LoginAppFirstActivity.this);
                            isLoginSet.setState();
                            //存储登陆的用户ID
                            SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("uID", mResponseList.getData());
                            editor.commit();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginAppFirstActivity.this, mResponseList.getMessage());
                        }
                    }

                }
            });
        }
    }

    /***
     * 提示用户打开Phone 权限提示对话框
     */
    private void requestPermission() {
        // The granted action is empty, so after granting, the user repeats the tap. On denial, a
        // dialog explains the need, and either button records the choice and calls
        // permissionsStatistics.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {

                        final List<String> permission = permissions;
                        // For a permanent denial, confirm opens the settings page through
                        // mSetting, because asking again would not show the system prompt.
                        if (AndPermission.hasAlwaysDeniedPermission(LoginAppFirstActivity.this, permissions)) {
                            new AlertDialog.Builder(LoginAppFirstActivity.this).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // 如果用户继续：去打开权限
                                            mSetting.showSetting(permission);
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel only records the refusal; AlertDialog's button
                                    // handling closes the dialog.
                                    permissionStatus = false;
                                    permissionsStatistics();
                                }
                            }).show();
                        } else {
                            new AlertDialog.Builder(LoginAppFirstActivity.this).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Asks again by re-entering this method, so each
                                            // further denial shows this dialog once more.
                                            requestPermission();
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionStatus = false;
                                    permissionsStatistics();
                                }
                            }).show();
                        }
                    }
                }).start();
    }

    //用户权限状态
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // Confirm posts status_2=1 and cancel posts is_del_2=2; a request carries only one of the
        // two keys.
        if (permissionStatus == true) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }

        OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                // The reply is only logged; nothing on screen changes.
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

    //统计权限点击次数，点击一次上传权限状态
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", Activity.MODE_PRIVATE);
        // The stored count defaults to 1, so only the first recorded choice is posted. For
        // example, count 1 sends and saves 2; later calls read 2 or more and only increment.
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so analytics sees when this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
