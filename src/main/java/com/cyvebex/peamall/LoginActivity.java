/*
 * Runs a phone-number login screen. The user enters an 11-character number, asks for a
 * verification code, then submits the code to log in; the device ID goes with both requests as
 * "regcode". Both buttons first need READ_PHONE_STATE, and requestPermission handles a refusal
 * with dialogs whose choice is reported through permissionsStatistics only when no earlier choice
 * is counted in preferences. A successful code request starts a 60-second countdown driven by
 * mCountHandler, and the code button only sends again once countSeconds is back at 60. A
 * successful login stores the returned ID in the "borrowdata" preferences and closes the activity.
 */
package com.cyvebex.peamall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

//手机号登录页面
public class LoginActivity extends BaseActivity {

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
    /**
     * Holds the number read into mobile by both click handlers; getText().toString() yields ""
     * rather than null when the field is empty.
     */
    @BindView(R.id.et_phone_ac)
    EditText etPhoneAc;
    @BindView(R.id.et_verification_code_ac)
    EditText etVerificationCodeAc;
    /**
     * Serves both as the "get code" button and as the countdown display, since startCountBack and
     * mCountHandler rewrite its text each second.
     */
    @BindView(R.id.ver_btn_ac)
    TextView verBtnAc;
    @BindView(R.id.login_btn_ac)
    Button loginBtnAc;


    /**
     * Set to this activity in onCreate, so the cast to Activity in startCountBack always succeeds.
     */
    private Context mContext;
    /**
     * mobile, regcode and code are filled from the inputs and TelephonyManager just before each
     * request and read by receiveVerCode and LoginRequest, so they must be set before those
     * methods run.
     */
    private String mobile, regcode, code, uID;
    /**
     * Shared by all three network callbacks; each request replaces it with a new instance and each
     * response overwrites it with the parsed body.
     */
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;
    /**
     * 60 means idle. Any other value means a countdown is running, and the code button refuses to
     * resend.
     */
    private int countSeconds = 60;

