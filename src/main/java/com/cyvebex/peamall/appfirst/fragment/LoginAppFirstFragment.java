/*
 * Phone-number login screen: the user enters a mobile number, requests a verification code, then
 * submits the number and code to a register endpoint, with the device ID sent as regcode in both
 * requests. Each button press first checks READ_PHONE_STATE; without it, requestPermission runs
 * instead, and its dialogs report the user's choice to the server through permissionsStatistics,
 * guarded by the permissionClick counter in the "borrowdata" preferences. countSeconds is shared
 * by the click handler and mCountHandler: a code can be requested only while it equals 60, and
 * after a successful code request the handler counts it down once per second. On login success the
 * reply's data is stored as uID and the listener given to setOnLoginSuccessListener is notified,
 * so that setter must run before a successful reply arrives.
 */
package com.cyvebex.peamall.appfirst.fragment;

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

/*
 *
 * sp存储信息
 *
 * uID 用户登陆成功后的user_id
 * mobile 用户输入的手机号码
 * permissionClick 判断是否已点击允许或是拒绝
 *
 *
 * */
public class LoginAppFirstFragment extends Fragment {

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
    @BindView(R.id.et_phone_fm_first)
    EditText etPhoneFmFirst;
    @BindView(R.id.et_verification_code_fm_first)
    EditText etVerificationCodeFmFirst;
    @BindView(R.id.login_password_first_ll_first)
    LinearLayout loginPasswordFirstLlFirst;
    @BindView(R.id.ver_btn_fm_first)
    TextView verBtnFmFirst;
    @BindView(R.id.login_btn_fm_first)
    Button loginBtnFmFirst;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    private Context mContext;
    private View mView;
    private LoginSuccessListener listener;
    /**
     * Reassigned before each request and again by that request's callback with the parsed JSON; if
     * parsing throws, the callback checks whatever object the field still holds.
     */
    private ResponseList mResponseList;

    /**
     * 60 means idle: the code button sends a request only at this value, and mCountHandler counts
     * it down to 0 and then puts it back to 60.
     */
    private int countSeconds = 60;
    /**
     * Filled from the input fields and TelephonyManager.getDeviceId at click time; receiveVerCode
     * and LoginRequest skip the request silently when a value they need is empty.
     */
    private String mobile, regcode, code;
    private IsLoginSet isLoginSet;

    /*使用到权限所需要的*/
    private PermissionSetting mSetting;
    // 判断用户是否点击的是允许访问
    private boolean permissionStatus = true; // 默认为true 用户点击允许 false拒绝
    /**
     * Only a working copy: permissionsStatistics reloads the persisted "permissionClick" value
     * every time before using it.
     */
    private int permissionClick = 1;


