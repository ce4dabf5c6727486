/*
 * Drives a phone-number-and-SMS-code login screen. The code button checks the READ_PHONE_STATE
 * permission, reads the device ID and posts the mobile number with it to request a code; on
 * success it starts a 60-second countdown. The login button checks for an 11-character number and
 * a non-empty code, saves the number, and posts mobile, device ID, code, a fixed form value and
 * the channel name; on success it sets the login state, stores the returned data as uID, hides the
 * keyboard and finishes. A permission denial shows a dialog, and the user's choice is reported to
 * the server only on the first recorded choice, counted in the "borrowdata" preferences.
 * countSeconds is shared: the click handler requests a new code only while it equals 60, and the
 * countdown Handler puts it back to 60 when it reaches zero.
 */
package com.cyvebex.peamall.appsecond.activity;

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
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;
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

public class LoginSecondActivity extends BaseSecondActivity {

    @BindView(R.id.back_iv)	ImageView backIv;

    @BindView(R.id.title_tv) TextView titleTv;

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

    @BindView(R.id.layout_back)	LinearLayout layoutBack;	// 左上角返回图标
    @BindView(R.id.right_tv) TextView rightTv; //右上角按钮
    @BindView(R.id.layout_right)	LinearLayout layoutRight;   // 右上角按钮
    @BindView(R.id.s_iv_fragment_head)
    ImageView sIvFragmentHead;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;

    private String uID;
    /**
     * Read from the number field on each button click; LoginRequest and receiveVerCode do nothing
     * if it is empty.
     */
    private String mobile;
    /**
     * Text of the code field, read only when the login button is clicked.
     */
    private String code;
    /**
     * Shared by all three requests: each one assigns a fresh instance before posting and its
     * callback replaces it with the parsed reply, so if parsing throws, the instance assigned
     * before posting is what gets checked.
     */
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;
    /**
     * 60 means no countdown is running; any other value means a code was just sent and the code
     * button is locked.
     */
    private int countSeconds = 60;
    /**
     * Device ID from TelephonyManager, read again right before each request, after the permission
     * check has passed.
     */
    private String regcode;
    /**
     * Used only when the permission was denied with "don't ask again", to send the user to the
     * settings screen.
     */
    private PermissionSetting mSetting;


    @Override
    public int initLayoutId() {
        return R.layout.s_activity_login;
    }

    @Override
    protected void initView() {
        titleTv.setText("登录");

        // Built once here so that the denial dialog in requestPermission can use it later.
        mSetting = new PermissionSetting(this,false);

    }


    @Override
    protected void initPresenter() {

    }

    /**
     * Both buttons reach this method through the debounced listeners set up in
     * LoginSecondActivity_ViewBinding.
     */
    @OnClick({R.id.s_btn_ac, R.id.s_ib_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s_btn_ac:
                // getDeviceId needs READ_PHONE_STATE, so without it only the permission flow runs.
                // onGranted is empty, so after granting the user must tap again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // Example: a tap while the countdown shows 42 finds countSeconds at 42, not
                    // 60, so only the wait toast is shown and no request is sent.
                    if (countSeconds==60) {
                        mobile = sEtZhh.getText().toString();
                        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // getMobile shows its own toast when the number is rejected, so a false
                        // result needs no further message here.
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            receiveVerCode();
                        }
                    }else {
                        Toast.makeText(this,"请1分钟之后再发送",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.s_ib_login:
                mobile = sEtZhh.getText().toString();
                code = sEtPwd.getText().toString();
                boolean isMobile = getMobile(mobile);
                if (isMobile) {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                    } else {
                        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // Mode 0 is MODE_PRIVATE. The number is stored before the request is sent,
                        // so it stays saved even when login fails.
                        SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", 0);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("mobile", mobile);
                        editor.commit();
                        LoginRequest();
                    }
                }
               break;

        }

    }

