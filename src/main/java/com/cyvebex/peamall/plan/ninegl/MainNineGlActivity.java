/*
 * Hosts two bottom-navigation tabs, each shown by replacing the fragment in s_fl_main. When
 * IsLoginSet.getState returns true, it sends the user to LoginNglActivity instead. Tab selections
 * flow from the listener set in initPresenter to setChioceItem and changePage, which need
 * mFragmentManager and the fragments that initView creates. Back presses follow a
 * press-twice-to-exit rule.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class MainNineGlActivity extends BaseNineGlActivity{
    @BindView(R.id.s_fl_main)
    FrameLayout sFlMain;
    @BindView(R.id.s_bnb_main)
    BottomNavigationBar sBnbMain;
    /**
     * Icons in tab order: index 0 belongs to the first tab and setChioceItem case 0, index 1 to
     * the second.
     */
    private int[] barIcon = {R.drawable.ngl_select_recovery, R.drawable.ngl_select_my};
    private NineGLMainFragment mNineGLMainFragment;
    private NineGlMyFragment mNineGlMyFragment;
    private FragmentManager mFragmentManager;
    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;

    private SharedPreferences mSharedPreferences;


    @Override
    public int initLayoutId() {
        return R.layout.activity_ninegl_main;
    }

    @Override
    protected void initView() {
        IsLoginSet mIsLoginSet = new IsLoginSet(this);
        boolean isLogin=mIsLoginSet.getState();
        // When the state is true the activity hands over to the login screen and finishes,
        // skipping fragment setup.
        if(isLogin){
            startActivity(new Intent(MainNineGlActivity.this,LoginNglActivity.class));
            finish();
        }else{
            initFragment();
            mFragmentManager = getFragmentManager();
            setChioceItem(0);
        }
    }
    private void initFragment(){
        if (mNineGLMainFragment == null) mNineGLMainFragment = new NineGLMainFragment();
        // The second fragment is recreated on each call, while the first is kept if it already
        // exists.
        mNineGlMyFragment = new NineGlMyFragment();
    }

    public void changePage(Fragment fragment, String tag) {
        // Each switch is pushed onto the back stack, though onBackPressed never pops it.
        mFragmentManager.beginTransaction().replace(R.id.s_fl_main,fragment).addToBackStack(tag).commit();
    }
    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. Presses at 5000 and 5600 ms exit; presses at 5000 and
        // 6200 ms show the hint twice.
        if (System.currentTimeMillis() - exitTime > 1000) {
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(this);
            MyApplication.getInstance().exit();
        }
    }
    public void clearBackStack() {
        // Passing null with the inclusive flag pops every entry on the back stack at once.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent);
    }
    @Override
    protected void initPresenter() {
        setBnt(0);
        sBnbMain.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                setChioceItem(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    public void setBnt(int lastNum) {
        // Existing items are removed first, so repeated calls do not add duplicate tabs.
        sBnbMain.clearAll();
        sBnbMain.setBarBackgroundColor(android.R.color.white).addItem(new BottomNavigationItem(barIcon[0], "回收"))
                .addItem(new BottomNavigationItem(barIcon[1], "我的"))
                //选中色
                .setActiveColor(R.color.color_0082FF)
                //非选中色
                .setInActiveColor(R.color.color_7C7C7C)
                //模式
                .setMode(BottomNavigationBar.MODE_FIXED)
                //背景样式
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                //初始化位置
                .setFirstSelectedPosition(lastNum)
                .initialise();
    }

    public void setChioceItem(int index) {
        // Indices other than 0 and 1 change nothing.
        switch (index) {
            case 0://主页
                changePage(mNineGLMainFragment, null);
                break;
            case 1://我的页面
                changePage(mNineGlMyFragment, null);
                break;
        }
    }
}
