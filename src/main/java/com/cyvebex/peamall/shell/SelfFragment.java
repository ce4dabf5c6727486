/*
 * Shows a personal-centre screen with two entries. The business-cooperation entry fetches contact
 * details from the backend and shows them in a dialog while the activity window is faded. The
 * settings entry opens SettingAppFirstActivity. onCreateView inflates, binds, then sizes the
 * header and installs listeners, in that order, because both steps need the bound fields. The
 * contact request is tagged with this fragment so onDestroyView can cancel it, and onResume and
 * onPause report page start and end to the analytics agent.
 */
package com.cyvebex.peamall.shell;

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
import com.lzy.okgo.request.GetRequest;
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
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.set_update)
    TextView setUpdate;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    private View mView;//当前页面视图
    private Context mContext;
    /**
     * The dialog and its text views are rebuilt on every cooperation click; the request callback
     * fills and shows whichever set was built last.
     */
    private Dialog dialog;
    private TextView dialogTitle, dialogMail, dialogQQ;
    private ImageView dialogCloseBtn;
    /**
     * Last parsed contact response; a later parse failure leaves the previous value in place.
     */
    private ConnectionList mConnectionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shell_personal, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The context is captured once here and used by the click listeners to build dialogs and
        // intents.
        mContext = getActivity();

        initView();
        onClickEven();
        return mView;
    }

    private void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.personal_center_title);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        layoutRight.setVisibility(View.INVISIBLE);
        // The header block becomes 30% of screen height, e.g. 576 px on a 1920 px screen.
        setImageView(rPersonal, 0.3);
    }

    private void onClickEven() {
        /**合作商务*/
        cooperationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only built here and shown from the success callback, so a failed
                // or non-success response leaves it hidden.
                dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
                View view = View.inflate(mContext, R.layout.common_dialog, null);
                dialog.setContentView(view);
                dialogTitle = (TextView) view.findViewById(R.id.common_dialog_title);
                dialogMail = (TextView) view.findViewById(R.id.common_dialog_mail);
                dialogQQ = (TextView) view.findViewById(R.id.common_dialog_qq);
                dialogCloseBtn = (ImageView) view.findViewById(R.id.common_dialog_close_btn);
                dialogTitle.setText(R.string.personal_cooperation_business_title);

                getConnectionUs();

                // Restoring full alpha in the dismiss listener covers every way the dialog closes,
                // not only the close button.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setBackgrroud(1.0f);
                    }
                });
                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setBackgrroud(1.0f);
                    }
                });
            }
        });
        /**设置*/
        setUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SettingAppFirstActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getConnectionUs() {
        ((GetRequest) OkGo.get("https://www.shop-backend.example/api/shuing/contactus").tag(this))
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // ReflectUtil.copy maps the JSON into a ConnectionList. Any exception
                            // is printed and swallowed, so with no earlier result mConnectionList
                            // stays null and nothing is shown.
                            mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class,
                                    new JSONObject(s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mConnectionList != null) {
                            int result = mConnectionList.getStatus();
                            // Only Api.SUCCESS fills and shows the dialog and fades the window to
                            // 0.5; any other status shows the server's message as a toast instead.
                            if (Api.SUCCESS == result) {
                                dialogMail.setText("邮箱：" + mConnectionList.getData().getEmail());
                                dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                                dialog.show();
                                setBackgrroud(0.5f);
                            } else {
                                ToastUtil.show(getActivity(), mConnectionList.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP errors get the parent callback's handling first, then a
                        // result toast from MyApplication.
                        MyApplication.showResultToast(getActivity(), call, e);
                    }
                });
    }

    //修改弹出框背景度的方法
    public void setBackgrroud(float f) {
        // Sets the alpha of the hosting activity's whole window (0.5 while the dialog is up, 1.0
        // to restore) and adds FLAG_DIM_BEHIND. getActivity must not be null here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void setImageView(final LinearLayout layout, double postion) {
        // Without an attached activity the screen height cannot be read, so the layout keeps its
        // size.
        if (getActivity() != null) {
            int ch = Utils.getScreenH(getActivity());
            // Truncation to int drops the fraction: 1920 * 0.3 = 576.0 gives 576, and 1000 * 0.3 =
            // 300.0 gives 300.
            final ViewGroup.LayoutParams p = layout.getLayoutParams();
            // 屏幕高度 * 比例 = 布局高度
            p.height = (int) (ch * postion);
            // The params object is changed now but reapplied on the first global layout. The
            // listener then removes itself, so it runs only once.
            final ViewTreeObserver vto = layout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout.setLayoutParams(p);
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Cancelling the tag stops any contact request still in
        // flight that was tagged with this fragment.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are keyed by the class name, so onResume and onPause must use the
        // same key for the pair to match.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
