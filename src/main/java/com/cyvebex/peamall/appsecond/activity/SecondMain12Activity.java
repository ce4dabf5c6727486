/*
 * Hosts the app's bottom-tab home screen: a BottomNavigationBar decides which fragment fills the
 * s_fl_main container. A credit-card status string, read once from the "borrowdata" preferences,
 * decides whether the bar has four tabs or three. setChioceItem maps each tab position to a
 * fragment and uses IsLoginSet to choose between the two variants of the self page. Every page
 * change goes through changePage, which replaces the container content and pushes a back-stack
 * entry. Back presses never pop that stack; they follow a press-twice-to-exit rule instead.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;
import com.cyvebex.peamall.appsecond.fragment.SecondCreditFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondLoanFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondLoginFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondMainFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondSelfFragment;
import com.umeng.analytics.MobclickAgent;

/* @class SecondMain12Activity
*
* @Desc 选择项目首页
*
 */
public class SecondMain12Activity extends BaseSecondActivity {

    /**
     * Container that changePage swaps fragments into, filled in by the view binding class.
     */
    @BindView(R.id.s_fl_main)
    FrameLayout sFlMain;
    @BindView(R.id.s_bnb_main)
    BottomNavigationBar sBnbMain;

    private SharedPreferences mSharedPreferences;
    /**
     * Read once in initView: "1" gives the four-tab layout with the credit card tab, and any other
     * value, including the empty default, gives the three-tab layout. Both setBnt and
     * setChioceItem test it, so the two checks must stay in step.
     */
    private String mCreditCardStatus;

    /**
     * Icon per tab slot; index 2 is used only in the four-tab layout, so the three-tab bar uses
     * indexes 0, 1 and 3.
     */
    private int[] barIcon = {R.drawable.select_s_main, R.drawable.select_s_loan
            , R.drawable.select_s_cardit, R.drawable.select_s_self};
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;
    private SecondCreditFragment mSecondCreditFragment;
    private SecondLoanFragment mSecondLoanFragment;
    private SecondMainFragment mSecondMainFragment;
    private SecondSelfFragment mSecondSelfFragment;
    private SecondLoginFragment mSecondLoginFragment;
    private FragmentManager mFragmentManager;
    /**
     * Position of the current tab, written by setChioceItem and passed to setBnt as the first
     * selected position; starting at 0 makes the home page the first one shown.
     */
    public int lastNum = 0;
    private boolean isLogin;
    private IsLoginSet mIsLoginSet;


    @Override
    public int initLayoutId() {
        return R.layout.activity_second_main;
    }

    @Override
    protected void initView() {

        //先初始化fragment
        initFragment();
        // Must be assigned before setChioceItem below, because changePage goes through it.
        mFragmentManager = getFragmentManager();
        //是否登录
        mIsLoginSet = new IsLoginSet(this);
        isLogin = mIsLoginSet.getState();
        mSharedPreferences = getSharedPreferences("borrowdata", MODE_PRIVATE);
        mCreditCardStatus = mSharedPreferences.getString("creditCardStatus", "");
        // On first creation lastNum is 0, so this shows the home fragment.
        setChioceItem(lastNum);

    }

    private void initFragment() {
        // Only the main fragment is reused if it already exists; the other four are new instances
        // on every call.
        if (mSecondMainFragment == null) {
            mSecondMainFragment = new SecondMainFragment();
        }
        mSecondLoanFragment = new SecondLoanFragment();
        mSecondCreditFragment = new SecondCreditFragment();
        mSecondSelfFragment = new SecondSelfFragment();
        mSecondLoginFragment = new SecondLoginFragment();

    }


