/*
 * Drives a phone-number plus SMS-code login screen. The code button checks the phone-state
 * permission, reads the device id and the typed number, validates the number and posts a code
 * request. A successful response starts a one-second countdown, driven by mCountHandler, that
 * blocks new requests until the counter is back at 60. The login button posts the number, code,
 * device id and channel. A successful login records the login state and the returned user id in
 * the "borrowdata" preferences, then calls the listener set through setOnLoginSuccessListener.
 * When the permission is denied, a dialog appears, and the choice is reported to the server only
 * while a stored click counter is still 1.
 */
package com.cyvebex.peamall.plan.seventh;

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
import butterknife.OnClick;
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

public class LoginSeventhFragment extends Fragment {


    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.shell_et_phone_fm_seventh)
    EditText shellEtPhoneFmSeventh;
    @BindView(R.id.et_verification_code_fm_first)
    EditText etVerificationCodeFmFirst;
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
    @BindView(R.id.shell_login_password_first_ll_sixth)
    LinearLayout shellLoginPasswordFirstLlSixth;
    @BindView(R.id.shell_ver_btn_fm_seventh)
    TextView shellVerBtnFmSeventh;
    @BindView(R.id.shell_login_btn_fm_seventh)
    Button shellLoginBtnFmSeventh;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are null after that.
     */
    Unbinder unbinder;
    private View mView;
    private Context mContext;
    /**
     * Countdown state shared by the handler, onClick and onDestroyView. Exactly 60 means no
     * countdown is running, and it is the only value that lets a new code be requested.
     */
    private int countSeconds = 60;
    private IsLoginSet isLoginSet;
    private String mobile;
    private String regcode;
    private String code;
    /**
     * Shared by all three network calls. Each request replaces it with a fresh object before
     * posting, and each response overwrites it with the parsed body.
     */
    private ResponseList mResponseList;
    private LoginSuccessListener listener;
    private PermissionSetting mSetting;
    /**
     * The dialog choice passed on to sendPermissionsStatus: true for the confirm button, false for
     * cancel.
     */
    private boolean permissionStatus = true;
    /**
     * Overwritten from the stored "permissionClick" value each time permissionsStatistics runs, so
     * the initial value here never decides whether a report is sent.
     */
    private int permissionClick = 1;

    /**
     * Each message is one tick. From 60 it shows 59s, 58s and so on, rescheduling itself one
     * second later. The label reaches 0s after about 60 seconds, and the next tick restores 60 and
     * the original label.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                shellVerBtnFmSeventh.setText(countSeconds + "s");
                // Without this re-post the countdown would stop after one tick; onDestroyView
                // removes any pending post.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // Resetting to exactly 60 is what reopens the request branch in onClick.
                countSeconds = 60;
                shellVerBtnFmSeventh.setText("获取验证码");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mView = inflater.inflate(R.layout.fragment_login_seventh, container, false);
        // Binding must come before initView, which reads commonTitleLayoutId.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initView();
        return mView;
    }

    public void initView() {
        commonTitleLayoutId.setVisibility(View.GONE);
        // Kept so requestPermission can open the system settings after a permanent denial.
        mSetting = new PermissionSetting(mContext, false);
    }

    @OnClick({R.id.shell_ver_btn_fm_seventh, R.id.shell_login_btn_fm_seventh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_ver_btn_fm_seventh:
                // Without READ_PHONE_STATE the device id can't be read, so this click only starts
                // the permission flow. The user has to tap again once the permission is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // Any other value means a countdown is still running, so the request is
                    // refused with a toast.
                    if (countSeconds == 60) {
                        mobile = shellEtPhoneFmSeventh.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        // The device id is sent as regcode; receiveVerCode drops the request if it
                        // is empty.
                        regcode = tm.getDeviceId();
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(mContext, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.shell_login_btn_fm_seventh:
                // Same permission gate as the code button; the break skips reading the device id
                // without permission.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    break;
                }
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = shellEtPhoneFmSeventh.getText().toString();
                code = etVerificationCodeFmFirst.getText().toString();
                // Only its toast has an effect here. The request is gated by the emptiness checks
                // in LoginRequest, not by this result.
                getMobile(mobile);
                // The typed number is saved before the request is sent, so it is stored even if
                // the login fails.
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                editor.commit();
                LoginRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 手机号验证
     */
    private boolean getMobile(String mobile) {
        // Emptiness is checked before length, and only the length is tested, not the characters.
        // Example: "" shows the enter-number toast, "13812345678" (11 characters) returns true,
        // and "1381234" shows the invalid-number toast.
        if ("".equals(mobile)) {
            Log.v("==", "mobile=" + mobile);
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (mobile.length() == 11) {
            Log.v("==", "输入了正确的手机号");
            return true;
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * 验证手机号格式
     */
    public static boolean isMobileNO(String tel) {
        // Accepts an optional 0, 86 or 17951 prefix, then one of the listed three-digit prefixes,
        // then exactly eight digits. For example, "13812345678" matches as 138 plus 12345678, and
        // "8613812345678" matches through the 86 prefix.
        String filter = "^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        Pattern p = Pattern.compile(filter);
        Matcher m = p.matcher(tel);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shellVerBtnFmSeventh.setText("" + countSeconds);
                // The first message runs at once, so the label moves from "60" to "59s" without a
                // one-second wait.
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * 获取验证码
     */
    private void receiveVerCode() {
        // Both values come from onClick; an empty number or device id ends the call with no
        // message.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode)) {
            return;
        }
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only logged and no countdown starts, so the user can tap
                // again at once.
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
                    // Only success starts the countdown. The listed error statuses show the
                    // server's message, and any other status shows nothing.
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
            }
        });
    }

    /**
     * 登录请求
     */
    private void LoginRequest() {
        String channel = Utils.getChannelName(getActivity());
        // If any of the four values is empty, the login is dropped without a message.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode) || TextUtils.isEmpty(code) || TextUtils.isEmpty(channel)) {
            return;
        }
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        params.put("code", code);
        // "form" is sent as the fixed value "wdsc" on every login.
        params.put("form", "wdsc");
        params.put("channel", channel);
        OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                    // On success the steps run in this order: mark the user logged in, store the
                    // returned data as "uID", hide the keyboard, notify the listener, then clear
                    // both inputs.
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        isLoginSet = new IsLoginSet(mContext);
                        isLoginSet.setState();
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // The listener must have been set through setOnLoginSuccessListener before
                        // a successful response arrives.
                        listener.successed();
                        shellEtPhoneFmSeventh.setText("");
                        etVerificationCodeFmFirst.setText("");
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
            }
        });
    }

    private void requestPermission() {
        // Requests READ_PHONE_STATE. A grant does nothing further, so the original click has to be
        // repeated.
        AndPermission.with(this).permission(Manifest.permission.READ_PHONE_STATE).
                onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).
                onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A permanently denied permission can't be asked for again, so the confirm
                        // button opens the settings screen instead.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog.Builder(mContext).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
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
                                    }).show();
                        } else {
                            // After an ordinary denial, the confirm button asks again by calling
                            // this method recursively, so each further denial shows another
                            // dialog.
                            new AlertDialog.Builder(mContext).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermission();
                                            // Every button in both dialogs passes its choice to
                                            // permissionsStatistics, which reports only while the
                                            // stored counter is 1.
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
                                    }).show();
                        }
                    }
                }).start();
    }

    /**
     * 权限状态提交
     */
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // Confirm sends "status_2" with "1", and cancel sends "is_del_2" with "2"; exactly one key
        // is posted.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.loan-portal.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                // The outcome is only logged; nothing is retried.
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

    /**
     * 权限点击统计
     */
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // The counter defaults to 1 when unset, so the first choice ever made reaches
        // sendPermissionsStatus. Example: the first choice reads 1, reports and stores 2; the next
        // reads 2, skips the report and stores 3.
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
     * Must be called before a login can succeed, since the success branch calls this listener.
     */
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks are removed before unbind, because a later tick would write to a released
        // label. Resetting the counter lets a recreated view request a code at once.
        mCountHandler.removeCallbacksAndMessages(null);
        countSeconds = 60;
        unbinder.unbind();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded as a page under the
        // class name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
