/*
 * Hosts a bottom navigation bar over the single `home_pager` container and switches tabs by hiding
 * every fragment it holds, then adding or showing the one for the chosen index, all in one
 * transaction. Whether there are three or four tabs depends on the "creditCardStatus" string in
 * the "borrowdata" preferences, which `NoNetworkActivity` writes. The personal slot routes through
 * `isLoginSet.getState()`: when it is true, a `LoginFragment` is shown, and its success callback
 * later swaps in a `SelfFragment`; otherwise `setState()` is called and `SelfFragment` is shown
 * directly. `onCreate` selects tab 0 before `isLoginSet` exists and before the credit status is
 * read, which works only because case 0 uses neither.
 */
package com.cyvebex.peamall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cyvebex.peamall.fragment.CreditFragment;
import com.cyvebex.peamall.fragment.HomeFragment;
import com.cyvebex.peamall.fragment.LoanFragment;
import com.cyvebex.peamall.fragment.LoginFragment;
import com.cyvebex.peamall.fragment.SelfFragment;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>
 * 钱包商城第六套方案
 */

public class MainActivity extends MainBaseActivity {

    /**
     * Single container that every tab fragment is added to; only one of them is visible after each
     * `setChioceItem` call.
     */
    @BindView(R.id.home_pager)
    FrameLayout homePager;

    @BindView(R.id.tvConsoleText)
    TextView tvConsoleText;

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationBar;

    /**
     * Fragments are created lazily and kept in these fields, so a null field is how
     * `setChioceItem` knows whether to add or just show.
     */
    private FragmentManager mFragmentManager;
    private HomeFragment homeFragment;
    private LoanFragment loanFragment;
    private CreditFragment creditFragment;
    private SelfFragment selfFragment;
    private LoginFragment loginFragment;

