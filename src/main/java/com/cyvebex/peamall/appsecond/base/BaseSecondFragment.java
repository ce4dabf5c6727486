/*
 * Base for fragments that supply a layout id plus initView and initPresenter. onCreateView
 * inflates the layout, records the host activity and the application context, and makes the status
 * bar translucent. onViewCreated then styles the status bar through ImmersionBar, forces portrait
 * if the screen is in landscape, binds views, and sizes the header image. It calls initView before
 * initPresenter, so both see bound views. Toasts and MobclickAgent reporting use the application
 * context, and onDestroy releases ImmersionBar.
 */
package com.cyvebex.peamall.appsecond.base;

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

public abstract  class BaseSecondFragment extends Fragment {

    public Context mContext;
    public Activity mAttachActivity;
    private ImmersionBar mImmersionBar;
    protected abstract int initLayoutId();
    protected abstract void initView();
    protected abstract void initPresenter();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent. The fragment attaches the returned view to its
        // container itself.
        View view = inflater.inflate(initLayoutId(), null);
        mAttachActivity = getActivity();
        // The application instance, not the activity, backs mContext, so toasts and analytics
        // calls do not depend on the activity being alive.
        this.mContext = MyApplication.instance;

        mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImmersionBar = ImmersionBar.with(getActivity());
        // Each ImmersionBar change is followed by init(), which applies it to the window.
        mImmersionBar.init();
        mImmersionBar.statusBarColor(R.color.color_0077d3) .init();   //状态栏颜色
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white) .init();  //修改flyme OS状态栏字体颜色
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Runs only while in landscape. It asks the host activity to switch to portrait.
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding happens before initView so that subclasses find their annotated fields filled.
        ButterKnife.bind(this, view);
        //顶部图片高度按状态栏高度调整
        ImageView headImage = (ImageView) view.findViewById(R.id.s_iv_fragment_head);
        // Only layouts containing s_iv_fragment_head are resized, and that view's parent must be a
        // LinearLayout for the cast to succeed. At density 2.0 the estimate is 50, so the height
        // becomes (int) 33.33, which is 33 px.
        if (headImage!=null){
            double heightStatus = getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) headImage.getLayoutParams();
            layoutParams.height = (int)(heightStatus*2/3);
            headImage.setLayoutParams(layoutParams);
        }
        initView();
        initPresenter();
    }
    private double getStatusBarHeight(Context context) {
        // A fixed estimate of 25 dp rounded up to whole pixels: 75 at density 3.0. The real status
        // bar height is never queried.
        double statusBarHeight = Math.ceil(25 *  context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
    /**
     * 显示较长的Toast
     * @param message
     */
    public void showLongToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
    /**
     * 显示较长的Toast
     * @param resId
     */
    public void showLongToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }

    /**
     *  显示较短的Toast
     * @param message
     */
    public void showShortToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
    /**
     *  显示较短的Toast
     * @param messageId
     */
    public void showShortToast(int messageId) {
        Toast.makeText(mContext, messageId,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so each visible period of the fragment is reported
        // to MobclickAgent.
        MobclickAgent.onResume(mContext);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }
}