    //权限申请判断
    private PermissionSetting mSetting;
    /**
     * Records which dialog button was pressed, true for confirm and false for cancel, and
     * sendPermissionsStatus reads it to choose the reported parameter.
     */
    private boolean permissionStatus = true;
    /**
     * Copied from the "permissionClick" preference on each dialog choice, so its value in memory
     * only matters inside permissionsStatistics.
     */
    private int permissionClick = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_login);
        // Binding must come before initView and onClickEven, because both use the injected views
        // and would fail on null fields otherwise.
        ButterKnife.bind(this);
        initView();
        onClickEven();
    }

    public void initView() {
        titleTv.setText(R.string.loading_title);
        layoutRight.setVisibility(View.INVISIBLE);
        // Used later by the denial dialog to open the system settings screen.
        mSetting = new PermissionSetting(this, false);
    }

    private void onClickEven() {

        //获取验证码，倒计时60秒
        verBtnAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the phone-state permission the device ID cannot be read, so the click
                // only starts the permission flow; granting it does not resume the click, and the
                // user must tap again.
                if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // A value other than 60 means the previous code request's countdown is still
                    // running.
                    if (countSeconds == 60) {
                        mobile = etPhoneAc.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // Only a number of exactly 11 characters reaches receiveVerCode; otherwise
                        // getMobiile has already shown a toast.
                        boolean isFlag = getMobiile(mobile);
                        if (isFlag == true) {
                            receiveVerCode();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //登录
        loginBtnAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission gate as the code button, returning early so no request is built
                // without a device ID.
                if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = etPhoneAc.getText().toString();
                code = etVerificationCodeAc.getText().toString();
                // Here the call only shows a toast for an empty or wrongly sized number;
                // LoginRequest is reached whatever it returns.
                getMobiile(mobile);

                //实例化SharedPreferences对象（参数1：存储文件名称 参数2：模式）
                SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                //实例化SharedPreferences.Editor对象
                SharedPreferences.Editor editor = sharedpreferences.edit();
                //用putString的方法保存数据
                editor.putString("mobile", mobile);
                //提交当前数据
                editor.commit();
                // The number was committed to "borrowdata" just above, before the request runs, so
                // it is stored even if the login then fails or is skipped.
                LoginRequest();
            }
        });

        layoutBack.setOnClickListener(mGoBack);
    }

    /**
     * Wired to the title bar's back area; finishing returns to the previous screen without logging
     * in.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 验证手机号是否正确
     */
    private boolean getMobiile(String mobile){
        // Returns true only for length 11, e.g. "13800138000". "" gives the "enter a phone number"
        // toast, and "1380013800" (10 chars) gives the "enter a correct number" toast, both
        // returning false. Digits are not checked here.
        boolean isTrue=true;
        if("".equals(mobile)){
            Log.v("==","mobile="+mobile);
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_LONG).show();
        }else{
            if(mobile.length()==11){
                //手机号是11位
                Log.v("==","输入了正确的手机号");
                return isTrue;
            }else{
                //输入的不是手机号
                Toast.makeText(mContext,"请输入正确的手机号",Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }


    /**
     * Stricter than getMobiile: it requires one of the listed three-digit prefixes followed by
     * eight digits, with an optional leading prefix. For example, "13800138000" is "138" plus
     * "00138000" and matches, and "8613800138000" also matches via the "86" prefix.
     */
    public static boolean isMobileNO(String tel) {
        String phoneRule = "^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        Pattern p = Pattern.compile(phoneRule);
        Matcher m = p.matcher(tel);
        System.out.println(m.matches() + "---");
        return m.matches();
    }


    // 计时触发
    private void startCountBack() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows "60" at once, then the immediate message starts the per-second loop in
                // mCountHandler. runOnUiThread keeps both steps on the main thread whichever
                // thread the response callback arrives on.
                verBtnAc.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    //倒计时，更新按钮文字
    private Handler mCountHandler = new Handler() {
        // Uses the looper of the thread that builds the activity, so handleMessage runs there and
        // may touch the button.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Each message lowers the counter and reschedules itself one second later. From 60,
            // the first message shows 59, and after 59 more seconds it reaches 0. The next message
            // then takes the else branch.
            if (countSeconds > 0) {
                --countSeconds;
                verBtnAc.setText(countSeconds + "后重新获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // Resetting to exactly 60 both stops the loop, because nothing is rescheduled, and
                // re-enables sending in the click handler.
                countSeconds = 60;
                verBtnAc.setText("获取验证码");
            }

        }
    };

    /**
     * 获取验证码
     */
    private void receiveVerCode() {
        // TextUtils.isEmpty also treats null as empty, so a missing device ID silently skips the
        // request.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);

            // A transport failure is only logged. The user sees no toast, and the countdown does
            // not start, so the button stays usable.
            OkhttpUtil.okHttpPost("https://www.service.example/api/user/getcode", params, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", e + "");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        // fromJson returns null for an empty body, and the check below then skips
                        // all handling. If parsing throws, the empty instance assigned above stays
                        // in place.
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mResponseList != null) {
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            // The countdown starts only after the server confirms, so a failed
                            // send leaves countSeconds at 60.
                            startCountBack();
                        } else if (mResponseList.getStatus() == 400) {
                            // Each listed error status shows the server's message. Any status not
                            // listed is ignored without feedback.
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 40003) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        }
                    }
                }
            });
        }
    }


    /**
     * 登录
     */
    private void LoginRequest() {
        // The channel name is part of the precondition below. If it is empty, the login is skipped
        // silently, like missing mobile, regcode or code.
        String channel = Utils.getChannelName(this);
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code)&& !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            // "form" is sent with a fixed value on every login.
            params.put("form","wdsc");
            params.put("channel",channel);

            OkhttpUtil.okHttpPost("https://www.service.example/api/user/register", params, new CallBackUtil.CallBackString() {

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
                        // On success, the ID returned in data is saved as "uID" in the same
                        // "borrowdata" file that holds the mobile number.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            isLoginSet = new IsLoginSet(LoginActivity.this);
                            isLoginSet.setState();

                            //实例化SharedPreferences对象（参数1：存储文件名称 参数2：模式）
                            SharedPreferences sharedpreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                            //实例化SharedPreferences.Editor对象
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            //用putString的方法保存数据
                            editor.putString("uID", mResponseList.getData());
                            //提交当前数据
                            editor.commit();
                            InputMethodManager imm01 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggling with HIDE_NOT_ALWAYS dismisses the keyboard opened for the
                            // code field before the activity closes.
                            imm01.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            // Finishing returns control to whichever screen started the login.
                            LoginActivity.this.finish();//关闭登录页面
                        } else if (mResponseList.getStatus() == 400) {
                            // Unlike the code request, 40003 is not among the statuses handled
                            // here, so that response falls through with no toast.
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 40001) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 40002) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 403) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        } else if (mResponseList.getStatus() == 401) {
                            ToastUtil.show(LoginActivity.this, mResponseList.getMessage());//获取错误提示

                        }
                    }

                }
            });

        }
    }


    /**
     * 检测和申请权限
     */
    private void requestPermission() {
        // Only READ_PHONE_STATE is requested, and the result arrives through the callbacks below.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    // A grant does nothing here; the next button tap passes the permission check
                    // instead.
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull final List<String> permissions) {
                        // If the user chose never to be asked again, the confirm button sends them
                        // to the settings screen through mSetting. Otherwise the confirm button
                        // below asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(LoginActivity.this, permissions)) {
                            new android.app.AlertDialog.Builder(LoginActivity.this).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))   // 文字
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {  // 确定按钮监听
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Opens system settings for the denied permissions,
                                            // because a runtime request would no longer show a
                                            // prompt.
                                            mSetting.showSetting(permissions);// 设置按钮打开
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {  // 取消按钮监听
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionStatus = false;
                                    permissionsStatistics();

                                }
                            }).show();
                        } else {
                            new android.app.AlertDialog.Builder(LoginActivity.this).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))   // 文字
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {  // 确定按钮监听
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Starts the same request again, so repeated denials
                                            // can show this dialog repeatedly. Each choice still
                                            // calls permissionsStatistics, which reports only the
                                            // first.
                                            requestPermission();
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {  // 取消按钮监听
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
     * Reports the dialog choice rather than the actual grant, using permissionStatus as set by the
     * button pressed just before.
     */
    private void sendPermissionsStatus() {
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<>();
        // Confirm sends "status_2" = "1" and cancel sends "is_del_2" = "2", so exactly one of the
        // two keys is present.
        if (permissionStatus) {
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }

        // The response is only logged, so a failed report is not retried.
        OkhttpUtil.okHttpPost("https://www.service.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                    // Only the success status is distinguished here; every other status is logged
                    // as a failed submission.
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
     * Counts dialog choices in the "borrowdata" preferences so that the server hears only the
     * first. On the first choice the counter reads 1, the status is sent, and 2 is stored. On the
     * second it reads 2, nothing is sent, and 3 is stored.
     */
    private void permissionsStatistics() {
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);
        //只在第一次选择时上报权限状态
        if (permissionClick == 1) {
            // Runs after permissionStatus was set by the dialog button, which is what
            // sendPermissionsStatus reads.
            sendPermissionsStatus();
        }
        // Incremented and committed on every choice, so the report condition stays false until the
        // preference is cleared.
        permissionClick++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        editor.commit();
    }



    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        // Paired with the call in onPause so the analytics agent records the time this screen is
        // in the foreground.
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Closes the analytics session opened in onResume, and must run on every pause to keep the
        // pair balanced.
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

}
