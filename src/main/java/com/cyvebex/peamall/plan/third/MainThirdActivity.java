/*
 * Hosts a two-tab screen whose bottom bar switches one shared container between a home fragment
 * and a personal area. Every tab change goes through setChooseItem(): it restyles the bar through
 * show(), hides every fragment created so far, then adds or shows the fragment for the chosen tab
 * in the same transaction. The personal tab picks either a login fragment or the self fragment
 * from the IsLoginSet state, and the login fragment's success callback later swaps in the self
 * fragment. Back needs two presses within two seconds to exit the application.
 */
package com.cyvebex.peamall.plan.third;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.BaseActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.umeng.analytics.MobclickAgent;

public class MainThirdActivity extends BaseActivity {


    @BindView(R.id.home_pager_first)
    FrameLayout homePagerFirst;
    @BindView(R.id.bottom_home_imv)
    ImageView bottomHomeImv;
    @BindView(R.id.bottom_home_tv)
    TextView bottomHomeTv;
    @BindView(R.id.bottom_home)
    LinearLayout bottomHome;
    @BindView(R.id.bottom_personal_imv)
    ImageView bottomPersonalImv;
    @BindView(R.id.bottom_personal_tv)
    TextView bottomPersonalTv;
    @BindView(R.id.bottom_personal)
    LinearLayout bottomPersonal;

    /**
     * Fragments are created on first selection and kept afterwards, so later switches only hide
     * and show them.
     */
    private HomeThirdFragment homeFirstFragment;
    private FragmentManager mFragmentManager;
    private SelfThirdFragment selfFragment;
    private LoginThirdFragment loginThirdFragment;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    /**
     * This index goes to setChooseItem at startup: 0 is home, 1 is the personal tab.
     */
    private int CURTAB = 0;//默认为首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_third);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment fields are null again, but the fragment manager restores
        // the old fragments. Those in the container are removed first, otherwise setChooseItem
        // would add a second copy on top of them. commitNow() makes the removal finish before the
        // next transaction starts.
        if (savedInstanceState != null && mFragmentManager.getFragments() != null) {
            FragmentTransaction restored = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.home_pager_first) {
                    restored.remove(fragment);
                }
            }
            restored.commitNow();
        }

        setChooseItem(CURTAB);
    }

    // 底部按钮变化
    private void show(int position) {
        // Only 0 and 1 select an icon; any other position leaves both tabs in the normal style.
        bottomHomeImv.setImageResource(position == 0 ? R.drawable.bottom_home_icon_selected : R.drawable.bottom_home_icon_normal);
        bottomHomeTv.setTextColor(getResources().getColor(position == 0 ? R.color.bottom_bar_textcolor_selected : R.color.bottom_bar_textcolor_normal));

        bottomPersonalImv.setImageResource(position == 1 ? R.drawable.bottom_personal_icon_selected : R.drawable.bottom_personal_icon_normal);
        bottomPersonalTv.setTextColor(getResources().getColor(position == 1 ? R.color.bottom_bar_textcolor_selected : R.color.bottom_bar_textcolor_normal));
    }

    // 设置选中item
    public void setChooseItem(int index) {

        show(index);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Hiding all existing fragments first means that, after the commit, at most the fragment
        // for the chosen tab is visible, whichever tab was active before.
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (homeFirstFragment == null) {
                    homeFirstFragment = new HomeThirdFragment();
                    transaction.add(R.id.home_pager_first, homeFirstFragment);
                } else {
                    transaction.show(homeFirstFragment);
                }
                break;
            case 1:
                // The login state is read again on every switch to this tab. When getState()
                // returns true the login fragment is shown; otherwise setState() is called and the
                // self fragment is shown.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (loginThirdFragment == null) {
                        loginThirdFragment = new LoginThirdFragment();
                        loginThirdFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {//登录成功
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                if (selfFragment == null) {
                                    selfFragment = new SelfThirdFragment();
                                    transaction.add(R.id.home_pager_first, selfFragment);
                                    transaction.hide(loginThirdFragment);
                                } else {
                                    transaction.show(selfFragment);
                                    transaction.hide(loginThirdFragment);
                                }
                                transaction.commitAllowingStateLoss();
                            }
                        });
                        transaction.add(R.id.home_pager_first, loginThirdFragment);
                    } else {
                        transaction.show(loginThirdFragment);
                    }
                } else {
                    isLoginSet.setState();
                    if (selfFragment == null) {
                        selfFragment = new SelfThirdFragment();
                        transaction.add(R.id.home_pager_first, selfFragment);
                    } else {
                        transaction.show(selfFragment);
                    }
                }
                break;
            default:
                break;
        }

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFirstFragment != null) transaction.hide(homeFirstFragment);
        if (selfFragment != null) transaction.hide(selfFragment);
        if (loginThirdFragment != null) transaction.hide(loginThirdFragment);
    }

    @OnClick({R.id.bottom_home, R.id.bottom_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_home:
                setChooseItem(0);
                break;
            case R.id.bottom_personal:
                setChooseItem(1);
                break;
        }
    }

    //双击退出应用程序
    private long time = 0;

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // time is 0 before the first press, and a press more than 2000 ms after the last one
        // starts a new window. For example, presses at 10000 and 11500 ms differ by 1500, so the
        // second exits; a press at 13000 would only show the toast again.
        if (!(time == 0 || temp - time > 2000)) {
            MyApplication.getInstance().exit();
        } else {
            time = temp;
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records each resume and pause of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
