/*
 * Shows the profile tab: it hides the shared title bar and builds a contact dialog ahead of time.
 * It then fires a GET whose reply fills the dialog's QQ text, and sets the profile header height
 * to a fifth of the screen. The dialog, its text views and the parsed ConnectionList are fields
 * shared by initView, the network callback and onClick, so initView must have run before any row
 * is clicked. Clicks either open the dialog, dimming the host window until it closes, or start one
 * of two activities. onDestroyView cancels requests tagged with this fragment and releases the
 * view bindings, and onResume/onPause report page start and end to the analytics agent.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.QuestionAppFirstActivity;
import com.cyvebex.peamall.appfirst.SettingAppFirstActivity;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ConnectionList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 和一版 我的
 */

public class SelfAppFirstFragment extends Fragment {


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
    @BindView(R.id.img_user_first)
    ImageView imgUserFirst;
    @BindView(R.id.r_personal_first)
    LinearLayout rPersonalFirst;
    @BindView(R.id.cooperation_tv_first)
    TextView cooperationTvFirst;
    @BindView(R.id.question_tv_first)
    TextView questionTvFirst;
    @BindView(R.id.setting_tv_first)
    TextView settingTvFirst;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;

    private Context mContext;
    private View mView;

    /**
     * Null until a response parses; a later failed parse leaves the earlier value in place.
     */
    private ConnectionList mConnectionList;//商务合作

    /**
     * Built in initView on every onCreateView and reused by each cooperation click rather than
     * recreated per click.
     */
    private Dialog dialog;
    private TextView dialogMail, dialogQQ;
    private ImageView dialogCloseBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_self_app_first, container, false);
        // Binding must come before initView, which reads commonTitleLayoutId and rPersonalFirst.
        unbinder = ButterKnife.bind(this, mView);
        // Taken before initView because the Dialog and its inflated layout need a context.
        mContext = getActivity();
        initView();
        return mView;
    }

    private void initView() {
        commonTitleLayoutId.setVisibility(View.GONE);
        dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
        View layout = View.inflate(mContext, R.layout.connect_circle_dialog, null);
        dialog.setContentView(layout);
        dialogMail = (TextView) layout.findViewById(R.id.common_dialog_mail_first);
        // The mail line stays hidden, although onSuccess still sets its text.
        dialogMail.setVisibility(View.GONE);
        dialogQQ = (TextView) layout.findViewById(R.id.common_dialog_qq_first);
        dialogCloseBtn = (ImageView) layout.findViewById(R.id.common_dialog_close_btn_first);

        // The request is asynchronous, so the dialog can be shown before the QQ text arrives and
        // then shows the layout's own text.
        getConnectionUs();
        // A divisor of 5 gives the header a fifth of the screen height, e.g. 1920 px tall gives
        // 384 px.
        setImageView(rPersonalFirst, 5);
    }

    @OnClick({R.id.cooperation_tv_first, R.id.question_tv_first, R.id.setting_tv_first})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cooperation_tv_first: // 商务合作
                // While the dialog shows, the host window is dimmed to half alpha; both the
                // dismiss listener and the close button put it back to 1.
                dialog.show();
                setBackground(0.5f);
                // Both listeners are set again on every click, each replacing the one set before.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setBackground(1f);
                    }
                });
                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // dismiss also triggers the dismiss listener, so alpha is set to 1 twice.
                        setBackground(1f);
                    }
                });
                break;
            case R.id.question_tv_first:   // 常见问题
                intent = new Intent();
                intent.setClass(mContext, QuestionAppFirstActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_tv_first:   // 设置
                intent = new Intent();
                intent.setClass(mContext, SettingAppFirstActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * 获取我们的联系方式
     */
    private void getConnectionUs() {
        // Skips the request when the fragment has no activity, since the loading callback and the
        // later toasts need one.
        if (getActivity() == null) {
            return;
        }
        ((GetRequest) OkGo.get("https://www.shop-backend.example/api/shuing/contactus").tag(this)).execute(new LoadingDialogCallback(getActivity()) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // A parse failure is only logged, and the status check below then runs on
                    // whatever value was left before, possibly null.
                    mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class, new JSONObject(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mConnectionList != null) {
                    int result = mConnectionList.getStatus();
                    // Only Api.SUCCESS fills the dialog text; any other status shows the server's
                    // message as a toast.
                    if (Api.SUCCESS == result) {
                        dialogMail.setText("邮箱：" + mConnectionList.getData().getEmail());
                        dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                    } else {
                        ToastUtil.show(getActivity(), mConnectionList.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // After the base class handles the error, a toast describing the failed call is
                // shown.
                MyApplication.showResultToast(getActivity(), call, e);
            }
        });
    }

    /* 设置背景透明度 */
    public void setBackground(float alpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha is applied to the whole activity window: 0.5f while the dialog is open, 1f to
        // restore.
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Sets the layout height to screen height divided by number; the height is written into the
     * existing params at once but applied through setLayoutParams only on the next global layout
     * pass. A number of 0 throws ArithmeticException.
     */
    private void setImageView(final LinearLayout layout, int number) {
        if (getActivity() == null) {
            return;
        }
        int ScreenH = Utils.getScreenH(getActivity());
        final ViewGroup.LayoutParams p = layout.getLayoutParams();
        // Integer division truncates, e.g. 2000 / 3 gives 666.
        p.height = (1 * ScreenH) / number;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.setLayoutParams(p); // 通过控件的 LayoutParams 赋予宽高
                // The listener removes itself after its first call, so the height is applied once
                // per view.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel before unbind so no request callback writes to views after their fields are
        // nulled.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible stretch is reported as one page view.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

}
