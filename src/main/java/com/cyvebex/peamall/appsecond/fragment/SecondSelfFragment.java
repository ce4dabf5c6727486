/*
 * Shows the profile tab: four buttons open the messages, questions or settings screens, or a
 * contact dialog. initView makes the fragment the click listener for the header image and the four
 * buttons, and onClick dispatches on the view id. initPresenter starts the contact request and
 * builds the dialog whose text that request fills in. Opening the dialog dims the host window
 * through setBackground, and closing it restores full opacity.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.NewsSecondActivity;
import com.cyvebex.peamall.appsecond.activity.QuestionSecondActivity;
import com.cyvebex.peamall.appsecond.activity.SettingSecondActivity;
import com.cyvebex.peamall.appsecond.base.BaseSecondFragment;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ConnectionList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class SecondSelfFragment extends BaseSecondFragment implements View.OnClickListener {

    @BindView(R.id.s_iv_self_head)
    ImageView sIvSelfHead;
    @BindView(R.id.s_ib_msg)
    ImageButton sIbMsg;
    @BindView(R.id.s_tv_msg_num)
    TextView sTvMsgNum;
    @BindView(R.id.s_ib_cooperation)
    ImageButton sIbCooperation;
    @BindView(R.id.s_ib_problem)
    ImageButton sIbProblem;
    @BindView(R.id.s_ib_setting)
    ImageButton sIbSetting;

    /**
     * Built once in initPresenter and reused by every cooperation click.
     */
    private Dialog dialog;
    private TextView dialogMail, dialogQQ;
    private ImageView dialogCloseBtn;
    private ConnectionList mConnectionList;

    @Override
    protected int initLayoutId() {
        return R.layout.s_fragment_self;
    }

    @Override
    protected void initView() {
        // The header image is registered too, but onClick has no case for its id, so its clicks
        // fall through to default.
        sIvSelfHead.setOnClickListener(this);
        sIbMsg.setOnClickListener(this);
        sIbProblem.setOnClickListener(this);
        sIbCooperation.setOnClickListener(this);
        sIbSetting.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        // The request starts before dialogQQ is looked up below. Its success handler writes to
        // dialogQQ, so this method must finish before the response is delivered.
        getConnectionUs();
        dialog = new Dialog(mAttachActivity, R.style.myNewsDialogStyle);
        View layout = View.inflate(mAttachActivity, R.layout.s_connect_self_dialog, null);
        dialog.setContentView(layout);
        dialogMail = (TextView) layout.findViewById(R.id.common_dialog_mail_first);
        // INVISIBLE hides the mail field but keeps its space in the dialog layout.
        dialogMail.setVisibility(View.INVISIBLE);//邮箱框不显示
        dialogQQ = (TextView) layout.findViewById(R.id.common_dialog_qq_first);
        dialogCloseBtn = (ImageView) layout.findViewById(R.id.common_dialog_close_btn_first);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.s_ib_msg://信息
                Intent newsIntent = new Intent();
                newsIntent.setClass(mContext, NewsSecondActivity.class);
                startActivity(newsIntent);
                break;
            case R.id.s_ib_cooperation://合作

                // The dialog is shown and then the host window is dimmed to half opacity.
                dialog.show();
                setBackground(0.5f);
                // Both listeners are set again on every click and replace the earlier ones. Any
                // dismissal restores opacity 1.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setBackground(1f);
                    }
                });
                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss also fires the dismiss listener above, which restores opacity as
                        // well.
                        dialog.dismiss();
                        setBackground(1f);
                    }
                });
                break;
            case R.id.s_ib_problem://问题
                Intent intent = new Intent();
                intent.setClass(mContext, QuestionSecondActivity.class);
                startActivity(intent);
                break;
            case R.id.s_ib_setting://设置
                Intent settingIntent = new Intent();
                settingIntent.setClass(mContext, SettingSecondActivity.class);
                startActivity(settingIntent);
                break;
            default:
                break;
        }


    }

    /**
     * Sets the host window's alpha (0.0 to 1.0) and adds FLAG_DIM_BEHIND, which is never cleared
     * here. Nothing happens when the fragment has no activity.
     */
    public void setBackground(float bgAlpha) {
        if (getActivity() != null) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        }

    }

    /**
     * Fetches the contact data. On success status it writes the contact value from getData() into
     * dialogQQ; on another status it toasts the server message. Network errors are toasted through
     * MyApplication.
     */
    private void getConnectionUs() {
        if (getActivity() != null) {
            OkGo.<String>get("https://www.mall-service.example/api/shuing/contactus")
                    .tag(this)
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mConnectionList != null) {
                                int result = mConnectionList.getStatus();
                                if (Api.SUCCESS == result) {
                                    dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                                } else {
                                    ToastUtil.show(getActivity(), mConnectionList.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }
}
