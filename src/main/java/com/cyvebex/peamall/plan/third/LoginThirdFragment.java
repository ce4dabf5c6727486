/*
 * Runs a phone-number and SMS-code sign-in inside a fragment. The code button checks the
 * phone-state permission, reads the device id as regcode, checks the number and posts both; a
 * success status starts a Handler-driven countdown that blocks new code requests for about sixty
 * seconds. The login button posts number, regcode, code and channel; on success it sets the login
 * state, saves the returned data as uID and notifies the registered LoginSuccessListener. Refusing
 * the permission leads through dialogs back to the request or to the settings screen. Only the
 * first answer, counted in preferences, is reported to the server.
 */
package com.cyvebex.peamall.plan.third;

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

public class LoginThirdFragment extends Fragment {

    public static Map<String, Long> map;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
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
    private View mView;
    private Context mContext;
    private LoginSuccessListener listener;
    Unbinder unbinder;
    private String mobile;
    private String regcode;
    private String code;
    private String uID;
    private IsLoginSet isLoginSet;
    private ResponseList mResponseList;
    /**
     * 60 is the idle value. Any other value means a countdown is running, and the code button then
     * refuses to send.
     */
    private int countSeconds = 60;
    private PermissionSetting mSetting;
    /**
     * Set by the permission dialogs just before permissionsStatistics reads it, to choose the
     * field that is posted.
     */
    private boolean permissionStatus = true;
    /**
     * Mirrors the "permissionClick" counter in preferences; it is reloaded from there on every
     * use.
     */
    private int permissionClick = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login_third, container, false);
        // mContext must be set before initView, because PermissionSetting is built from it there.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        initView();
        onClickEven();
        return mView;
    }

    public void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loading_title);
        layoutRight.setVisibility(View.INVISIBLE);

        mSetting = new PermissionSetting(mContext, false);

    }

    private void onClickEven() {
        verBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without READ_PHONE_STATE, getDeviceId cannot be called, so the tap only asks for
                // the permission and sends nothing.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else if (countSeconds == 60) {
                    mobile = etPhoneFm.getText().toString();
                    Log.e("tag", "mobile==" + mobile);
                    TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    // The device id is sent as regcode. If it comes back null, receiveVerCode's
                    // guard drops the request without a message.
                    regcode = tm.getDeviceId();
                    boolean isFlag = getMobiile(mobile);
                    if (isFlag) {
                        receiveVerCode();
                    }
                } else {
                    // Reached while the countdown runs, between the server's success and the reset
                    // to 60.
                    Toast.makeText(mContext, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                }
            }
        });
        loginBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                // The login tap re-reads the number and the device id rather than reusing the ones
                // from the code request, so an edited number is what gets sent.
                mobile = etPhoneFm.getText().toString();
                code = etVerificationCodeFm.getText().toString();
                getMobiile(mobile);
                //保存用户输入的手机号
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                // The number is stored before the request, so it is kept even when login later
                // fails or is never sent.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                editor.commit();

                // LoginRequest makes its own emptiness checks, and silently sends nothing if any
                // value is missing.
                LoginRequest();
            }
        });
    }

    /**
     * 校验手机号，不合格时提示用户
     */
    private boolean getMobiile(String mobile) {
        // An empty number and a number of wrong length each show their own toast and return false.
        // Only length is checked: "1380013800" (10 chars) fails, and any 11 characters pass.
        if ("".equals(mobile)) {
            Log.e("tag", "mobile=" + mobile);
            Toast.makeText(mContext,
                    "请输入手机号",
                    Toast.LENGTH_LONG).show();
        } else if (mobile.length() == 11) {
            Log.e("tag", "输入了正确的手机号");
            return true;
        } else {
            Toast.makeText(mContext,
                    "请输入正确的手机号",
                    Toast.LENGTH_LONG).show();
        }
        return false;
    }

    public static boolean isMobileNO(String tel){
        // The number may start with 0, 86 or 17951, then a three-digit segment from the listed
        // 13x/14x/15x/17x/18x ranges, then exactly 8 digits. For example, "13812345678" and
        // "8613812345678" both match, and "12812345678" does not.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        System.out.println(m.matches()+"---");
        return m.matches();
    }

    // 按钮读秒
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Shows the starting value, 60, then hands over to mCountHandler, which posts from
                // the thread that created it.
                verBtnFm.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * Handler() takes the looper of the thread that constructs the fragment, so its messages run
     * on that thread. Each message ticks once and schedules the next one.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: from 60, each tick one second apart shows 59, 58 … 0. The message after 0
            // lands in the else branch, so the button is blocked for about 60 seconds.
            if (countSeconds > 0) {
                --countSeconds;
                verBtnFm.setText(countSeconds + "后重新获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // Resetting to 60 re-enables the code button's send branch and restores the label.
                countSeconds = 60;
                verBtnFm.setText("获取验证码");
            }

        }
    };

    /**
     * 发送验证码
     */
    private void receiveVerCode() {
        // Both values must be non-empty; otherwise no request is made and nothing is shown.
        if (mobile != null && !"".equals(mobile) && regcode != null && !"".equals(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.loanhub.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", e + "");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which the check below catches. If
                        // parsing throws, mResponseList keeps the empty object set before the
                        // request.
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mResponseList == null) {
                        return;
                    }
                    // Only success starts the countdown. The listed error statuses show the
                    // server's message, and any other status is ignored.
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        Log.v("&&&", "申请成功");
                        startCountBack();
                    } else if (mResponseList.getStatus() == 400) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40002) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40001) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40003) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 403) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 401) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    }
                }
            });

        }
    }

    private void LoginRequest() {
        String channel = Utils.getChannelName(getActivity());
        // channel comes from the app's channel name. Any empty value among the four means nothing
        // is sent.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            // "form" is a fixed value sent with every login.
            params.put("form", "wdsc");
            params.put("channel", channel);
            OkhttpUtil.okHttpPost("https://www.loanhub.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                    if (mResponseList == null) {
                        return;
                    }
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        // Success marks the user logged in through IsLoginSet before anything else
                        // is done.
                        isLoginSet = new IsLoginSet(mContext);
                        isLoginSet.setState();
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The response's data string is stored as uID in the same "borrowdata"
                        // preferences as the mobile number.
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput switches the soft keyboard's state, so after a
                        // successful login it closes the keyboard.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // listener has no null check, so setOnLoginSuccessListener must be called
                        // before any successful login response arrives.
                        listener.successed();//通知登录成功
                        etPhoneFm.setText("");
                        etVerificationCodeFm.setText("");
                    } else if (mResponseList.getStatus() == 400) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40001) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40002) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 403) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 401) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // The request is made through AndPermission, and all handling of the result is in the two
        // actions below.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    // Granting does nothing further, so the user taps the button again to
                    // continue.
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A permanently denied permission can only be changed in system settings.
                        // Otherwise confirming just asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog
                                    .Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Opens the settings screen through PermissionSetting
                                            // for the denied permissions.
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
                            new AlertDialog
                                    .Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirming starts a new request, so the dialogs can
                                            // repeat until the user grants or cancels.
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

    /**
     * 发送权限提交
     */
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // An allowed permission and a refused one post different keys, not one key with two
        // values.
        if (permissionStatus)//允许权限
            params.put("status_2", "1");
        else//拒绝权限
            params.put("is_del_2", "2");

        OkhttpUtil.okHttpPost("https://www.loanhub.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                if (mResponseList == null) {
                    return;
                }
                // The outcome is only logged; neither the UI nor the stored counter depends on it.
                if (mResponseList.getStatus() == Api.SUCCESS) {
                    Log.v("&&&", "提交成功");
                } else {
                    Log.v("&&&", "提交失败");
                }
            }
        });
    }

    /**
     * 权限申请统计，只在第一次时提交
     */
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // The default of 1 means "never reported". Trace: the first dialog answer reads 1, sends,
        // and stores 2. Every later answer reads 2 or more, sends nothing, and stores one higher.
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        // The counter goes up whether or not anything was sent, so it also counts the dialog
        // answers.
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }

    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks are removed so that none fires against views that the unbind below nulls
        // out.
        mCountHandler.removeCallbacksAndMessages(null);
        // A recreated view starts idle, because the cancelled countdown would otherwise never
        // reach its reset.
        countSeconds = 60;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class name.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
