/*
 * Drives a phone-number sign-in screen that first requests a one-time code and then registers or
 * logs in with that code. Both actions need the phone-state permission, which supplies the device
 * identifier sent as regcode. Without that permission, a tap only calls requestPermission, whose
 * dialogs record the user's first choice through permissionsStatistics. A successful code request
 * starts a countdown on mCountHandler that blocks new requests until countSeconds is back at 60. A
 * successful login marks the login state, stores the returned user id in the "borrowdata"
 * preferences and opens MainNineGlActivity.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LoginNglActivity extends BaseNineGlActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView nglIvFragmentHead;
    @BindView(R.id.s_et_zhh)
    EditText sEtZhh;
    @BindView(R.id.s_et_pwd)
    EditText sEtPwd;
    @BindView(R.id.s_btn_ac)
    TextView sBtnAc;
    @BindView(R.id.s_ib_login)
    Button sIbLogin;
    private String mobile;
    /**
     * Device identifier read from TelephonyManager just before each request; receiveVerCode and
     * LoginRequest both send nothing while it is empty.
     */
    private String regcode;
    private String code;
    /**
     * Parsed reply shared by all three requests. Each request resets it and its callback
     * overwrites it, so a reply that fails to parse leaves whatever value the field held last.
     */
    private ResponseList mResponseList;
    /**
     * Countdown state for the code button: 60 means idle and a new code may be requested; any
     * other value means a countdown is running.
     */
    private int countSeconds = 60;

    private String uID;

    private IsLoginSet isLoginSet;

    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_line)
    LinearLayout llLine;

    @Override
    public int initLayoutId() {
        return R.layout.activity_login_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("注册登录");
        // The always-denied permission dialog uses this to send the user to the system settings
        // screen.
        mSetting = new PermissionSetting(this, false);
        tvLine.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLine.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.s_btn_ac, R.id.s_ib_login, R.id.ll_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s_btn_ac:
                // Without the permission the tap only asks for it; onGranted does nothing, so the
                // user must tap again after granting.
                if (ContextCompat.checkSelfPermission(LoginNglActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // A code is requested only when idle; for example, 30 seconds into a countdown
                    // countSeconds is 30 and the tap just shows the wait message.
                    if (countSeconds == 60) {
                        mobile = sEtZhh.getText().toString();
                        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // A false result has already shown its own toast, so nothing more is
                        // needed here.
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(LoginNglActivity.this, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_line:
                startActivity(new Intent(LoginNglActivity.this,AgreementNineGlActivity.class));
                break;
            case R.id.s_ib_login:

                // Checks run in order: phone number, then a non-empty code, then the permission.
                // The first failing check shows its message or requests the permission and stops.
                mobile = sEtZhh.getText().toString();
                code = sEtPwd.getText().toString();
                boolean isMobile = getMobile(mobile);
                if (isMobile) {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(LoginNglActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    } else if (ContextCompat.checkSelfPermission(LoginNglActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                    } else {
                        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();

                        // The number is saved before the request is sent, so it stays stored even
                        // if the server rejects the login; NglPersonDataActivity reads this key.
                        SharedPreferences sharedpreferences = LoginNglActivity.this.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("mobile", mobile);
                        editor.commit();

                        LoginRequest();
                    }
                }


                break;

        }
    }

    private void LoginRequest() {
        // If the channel from Utils, or any of mobile, regcode or code, is empty, no request is
        // sent and no message is shown.
        String channel = Utils.getChannelName(LoginNglActivity.this);
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)
                && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            params.put("form", "wdsc");
            params.put("channel", channel);
            OkhttpUtil.okHttpPost("https://api.lendapp.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                    // A null result means the reply could not be parsed into a ResponseList, and
                    // nothing is shown.
                    if (mResponseList != null) {
                        // Success is checked against Api.SUCCESS. Each other listed status shows
                        // the server's message; any unlisted status is ignored without feedback.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            isLoginSet = new IsLoginSet(LoginNglActivity.this);
                            // Records the login through IsLoginSet, whose getState is what
                            // MainNineGlActivity tests on start.
                            isLoginSet.setState();

                            SharedPreferences sharedpreferences = LoginNglActivity.this.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // The reply's data field is stored as the user id under "uID" in the
                            // same preferences file as the mobile number.
                            editor.putString("uID", mResponseList.getData());

                            editor.commit();
                            startActivity(new Intent(LoginNglActivity.this, MainNineGlActivity.class));
                            // Finishing removes the login screen, so Back from the main screen
                            // does not return to it.
                            finish();

                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());
                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true only for an 11-character input; an empty input and any other length each show
     * their own toast and return false. Acceptance rests on length alone, so "abcdefghijk" passes
     * just as 11 digits do.
     */
    private boolean getMobile(String mobile) {
        //判断输入的手机号是否合理
        boolean isFlag = true;
        if ("".equals(mobile)) {
            Log.v("==", "mobile=" + mobile);
            isFlag = false;
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (mobile.length() == 11) {
                Log.v("==", "输入了正确的手机号");
                isFlag = true;
            } else {
                isFlag = false;
                Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            }
        }
        return isFlag;
    }

    private PermissionSetting mSetting;
    /**
     * Last dialog choice: true for confirm, false for cancel. sendPermissionsStatus reads it to
     * choose which field it reports.
     */
    private boolean permissionStatus = true;
    /**
     * Mirrors the stored preference counter; the stored value, not this initial one, decides
     * whether a report is sent.
     */
    private int permissionClick=1;

    private void requestPermission() {
        // Asks for the phone-state permission. A grant triggers nothing further; a denial shows a
        // dialog whose confirm button depends on whether the denial is permanent.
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
                        // A permanent denial can only be undone in system settings, so confirm
                        // opens the settings screen through mSetting instead of asking again.
                        if (AndPermission.hasAlwaysDeniedPermission(LoginNglActivity.this, permissions)) {
                            new AlertDialog.Builder(LoginNglActivity.this)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permissions);
                                            // The flag must be set before permissionsStatistics,
                                            // because sendPermissionsStatus reads it to pick the
                                            // field it posts.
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
                            new AlertDialog.Builder(LoginNglActivity.this)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A normal denial can be asked again, so confirm
                                            // repeats requestPermission, and this dialog returns
                                            // if the user denies once more.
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
     * Reports a permission choice only while the stored counter reads 1. The counter defaults to
     * 1, so the first call sends and stores 2; every later call finds 2 or more and only
     * increments it.
     */
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        permissionClick = mSharedPreferences.getInt("permissionClick",1);
        if(permissionClick==1){
            sendPermissionsStatus();
        }
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }

    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // Confirm posts status_2=1 and cancel posts is_del_2=2; exactly one of the two keys is
        // sent.
        if (permissionStatus){
            params.put("status_2", "1");
        }else{
            params.put("is_del_2", "2");
        }
        OkhttpUtil.okHttpPost("https://api.lendapp.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                    // The reply is only logged; nothing on screen changes.
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        Log.v("&&&", "提交成功");
                    }else{
                        Log.v("&&&", "提交失败");
                    }
                }
            }
        });
    }

    /**
     * 接收验证码
     */
    private void receiveVerCode() {
        // Skipped silently when the number or device id is empty; the click handler has already
        // validated the number.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);

            OkhttpUtil.okHttpPost("https://api.lendapp.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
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
                        // Same handling as the login reply, with 40003 also shown here. Every
                        // other status leaves the button idle, so the user can retry at once.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            // The countdown starts only after the server accepts the request, so a
                            // failed or rejected request leaves the button usable immediately.
                            startCountBack();


                        } else if (mResponseList.getStatus() == 400) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        } else if (mResponseList.getStatus() == 40003) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginNglActivity.this, mResponseList.getMessage());

                        }
                    }

                }
            });
        }
    }

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * looper and can update sBtnAc. Each message lowers countSeconds by one and posts the next
     * message a second later. From 60 the button shows 59s, 58s down to 0s; the message after 0s
     * resets countSeconds to 60 and restores the label, about 61 seconds after the start.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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

    /**
     * Called from the network callback, so it switches to the UI thread whichever thread that
     * callback uses. It shows the starting value and sends the first tick immediately, and that
     * tick shows 59s.
     */
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sBtnAc.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
}
