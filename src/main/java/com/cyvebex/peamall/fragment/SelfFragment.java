/*
 * Shows the personal-center screen: it inflates the layout, binds its views with ButterKnife,
 * hides the title bar's back and right items, and sizes the header block to a share of the screen
 * height. Tapping the cooperation entry builds a contact dialog and fetches contact details over
 * HTTP. Only a successful response fills the dialog, shows it and fades the activity window, and
 * closing the dialog restores full opacity. The question and settings entries each open an
 * activity. Requests are tagged with the fragment so onDestroyView can cancel them before the
 * views are unbound, and onResume/onPause report page start and end to analytics.
 */
package com.cyvebex.peamall.fragment;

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
import butterknife.Unbinder;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.QuestionActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.SettingAppFirstActivity;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ConnectionList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class SelfFragment extends Fragment {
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
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.r_personal)
    LinearLayout rPersonal;
    @BindView(R.id.cooperation_iv)
    ImageView cooperationIv;
    @BindView(R.id.cooperation_update)
    TextView cooperationUpdate;
    @BindView(R.id.question_iv)
    ImageView questionIv;
    @BindView(R.id.question_update)
    TextView questionUpdate;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.set_update)
    TextView setUpdate;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, once for each created
     * view.
     */
    Unbinder unbinder;
    private View mView;
    private Context mContext;
    /**
     * The dialog and its child views are rebuilt on every cooperation tap, and the network
     * callback fills and shows whichever instance these fields hold at that moment.
     */
    private Dialog dialog;
    private TextView dialogTitle;
    private TextView dialogMail;
    private TextView dialogQQ;
    private ImageView dialogCloseBtn;
    /**
     * Holds the last parsed contact response and stays null until a response parses without an
     * exception.
     */
    private ConnectionList mConnectionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The hosting activity serves as the context for the dialog theme and for the intents
        // started below.
        mContext = getActivity();

        initView();
        onClickEven();
        return mView;
    }

    private void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.personal_center_title);
        layoutRight.setVisibility(View.INVISIBLE);
        // With 0.3 the header block gets 30% of the screen height; see setImageView.
        setImageView(rPersonal, 0.3);
    }

    private void onClickEven() {
        cooperationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
                View layout = View.inflate(mContext, R.layout.common_dialog, null);
                dialog.setContentView(layout);
                dialogTitle = (TextView) layout.findViewById(R.id.common_dialog_title);
                dialogMail = (TextView) layout.findViewById(R.id.common_dialog_mail);
                // The mail line is hidden here, so although the success callback sets its text,
                // only the QQ line is visible.
                dialogMail.setVisibility(View.GONE);
                dialogQQ = (TextView) layout.findViewById(R.id.common_dialog_qq);
                dialogCloseBtn = (ImageView) layout.findViewById(R.id.common_dialog_close_btn);
                // 初始化数据 ;
                dialogTitle.setText(R.string.personal_cooperation_business_title);
                // The dialog is not shown here. Only the success callback shows it, so a failed
                // request or a non-success status leaves it hidden.
                getConnectionUs();
                // 弹窗事件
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
                        // dismiss already triggers the listener above, which sets the same alpha
                        // value.
                        setBackground(1f);
                    }
                });
            }
        });
        questionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, QuestionActivity.class);
                startActivity(intent);
            }
        });
        setUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SettingAppFirstActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getConnectionUs() {
        // A detached fragment has no activity, and both the loading callback and the later toasts
        // need one.
        if (getActivity() == null) {
            return;
        }
        OkGo.get("https://www.host.example/api/shuing/contactus")
                .tag(this).execute(new LoadingDialogCallback(getActivity()) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // ReflectUtil.copy maps the JSON body onto a ConnectionList. A parse error is
                    // only printed, and the branch below then works with whatever mConnectionList
                    // holds.
                    mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class, new JSONObject(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mConnectionList != null) {
                    int result = mConnectionList.getStatus();
                    // A status equal to Api.SUCCESS fills and shows the dialog. Any other status
                    // shows the server's message as a toast instead.
                    if (Api.SUCCESS == result) {
                        dialogMail.setText("邮箱：" + mConnectionList.getData().getEmail());
                        dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                        dialog.show();
                        // Fades the activity window to half opacity behind the dialog; the dismiss
                        // and close handlers set it back to 1.
                        setBackground(0.5f);
                    } else {
                        ToastUtil.show(getActivity(), mConnectionList.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The super call keeps the base callback's own error handling before the result
                // toast is shown.
                super.onError(call, response, e);
                MyApplication.showResultToast(getActivity(), call, e);
            }
        });
    }

    /**
     * Sets the activity window's alpha, where 1f is fully opaque and 0.5f half transparent, and
     * adds FLAG_DIM_BEHIND. Nothing happens when the fragment is detached.
     */
    public void setBackground(float b) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = b;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void setImageView(final LinearLayout l, double num) {
        if (getActivity() == null) {
            return;
        }
        int screenH = Utils.getScreenH(getActivity());
        final ViewGroup.LayoutParams p = l.getLayoutParams();
        // The height is screen height times the fraction, truncated to int; for example, 1920 px ×
        // 0.3 gives 576.
        double h = screenH * num;
        p.height = (int) h;
        ViewTreeObserver observer = l.getViewTreeObserver();
        // The new height is applied on the next global layout. The listener removes itself, so it
        // runs only once per call.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                l.setLayoutParams(p);
                ViewTreeObserver obs = l.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a pending contact request from completing once the view
        // is gone.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key, so each visible period
        // is reported as one page view.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
