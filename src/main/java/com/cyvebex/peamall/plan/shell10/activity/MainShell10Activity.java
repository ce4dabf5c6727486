/*
 * Hosts four page fragments in one container and switches between them with a bottom RadioGroup.
 * initView creates all four fragments once and gets the FragmentManager. initPresenter, which the
 * base class calls after initView, shows the first page and only then registers the checked-change
 * listener. Every switch goes through changePage, which replaces the container content and adds
 * the transaction to the back stack. A second back press within one second ends the app. Results
 * from requests 10 and 0 are forwarded to the fourth fragment.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell10.fragment.CornucopiaShell10Fragment;
import com.cyvebex.peamall.plan.shell10.fragment.FineShell10Fragment;
import com.cyvebex.peamall.plan.shell10.fragment.MyShell10Fragment;
import com.cyvebex.peamall.plan.shell10.fragment.RecommendShell10Fragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 优惠券主界面：底部单选栏切换 推荐、热卖精品、聚宝盆、我的 四页。
 * 我的页打开的淘宝登录页（请求 10）和退出页（请求 0）返回后，交给我的页显示登录或退出后的样子。
 */
public class MainShell10Activity extends BaseShell10Activity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Time of the last back press that showed the exit hint. It is 0 until the first press.
     */
    private long exitTime;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_rec)
    RadioButton rbRec;
    @BindView(R.id.rb_fine)
    RadioButton rbFine;
    @BindView(R.id.rb_cornucopia)
    RadioButton rbCornucopia;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_bottom_bar)
    RadioGroup rgBottomBar;

    public FragmentManager mFragmentManager;
    public RecommendShell10Fragment mRecommendShell10Fragment;
    public FineShell10Fragment mFineShell10Fragment;
    public CornucopiaShell10Fragment mCornucopiaShell10Fragment;
    public MyShell10Fragment mMyShell10Fragment;

    @Override
    public int initLayoutId() {
        return R.layout.activity_main_shell10;
    }

    @Override
    protected void initView() {
        mRecommendShell10Fragment = new RecommendShell10Fragment();
        mFineShell10Fragment = new FineShell10Fragment();
        mCornucopiaShell10Fragment = new CornucopiaShell10Fragment();
        mMyShell10Fragment = new MyShell10Fragment();
        // Must be set here, because initPresenter calls changePage right after this method
        // returns.
        mFragmentManager = getFragmentManager();
    }

    @Override
    protected void initPresenter() {
        // Shows the first page before the listener is attached, so this first switch does not pass
        // through onCheckedChanged.
        changePage(mRecommendShell10Fragment, null);
        rgBottomBar.setOnCheckedChangeListener(this);
    }

    public void changePage(Fragment toFragment, String tag) {
        // The same four fragment instances are reused for every switch, and each switch adds one
        // back-stack entry.
        mFragmentManager.beginTransaction().replace(R.id.fl_container, toFragment)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 5000 ms after a hint at 4500 ms is within 1000 ms and exits. A
        // press at 6000 ms only shows the hint again and moves exitTime to 6000.
        if (System.currentTimeMillis() - exitTime > 1000) {
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(this);
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_rec:
                changePage(mRecommendShell10Fragment, null);
                break;
            case R.id.rb_fine:
                changePage(mFineShell10Fragment, null);
                break;
            case R.id.rb_cornucopia:
                changePage(mCornucopiaShell10Fragment, null);
                break;
            case R.id.rb_my:
                changePage(mMyShell10Fragment, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. The result code and data are ignored, so the fragment
        // is refreshed however the other screen closed.
        if (requestCode == 10) {
            mMyShell10Fragment.isLogin();
        } else if (requestCode == 0) {
            mMyShell10Fragment.isSignOut();
        }
    }
}
