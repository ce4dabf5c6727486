/*
 * Runs the personal-center tab: it inflates and binds its layout, hides the back and right title
 * controls, and sets the header block to 30% of the screen height. A tap on the cooperation entry
 * builds a contact dialog, requests contact data, and shows the dialog only once a successful
 * response fills in the mail and QQ lines, dimming the host window while it is up. A tap on the
 * settings entry starts the settings activity. Page visibility is reported to analytics from
 * onResume and onPause, and onDestroyView cancels the pending request before it releases the
 * bindings.
 */
package com.cyvebex.peamall.plan.second;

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
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class SelfSecondFragment extends Fragment {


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
    @BindView(R.id.cooperation_iv)
    ImageView cooperationIv;
    @BindView(R.id.cooperation_update)
    TextView cooperationUpdate;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.set_update)
    TextView setUpdate;
    @BindView(R.id.r_personal)
    LinearLayout rPersonal;
    /**
     * Assigned in onCreateView and released in onDestroyView; it must not be unbound twice.
     */
    Unbinder unbinder;

    //dialog声明
    private TextView dialogTitle, dialogMail, dialogQQ;
    private ImageView dialogCloseBtn;
    private Dialog dialog;
    private Context mContext;
    private View mView;
    /**
     * Holds the last parsed response; a failed parse leaves the earlier value in place.
     */
    private ConnectionList mConnectionList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_self_second, container, false);
        // Binding must happen before initView and onClickEven, because both use the bound fields
        // right away.
        unbinder = ButterKnife.bind(this, mView);
        // The host activity, used as the context for the dialog, its layout and the settings
        // intent.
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

        // 0.30 of the screen height, for example 1920 px × 0.30 = 576 px for the header block.
        setImageView(rPersonal, 0.30);

    }

    private void onClickEven() {

        cooperationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap, but it is shown only from the success path
                // of the request; if the request fails or the status is not a success, it stays
                // hidden.
                dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
                View layout = View.inflate(mContext, R.layout.common_dialog, null);

                //设置对话框布局
                dialog.setContentView(layout);
                dialogTitle = layout.findViewById(R.id.common_dialog_title);
                dialogMail = layout.findViewById(R.id.common_dialog_mail);
                dialogQQ = layout.findViewById(R.id.common_dialog_qq);
                dialogCloseBtn = layout.findViewById(R.id.common_dialog_close_btn);

                dialogTitle.setText(R.string.personal_cooperation_business_title);

                // Started only after the dialog views have been looked up, because the success
                // callback writes into dialogMail and dialogQQ and then shows the dialog.
                getConnectionUs();

                // Restores full window alpha however the dialog closes, including back press or a
                // tap outside, not only through the close button.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setBackgrroud(1f);
                    }
                });

                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setBackgrroud(1f);
                    }
                });
            }
        });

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

        // Tagged with this fragment so that onDestroyView can cancel this exact request by the
        // same tag.
        OkGo.get("https://api.service.example/api/shuing/contactus")
                .tag(this)
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any exception thrown while parsing is printed and swallowed; the code
                        // then goes on with whatever mConnectionList already held.
                        try {
                            mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class,
                                    new JSONObject(s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mConnectionList != null) {
                            int result = mConnectionList.getStatus();
                            // Only Api.SUCCESS fills in and shows the dialog; any other status
                            // shows the server message as a toast instead.
                            if (Api.SUCCESS == result) {
                                dialogMail.setText("邮箱：" + mConnectionList.getData().getEmail());
                                dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                                dialog.show();
                                // Lowers the host window's alpha to 0.5 while the dialog is
                                // showing; the dismiss paths set it back to 1.
                                setBackgrroud(0.5f);
                            } else {
                                ToastUtil.show(getActivity(), mConnectionList.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        MyApplication.showResultToast(getActivity(),call,e);
                    }
                });
    }

    /**
     * 加深背景
     *
     * @param bgAlpha 窗口透明度
     */
    public void setBackgrroud(float bgAlpha) {
        // Changes the window attributes of the host activity, so the fragment must be attached
        // when this runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The dim flag is added on every call, including the calls that restore alpha to 1, and it
        // is never cleared here.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void setImageView(LinearLayout layout, double number) {
        // Skips the resize when the fragment has no activity, since the screen height cannot be
        // read then.
        if (getActivity() != null) {
            int screenH = Utils.getScreenH(getActivity());
            ViewGroup.LayoutParams p = layout.getLayoutParams();
            // The cast truncates, for example 1080 × 0.30 = 324.0 gives 324 px.
            p.height = (int) (screenH * number);
            ViewTreeObserver vto = layout.getViewTreeObserver();
            // The new height is applied on the first global layout pass, and the listener then
            // removes itself so the resize runs once.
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
        // Cancels the pending contact request tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        // Runs after the cancel so no late callback writes into released views; a second call
        // would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both keyed by the class name, so the analytics page
        // keys match.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