    public void changePage(Fragment fragment, String tag) {
        // Replace swaps out whatever fragment is shown, and every call also pushes a back-stack
        // entry under tag (always null here), so the stack grows with each tab switch until
        // clearBackStack empties it.
        mFragmentManager.beginTransaction().replace(R.id.s_fl_main, fragment).addToBackStack(tag).commit();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms shows the toast and stores 5000; a second press at 5600
        // gives 600, which is not above 1000, so the app exits; a press at 6200 would show the
        // toast again. super.onBackPressed is never called, so back presses do not pop fragment
        // entries.
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            //友盟统计
            MobclickAgent.onKillProcess(this);
            MyApplication.getInstance().exit();
        }
    }


    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the immediate variant
        // finishes the pops before returning.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it; the tabs and the page shown
        // are not changed here.
        setIntent(intent);

    }


    @Override
    protected void initPresenter() {
        // Builds the bar with lastNum selected before the listener is attached.
        setBnt(lastNum);
        //监听点击
        sBnbMain.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            //导航栏选择状态
            @Override
            public void onTabSelected(int position) {
                // What position 2 means here depends on which tab layout setBnt built.
                setChioceItem(position);
                //是否登录
                isLogin = mIsLoginSet.getState();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    /**
     * 设置底部导航
     *
     * @param lastNum
     */
    public void setBnt(int lastNum) {
        sBnbMain.clearAll();
        // Status "1" adds the credit card tab at position 2, giving four tabs; otherwise the self
        // tab moves up to position 2.
        if (!TextUtils.isEmpty(mCreditCardStatus) && "1".equals(mCreditCardStatus)) {
            sBnbMain.setBarBackgroundColor(android.R.color.white)
                    .addItem(new BottomNavigationItem(barIcon[0], R.string.
                            bottom_bar_text_home_first_app))
                    .addItem(new BottomNavigationItem(barIcon[1], R.string.
                            bottom_bar_text_loan_first_app))
                    .addItem(new BottomNavigationItem(barIcon[2], R.string
                            .bottom_bar_text_card_first))
                    .addItem(new BottomNavigationItem(barIcon[3], R.string
                            .bottom_bar_text_self_first_app))
                    .setActiveColor(R.color.color_0082FF)
                    .setInActiveColor(R.color.color_7C7C7C)
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setFirstSelectedPosition(lastNum)
                    .initialise();
        } else {
            // Three-tab variant: home is 0, loan is 1 and self is 2.
            sBnbMain.setBarBackgroundColor(android.R.color.white)
                    .addItem(new BottomNavigationItem(barIcon[0], R.string
                            .bottom_bar_text_home_first_app))
                    .addItem(new BottomNavigationItem(barIcon[1], R.string
                            .bottom_bar_text_loan_first_app))
                    .addItem(new BottomNavigationItem(barIcon[3], R.string
                            .bottom_bar_text_self_first_app))
                    .setActiveColor(R.color.color_0082FF)
                    .setInActiveColor(R.color.color_7C7C7C)
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setFirstSelectedPosition(lastNum)
                    .initialise();
        }
    }

    /**
     * 根据底部导航位置切换页面
     *
     * @param index
     */
    public void setChioceItem(int index) {
        // Login state is read again on every call, so the self page reflects logins or logouts
        // made since the last switch.
        isLogin = mIsLoginSet.getState();
        switch (index) {
            case 0:
                lastNum = 0;
                //首页
                changePage(mSecondMainFragment, null);
                break;
            case 1:
                lastNum = 1;
                //申请
                changePage(mSecondLoanFragment, null);
                break;
            case 2:
                lastNum = 2;
                //信用卡
                if (!TextUtils.isEmpty(mCreditCardStatus) && "1".equals(mCreditCardStatus)) {
                    changePage(mSecondCreditFragment, null);
                } else {
                    if (isLogin) {
                        changePage(mSecondLoginFragment, null);
                    } else {
                        lastNum = 3;
                        changePage(mSecondSelfFragment, null);
                    }
                }
                break;
            case 3:
                lastNum = 3;
                //我的
                if (isLogin) {
                    changePage(mSecondLoginFragment, null);
                } else {
                    changePage(mSecondSelfFragment, null);
                }
                break;
            default:
                break;
        }
    }

}