    /**
     * Index first passed to `setChioceItem` from `onCreate`, so the home tab is the initial page.
     */
    private int CURTAB = 0;//默认选中的索引
    /**
     * Cached copy of `isLoginSet.getState()`, refreshed before each login check and after each tab
     * selection.
     */
    private boolean isLogin;
    private IsLoginSet isLoginSet;
    /**
     * Read once in `initViews` and never changed afterwards, so the tab layout and the meaning of
     * index 2 stay fixed for the life of the activity.
     */
    private String mCreditCardStatus;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // After a restore, the fragment manager has already re-attached the old tab fragments to
        // `home_pager`, but the fields above are null. Without removing them, the new fragments
        // would be stacked over stale ones.
        if (savedInstanceState != null && mFragmentManager.getFragments() != null) {
            FragmentTransaction restored = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.home_pager) {
                    restored.remove(fragment);
                }
            }
            // `commitNow` applies the removals synchronously, so they are finished before
            // `setChioceItem` begins its own transaction.
            restored.commitNow();
        }
        // Runs with `mCreditCardStatus` still null, so `hideFragments` takes its no-status branch;
        // case 0 does not touch `isLoginSet`, which is created only on the next line.
        setChioceItem(CURTAB);
        isLoginSet = new IsLoginSet(this);
        isLogin = isLoginSet.getState();
        initViews();
    }

    private void initViews() {
        // Empty string is the fallback when the key was never written, and it leads to the
        // three-tab layout below.
        mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        mCreditCardStatus = mSharedPreferences.getString("creditCardStatus", "");
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(1);
        mBottomNavigationBar.setBarBackgroundColor(android.R.color.white);
        mBottomNavigationBar.setActiveColor(R.color.bottom_bar_textcolor_selected)
                .setInActiveColor(R.color.bottom_bar_textcolor_normal);

        // Tab order decides the indices `setChioceItem` receives. With status "1" the tabs are
        // home 0, loan 1, credit 2, personal 3; for empty or any other value they are home 0, loan
        // 1, personal 2.
        if (!TextUtils.isEmpty(mCreditCardStatus)) {
            if ("1".equals(mCreditCardStatus)) {//展示信用卡
                mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.bottom_home_icon_normal, R.string.bottom_bar_text_home))
                        .addItem(new BottomNavigationItem(R.drawable.bottom_loan_icon_normal, R.string.bottom_bar_text_loan))
                        .addItem(new BottomNavigationItem(R.drawable.bottom_credit_icon_normal, R.string.bottom_bar_text_credit_card))
                        .addItem(new BottomNavigationItem(R.drawable.bottom_personal_icon_normal, R.string.bottom_bar_text_personal))
                        .initialise();
            } else {
                mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.bottom_home_icon_normal, R.string.bottom_bar_text_home))
                        .addItem(new BottomNavigationItem(R.drawable.bottom_loan_icon_normal, R.string.bottom_bar_text_loan))
                        .addItem(new BottomNavigationItem(R.drawable.bottom_personal_icon_normal, R.string.bottom_bar_text_personal))
                        .initialise();
            }
        } else {
            mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.bottom_home_icon_normal, R.string.bottom_bar_text_home))
                    .addItem(new BottomNavigationItem(R.drawable.bottom_loan_icon_normal, R.string.bottom_bar_text_loan))
                    .addItem(new BottomNavigationItem(R.drawable.bottom_personal_icon_normal, R.string.bottom_bar_text_personal))
                    .initialise();
        }
        // Only a change of tab rebuilds the visible fragment; re-tapping the current tab or
        // leaving a tab does nothing.
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                setChioceItem(position);
                // Refreshed after `setChioceItem`, so it also reflects any `setState()` call made
                // while switching.
                isLogin = isLoginSet.getState();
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
     * Setup for this screen is done in `onCreate` and `initViews`, so these base-class hooks do
     * nothing here.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds one transaction: hide every existing fragment, then add a new one or show the cached
     * one for this index, then commit. Example: the first switch from 0 to 1 hides `homeFragment`
     * and adds a new `LoanFragment`; switching back to 0 hides it and shows `homeFragment`. An
     * index outside 0–3 hits default, leaving everything hidden.
     */
    public void setChioceItem(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.home_pager, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;

            case 1:
                if (loanFragment == null) {
                    loanFragment = new LoanFragment();
                    transaction.add(R.id.home_pager, loanFragment);
                } else {
                    transaction.show(loanFragment);
                }
                break;

            case 2:
                // Index 2 is the credit tab only when status is "1"; in the three-tab layout it is
                // the personal tab, so it repeats the same login branch as case 3.
                if (!TextUtils.isEmpty(mCreditCardStatus)) {
                    if ("1".equals(mCreditCardStatus)) {//展示信用卡
                        if (creditFragment == null) {
                            creditFragment = new CreditFragment();
                            transaction.add(R.id.home_pager, creditFragment);
                        } else {
                            transaction.show(creditFragment);
                        }
                    } else {//不展示信用卡tab
                        // Re-read on every selection so the choice between login and self reflects
                        // the current stored state, not the value cached at startup.
                        isLogin = isLoginSet.getState();
                        if (isLogin) {
                            if (loginFragment == null) {
                                loginFragment = new LoginFragment();
                                // Listener is attached only when the `LoginFragment` is first
                                // created. It uses its own transaction, and
                                // `commitAllowingStateLoss` does not throw if the activity state
                                // has already been saved when login completes.
                                loginFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                                    @Override
                                    public void successed() {
                                        FragmentManager fm = getSupportFragmentManager();
                                        FragmentTransaction transaction = fm.beginTransaction();
                                        if (selfFragment == null) {
                                            selfFragment = new SelfFragment();
                                            transaction.add(R.id.home_pager, selfFragment);
                                            transaction.hide(loginFragment);
                                        } else {
                                            transaction.show(selfFragment);
                                            transaction.hide(loginFragment);
                                        }
                                        transaction.commitAllowingStateLoss();
                                    }
                                });
                                transaction.add(R.id.home_pager, loginFragment);
                            } else {
                                transaction.show(loginFragment);
                            }
                        } else {
                            // Calls `setState()` each time this path is taken, before showing
                            // `SelfFragment`.
                            isLoginSet.setState();
                            if (selfFragment == null) {
                                selfFragment = new SelfFragment();
                                transaction.add(R.id.home_pager, selfFragment);
                            } else {
                                transaction.show(selfFragment);
                            }
                        }
                    }
                } else {
                    // No credit status at all gives the three-tab layout, where index 2 is the
                    // personal tab, hence the same branch as above.
                    isLogin = isLoginSet.getState();
                    if (isLogin) {
                        if (loginFragment == null) {
                            loginFragment = new LoginFragment();
                            loginFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                                @Override
                                public void successed() {
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction transaction = fm.beginTransaction();
                                    if (selfFragment == null) {
                                        selfFragment = new SelfFragment();
                                        transaction.add(R.id.home_pager, selfFragment);
                                        transaction.hide(loginFragment);
                                    } else {
                                        transaction.show(selfFragment);
                                        transaction.hide(loginFragment);
                                    }
                                    transaction.commitAllowingStateLoss();
                                }
                            });
                            transaction.add(R.id.home_pager, loginFragment);
                        } else {
                            transaction.show(loginFragment);
                        }
                    } else {
                        isLoginSet.setState();
                        if (selfFragment == null) {
                            selfFragment = new SelfFragment();
                            transaction.add(R.id.home_pager, selfFragment);
                        } else {
                            transaction.show(selfFragment);
                        }
                    }
                }
                break;

            case 3:
                // Reached only in the four-tab layout, since index 3 exists only when status is
                // "1".
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (loginFragment == null) {
                        loginFragment = new LoginFragment();
                        loginFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                if (selfFragment == null) {
                                    selfFragment = new SelfFragment();
                                    transaction.add(R.id.home_pager, selfFragment);
                                    transaction.hide(loginFragment);
                                } else {
                                    transaction.show(selfFragment);
                                    transaction.hide(loginFragment);
                                }
                                transaction.commitAllowingStateLoss();
                            }
                        });
                        transaction.add(R.id.home_pager, loginFragment);
                    } else {
                        transaction.show(loginFragment);
                    }
                } else {
                    isLoginSet.setState();
                    if (selfFragment == null) {
                        selfFragment = new SelfFragment();
                        transaction.add(R.id.home_pager, selfFragment);
                    } else {
                        transaction.show(selfFragment);
                    }
                }
                break;
            default:
                break;
        }
        // Plain `commit` is scheduled asynchronously, and it throws if called after the activity
        // state has been saved, unlike the login callbacks.
        transaction.commit();
    }

    //隐藏所有Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // `creditFragment` can exist only when status is "1", because case 2 creates it only then
        // and the status never changes after `initViews`, so the other branches skip it.
        if (!TextUtils.isEmpty(mCreditCardStatus)) {
            if ("1".equals(mCreditCardStatus)) {//展示信用卡
                if (homeFragment != null) {
                    transaction.hide(homeFragment);
                }
                if (loanFragment != null) {
                    transaction.hide(loanFragment);
                }
                if (selfFragment != null) {
                    transaction.hide(selfFragment);
                }
                if (loginFragment != null) {
                    transaction.hide(loginFragment);
                }
                if (creditFragment != null) {
                    transaction.hide(creditFragment);
                }
            } else {
                if (homeFragment != null) {
                    transaction.hide(homeFragment);
                }
                if (loanFragment != null) {
                    transaction.hide(loanFragment);
                }
                if (selfFragment != null) {
                    transaction.hide(selfFragment);
                }
                if (loginFragment != null) {
                    transaction.hide(loginFragment);
                }
            }
        } else {
            if (homeFragment != null) {
                transaction.hide(homeFragment);
            }
            if (loanFragment != null) {
                transaction.hide(loanFragment);
            }
            if (selfFragment != null) {
                transaction.hide(selfFragment);
            }
            if (loginFragment != null) {
                transaction.hide(loginFragment);
            }
        }
    }

    /**
     * Time of the last back press that showed the toast; 0 means there has been no press yet.
     */
    private long time = 0;

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Example: a press at 10,000 ms shows the toast. A press at 11,500 ms is 1,500 ms later,
        // so the app exits. A press at 12,500 ms instead would be 2,500 ms later, so it shows the
        // toast again and resets `time`.
        if (time == 0 || temp - time > 2000) {
            time = temp;
            Toast.makeText(MainActivity.this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            // Exits through the application object rather than `finish()`, so the default back
            // behaviour never runs here.
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking needs `onResume` and `onPause` called in pairs from
        // each activity's lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
