/*
 * Runs a phone-number login screen: the user enters a mobile number, requests a verification code,
 * then submits the code to register or log in. Both buttons first check READ_PHONE_STATE, because
 * the device ID read through TelephonyManager is sent as regcode with each request; without the
 * permission they go to requestPermission instead. A successful code request starts a 60-second
 * countdown driven by mCountHandler. A successful login marks the logged-in state, stores the
 * returned user id in the "borrowdata" preferences and notifies the LoginSuccessListener set by
 * the host. Answers to the permission dialog are reported to the server once, tracked by a counter
 * in the same preferences.
 */
package com.cyvebex.peamall.plan.second;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.PermissionSetting;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.listener.LoginSuccessListener;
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

public class LoginSecondFragment extends Fragment {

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
    @BindView(R.id.et_phone_fm)
    EditText etPhoneFm;
    @BindView(R.id.et_verification_code_fm)
    EditText etVerificationCodeFm;
    @BindView(R.id.ver_btn_fm)
    TextView verBtnFm;
    @BindView(R.id.login_btn_fm)
    Button loginBtnFm;
    Unbinder unbinder;
    private View mView;
    /**
     * Also acts as state: 60 means no countdown is running, which is what the code button checks
     * before sending a request; any other value means a countdown is in progress.
     */
    private int countSeconds = 60;
    private String mobile;
    private String regcode;
    private String code;
    private String uID;
    private ResponseList mResponseList;
    private Context mContext;
    public static Map<String, Long> map;
    private IsLoginSet isLoginSet;
    private LoginSuccessListener listener;

    // 权限
    private PermissionSetting mSetting;
    /**
     * Result of the last permission dialog, true for confirm and false for cancel;
     * sendPermissionsStatus reads it to choose which parameter to send.
     */
    private boolean permissionStatus = true;
    /**
     * Reloaded from preferences in permissionsStatistics before each use, so this initial 1 never
     * decides anything by itself.
     */
    private int permissionClick = 1;