    /**
     * Views are bound before initView runs, because initView uses bound fields; mContext is the
     * host activity and is later cast to Activity in startCountBack.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_login_app_first, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        initView();
        return mView;
    }

    //初始化数据或其他操作
    public void initView() {
        // The back slot is GONE and takes no space, while the right slot is INVISIBLE and still
        // reserves its space in the title bar.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loading_title_first);
        layoutRight.setVisibility(View.INVISIBLE);

        // mSetting is used only by the always-denied branch of requestPermission.
        mSetting = new PermissionSetting(mContext, false);
    }

    /**
     * Both buttons reach this method through the generated binding. Each branch checks
     * READ_PHONE_STATE first because both read the device ID; without the permission it only
     * starts the permission request, so the user taps again after granting.
     */
    @OnClick({R.id.ver_btn_fm_first, R.id.login_btn_fm_first})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ver_btn_fm_first://验证码
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) { // 未获取到权限
                    requestPermission();//用户再次开始获取（用户拒绝过权限）
                } else {
                    // Any value other than 60 means a countdown is running, i.e. a code was sent
                    // within roughly the last minute.
                    if (countSeconds == 60) {
                        mobile = etPhoneFmFirst.getText().toString();
                        Log.e("tag", "mobile==" + mobile);
                        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        regcode = tm.getDeviceId();
                        // getMobile checks only for empty input and a length of exactly 11
                        // characters, showing a toast on failure; for example "1380013800" (10
                        // digits) is refused and no request is sent.
                        boolean isFlag = getMobile(mobile);
                        if (isFlag) {
                            receiveVerCode();//发送验证码
                        }
                    } else {
                        Toast.makeText(mContext, "请1分钟之后再发送", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.login_btn_fm_first://登陆
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) { // 未获取到权限
                    requestPermission();//用户再次开始获取（用户拒绝过权限）
                    // Leaves before the device ID is read below, since that read needs the
                    // permission just found missing.
                    break;
                }
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                regcode = tm.getDeviceId();
                mobile = etPhoneFmFirst.getText().toString();
                code = etVerificationCodeFmFirst.getText().toString();
                getMobile(mobile);
                //存储信息
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("mobile", mobile);
                // commit writes synchronously, so the number is stored before the login request
                // starts and stays stored even if login then fails.
                editor.commit();

                LoginRequest();//登陆请求
                break;
            default:
                break;
        }
    }

    /**
     * mobile 手机号登陆
     * 验证手机号输入方式
     *
     * @return 返回布尔
     */
    private boolean getMobile(String mobile) {
        boolean isValid;

        // Empty input is tested before length so it gets its own prompt; only characters are
        // counted, so any 11-character text, digits or not, passes.
        if ("".equals(mobile)) {
            Log.v("==", "mobile=" + mobile);
            isValid = false;
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (11 == mobile.length()) {
                isValid = true;
                Log.v("==", "输入了正确的手机号");
            } else {
                isValid = false;
                Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            }
        }
        return isValid;
    }

    /**
     * 验证手机号
     *
     * @param tel tel是输入的手机号码
     * @return 返回手机号码的布尔值
     */
    public static boolean isMobileNO(String tel) {
        // Optional prefix 0, 86 or 17951, then a 3-digit mobile prefix from the listed 13x, 14x,
        // 15x, 17x or 18x ranges, then 8 digits; e.g. "8613812345678" matches as 86 + 138 +
        // 12345678.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
        Matcher m = p.matcher(tel);
        System.out.println(m.matches() + "---");
        return m.matches();

    }

    /**
     * 开始验证码倒计时
     */
    private void startCountBack() {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs the label update on the main thread whatever thread the
                // caller is on; the label shows 60 briefly, then the first handler message, sent
                // with no delay, changes it to "59s".
                verBtnFmFirst.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 倒计时
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message decrements once and schedules the next after 1000 ms, so a run from 60
            // lasts about 60 s; at 0 the count goes back to 60 and the label to "获取", which lets
            // onClick send again.
            if (countSeconds > 0) {
                --countSeconds;
                verBtnFmFirst.setText(countSeconds + "s");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                verBtnFmFirst.setText("获取");
            }
        }
    };

    /*验证码*/
    private void receiveVerCode() {
        // getDeviceId can give null or an empty string; then nothing is sent and no message is
        // shown.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);

            OkhttpUtil.okHttpPost("https://www.api-host.example/api/user/getcode", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Failures are only logged and countSeconds stays 60, so the user can simply
                    // tap again.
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
                        // Only success starts the countdown; each listed error status shows the
                        // server's message, and any other status is ignored without feedback.
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                            startCountBack();//启动倒计时的方法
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
    }

    /*登陆请求*/
    private void LoginRequest() {

        // The channel name comes from Utils.getChannelName; an empty channel skips the login
        // exactly like a missing code or number.
        String channel = Utils.getChannelName(getActivity());
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(regcode) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(channel)) {
            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("regcode", regcode);
            params.put("code", code);
            params.put("form", "wdsc");
            params.put("channel", channel);

            OkhttpUtil.okHttpPost("https://www.api-host.example/api/user/register", params, new CallBackUtil.CallBackString() {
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
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            // The login state is set and uID stored before the listener is
                            // notified, so the listener can already read both.
                            isLoginSet = new IsLoginSet(mContext);
                            isLoginSet.setState();
                            //存储信息
                            SharedPreferences sharedpreferences = mContext.getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // The success reply's data is kept as uID in the same "borrowdata"
                            // file that also holds mobile and permissionClick.
                            editor.putString("uID", mResponseList.getData());
                            editor.commit();
                            //这里把键盘关闭
                            InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            // listener is the object passed to setOnLoginSuccessListener; the two
                            // input fields are cleared only after it returns.
                            listener.successed();
                            etPhoneFmFirst.setText("");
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

    }

    /**
     * 请求读取设备信息权限
     */
    private void requestPermission() {
        // Requests READ_PHONE_STATE; the granted action is empty, so after granting the user must
        // press the button again. On denial, hasAlwaysDeniedPermission decides between sending the
        // user to settings via mSetting and asking again.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE) // 读取设备信息
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Always-denied means the system will not show its prompt again, so OK
                        // here goes to settings instead of re-requesting.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            // 用自定义的提示语
                            final List<String> permission = permissions;
                            new AlertDialog.Builder(mContext).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mSetting.showSetting(permission);
                                            // The dialog choice is recorded first (OK is true,
                                            // Cancel false) so permissionsStatistics reports the
                                            // right value.
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionStatus = false;
                                    permissionsStatistics();
                                }
                            }).show();
                        } else {
                            new AlertDialog.Builder(mContext).setMessage("我们需要获取设备信息，为您进行设备识别。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Calls requestPermission again, so the request and
                                            // this dialog repeat for as long as the user keeps
                                            // denying and pressing OK.
                                            requestPermission();//用户再次开始获取（用户拒绝过权限）
                                            permissionStatus = true;
                                            permissionsStatistics();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
     * 发送请求 传输用户是否点击允许
     */
    private void sendPermissionsStatus() {
        // The two choices use different keys: allow sends status_2=1, refuse sends is_del_2=2,
        // never both.
        mResponseList = new ResponseList();
        Map<String, String> params = new HashMap<String, String>();
        if (permissionStatus) { // 根据用户状态传
            params.put("status_2", "1");
        } else {
            params.put("is_del_2", "2");
        }

        OkhttpUtil.okHttpPost("https://www.api-host.example/api/cardm/prem", params, new CallBackUtil.CallBackString() {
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
                // The outcome is only logged; a failed report is not retried.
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

    /*判断用户是否点击过，避免重复请求接口传输状态*/
    private void permissionsStatistics() {
        // 判断点击次数
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // Default 1 means never counted. Trace: the first dialog choice reads 1, sends the report
        // and stores 2; later choices read 2 or more, send nothing and keep incrementing, so only
        // the first choice is reported while the preferences file is kept.
        permissionClick = mSharedPreferences.getInt("permissionClick", 1);// 取出后默认第一次打开是1

        if (permissionClick == 1) {
            sendPermissionsStatus(); // 进行请求
        }
        // 增加一次点击
        permissionClick = ++permissionClick;
        // 把点击次数存入本地文件
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("permissionClick", permissionClick);
        // commit stores the count synchronously, so a choice made right after already reads the
        // new value.
        editor.commit();
    }

    /*登陆成功之后的监听*/
    public void setOnLoginSuccessListener(LoginSuccessListener listener) {
        // Must be called before a successful login reply arrives, because that callback calls
        // listener.successed() directly.
        this.listener = listener;
        Log.v("#$%", "listener2的值:" + this.listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this all bound view fields are null, so network callbacks that arrive later will
        // find no views.
        mCountHandler.removeCallbacksAndMessages(null);
        // Pending countdown messages were just removed and can no longer reset the count, so it is
        // set to 60 here to let the code button work when the view is recreated.
        countSeconds = 60;
        unbinder.unbind();
    }

    /*友盟统计*/
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause, both keyed by the class name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