    /**
     * 请求接口，实现登录
     */
    private void LoginRequest() {
        // 获取渠道名

        String channel = Utils.getChannelName(this);

        // If any of the four values is empty, nothing is sent and no message is shown.
        if(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code)&& !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile",mobile);
            params.put("regcode",regcode);
            params.put("code", code);
            // This fixed form value goes out with every login request; receiveVerCode does not
            // send it.
            params.put("form", "wdsc");
            params.put("channel",channel);

            // Login goes to the user register endpoint. The callback handles both failure and
            // reply; a failure is only logged.
            OkhttpUtil.okHttpPost("https://www.lendhub.example/api/user/register", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=",""+e);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response,ResponseList.class);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A null result here can only come from Gson returning null, for example on an
                    // empty reply body.
                    if (mResponseList!=null) {
                        if (mResponseList.getStatus()== Api.SUCCESS) {
                            //注册成功
                            //把登录状态的flag设置为true
                            isLoginSet = new IsLoginSet(LoginSecondActivity.this);
                            isLoginSet.setState();
                            // 注册成功后，把返回的数据data存储下来
                            SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", 0);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // getData() is saved under "uID" in the same "borrowdata" file that
                            // holds "mobile" and "permissionClick".
                            editor.putString("uID",mResponseList.getData());
                            editor.commit();
                            //隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) LoginSecondActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it
                            // explicitly; finish() then closes the screen.
                            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();

                        }else if(mResponseList.getStatus()==400) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==40001) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==40002) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==403) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==401) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }
                    }
                }
            });

        }



    }

    //验证手机号码是否输入正确
    private boolean getMobile(String mobile) {

        // Gives true only for a string of exactly 11 characters; the characters themselves are not
        // checked. Example: "1380013800" (10 chars) shows the error toast and gives false.
        boolean isFlag=true;
        if("".equals(mobile)){

            Log.v("==","mobile="+mobile);
            isFlag=false;
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_LONG).show();
        }else if(mobile.length()==11){

            Log.v("==","输入了正确的手机号");
            isFlag=true;
        }else{
            Toast.makeText(mContext,"请输入正确的手机号",Toast.LENGTH_LONG).show();
            isFlag = false;
        }

        return isFlag;
    }


    /**
     * 申请权限
     *
     */

    private boolean permissionStatus = true;
    /**
     * Replaced by the stored value each time permissionsStatistics runs, so this starting value
     * only matters before the first run.
     */
    private int permissionClick = 1;

    /**
     * Asks for READ_PHONE_STATE through AndPermission. On denial one of two dialogs is shown,
     * chosen by whether the user picked "don't ask again", and either button records the choice
     * through permissionsStatistics.
     */
    private void requestPermission() {
        AndPermission.with(LoginSecondActivity.this)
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
                        // After "don't ask again" the system will not ask again, so the confirm
                        // button opens the settings page instead of asking for the permission.
                        if (AndPermission.hasAlwaysDeniedPermission(LoginSecondActivity.this, permissions)) {
                            // 这些权限被用户拒绝，并且选择了'不再提示。'。
                            new AlertDialog.Builder(LoginSecondActivity.this)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用"+getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog, int which){
                                            dialog.dismiss();
                                            mSetting.showSetting(permission);
                                            // permissionStatus must be set before
                                            // permissionsStatistics, because sendPermissionsStatus
                                            // reads it to choose which parameter to send.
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
                            new AlertDialog.Builder(LoginSecondActivity.this)
                                    .setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用"+getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog, int which){
                                            // While "don't ask again" is not set, confirming
                                            // starts the same request flow again, so a repeated
                                            // denial brings this dialog back.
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
     * 权限统计
     *
     */
    private void permissionsStatistics() {
        // Reads the stored counter (default 1), sends the status only when it is 1, then saves it
        // plus one. Example: first call reads 1, sends and stores 2; the second reads 2, sends
        // nothing and stores 3.
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", MODE_PRIVATE);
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
     * 发送权限判断
     *
     */

    private void sendPermissionsStatus(){
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // A confirm sends status_2 with "1" and a cancel sends is_del_2 with "2"; each request
        // carries exactly one of the two keys.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2","2");
        }

        // The reply is only logged and changes no visible state.
        OkhttpUtil.okHttpPost("https://www.lendhub.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try{
                    Gson gson = new Gson();
                    mResponseList = gson.fromJson(response, ResponseList.class);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                if (mResponseList != null) {
                    if (mResponseList.getStatus() == Api.SUCCESS) {
                        Log.v("&&&","提交成功");
                    }else {
                        Log.v("&&&","提交失败");
                    }
                }
            }
        });
    }


    /**
     * 获取验证码
     */

    private void receiveVerCode() {
        // Empty mobile or device ID skips the request with no message; getMobile has already
        // rejected an empty number before this is called.
        if(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            OkhttpUtil.okHttpPost("https://www.lendhub.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=",""+e);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mResponseList!=null) {
                        if (mResponseList.getStatus()== Api.SUCCESS) {
                            Log.v("&&&","申请成功");
                            // The countdown starts only on a success status, so a rejected request
                            // leaves the code button free for another try at once.
                            startCountBack();
                        }else if(mResponseList.getStatus()==400) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==40002) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==40001) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==40003) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }else if(mResponseList.getStatus()==403) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        } else if(mResponseList.getStatus()==401) {
                            ToastUtil.show(LoginSecondActivity.this,mResponseList.getMessage());
                        }
                    }
                }
            });
        }
    }

    /*
     * 此方法实现倒计时
     **/
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                sBtnAc.setText((countSeconds) + "s");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                sBtnAc.setText("获取验证码");
            }
        }
    };

    /*
    在主线程开始倒计时
     **/

    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs this at once when already on the main thread, and posts it
                // otherwise. The label first shows the plain number, then the first message starts
                // counting down.
                sBtnAc.setText(""+countSeconds);
                mCountHandler.sendEmptyMessage(0);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // LoginSecondActivity_ViewBinding, which searches the window's decor view.
        ButterKnife.bind(this);
    }

}
