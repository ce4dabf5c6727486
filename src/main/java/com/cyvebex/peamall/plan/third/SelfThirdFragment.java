/*
 * Shows the personal-center screen: a title bar, a header sized to a share of the screen height,
 * and two entries. One entry opens a contact dialog and the other starts SettingAppFirstActivity.
 * onCreateView inflates the layout and binds the views, then sets up the title and click handlers.
 * The contact entry builds a new dialog and fetches contact data over HTTP; the dialog appears,
 * with the window faded to half alpha, only after a success status, and alpha returns to 1 when it
 * is dismissed. The request is tagged with this fragment and cancelled in onDestroyView, along
 * with the view unbinding.
 */
package com.cyvebex.peamall.plan.third;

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

/**
 * 我的
 */
public class SelfThirdFragment extends Fragment {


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
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null before the first call and after the second.
     */
    Unbinder unbinder;
    private Context mContext;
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
    //自定义提示框
    private Dialog dialog;
    /**
     * These are reassigned from the newest dialog on each contact tap, and the request callback
     * writes into whichever dialog they point to when it returns.
     */
    private TextView dialogTitle, dialogMail, dialogQQ;
    private ImageView dialogCloseBtn;
    private View mView;

    /**
     * Holds the last response parsed by getConnectionUs; while it is null the callback shows
     * nothing.
     */
    private ConnectionList mConnectionList;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_personal_third, container, false);
        // Stored before binding so the click handlers can build dialogs and intents with the host
        // activity.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        initView();
        onClickEven();
        return mView;
    }

    private void initView() {
        // GONE hides the back button and frees its space, while INVISIBLE below hides the right
        // slot but keeps its space.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.personal_center_title);
        layoutRight.setVisibility(View.INVISIBLE);
        // Sets the header height to 30% of the screen height; for example, 1920 px gives
        // (int)(1920 * 0.3) = 576 px.
        setImageView(rPersonal, 0.3);
    }

    private void onClickEven() {
        //商务合作
        cooperationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and content view are built on every tap, so the dialog fields
                // always refer to the latest one.
                dialog = new Dialog(mContext, R.style.myNewsDialogStyle);
                View view = View.inflate(mContext, R.layout.common_dialog, null);
                dialog.setContentView(view);
                dialogTitle = (TextView) view.findViewById(R.id.common_dialog_title);
                dialogMail = (TextView) view.findViewById(R.id.common_dialog_mail);
                dialogQQ = (TextView) view.findViewById(R.id.common_dialog_qq);
                dialogCloseBtn = (ImageView) view.findViewById(R.id.common_dialog_close_btn);

                dialogTitle.setText(R.string.personal_cooperation_business_title);
                // The dialog is not shown here; getConnectionUs shows it only after the contact
                // data arrives with a success status.
                getConnectionUs();
                // Every dismissal path restores the full window alpha that the success callback
                // lowered.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setBackground(1f);
                    }
                });

                dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setBackground(1f);
                    }
                });

            }
        });
        //设置选项
        setUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, SettingAppFirstActivity.class);
                SelfThirdFragment.this.startActivity(intent);
            }
        });
    }


    /**
     * 联系我们
     */

    private void getConnectionUs() {
        OkGo.get("https://www.service.example/api/shuing/contactus")
                .tag(this)
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Skips the update when the fragment is no longer attached, because the
                        // dialog and window calls below need the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            // Parse errors are only printed; the null check below then decides
                            // whether anything is shown.
                            JSONObject jsonObject = new JSONObject(body);
                            mConnectionList = (ConnectionList) ReflectUtil.copy(ConnectionList.class, jsonObject);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        if (mConnectionList != null) {
                            int result = mConnectionList.getStatus();
                            // Only a success status fills the mail and QQ lines and shows the
                            // dialog. Any other status shows the server message as a toast and
                            // leaves the dialog hidden.
                            if (Api.SUCCESS == result) {
                                dialogMail.setText("邮箱：" + mConnectionList.getData().getEmail());
                                dialogQQ.setText("QQ：" + mConnectionList.getData().getQQ());
                                dialog.show();
                                setBackground(0.5f);
                            } else {
                                ToastUtil.show(getActivity(), mConnectionList.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request errors are reported to the user through the shared result toast.
                        MyApplication.showResultToast(getActivity(), call, e);
                    }


                });
    }


    //背景灰色
    public void setBackground(float b) {
        // lp.alpha is the opacity of the whole host window, so 0.5f makes the activity half
        // transparent behind the dialog and 1f restores it. FLAG_DIM_BEHIND is added on every
        // call, and the fragment must be attached because the method reads the activity's window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = b;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 设置布局高度为屏幕高度的比例
     */

    private void setImageView(final LinearLayout layout, double number) {


        // Does nothing when the fragment is detached. The height is written into the existing
        // layout params at once, then reapplied with setLayoutParams on the first global layout,
        // after which the listener removes itself so it runs only once.
        if (getActivity() != null) {
            int h = Utils.getScreenH(getActivity());
            final ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = (int) (h * number);
            ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout.setLayoutParams(params);
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending contact request so its callback cannot run against a detached fragment.
        OkGo.getInstance().cancelTag(this);
        // Clears the bound fields; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing uses the fragment's class name as the page name and is paired with
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }


}
