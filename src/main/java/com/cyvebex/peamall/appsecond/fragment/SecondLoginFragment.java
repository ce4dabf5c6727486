/*
 * Drives a phone-number login by SMS code. The code button checks the phone-state permission,
 * validates an 11-character number, reads the device id and posts a code request. If that request
 * succeeds, a 60-second countdown starts on the button, driven by a Handler that re-posts itself
 * every second. The login button repeats these checks, saves the number and posts the number,
 * code, device id and channel; on success it marks the login state, stores the returned id and
 * hands the activity's lastNum back to it. A permission denial opens dialogs whose choices are
 * counted in shared preferences, and a choice is reported to the server only while the stored
 * counter is still 1.
 */
package com.cyvebex.peamall.appsecond.fragment;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.PermissionSetting;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.SecondMain12Activity;
import com.cyvebex.peamall.appsecond.base.BaseSecondFragment;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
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

public class SecondLoginFragment extends BaseSecondFragment {
    @BindView(R.id.s_et_zhh)
    EditText sEtZhh;
    @BindView(R.id.s_et_pwd)
    EditText sEtPwd;
    @BindView(R.id.s_btn_ac)
    TextView sBtnAc;

    @BindView(R.id.s_ib_login)
    ImageButton sIbLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    private String mobile;
    private String code;
    private String regcode;
    /**
     * countSeconds also acts as a state flag. The value 60 means no countdown is running, so the
     * code button sends a request only when it reads 60; the handler counts it down to 0 and then
     * puts it back to 60.
     */
    private int countSeconds = 60;
    private ResponseList mResponseList;
    //重新发送验证码的时间计时
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message decrements once and schedules the next one in 1000 ms. Starting from
            // 60, the button shows 59s at once and 0s about 59 seconds later. The message that
            // finds 0 restores 60 and the idle text and schedules nothing, which ends the chain.
            if (countSeconds > 0) {
                --countSeconds;
                sBtnAc.setText(countSeconds + "s");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                sBtnAc.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");

            }
        }
    };
    private String uID;

    @Override
    public int initLayoutId() {
        return R.layout.s_fragment_login;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // The always-denied dialog in requestPermission calls mSetting, so this must run before
        // that path can be reached.
        mSetting = new PermissionSetting(getActivity(),false);
    }

    @OnClick({R.id.s_btn_ac, R.id.s_ib_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s_btn_ac:
                // getDeviceId needs READ_PHONE_STATE. Without it, this tap only asks for the
                // permission and sends nothing, and the granted callback is empty, so the user has
                // to tap again afterwards.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermission();

                }else{
                    // While a countdown is running, countSeconds is below 60 and a tap only shows
                    // the toast below.
                    if (countSeconds == 60) {

                        mobile = sEtZhh.getText().toString();
                        // getMobile shows its own toast on failure, so nothing more is shown here.
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            // regcode holds the telephony device id; receiveVerCode and
                            // LoginRequest both return without sending if it is empty.
                            regcode = tm.getDeviceId();
                            receiveVerCode();
                        }

                    } else {

                        Toast.makeText(getActivity(),"\u8bf71\u5206\u949f\u4e4b\u540e\u518d\u53d1\u9001",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.s_ib_login:
                mobile = sEtZhh.getText().toString();
                code = sEtPwd.getText().toString();
                // Checks run in this order: number, then a non-empty code, then the permission.
                // The first failure stops before any request is made.
                boolean isMobile = getMobile(mobile);
                if (isMobile) {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                        return;
                    }
                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    regcode = tm.getDeviceId();
                    // The number is written to the "borrowdata" preferences before the request, so
                    // it stays stored even if the login then fails.
                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("mobile", mobile);
                    editor.commit();

                    // LoginRequest reads mobile, code and regcode from the fields assigned just
                    // above, not from parameters.
                    LoginRequest();

                }
                break;
        }
    }

    private IsLoginSet isLoginSet;

    /**
     * Returns without any message if mobile, regcode, code or the channel is empty. For example,
     * an empty channel name makes a login tap do nothing visible.
     */
    private void LoginRequest() {

        //获取渠道
        String channel = Utils.getChannelName(getActivity());

        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        if (TextUtils.isEmpty(regcode)) {
            return;
        }

        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (TextUtils.isEmpty(channel)) {
            return;
        }

        // If parsing throws in onResponse, this fresh empty ResponseList stays in the field and
        // its status is the one compared. If Gson returns null, for example for an empty body,
        // nothing happens.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);
        params.put("code", code);
        params.put("form", "wdsc");
        params.put("channel", channel);

        OkhttpUtil.okHttpPost("https://lender.example/api/user/register", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only logged, and the user gets no feedback.
                Log.v("OkHttp\u8bf7\u6c42\u5931\u8d25=", "" + e);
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
                    // Only Api.SUCCESS counts as a successful login; any other status shows the
                    // server's message.
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        isLoginSet = new IsLoginSet(getActivity());
                        isLoginSet.setState();

                        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The response data is stored as "uID" in the same "borrowdata"
                        // preferences that hold the number.
                        editor.putString("uID", mResponseList.getData());
                        editor.commit();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // 隐藏软键盘
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // The casts that follow require the host activity to be a
                        // SecondMain12Activity; with any other host they throw ClassCastException.
                        KeyboardUtils.hideKeyboard(sEtZhh);
                        //获取fragmentActivity中last值，设定底部导航条页面
                        int lastNum = ((SecondMain12Activity) getActivity()).lastNum;
                        ((SecondMain12Activity) getActivity()).setChioceItem(lastNum);
                        ((SecondMain12Activity) getActivity()).setBnt(lastNum);


                    } else {
                        ToastUtil.show(getActivity(), mResponseList.getMessage());

                    }

                }
            }
        });

    }

    /**
     * Only the length is checked. Any 11-character text passes, while an empty string or, say, 10
     * or 12 characters fails with a toast and returns false.
     */
    private boolean getMobile(String mobile) {
        boolean flag;
        if ("".equals(mobile)) {

            Log.v("==", "mobile=" + mobile);

            Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", Toast.LENGTH_LONG).show();
            flag = false;
        } else {
            if (mobile.length() == 11) {
                //判断是否输入了正确的手机号
                Log.v("==", "\u8f93\u5165\u4e86\u6b63\u786e\u7684\u624b\u673a\u53f7");
                flag = true;

            } else {
                Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", Toast.LENGTH_LONG).show();
                flag = false;
            }

        }
        return flag;
    }


    private PermissionSetting mSetting;
    /**
     * Holds the user's latest dialog choice, true for confirm and false for cancel, and
     * sendPermissionsStatus chooses its parameter by it.
     */
    private boolean permissionStatus = true;
    //权限申请以及失败情况
    private void requestPermission() {
        // Asks for READ_PHONE_STATE. The shown reactions are all in the denial branch, where each
        // dialog button sets permissionStatus before calling permissionsStatistics so the report
        // reflects that choice.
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
                        // The list is copied into a final local so the inner button listener can
                        // pass it to showSetting.
                        final List<String> permission = permissions;
                        // If the system will no longer prompt, confirm opens the settings screen
                        // through mSetting. Otherwise confirm calls requestPermission again and
                        // re-prompts, so the dialog can reappear for as long as the user keeps
                        // denying.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // 用自定义的提示语。
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("\u6211\u4eec\u9700\u8981\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\uff0c\u4e3a\u60a8\u8fdb\u884c\u8bbe\u5907\u8bc6\u522b\u3002\u5426\u5219\u60a8\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528"+getResources().getString(R.string.app_name))
                                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permission);
                                            permissionStatus  = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            permissionStatus = false;
                                            permissionsStatistics();

                                        }
                                    })
                                    .show();

                        } else {

                            new AlertDialog.Builder(getActivity())
                                    .setMessage("\u6211\u4eec\u9700\u8981\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\uff0c\u4e3a\u60a8\u8fdb\u884c\u8bbe\u5907\u8bc6\u522b\u3002\u5426\u5219\u60a8\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528"+getResources().getString(R.string.app_name))
                                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermission();
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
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
     * This field is overwritten from preferences on every call, so the persisted counter is the
     * one that matters.
     */
    private int permissionClick = 1;
    //点击各种情况的次数累加
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // The first choice ever reads the default 1, sends a report and stores 2. Later choices
        // read 2, 3 and so on and send nothing, until the "borrowdata" preferences are cleared.
        permissionClick = mSharedPreferences.getInt("permissionClick",1);

        if (permissionClick == 1) {
            sendPermissionsStatus();
        }
        permissionClick = permissionClick + 1;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick",permissionClick);
        editor.commit();
    }
    //把用户对权限的选择状态告诉服务器
    private void sendPermissionsStatus() {

        // Exactly one key is sent, chosen by permissionStatus, and the server result is only
        // logged.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        if (permissionStatus) {
            params.put("status_2","1");
        }else{
            params.put("is_del_2","2");
        }

        OkhttpUtil.okHttpPost("https://lender.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp\u8bf7\u6c42\u5931\u8d25=", "" + e);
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

                        Log.v("&&&",  "\u63d0\u4ea4\u6210\u529f");

                    } else {
                        Log.v("&&&",  "\u63d0\u4ea4\u5931\u8d25");

                    }

                }
            }
        });

    }



    /**
     * Returns without a message if mobile or regcode is empty, and the countdown is left idle at
     * 60.
     */
    private void receiveVerCode() {


        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        if (TextUtils.isEmpty(regcode)) {
            return;
        }

        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("regcode", regcode);

        OkhttpUtil.okHttpPost("https://lender.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp\u8bf7\u6c42\u5931\u8d25=", "" + e);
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

                        Log.v("&&&",  "\u7533\u8bf7\u6210\u529f");

                        // The countdown starts only after the server reports success, so a failed
                        // request leaves countSeconds at 60 and the user can ask again at once.
                        startCountBack();//倒计时


                    } else {
                        ToastUtil.show(getActivity(), mResponseList.getMessage());

                    }

                }
            }
        });
    }


    private void startCountBack() {
        // runOnUiThread puts the button update and the first handler message on the UI thread,
        // whatever thread the response callback runs on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the starting 60 at once, and the first handler message, sent without
                // delay, replaces it with 59s.
                sBtnAc.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
}
