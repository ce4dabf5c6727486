/*
 * Shows a phone-and-SMS-code login screen. Tapping the code button checks the phone-state
 * permission, reads the device id, checks the number's length and posts mobile and device id to
 * the code endpoint. A success reply starts a once-per-second countdown driven by mCountHandler,
 * and countSeconds gates new code requests until it finishes. Tapping login stores the mobile in
 * the borrowdata preferences and posts mobile, device id, code, a fixed form value and the
 * channel. On success it marks the login state, saves the returned uid, hides the keyboard and
 * notifies the listener given to setOnLoginSuccessListener. Permission denials open a dialog whose
 * choice is reported to the server only for the first choice counted in the same preferences.
 */
package com.cyvebex.peamall.fragment;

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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

public class LoginFragment extends Fragment {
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
    @BindView(R.id.ver_btn_fm)
    TextView verBtnFm;
    @BindView(R.id.et_verification_code_fm)
    EditText etVerificationCodeFm;
    @BindView(R.id.login_btn_fm)
    Button loginBtnFm;
    private View mView;
    private Context mContext;
    /**
     * Seconds left in the countdown. 60 means idle, and the code button sends a request only in
     * that state. mCountHandler counts it down to 0 and then resets it to 60.
     */
    private int countSeconds = 60;
    private String mobile;
    /**
     * Last parsed server reply. All three requests share it, and each replaces it with a fresh
     * object before posting.
     */
    private ResponseList mResponseList;
    private String code;
    /**
     * Device id from TelephonyManager, sent as regcode with both the code and login requests.
     * Reading it needs READ_PHONE_STATE.
     */
    private String regcode;
    public static Map<String, Long> map;
    private LoginSuccessListener listener;
    private String uID;
    private IsLoginSet isLoginSet;
    Unbinder unbinder;
    private PermissionSetting mSetting;
    /**
     * Last choice in the permission dialog: true for confirm, false for cancel. It decides which
     * key sendPermissionsStatus posts.
     */
    private boolean permissionStatus = true;
    /**
     * Mirror of the permissionClick counter kept in preferences. Only the value read from there
     * decides anything.
     */
    private int permissionClick = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must happen before initView and onClickEven, which use the bound views. The
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        // The hosting Activity serves as the Context for toasts, preferences, system services and
        // the Activity cast in startCountBack.
        mContext = getActivity();
        initView();
        onClickEven();
        return mView;
    }

    public void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loading_title);
        layoutRight.setVisibility(View.INVISIBLE);
        // Created here so the denial dialog can open the system settings page.
        mSetting = new PermissionSetting(mContext, false);
    }

    private void onClickEven() {
        verBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Without READ_PHONE_STATE the device id cannot be read, so this tap only asks for
               // the permission. The granted callback does nothing, so the user has to tap again
               // afterwards.
               if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                   requestPermission();
                } else {
                   // A request goes out only when no countdown is running. While it counts,
                   // countSeconds is below 60 and a toast asks the user to wait.
                   if (countSeconds == 60) {
                       mobile = etPhoneFm.getText().toString();
                       Log.e("tag", "mobile==" + mobile);
                       TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                       regcode = tm.getDeviceId();
                       // Passes only a non-empty entry of exactly 11 characters. It counts
                       // characters and does not check that they are digits.
                       boolean isFlag = getMobiile(mobile);
                       if (isFlag) {
                           receiveVerCode();
                       }
                   } else {
                       Toast.makeText(mContext, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                   }
                }
            }
        });

        loginBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Same permission gate as the code button. Without it the tap stops here.
               if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                   requestPermission();
                   return;
               }
               TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = etPhoneFm.getText().toString();
                code = etVerificationCodeFm.getText().toString();
                // This call only shows the toast for a bad number, and the login call below still
                // runs. LoginRequest stops only when a value is empty.
                getMobiile(mobile);
                // The mobile is saved before the request, so it is stored even when the login
                // fails.
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();//获取编辑器
                editor.putString("mobile", mobile);
                editor.commit();
                LoginRequest();
            }
        });
    }

    /**
     * Example: "" gives false with a prompt to enter a number. "12345678901" (11 characters) gives
     * true. A 10-character entry gives false with a prompt for a correct number.
     */
    private boolean getMobiile(String mobile) {
        boolean flas = true;
        if ("".equals(mobile)) {
            Log.e("tag", "mobile=" + mobile);
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_LONG).show();
            flas = false;
        } else if (mobile.length() == 11) {
            Log.e("tag", "输入了正确的手机号");
            flas = true;
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            flas = false;
        }
        return flas;
    }

    /**
     * Accepts an optional 0, 86 or 17951 prefix, then 13x, 14x, 15x (any x except 4), 17x or 18x,
     * then eight more digits. Example: 13912345678 matches, while 12912345678 fails at the second
     * digit.
     */
    public static boolean isMobileNO(String tel) {
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    /**
     * Shows the starting value, then queues the first tick at once. Both happen on the UI thread,
     * whatever thread the reply callback runs on.
     */
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verBtnFm.setText("" + countSeconds);
                mCountHandler.sendEmptyMessage(0);//发送一个空事件
            }
        });
    }

    /**
     * Tied to the looper of the thread that constructs the fragment. Each message lowers
     * countSeconds by one and posts the next message one second later. Example: starting from 60,
     * the first message shows 59. After 60 messages countSeconds is 0, so the next message resets
     * it to 60 and restores the button label, roughly a minute after the reply.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//重写这个方法实现倒数的效果
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;//计时每次减1
                verBtnFm.setText((countSeconds) + "后重新获取");
                //发送一个延迟一秒的空事件，自己就会调用自己，实现倒数的效果
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                verBtnFm.setText("获取验证码");
            }
        }
    };

    //获取验证码网络请求
    private void receiveVerCode() {
        // Both values must be non-empty. Otherwise nothing is sent and no message is shown.
        if ((mobile != null && !"".equals(mobile)) && (null != regcode && !"".equals(regcode))) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", "" + e);
                }

                @Override
                public void onResponse(String response) {
                    // An empty reply makes Gson return null, which skips the checks below. A parse
                    // error leaves the empty placeholder created before posting.
                    try {
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mResponseList != null) {
                        // Only the success status starts the countdown. The listed error statuses
                        // show the server's message, and any other status changes nothing.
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
                        }else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        }else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        }
                    }
                }
            });
        }
    }

    //登录网络请求
    private void LoginRequest() {
        String channel = Utils.getChannelName(getActivity());
        // Any empty value, including a missing channel name, returns with no request and no
        // message.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode) || TextUtils.isEmpty(code) || TextUtils.isEmpty(channel)) {
            return;
        }
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        params.put("code", code);
        params.put("form", "wdsc");
        params.put("channel", channel);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                    // On success, the login state and uid are stored before the listener runs, so
                    // anything the listener reads from borrowdata already holds the new uid.
                    if (mResponseList.getStatus() ==Api.SUCCESS) {
                        isLoginSet = new IsLoginSet(mContext);
                       isLoginSet.setState();
                        //存储uid
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();//获取编辑器
                        // getData() is stored as the uid string under uID, in the same borrowdata
                        // file that holds the mobile.
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context
                                .INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        //通知登录成功
                        listener.successed();
                        // Clearing both inputs happens only after a successful login. Failed
                        // attempts keep what the user typed.
                        etPhoneFm.setText("");
                        etVerificationCodeFm.setText("");
                    } else if (mResponseList.getStatus() == 400) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40001) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    } else if (mResponseList.getStatus() == 40002) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    }else if (mResponseList.getStatus() == 403) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    }else if (mResponseList.getStatus() == 401) {
                        ToastUtil.show(mContext, mResponseList.getMessage());
                    }
                }
            }
        });
    }

    private void requestPermission() {
        // Asks for READ_PHONE_STATE. Granting does nothing further, while a denial opens one of
        // two dialogs, chosen by whether the system will still show its prompt.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull final List<String> permissions) {
                        // Always-denied means the system prompt will not appear again, so confirm
                        // opens the settings page. In the other branch, confirm asks again through
                        // a recursive call.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // 如果用户选择不再提醒，而且点击了"拒绝",直接调用这句话，打开系统设置页面，让用户自己设置。
                                            mSetting.showSetting(permissions);
                                            // Every confirm or cancel records the choice and hands
                                            // it to permissionsStatistics, which reports only the
                                            // first one.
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
                }).start();
    }

    //发送权限提交数据
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // Confirm posts status_2 = 1 and cancel posts is_del_2 = 2. Exactly one of the two keys is
        // sent.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                // The reply is only logged, and nothing on screen changes.
                if (mResponseList != null) {
                    if (mResponseList.getStatus() ==Api.SUCCESS) {
                        Log.v("&&&", "提交成功");
                    } else {
                        Log.v("&&&", "提交失败");
                    }
                }
            }
        });
    }

    //权限是否提交统计
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata",
                Context.MODE_PRIVATE);
        // The stored counter decides, not the field. It defaults to 1, so only the first choice
        // counted in borrowdata is posted, and each call adds one. Example: a first cancel reads
        // 1, posts and stores 2. A later confirm reads 2, skips the post and stores 3.
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();//获取编辑器
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }

    // 设置监听，登录成功
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
        Log.v("#$%", "listener2的值:" + this.listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running countdown so no message touches the button after unbinding. It also
        // resets countSeconds so a recreated view starts idle. Unbinding comes last, after the
        // handler's queue is cleared.
        mCountHandler.removeCallbacksAndMessages(null);
        countSeconds = 60;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the analytics agent under the class name, paired
        // across onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
