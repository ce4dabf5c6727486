/*
 * Phone-number login screen: the user types an 11-character number, asks for an SMS code, then
 * submits number and code to log in. Both buttons need READ_PHONE_STATE, because the device ID
 * read from TelephonyManager is sent as regcode with both requests; without the permission a click
 * only starts requestPermission. The fields mobile, regcode, code and mResponseList are shared by
 * the click handlers and the HTTP callbacks, and countSeconds also gates the code button. A
 * successful login marks the login state, stores uID in the "borrowdata" preferences and calls the
 * listener given to setOnLoginSuccessListener.
 */
package com.cyvebex.peamall.shell;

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

/**
 * 登录
 */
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
    @BindView(R.id.et_verification_code_fm)
    EditText etVerificationCodeFm;
    @BindView(R.id.ver_btn_fm)
    TextView verBtnFm;
    @BindView(R.id.login_btn_fm)
    Button loginBtnFm;
    private Context mContext;
    private String mobile, regcode,code;
    /**
     * Holds 60 only when no countdown is running; the code button sends a request only at 60, and
     * mCountHandler counts it down to 0 and then puts it back to 60.
     */
    private int countSeconds = 60;
    private View mView;
    private ResponseList mResponseList;
    Unbinder unbinder;
    private LoginSuccessListener listener;
    private IsLoginSet isLoginSet;
    private String uID;

    /**
     * Set by the permission dialog buttons just before permissionsStatistics runs; it decides
     * which parameter sendPermissionsStatus posts.
     */
    private boolean permissionStatus = true;
    /**
     * In-memory copy of the "permissionClick" counter kept in the "borrowdata" preferences; it is
     * reloaded from there on every permissionsStatistics call.
     */
    private int permissionClick = 1;
    private PermissionSetting mSetting;
    public static Map<String, Long> map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shell_login, container, false);
        // Views are bound to the inflated layout before initView touches them; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        // mContext is the hosting Activity, which startCountBack relies on when it casts it to
        // Activity.
        mContext = getActivity();
        initView();
        onClickEven();
        return mView;
    }

    public void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loading_title);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        layoutRight.setVisibility(View.INVISIBLE);
        // Kept for the always-denied branch of requestPermission, whose confirm button passes the
        // denied permissions to showSetting.
        mSetting=new PermissionSetting(mContext,false);
    }

    private void onClickEven() {
        verBtnFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                }else{
                    // While a countdown runs (countSeconds 59 down to 0), a tap only shows the
                    // wait toast, so a new code cannot be requested until the handler has reset
                    // the value to 60.
                    if (countSeconds == 60) {
                        mobile = etPhoneFm.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        // getDeviceId needs READ_PHONE_STATE, which the check above has already
                        // confirmed.
                        regcode =  tm.getDeviceId();
                        // getMobiile shows its own toast for an empty or wrong-length number, so
                        // here only its boolean decides whether the request is sent.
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
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode =  tm.getDeviceId();
                mobile = etPhoneFm.getText().toString();
                code = etVerificationCodeFm.getText().toString();
                // The return value is not used: a bad number still gets its toast, and flow goes
                // on to save mobile and call LoginRequest, which itself checks only for empty
                // values.
                getMobiile(mobile);
                // The number is written under "mobile" in "borrowdata" before the request, so it
                // is stored whether or not the login succeeds.
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                editor.commit();
                LoginRequest();
            }
        });
    }

    /**
     * 校验输入的手机号
     */
    private boolean getMobiile(String mobile) {
        // Only emptiness and length are checked, not the characters; for example "13812345678"
        // passes with 11 characters, while "1381234567" fails with 10 and gets the wrong-number
        // toast.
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

    /**
     * 验证手机号
     */
    public static boolean isMobileNO(String tel) {
        // Accepts an optional 0, 86 or 17951 prefix, then a three-digit prefix from the listed
        // ranges, then exactly eight digits; for example "8613812345678" matches as 86 + 138 +
        // 12345678, while a number starting with 154 fails because 4 is not in 15[012356789].
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    /**
     * 验证码倒计时
     */
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows 60 briefly; the message sent next immediately lowers it to 59.
                verBtnFm.setText("" + countSeconds);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Created in a field initializer with no Looper, so it runs on the Looper of the thread that
     * builds the fragment. Each message lowers countSeconds, updates the label and posts itself
     * again after 1000 ms; at 0 it resets to 60 and restores the label instead of reposting.
     * Trace: first message 60 to 59, then one step per second until 0 at about 59 s, and the reset
     * at about 60 s.
     */
    private Handler mCountHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                // The views may already be unbound by onDestroyView while messages are still
                // queued, which leaves verBtnFm null.
                if (verBtnFm != null) verBtnFm.setText(countSeconds + "后重新获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                if (verBtnFm != null) verBtnFm.setText("获取验证码");
            }
        }
    };


    /**
     * 获取验证码
     */
    private void receiveVerCode() {
        // Without both the number and the device ID, nothing is sent and no message is shown.
        if (mobile != null && !"".equals(mobile) && regcode != null && !"".equals(regcode)) {
            // A fresh object replaces the previous response, so a parse failure below never leaves
            // an old status in place; a null result from Gson is caught by the null check.
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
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
                        // Only the success status starts the countdown; each listed error status
                        // shows the server's message, and any other status is ignored.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            startCountBack();
                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        }else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        }else if (mResponseList.getStatus() == 40003) {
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

    /**
     * 登录请求
     */
    private void LoginRequest() {
        // The request is sent only when the number, device ID, code and channel are all non-empty;
        // otherwise the tap does nothing more.
        String channel=Utils.getChannelName(getActivity());
        if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(regcode)&&!TextUtils.isEmpty(code)
                &&!TextUtils.isEmpty(channel)){
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code",code);
            params.put("form", "wdsc");
            params.put("channel", channel);
            OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                        // On success the steps run in order: mark the login state, store the
                        // returned data as uID, toggle the soft keyboard, notify the listener,
                        // then clear both inputs.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            isLoginSet = new IsLoginSet(mContext);
                            isLoginSet.setState();
                            SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("uID", mResponseList.getData());//设置uID
                            editor.commit();
                            InputMethodManager imm=(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // toggleSoftInput flips the keyboard's current state rather than only
                            // hiding it.
                            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                            // The listener has to be set through setOnLoginSuccessListener before
                            // a login can succeed.
                            listener.successed();
                            etPhoneFm.setText("");
                            etVerificationCodeFm.setText("");
                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(mContext, mResponseList.getMessage());
                        }else if (mResponseList.getStatus() == 40002) {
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

    private void requestPermission() {
        // The granted action is empty, so after granting, the user has to tap the button again for
        // the original request to run.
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
                        // Local alias that the confirm listener below captures and passes to
                        // showSetting.
                        List<String> permission=permissions;
                        // If the user has chosen never to be asked again, confirm hands the
                        // permissions to mSetting.showSetting; otherwise confirm calls
                        // requestPermission again, so the dialog can repeat for as long as the
                        // user keeps denying.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permission);
                                            // Every dialog button records the user's choice in
                                            // permissionStatus before permissionsStatistics reads
                                            // it.
                                            permissionStatus=true;
                                            permissionsStatistics();//权限埋点统计
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionStatus=false;
                                    permissionsStatistics();//权限埋点统计
                                }
                            }).show();
                        } else {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermission();
                                            permissionStatus=true;
                                            permissionsStatistics();//权限埋点统计
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionStatus=false;
                                   permissionsStatistics();//权限埋点统计
                                }
                            }).show();
                        }
                    }
                })
                .start();
    }

    /**
     * 发送权限状态
     */
    private void sendPermissionsStatus() {
        // Posts status_2=1 when the user confirmed and is_del_2=2 when the user cancelled; the
        // reply is only logged and changes no state.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        if (permissionStatus) {
            params.put("status_2", "1");//设备权限开启
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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

    //权限埋点统计
    private void permissionsStatistics(){
        // The counter starts at 1 and is stored back incremented after each call, so the status is
        // sent only on the first call ever made with these preferences. Trace: the first call
        // reads 1, sends and stores 2; the next reads 2, sends nothing and stores 3.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        if (permissionClick == 1) {
            sendPermissionsStatus();//发送权限状态
        }
        permissionClick += 1;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }


    /**
     * 登录成功监听
     */
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * 取消绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why mCountHandler checks verBtnFm for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of this page for analytics, under the class name; paired with onPageEnd
        // in onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page period begun in onResume, with the same class name as the key.
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
