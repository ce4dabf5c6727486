/*
 * Handles phone login with an SMS verification code, using the device identifier as an extra
 * request field. Both buttons first require READ_PHONE_STATE and read the identifier into regcode.
 * The code button checks the number's length, posts a code request and, on success, starts a
 * 60-second countdown driven by mCountHandler. The login button stores the number in the
 * "borrowdata" preferences and posts a register request; on success it marks the user as logged
 * in, stores the returned data as "uID" and calls the listener. Permission denial shows dialogs,
 * and only the first choice ever made is reported to the server. The fields mobile, regcode, code
 * and mResponseList are shared by all three requests.
 */
package com.cyvebex.peamall.plan.first;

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
public class LoginFirstFragment extends Fragment {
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
    private Context mContext;
    private LoginSuccessListener listener;
    /**
     * mobile, regcode and code are copied from the inputs and the telephony service in the click
     * handlers; the request methods read them instead of taking parameters.
     */
    private String mobile, regcode, code, uID;
    /**
     * A value of 60 means no countdown is running, and the code button only sends when it sees 60.
     * Any other value means a countdown is in progress.
     */
    private int countSeconds = 60;
    /**
     * Reused by all three requests; each one resets it before posting and overwrites it when the
     * response is parsed.
     */
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;
    /**
     * Records the user's last choice in the permission dialog; sendPermissionsStatus reads it to
     * decide which parameter to send.
     */
    private boolean permissionStatus = true;
    /**
     * The field's starting value has no effect, because permissionsStatistics reloads it from
     * preferences before each use.
     */
    private int permissionClick = 1;//用于统计权限点击状态
    private PermissionSetting mSetting;

    public LoginFirstFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login_first, container, false);
        // Holds the hosting activity; startCountBack later casts it to Activity to reach
        // runOnUiThread.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        initView();
        // Listeners are attached after binding so the button fields are non-null.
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
            public void onClick(View view) {
                // When the permission is missing, the tap only triggers the request. Since
                // onGranted is empty, the user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // A second tap during the countdown only shows a wait toast, so only one code
                    // request is sent per cycle.
                    if (countSeconds == 60) {
                        mobile = etPhoneFm.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        // getDeviceId needs READ_PHONE_STATE, hence the check above; if it yields
                        // null or empty, receiveVerCode returns without sending.
                        regcode = tm.getDeviceId();
                        // Sends only when the number is non-empty and exactly 11 characters long.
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
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = etPhoneFm.getText().toString();
                code = etVerificationCodeFm.getText().toString();
                // Here the check only shows its toast. The number is still saved and LoginRequest
                // still runs, and that method returns early only when a field is empty.
                getMobiile(mobile);
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The number is written before the request is sent, so it is stored even when
                // login fails.
                editor.putString("mobile", mobile);
                editor.commit();
                LoginRequest();
            }
        });
    }

    /**
     * Checks length only: "" shows the enter-number toast and returns false, an 11-character
     * string returns true, and a 10-character string shows the invalid toast and returns false.
     * Non-digit characters are not checked.
     */
    private boolean getMobiile(String mobile) {
        boolean valid = true;
        if ("".equals(mobile)) {
            Log.e("tag", "mobile=" + mobile);
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_LONG).show();
            valid = false;
        } else if (mobile.length() == 11) {
            Log.e("tag", "输入了正确的手机号");
            valid = true;
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    /**
     * The pattern allows an optional prefix of 0, 86 or 17951, then a three-digit block from the
     * listed 13x/14x/15x/17x/18x ranges, then exactly 8 digits. For example, "13812345678"
     * matches, while "15412345678" fails because 154 is excluded.
     */
    public static boolean isMobileNO(String tel) {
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
                verBtnFm.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Each message lowers countSeconds and reschedules itself one second later. From 60 this shows
     * "59后重新获取" and so on down to "0后重新获取". The next message sees 0, sets countSeconds back to 60
     * and restores the label, so the cycle takes about 61 seconds.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                // Messages keep arriving after onDestroyView unbinds the views and sets them to
                // null, so each label write is guarded.
                if (verBtnFm != null) {
                    verBtnFm.setText(countSeconds + "后重新获取");
                }
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                if (verBtnFm != null) {
                    verBtnFm.setText("获取验证码");
                }
            }
        }
    };

    private void receiveVerCode() {
        // Returns without sending anything or showing a message when either value is null or
        // empty.
        if (mobile == null || "".equals(mobile) || regcode == null || "".equals(regcode)) {
            return;
        }
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // If parsing throws, mResponseList keeps the fresh object created above. If
                    // the body parses to null, the status checks below are skipped.
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mResponseList != null) {
                    // Success starts the countdown. Each listed error status shows the server's
                    // message, and any other status is ignored silently.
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

    private void LoginRequest() {
        // The channel comes from Utils. The request is skipped silently if the channel or any of
        // the three login fields is empty.
        String channel = Utils.getChannelName(getActivity());
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode)
                || TextUtils.isEmpty(code) || TextUtils.isEmpty(channel)) {
            return;
        }
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        params.put("code", code);
        params.put("form", "wdsc");
        params.put("channel", channel);
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/user/register", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Parse failures behave as in receiveVerCode: mResponseList is left unchanged
                    // on an exception and skipped when null.
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mResponseList != null) {
                    // Order matters on success: set the login state, store the returned data as
                    // "uID" in "borrowdata", toggle the keyboard, notify the listener, then clear
                    // the inputs.
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        isLoginSet = new IsLoginSet(mContext);
                        isLoginSet.setState();
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        ((InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // setOnLoginSuccessListener must have been called before a login can
                        // succeed, because listener is called here without a null check.
                        listener.successed();
                        // The inputs may already be unbound if the view was destroyed while the
                        // request was in flight.
                        if (etPhoneFm != null) {
                            etPhoneFm.setText("");
                            etVerificationCodeFm.setText("");
                        }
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

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for READ_PHONE_STATE; granting does nothing more here. On denial, a "don't ask
        // again" denial leads to a dialog whose confirm hands the list to mSetting; any other
        // denial leads to a dialog whose confirm asks again. Both dialogs record the choice
        // through permissionsStatistics.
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
                        // The list is copied into a final local so the inner click listener can
                        // pass it to mSetting.
                        final List<String> permission = permissions;
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permission);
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
                                            // Starts a fresh request, so each refusal brings back
                                            // the same dialog until the user grants, cancels or
                                            // chooses "don't ask again".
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

    /**
     * 提交权限选择状态
     */
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // An accepted dialog sends "status_2" with "1", and a cancelled one sends "is_del_2" with
        // "2"; exactly one of the two keys is posted.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                    // The result is only logged, and nothing on screen changes either way.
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
     * 统计权限弹框点击次数
     */
    private void permissionsStatistics() {
        // The count persists in "borrowdata" with a default of 1, so only the first dialog choice
        // after a fresh install is reported. For example, the first call reads 1, reports and
        // stores 2; the next call reads 2, skips reporting and stores 3.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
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
     * Must be set before a login succeeds, because the success callback calls the listener
     * directly.
     */
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the handler and network callbacks check etPhoneFm
        // and verBtnFm for that reason.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key, so Umeng can time each
        // visit.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
