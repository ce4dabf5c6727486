/*
 * Shows a personal-centre screen: it hides the back button, hides the right title action and sizes
 * the header layout to a fraction of the screen height. It then wires two entries. Tapping the
 * cooperation entry builds a dialog and requests contact data over HTTP with OkGo. Only a
 * successful status fills the contact lines, shows the dialog and dims the window, and dismissing
 * the dialog restores full alpha. Tapping the settings entry opens SettingAppFirstActivity.
 * Requests are tagged with the fragment so onDestroyView can cancel them before the view bindings
 * are released, and analytics page start and end calls are paired in onResume and onPause.
 */
package com.cyvebex.peamall.plan.first;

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

public class SelfFirstFragment extends Fragment {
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
     * Handle returned by ButterKnife.bind; onDestroyView releases it, and after that every bound
     * view field below is null.
     */
    Unbinder unbinder;
    private View mView;
    private Context mContext;
    /**
     * The dialog and its views are rebuilt on each cooperation tap, and the network callback reads
     * these fields when it runs, so it fills whichever dialog was built last.
     */
    private Dialog dialog;
    private ImageView dialogCloseBtn;
    private TextView dialogTitle, dialogMail, dialogQQ;
    /**
     * Last parsed contact response; it is assigned only when ReflectUtil.copy returns without
     * throwing, so it can still hold an earlier response.
     */
    private ConnectionList mConnectionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_personal_first, container, false);
        // Binding must happen before initView and onClickEven, because both read the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        // The host activity at creation time, used to build the dialog and the settings intent.
        mContext = getActivity();
        initView();
        onClickEven();
        return mView;
    }

    private void initView() {
        // GONE removes the back area from the layout, while INVISIBLE on the right area keeps its
        // space.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.personal_center_title);
        layoutRight.setVisibility(View.INVISIBLE);
        //设置背景图片的高度
        setImageView(rPersonal, 0.3);
    }

    private void onClickEven() {
        cooperationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog on every tap. It is not shown here, only later in getConnectionUs
                // after the request succeeds.
                dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
                View layout = View.inflate(mContext, R.layout.common_dialog, null);
                dialog.setContentView(layout);
                dialogTitle = (TextView) layout.findViewById(R.id.common_dialog_title);
                dialogMail = (TextView) layout.findViewById(R.id.common_dialog_mail);
                dialogQQ = (TextView) layout.findViewById(R.id.common_dialog_qq);
                dialogCloseBtn = (ImageView) layout.findViewById(R.id.common_dialog_close_btn);
                dialogTitle.setText(R.string.personal_cooperation_business_title);
                //请求数据,打开弹框
                getConnectionUs();
                // Any dismissal restores full window alpha, undoing the 0.5 dimming set on
                // success.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setBackgrroud(1.0f);
                    }
                });
                // The close button dismisses the dialog, which also fires the dismiss listener
                // above.
                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        setBackgrroud(1.0f);
                    }
                });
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
        // GET request tagged with this fragment so that cancelTag in onDestroyView can drop it;
        // the callback is given the hosting activity.
        OkGo.get("https://www.api-host.example/api/shuing/contactus")
                .tag(this)
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A parse failure is only logged; the status check below then works on
                        // whatever mConnectionList holds and is skipped when it is null.
                        try {
                            JSONObject jsonobject = new JSONObject(s);
                            mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class, jsonobject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mConnectionList != null) {
                            int result = mConnectionList.getStatus();
                            // Only Api.SUCCESS fills the email line and the second contact line,
                            // shows the dialog and dims the window to half alpha; any other status
                            // shows the server message as a toast.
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
                        // Base error handling runs first, then the application shows a toast built
                        // from the call and the exception.
                        super.onError(call, response, e);
                        MyApplication.showResultToast(getActivity(), call, e);
                    }
                });
    }

    /**
     * Sets the activity window's alpha (1.0 opaque, 0.5 half) and adds FLAG_DIM_BEHIND.
     * setAttributes must be called again for the changed params to take effect. getActivity() is
     * dereferenced, so the fragment must be attached.
     */
    public void setBackgrroud(float backgrroud) {

        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = backgrroud;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(attributes);
    }

    /**
     * Sets the layout height to number times the screen height; for example, a 1920 px screen and
     * 0.3 give (int) 576.0 = 576 px. The params are changed now but applied through
     * setLayoutParams on the first global layout, and then the listener removes itself, so it runs
     * once. Nothing happens when the fragment is detached.
     */
    private void setImageView(final LinearLayout layout, double number) {
        if (getActivity() != null) {
            int screeHeight = Utils.getScreenH(getActivity());
            final ViewGroup.LayoutParams p = layout.getLayoutParams();
            p.height = (int) (screeHeight * number);
            ViewTreeObserver vto = layout.getViewTreeObserver();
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
        // Pending requests are cancelled before unbinding, so no response callback runs for a view
        // that is gone.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking keyed by the class name; this start call is paired with
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(this.getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
