/*
 * Runs a phone-number and SMS-code login screen. The code button checks READ_PHONE_STATE and
 * validates an 11-character number. It then reads the device ID and posts it with the number to
 * request a code; after a successful reply, a Handler counts down once per second and blocks
 * repeat requests until the count returns to 60. The login button validates again, stores the
 * number in the "borrowdata" preferences, and posts number, code, device ID and channel; on
 * success it saves the login state and the returned uID, hides the keyboard and switches the host
 * activity to its profile fragment. Refusing the permission opens dialogs whose choice is reported
 * to the server once per stored counter.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.PermissionSetting;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.plan.shell9.activity.MainShell9Activity;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.KeyboardUtils;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录界面
 */
public class LoginShell9Fragment extends BaseShell9Fragment {

    /**
     * onClick fills mobile, code and regcode just before each request, and LoginRequest and
     * receiveVerCode read them from these fields rather than from parameters, so a request sends
     * whatever the latest click stored.
     */
    private String mobile;
    private String code;
    private String regcode;
    private String uID;
    //发送验证码秒数
    private int countSeconds = 60;
    /**
     * The three requests each replace this field before posting and again in their callbacks, so
     * it holds whichever response was handled last.
     */
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;
    /**
     * Used only in the always-denied branch of requestPermission, to send the user to the settings
     * screen.
     */
    private PermissionSetting mSetting;
    //权限状态
    private boolean permissionStatus = true;
    /**
     * permissionsStatistics reloads this from preferences before using it, so the initial 1
     * matters only until that first load.
     */
    private int permissionClick = 1;

    /**
     * These view fields are filled by LoginShell9Fragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.s_et_zhh)
    EditText sEtZhh;
    @BindView(R.id.s_et_pwd)
    EditText sEtPwd;
    @BindView(R.id.s_btn_ac)
    TextView sBtnAc;
    @BindView(R.id.s_ib_login)
    Button sIbLogin;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_login_shell9;
    }

    @Override
    protected void initView() {
        // Created here so that the dialog callbacks in requestPermission can use it later.
        mSetting = new PermissionSetting(getActivity(), false);
    }

    @Override
    protected void initPresenter() {

    }

    //验证码倒计时
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message lowers the count by one and schedules the next message one second
            // later. Starting at 60, the first message shows 59s at once, the sixtieth shows 0s,
            // and one second after that the else branch resets the count to 60. That reset is what
            // onClick checks before it allows a new code request.
            if (countSeconds > 0) {
                --countSeconds;
                sBtnAc.setText(countSeconds + "s");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                sBtnAc.setText("获取验证码");
            }
        }
    };

    @OnClick({R.id.s_btn_ac, R.id.s_ib_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s_btn_ac:
                // Without the permission, a click only starts the permission flow, and the user
                // has to tap again after granting it. The device ID read below depends on this
                // permission.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    //获取验证码1分钟内不能点击第二次
                    if (countSeconds == 60) {
                        // countSeconds is 60 only while no countdown is running, so a second
                        // request inside the minute gets the toast instead.
                        mobile = sEtZhh.getText().toString();
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            //获取telephonyManager
                            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            // The device ID becomes regcode; receiveVerCode returns without
                            // posting if it is empty.
                            regcode = tm.getDeviceId();
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.s_ib_login:
                // 点击登录之前手机号有对其进行判断
                mobile = sEtZhh.getText().toString();
                code = sEtPwd.getText().toString();
                // The login path validates the number again because it may have been edited after
                // the code was sent.
                boolean isMobile = getMobile(mobile);
                if (isMobile) {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The permission is checked after the input checks, so empty fields are
                    // reported before any permission dialog appears.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                        return;
                    }
                    //获取telephonyManager
                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    regcode = tm.getDeviceId();

                    // The number is saved before the request is made, so it stays stored even if
                    // the login then fails.
                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("mobile", mobile);
                    editor.commit();
                    // The request runs asynchronously; the result is handled only in its
                    // callbacks.
                    LoginRequest();
                }

        }
    }

    /**
     * 判断手机号mobile
     *
     * @param mobile
     */
    private boolean getMobile(String mobile) {
        // Only emptiness and a length of exactly 11 are checked, not the characters themselves. A
        // 10-character entry shows the "enter a correct number" toast and returns false; any
        // 11-character text returns true.
        if ("".equals(mobile)) {
            Log.v("==","mobile="+mobile);
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (mobile.length() == 11) {//判断手机号的长度
                Log.v("==","输入了正确的手机号");
                return true;
            } else {
                Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
                return false;
            }
        }
    }

