package com.cyvebex.peamall.plan.ninegl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for the phone-recycling fragments. Subclasses supply the layout id and then set up views and
 * data in that order, after the status bar, orientation and view binding are in place.
 */
public abstract class BaseNineGlFragment extends Fragment {

    public Context mContext;
    public Activity mAttachActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(initLayoutId(), null);
        // The fragment is attached while its view is created, so the host activity is available
        // here.
        mAttachActivity = getActivity();
        // Toasts and analytics use the application context rather than the host activity.
        mContext = MyApplication.instance;
        // With a translucent status bar, content draws under it; the ngl_iv_fragment_head view is
        // then sized to fill that strip.
        mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return inflate;
    }

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar is tied to the host activity and released in onDestroy.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.init();
        mImmersionBar.statusBarColor(R.color.color_0082FF).init();
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white).init();
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A landscape start asks the activity for portrait. The activity may then be
            // recreated.
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must come before initView, because subclasses use the bound fields there.
        ButterKnife.bind(this, view);
        // Only layouts that contain ngl_iv_fragment_head get the spacer. Its parent must be a
        // LinearLayout, or the cast of its layout params fails.
        ImageView ll = (ImageView) view.findViewById(R.id.ngl_iv_fragment_head);
        if (ll != null) {
            double statusBarHeight = getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            // Truncating to int loses nothing, because the height was already rounded up.
            layoutParams.height = (int) statusBarHeight;
            ll.setLayoutParams(layoutParams);
        }
        initView();
        initPresenter();
    }

    /**
     * 获取状态栏高度
     */
    private double getStatusBarHeight(Context context) {
        // Uses a fixed 25dp height, rounded up. At density 2.75 this gives ceil(68.75) = 69 px.
        return Math.ceil(25 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stays null if onViewCreated never ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * 初始化布局
     */
    protected abstract int initLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initPresenter();

    /**
     * 显示时间较长的Toast
     *
     * @param msg 消息
     */
    public void showLongToast(String msg) {
        // mContext is set only in onCreateView, so these toasts must not be shown before then.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示时间较长的Toast
     *
     * @param msg 消息资源ID
     */
    public void showLongToast(int msg) {
        // msg is a string resource id and is shown as that string, not as a number.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示时间较短的Toast
     *
     * @param msg 消息
     */
    public void showShortToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示时间较短的Toast
     *
     * @param msg 消息资源ID
     */
    public void showShortToast(int msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics session covers only the time the fragment is
        // resumed.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same context as the call in onResume so the analytics pair matches.
        MobclickAgent.onPause(mContext);
    }
}
