/*
 * Hosts a two-tab shell screen, where a bottom bar with home and personal entries switches which
 * fragment is visible inside the shell_home_pager container. Tab clicks go through onClick to
 * setChooseItem. That method recolors the bar via show, hides every fragment it holds, then adds
 * the chosen fragment on first use or shows the existing one, all in one transaction. Fragments
 * are tagged so that after recreation onCreate can recover the calculator and self instances,
 * while a restored login fragment is discarded. The personal tab picks the login or self fragment
 * from IsLoginSet, and a login callback later swaps in the self fragment.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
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

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.umeng.analytics.MobclickAgent;

public class  ShellMainActivity extends ShellBaseActivity{
    /**
     * Tab index selected at startup; nothing here changes it, so onCreate always opens tab 0.
     */
    private int CURTAB = 0;
    private FragmentManager mFragmentManager;

    private CalculatorFragment calculatorFragment;
    private SelfFragment selfFragment;

    private LoginFragment loginFragment;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet.
     */
    private long time = 0;

    @BindView(R.id.shell_bottom_home)
    LinearLayout shellBottomHome;
    @BindView(R.id.shell_bottom_home_imv)
    ImageView shellBottomHomeImv;
    @BindView(R.id.shell_bottom_home_tv)
    TextView shellBottomHomeTv;
    @BindView(R.id.shell_bottom_personal)
    LinearLayout shellBottomPersonal;
    @BindView(R.id.shell_bottom_personal_imv)
    ImageView shellBottomPersonalImv;
    @BindView(R.id.shell_bottom_personal_tv)
    TextView shellBottomPersonalTv;
    @BindView(R.id.shell_home_pager)
    FrameLayout shellHomePager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_home);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments, so looking them up by
        // tag reuses them instead of stacking duplicates in the container; on a fresh start these
        // are null.
        calculatorFragment = (CalculatorFragment) mFragmentManager.findFragmentByTag("calculator");
        selfFragment = (SelfFragment) mFragmentManager.findFragmentByTag("self");
        Fragment restoredLogin = mFragmentManager.findFragmentByTag("login");
        // A restored login fragment is removed instead of reused: loginFragment stays null, so
        // setChooseItem(1) would add a second one under the same tag, and hideFragments could
        // never hide the first because no field refers to it.
        if (restoredLogin != null) {
            mFragmentManager.beginTransaction().remove(restoredLogin).commit();
        }
        setChooseItem(CURTAB);
    }

    //改变导航的显示与颜色
    private void show(int position) {
        // 0 highlights home and 1 highlights personal; any other value leaves both icons and
        // labels in their normal state.
        shellBottomHomeImv.setImageResource(position == 0 ? R.drawable.shell_bottom_home_select_icon
                : R.drawable.shell_bottom_home_icon_normal);
        shellBottomHomeTv.setTextColor(getResources().getColor(position == 0 ? R.color.shell_bottom_bar_textcolor_selected
                : R.color.bottom_bar_textcolor_normal));
        shellBottomPersonalImv.setImageResource(position == 1 ? R.drawable.shell_bottom_self_selected_icon
                : R.drawable.shell_bottom_personal_icon_normal);
        shellBottomPersonalTv.setTextColor(getResources().getColor(position == 1 ? R.color.shell_bottom_bar_textcolor_selected
                : R.color.bottom_bar_textcolor_normal));

    }

    /**
     * Only 0 and 1 change fragments; other indexes still recolor the bar and hide all fragments,
     * leaving the container empty. Each fragment is created once and afterwards toggled with show
     * and hide, so its state survives tab switches.
     */
    public void setChooseItem(int index) {
        show(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);// 消除掉其他的fragment
        switch (index) {
            case 0:
                // 首页
                if (calculatorFragment == null) {
                    calculatorFragment = new CalculatorFragment();
                    transaction.add(R.id.shell_home_pager, calculatorFragment, "calculator");
                } else {
                    transaction.show(calculatorFragment);
                }
                break;
            case 1:
                // The state is reread on every visit to this tab, so a change made elsewhere takes
                // effect the next time the tab is chosen.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin == true) {//判断用户是否登录，没登录,进入个人登录界面
                    if (loginFragment == null) {
                        loginFragment = new LoginFragment();
                        // The listener is attached only when the login fragment is first created,
                        // so each instance gets it once.
                        loginFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {//登录成功后，跳入个人主页
                                FragmentManager fm = getSupportFragmentManager();
                                // The callback runs after the outer transaction has already been
                                // committed, so it opens a fresh one; this local shadows the outer
                                // variable.
                                FragmentTransaction transaction = fm.beginTransaction();
                                if (selfFragment == null) {
                                    selfFragment = new SelfFragment();
                                    transaction.add(R.id.shell_home_pager, selfFragment, "self");
                                } else {
                                    transaction.show(selfFragment);
                                }
                                // The login fragment is hidden whenever the self fragment appears.
                                transaction.hide(loginFragment);
                                // Plain commit() throws IllegalStateException once the activity
                                // has saved its state, which can happen if the callback fires
                                // while the activity is in the background.
                                transaction.commitAllowingStateLoss();//提交事务，允许状态丢失
                            }
                        });
                        transaction.add(R.id.shell_home_pager, loginFragment, "login");
                    } else {
                        transaction.show(loginFragment);
                    }
                } else {//进入个人主页
                    isLoginSet.setState();//记录用户已经登录过
                    if (selfFragment == null) {
                        selfFragment = new SelfFragment();
                        transaction.add(R.id.shell_home_pager, selfFragment, "self");
                    } else {
                        transaction.show(selfFragment);
                    }
                }
                break;
            default:
                break;
        }
        // One commit covers the hides and the add or show, so the switch is applied as a single
        // step; commit is asynchronous and runs later on the main thread.
        transaction.commit();
    }

    /**
     * Hides whichever of the three fragments exist, so only the one shown afterwards in the same
     * transaction is visible; the null checks cover fragments not yet created.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (calculatorFragment != null) {
            transaction.hide(calculatorFragment);
        }
        if (selfFragment != null) {
            transaction.hide(selfFragment);
        }
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
    }

    @OnClick({R.id.shell_bottom_home, R.id.shell_bottom_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_bottom_home:
                // 贷款计算器
                setChooseItem(0);
                break;
            case R.id.shell_bottom_personal:
                // 个人中心
                setChooseItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Two presses within 2000 ms leave. For example, a press at 10000 ms shows the toast and
        // one at 11500 ms (gap 1500) goes home, but one at 12500 ms (gap 2500) only shows the
        // toast again and restarts the window.
        if (time == 0 || temp - time > 2000) {
            this.time = temp;
            Toast.makeText(ShellMainActivity.this, "再点击一次退出", Toast.LENGTH_LONG)
                    .show();
        } else {
            // Launching the home screen and moving the task back sends the app to the background
            // without finishing this activity, so its fragments are unchanged when the user
            // returns.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            moveTaskToBack(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics SDK can track when this screen is in
        // the foreground.
        MobclickAgent.onResume(this);
    }


    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