    /**登录请求方法*/
    private void LoginRequest() {
        // If any of the four values is empty, the method returns without a toast, so the user gets
        // no feedback.
        String channel = Utils.getChannelName(getActivity());
        //非否输入数据的判断
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode) || TextUtils.isEmpty(code) ||
                TextUtils.isEmpty(channel)) return;
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        params.put("code", code);
        params.put("form", "wdsc");
        params.put("channel", channel);
        // A network failure is only logged here; nothing is shown to the user.
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/user/register", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                //将返回对象ResponseList表示的json转换为ResponseList对象
                try {
                    Gson gson = new Gson();
                    // If parsing throws, mResponseList keeps the object assigned before the
                    // request, so the status check below still runs on it.
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns if the fragment is no longer attached, because every step after this
                // needs the activity.
                if (getActivity() == null) return;
                if (mResponseList != null) {
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        //保存登录的状态
                        isLoginSet = new IsLoginSet(getActivity());
                        // Records the logged-in state before the uID is stored and the page
                        // changes.
                        isLoginSet.setState();
                        //保存uID
                        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The data field of the response is stored as uID in the same "borrowdata"
                        // preferences as the number.
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        //登录成功隐藏登录键盘
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        KeyboardUtils.hideKeyboard(sEtZhh);
                        ((MainShell9Activity)getActivity()).changePage(((MainShell9Activity)getActivity()).mMyShell9Fragment,null);
                    } else {
                        // On a non-success status, the server's message is shown as a toast.
                        ToastUtil.show(getActivity(), mResponseList.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取权限
     */
    private void requestPermission() {
        // Asks for READ_PHONE_STATE. The granted action is empty, so after granting, the user has
        // to click the original button again.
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

                        // When the permission is marked as always denied, the dialog offers the
                        // settings screen; otherwise the dialog's confirm button asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // 这些权限被用户总是拒绝。
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户同意去设置：
                                            dialog.dismiss();
                                            // The choice is recorded as granted as soon as the
                                            // user agrees to go to settings, before the settings
                                            // screen returns.
                                            mSetting.showSetting(permissions);
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户不同意去设置：
                                            permissionStatus = false;
                                            permissionsStatistics();
                                        }
                                    }).show();
                        } else {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Asks again by re-entering this method, so a second
                                            // refusal can bring this dialog back.
                                            requestPermission();
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户不同意去设置：
                                            permissionStatus = false;
                                            permissionsStatistics();
                                        }
                                    }).show();
                        }
                    }
                })
                .start();
    }

    /**
     * 权限的统计
     */
    private void permissionsStatistics() {
        //优先进行数据发送判断这是否是第一次点击选择，不是第一次不用发送
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // Only a stored value of 1 sends the report, and the counter is then stored one higher.
        // For example, the first choice reads 1, sends, and stores 2; the next reads 2, sends
        // nothing, and stores 3.
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        //用户添加一次数据并进行保存
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }

    /**
     * 上报权限状态
     */
    private void sendPermissionsStatus() {
        // Rebuilt here because this request shares mResponseList with the login and code requests.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // A granted choice sends status_2=1 and a refused one sends is_del_2=2; only one of the
        // two keys is ever sent.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                //将返回对象ResponseList表示的json转换为ResponseList对象
                try {
                    Gson gson = new Gson();
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The outcome is only logged and does not change any state.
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
     * 发送短息验证码
     */
    private void receiveVerCode() {
        //非否输入数据的判断
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regcode)) return;
        // A parse failure leaves this empty object in place, as in LoginRequest.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        // Posts the number and device ID to request the code. The countdown starts only after a
        // success reply, so a failed request leaves the button ready to use again.
        OkhttpUtil.okHttpPost("https://www.loan-service.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                //将返回对象ResponseList表示的json转换为ResponseList对象
                try {
                    Gson gson = new Gson();
                    mResponseList = gson.fromJson(response, ResponseList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mResponseList != null) {
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        // Success starts the countdown; any other status shows the server's
                        // message.
                        Log.v("&&&", "申请成功");
                        //验证码成功发送之后，60秒后可以再次发送
                        startCountBack();
                    } else {
                        //失败后的业务逻辑
                        ToastUtil.show(getActivity(), mResponseList.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 开始倒数
     */
    private void startCountBack() {
        // The button text and the handler are updated through the activity's UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Shows the full count, for example "60", and the first message sent at once
                // replaces it with "59s".
                sBtnAc.setText("" + countSeconds);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
}
