/*
 * Base fragment for these screens. onCreateView inflates the layout id a subclass returns, stores
 * the host activity and the application context, and makes the status bar translucent.
 * onViewCreated colours the status bar through ImmersionBar, asks for portrait if the screen is in
 * landscape, and binds ButterKnife fields. It also wires an optional sort button and sizes an
 * optional header view to the status bar height. It then calls initView and initPresenter, in that
 * order. The class also offers toast helpers on the application context, reports resume and pause
 * to MobclickAgent, and releases the ImmersionBar in onDestroy.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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
import com.cyvebex.peamall.plan.shell10.activity.SortShell10Activity;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseShell10Fragment extends Fragment {
    public Activity mAttachActivity;
    public Context mContext;

    private ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutId(), null);
        mAttachActivity = getActivity();
        // The application instance is used instead of the activity, so toasts and intents built
        // from mContext do not hold the activity. mContext stays null until onCreateView has run.
        mContext = MyApplication.instance;

        // This flag is added each time a view is created and is never cleared here, so it stays on
        // the host window after this fragment goes away.
        mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化沉浸式状态栏
        mImmersionBar = ImmersionBar.with(getActivity());
        // Each init() call applies the settings set so far, so the two calls below add the colour
        // and the Flyme font colour on top of this first setup.
        mImmersionBar.init();
        mImmersionBar.statusBarColor(R.color.color_ea4c04).init();   //设置状态栏颜色
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white).init(); //修改flyme OS状态栏字体颜色

        // In landscape the activity is asked to switch to portrait; the view set up below is built
        // for the current orientation anyway.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为竖屏
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must come before initView, because subclasses read the bound fields there.
        ButterKnife.bind(this, view);
        ImageView ivSort = (ImageView) view.findViewById(R.id.iv_sort);
        // A layout without iv_sort skips the listener instead of failing.
        if (ivSort != null) {
            ivSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SortShell10Activity.class);
                    startActivity(intent);
                }
            });
        }
        // shell10_head acts as a spacer as tall as the status bar. The cast below needs it to sit
        // directly inside a LinearLayout, or it throws ClassCastException.
        ImageView ll = (ImageView) view.findViewById(R.id.shell10_head);
        if (ll != null) {
            //获取状态栏高度
            double statusBarHeight = getStatusBarHeight(getActivity());
            //获取顶部状态栏
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
            // For example, at density 2.625 the height is ceil(25 × 2.625) = ceil(65.625) = 66 px.
            params.height = (int) statusBarHeight;
            ll.setLayoutParams(params);
        }
        // initView runs before initPresenter, so subclasses can set up views before loading data
        // into them.
        initView();
        initPresenter();
    }

    /**
     * 获取状态栏高度（像素值）
     */
    private double getStatusBarHeight(Context context) {
        double statusBarHeight;
        // The height is not read from the system. It is fixed at 25 dp, converted to pixels and
        // rounded up, so devices with taller status bars get a shorter spacer.
        statusBarHeight = Math.ceil(25 * context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }


    /**
     * 加载布局信息
     */
    protected abstract int initLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化presenter
     */
    protected abstract void initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mImmersionBar is only set in onViewCreated, so a fragment destroyed before its view was
        // created skips this.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Toast
     */
    public void showLongToast(String message) {
        // All four helpers use mContext, so they work only after onCreateView has set it.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int messageId) {
        Toast.makeText(mContext, messageId, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int messageId) {
        Toast.makeText(mContext, messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(mContext);
    }
}