    // 获取验证码后的倒计时 mCountHandler 每隔1s执行一次
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message decrements the counter and reschedules itself one second later, so
            // starting from 60 the label runs 59 down to 0 over about a minute. The message that
            // finds 0 resets the counter to 60, which lets the code button send again and restores
            // its text.
            if (countSeconds > 0) {
                --countSeconds;
                verBtnFm.setText(countSeconds + "后重新获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                verBtnFm.setText("获取验证码");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_login_second, container, false);
        // Binding has to come before initView and onClickEven, since both use the bound views; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, mView);
        // The host Activity; startCountBack later casts this back to Activity to reach
        // runOnUiThread.
        mContext = getActivity();
        initView();
        onClickEven();
        return mView;
    }

    /**
     * Hides the back and right areas of the shared title bar and clears the title's icons, leaving
     * only the text. It also creates the PermissionSetting that requestPermission uses to open
     * system settings.
     */
    public  void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loading_title);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);// 清掉标题的图标
        layoutRight.setVisibility(View.INVISIBLE);
        mSetting = new PermissionSetting(mContext,false);
    }

    private void onClickEven() {
        // 获取验证码点击事件
        verBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the device ID needs READ_PHONE_STATE. Without it this click only starts
                // the permission request, and since the granted action is empty, the user has to
                // tap again after granting.
                int hasCallPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
                if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // A new code is requested only when no countdown is running (countSeconds back
                    // at 60); during a countdown the click only shows a wait toast.
                    if (countSeconds == 60) {
                        mobile=etPhoneFm.getText().toString();// 将输入框的内容转换成字符串 传进接口
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        Log.e("tag", "regcode==" + regcode);
                        // receiveVerCode runs only when getMobiile accepts the number; an empty
                        // entry or any length other than 11 shows a toast and stops here.
                        boolean isFlag=getMobiile(mobile);// 另一个方法进行mobile的验证
                        if (isFlag == true) {
                            Log.e("tag", "进入请求");
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(mContext, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // 登录按钮的点击事件
        loginBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission gate as the code button, returning early so nothing is sent
                // without a device ID.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                // 先获取本地设备的id 作为参数传到接口去 再请求开始
                TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode=tm.getDeviceId();
                mobile=etPhoneFm.getText().toString();// 将输入框的内容转换成字符串 传进接口
                code=etVerificationCodeFm.getText().toString();// 将输入框的内容转换成字符串 传进接口

                getMobiile(mobile);// 另一个方法进行mobile的验证

                // The number is saved to "borrowdata" before the request goes out, so it is stored
                // even if the login then fails.
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                editor.commit();

                // LoginRequest sends nothing unless mobile, device ID, code and channel are all
                // non-empty.
                LoginRequest();
            }
        });
    }

    /**
     * Checks only emptiness and length. "" shows a prompt and returns false; any 11-character
     * string such as "13800000000" returns true; any other length shows an error toast and returns
     * false. The characters themselves are not checked.
     */
    private boolean getMobiile(String mobile) {
        if ("".equals(mobile)) {
            Log.e("tag", "mobile=" + mobile);
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (mobile.length() == 11) {
                Log.e("tag", "输入了正确的手机号");
                return true;
            } else {
                Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            }
        }
        return false;

    }

    public static boolean isMobileNO ( String tel) {
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        System.out.println(m.matches()+"---");
        return m.matches();
    }

    // 倒计时 将mContext强转为Activity 在UI线程中执行
    private void startCountBack() {
        // Called from the network callback; runOnUiThread posts the label change and the first
        // countdown tick to the main thread.
        Log.e("tag", "进入计时？？？");
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 倒计时过程中点击按钮的显示
                verBtnFm.setText("" + countSeconds);
                // Sends the first tick at once; handleMessage then counts down from the current
                // value and keeps rescheduling itself.
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    // 获取验证码接口
    private void receiveVerCode() {
        // Sends only when both the number and the device ID are non-empty; otherwise the method
        // returns with no message to the user.
        if (mobile != null && !"".equals(mobile) && regcode != null && !"".equals(regcode)) {
            // All requests share this field. It is reset here and then replaced by the parsed
            // reply; if Gson throws, the value set here stays in place and the status checks below
            // run on it.
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.shop-api.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", "" + e);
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
                        // Only Api.SUCCESS starts the countdown. The listed error statuses show
                        // the server's message, and any other status is dropped without feedback.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            startCountBack();
                        }else if(mResponseList.getStatus() == 400){
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40003) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else  if(mResponseList.getStatus() == 401){
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        }
                    }
                }

            });
        }

    }
    // 注册使用的接口
    private void LoginRequest() {
        // 渠道号
        String channel = Utils.getChannelName(getActivity());
        // All four values must be non-empty. If the channel name from Utils.getChannelName is
        // empty, no request is made and the user sees nothing.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            // A fixed "form" value that goes out unchanged with every register request.
            params.put("form","wdsc");
            params.put("channel",channel);
            OkhttpUtil.okHttpPost("https://www.shop-api.example/api/user/register", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", "" + e);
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
                        // On success the login state is set through IsLoginSet, the response data
                        // is stored as "uID", the keyboard is toggled away, the listener is told,
                        // and both input fields are cleared, in that order.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            isLoginSet = new IsLoginSet(mContext);
                            isLoginSet.setState();

                            SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("uID", mResponseList.getData());
                            editor.commit();

                            // 隐藏键盘
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                            listener.successed();
                            etPhoneFm.setText("");// 清掉输入框
                            etVerificationCodeFm.setText("");// 清空
                        } else if(mResponseList.getStatus() == 400){
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        } else if(mResponseList.getStatus() == 401){
                            ToastUtil.show(mContext,mResponseList.getMessage());
                        }
                    }
                }

            });
        }

    }
    // 权限
    private void requestPermission() {
        // Asks for READ_PHONE_STATE through AndPermission. Granting does nothing further, so the
        // user repeats the tap. On denial a dialog explains the need: after a permanent denial,
        // confirm opens system settings through PermissionSetting; otherwise confirm calls
        // requestPermission again. Every confirm or cancel records the choice in permissionStatus
        // and calls permissionsStatistics.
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
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permissions);
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            permissionStatus = false;
                                            permissionsStatistics();

                                        }
                                    })
                                    .show();
                        } else {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Asking again shows the system prompt anew; if the
                                            // user then denies permanently, the next denial takes
                                            // the settings branch above.
                                            requestPermission();
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            permissionStatus = false;
                                            permissionsStatistics();

                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .start();
    }

    // 权限状态上报接口
    private void sendPermissionsStatus() {
        // Sends one of two parameters: "status_2"="1" after a confirm, or "is_del_2"="2" after a
        // cancel. The reply is only logged, and a failure is not retried.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.shop-api.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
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

    // 权限统计 只在第一次点击时上报
    private void permissionsStatistics() {
        // Reads the counter from "borrowdata", defaulting to 1, and reports only when it is 1,
        // then stores it incremented. The first answer sends a report and stores 2; every later
        // answer skips the report. Uses getActivity(), so the fragment must still be attached.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Activity.MODE_PRIVATE);
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);

        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        permissionClick++;

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();

    }

    /**
     * Must be set before a login can succeed, because the success path calls listener.successed()
     * directly.
     */
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks are removed before unbind so the countdown cannot write to a released
        // view. Resetting to 60 lets a recreated view request a code straight away.
        mCountHandler.removeCallbacksAndMessages(null);
        countSeconds = 60;
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both keyed by the class name, so the analytics page
        // time covers the period the fragment is resumed.
        MobclickAgent.onPageStart(getClass().getName()); // 统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
