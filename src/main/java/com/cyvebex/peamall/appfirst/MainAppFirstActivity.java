/*
 * Hosts the main screen: a FrameLayout that holds one visible fragment at a time, and a bottom tab
 * bar that switches between fragments. onCreate first discards any fragments the system restored
 * into the container and shows the home fragment. initViews then reads the saved creditCardStatus
 * and builds four tabs when it equals "1", or three tabs otherwise. Each tab tap calls
 * setChioceItem, which in one transaction hides every fragment created so far and then adds the
 * chosen one on first use or shows it again. Fragments are created lazily and kept in fields, so
 * switching tabs reuses the same instances instead of recreating them.
 */
package com.cyvebex.peamall.appfirst;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.fragment.CreditAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.HomeAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.LoanAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.LoginAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.SelfAppFirstFragment;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.umeng.analytics.MobclickAgent;

public class MainAppFirstActivity extends BaseAppFirstActivity {

    /**
     * Container that every tab fragment is added to; its id is also how onCreate recognises
     * restored fragments to discard.
     */
    @BindView(R.id.home_pager_fm)
    FrameLayout homePagerFm;
    @BindView(R.id.bottom_navigation_bar_first)
    BottomNavigationBar bottomNavigationBarFirst;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet, so the first press can never exit.
     */
    private long time = 0;

    /**
     * Icons indexed by tab; index 2 is used only in the four-tab layout, so the three-tab bars
     * take indexes 0, 1 and 3.
     */
    private int[] barIcon = new int[]{
            R.drawable.select_home_image,
            R.drawable.select_loan_image,
            R.drawable.select_credit_image,
            R.drawable.select_self_image,
    };

    /**
     * Lazily created tab fragments; null means not yet added to the container, and setChioceItem
     * and hideFragments both branch on that.
     */
    private HomeAppFirstFragment mHomeAppFirstFragment;
    private LoanAppFirstFragment mLoanAppFirstFragment;
    private LoginAppFirstFragment mLoginAppFirstFragment;
    private SelfAppFirstFragment mSelfAppFirstFragment;
    private CreditAppFirstFragment mCreditAppFirstFragment;

    private FragmentManager mFragmentManager;

    /**
     * Cached result of isLoginSet.getState(); every branch in setChioceItem that reads it calls
     * getState() again first.
     */
    private boolean isLogin;
    private IsLoginSet isLoginSet;

    /**
     * Stays null until initViews reads it; both the tab layout and what position 2 means in
     * setChioceItem depend on whether it equals "1".
     */
    private String mCreditCardStatus;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app_first);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        isLoginSet = new IsLoginSet(this);

        isLogin = isLoginSet.getState();

        // After recreation the FragmentManager brings back the old fragments, but the fields above
        // are null. Without removing them, setChioceItem(0) would add a second home fragment on
        // top of the restored ones.
        if (savedInstanceState != null && mFragmentManager.getFragments() != null) {
            FragmentTransaction restored = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.home_pager_fm) {
                    restored.remove(fragment);
                }
            }
            // commitNow runs the removal synchronously, so it is finished before the add queued by
            // setChioceItem(0) below.
            restored.commitNow();
        }

        // Runs before initViews, so mCreditCardStatus is still null and hideFragments takes its
        // empty-status branch; nothing is hidden because no fragment exists yet. The tab listener
        // is attached only later, so the first tab's content has to be shown explicitly here.
        setChioceItem(0);

        initViews();

    }

    private void initViews() {

        // The tab layout is fixed from this stored value once per activity instance; a later
        // change in the preference is not seen until the activity is recreated.
        mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        mCreditCardStatus = mSharedPreferences.getString("creditCardStatus", "");

        // With status "1" the tab positions 0 to 3 map to home, loan, credit and the last tab;
        // with any other value, including an empty or missing one, there are three tabs and
        // position 2 is the last tab.
        if (!TextUtils.isEmpty(mCreditCardStatus)) {
            if ("1".equals(mCreditCardStatus)) {

                bottomNavigationBarFirst.setBarBackgroundColor(android.R.color.white)
                        .addItem(new BottomNavigationItem(barIcon[0], R.string.bottom_bar_text_home_first_app))
                        .addItem(new BottomNavigationItem(barIcon[1], R.string.bottom_bar_text_loan_first_app))
                        .addItem(new BottomNavigationItem(barIcon[2], R.string.bottom_bar_text_card_first))
                        .addItem(new BottomNavigationItem(barIcon[3], R.string.bottom_bar_text_self_first_app))
                        .setActiveColor(R.color.bottom_bar_text_color_selected_first)
                        .setInActiveColor(R.color.bottom_bar_text_color_normal_first)
                        .setMode(BottomNavigationBar.MODE_FIXED)
                        .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                        .setFirstSelectedPosition(0)
                        .initialise();

            } else {

                bottomNavigationBarFirst.setBarBackgroundColor(android.R.color.white)
                        .addItem(new BottomNavigationItem(barIcon[0], R.string.bottom_bar_text_home_first_app))
                        .addItem(new BottomNavigationItem(barIcon[1], R.string.bottom_bar_text_loan_first_app))
                        .addItem(new BottomNavigationItem(barIcon[3], R.string.bottom_bar_text_self_first_app))
                        .setActiveColor(R.color.bottom_bar_text_color_selected_first)
                        .setInActiveColor(R.color.bottom_bar_text_color_normal_first)
                        .setMode(BottomNavigationBar.MODE_FIXED)
                        .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                        .setFirstSelectedPosition(0)
                        .initialise();

            }
        } else {

            // Same three-tab bar as the branch above, matching how setChioceItem treats an empty
            // status and a non-"1" status alike.
            bottomNavigationBarFirst.setBarBackgroundColor(android.R.color.white)
                    .addItem(new BottomNavigationItem(barIcon[0], R.string.bottom_bar_text_home_first_app))
                    .addItem(new BottomNavigationItem(barIcon[1], R.string.bottom_bar_text_loan_first_app))
                    .addItem(new BottomNavigationItem(barIcon[3], R.string.bottom_bar_text_self_first_app))
                    .setActiveColor(R.color.bottom_bar_text_color_selected_first)
                    .setInActiveColor(R.color.bottom_bar_text_color_normal_first)
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setFirstSelectedPosition(0)
                    .initialise();

        }

        // The bar position is passed straight to setChioceItem, so the case numbers there must
        // follow the order of the addItem calls above. Reselecting a tab does nothing.
        bottomNavigationBarFirst.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                setChioceItem(position);
                // Refreshed after the switch, so the field reflects the state read at the last tab
                // change.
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
     * Builds one transaction that hides every existing fragment and then adds or shows the one for
     * index; an index outside 0 to 3 only hides. Example: in the three-tab layout, tapping the
     * third tab gives index 2 with a non-"1" status, so control takes the login-state branch
     * instead of the credit fragment.
     */
    public void setChioceItem(int index) {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // Hiding comes first so the fragment added or shown below is the only visible one; a newly
        // added fragment is not hidden because it was null when hideFragments ran.
        hideFragments(transaction);

        switch (index) {
            case 0:
                // First visit adds the fragment; later visits only show it, so its view and state
                // survive tab switches.
                if (null == mHomeAppFirstFragment) {

                    mHomeAppFirstFragment = new HomeAppFirstFragment();

                    transaction.add(R.id.home_pager_fm, mHomeAppFirstFragment);

                } else {
                    transaction.show(mHomeAppFirstFragment);
                }

                break;

            case 1:
                if (null == mLoanAppFirstFragment) {
                    mLoanAppFirstFragment = new LoanAppFirstFragment();

                    transaction.add(R.id.home_pager_fm, mLoanAppFirstFragment);

                } else {
                    transaction.show(mLoanAppFirstFragment);
                }

                break;

            case 2:

                // Status "1" makes position 2 the credit tab; otherwise position 2 is the last tab
                // of the three-tab bar and repeats the logic of case 3.
                if (!TextUtils.isEmpty(mCreditCardStatus)) {
                    if ("1".equals(mCreditCardStatus)) {
                        if (null == mCreditAppFirstFragment) {
                            mCreditAppFirstFragment = new CreditAppFirstFragment();

                            transaction.add(R.id.home_pager_fm, mCreditAppFirstFragment);
                        } else {
                            transaction.show(mCreditAppFirstFragment);
                        }
                    } else {
                        // When getState() returns true, the LoginAppFirstFragment is shown;
                        // otherwise the SelfAppFirstFragment is.
                        isLogin = isLoginSet.getState();
                        if (isLogin) {
                            if (null == mLoginAppFirstFragment) {
                                mLoginAppFirstFragment = new LoginAppFirstFragment();
                                // The listener is attached only when the fragment is created.
                                // Cases 2 and 3 share the same instance, so whichever branch
                                // creates it first supplies the callback, and all three copies of
                                // this callback must stay alike.
                                mLoginAppFirstFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                                    @Override
                                    public void successed() {

                                        FragmentManager fm = getSupportFragmentManager();

                                        // Uses its own transaction, since the one being built in
                                        // setChioceItem has already been committed by the time the
                                        // callback runs.
                                        FragmentTransaction transaction = fm.beginTransaction();

                                        if (null == mSelfAppFirstFragment) {
                                            mSelfAppFirstFragment = new SelfAppFirstFragment();
                                            transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                                            // The login fragment is hidden in both branches, so
                                            // afterwards the SelfAppFirstFragment is the only
                                            // visible fragment of this tab.
                                            transaction.hide(mLoginAppFirstFragment);
                                        } else {
                                            transaction.hide(mLoginAppFirstFragment);
                                            transaction.show(mSelfAppFirstFragment);
                                        }

                                        // commitAllowingStateLoss lets the swap go through even if
                                        // the callback arrives after the activity saved its state;
                                        // commit() would throw there.
                                        transaction.commitAllowingStateLoss();

                                    }
                                });
                                transaction.add(R.id.home_pager_fm, mLoginAppFirstFragment);
                            } else {
                                transaction.show(mLoginAppFirstFragment);
                            }
                        } else {
                            // setState() is called before the SelfAppFirstFragment is shown, on
                            // every visit to this tab while getState() returns false.
                            isLoginSet.setState();
                            if (null == mSelfAppFirstFragment) {
                                mSelfAppFirstFragment = new SelfAppFirstFragment();
                                transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                            } else {
                                transaction.show(mSelfAppFirstFragment);
                            }
                        }
                    }
                } else {
                    // Empty or missing status uses the three-tab bar, so position 2 is the last
                    // tab; same handling as the non-"1" branch above.
                    isLogin = isLoginSet.getState();
                    if (isLogin) {
                        if (null == mLoginAppFirstFragment) {
                            mLoginAppFirstFragment = new LoginAppFirstFragment();
                            mLoginAppFirstFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                                @Override
                                public void successed() {

                                    FragmentManager fm = getSupportFragmentManager();

                                    FragmentTransaction transaction = fm.beginTransaction();

                                    if (null == mSelfAppFirstFragment) {
                                        mSelfAppFirstFragment = new SelfAppFirstFragment();
                                        transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                                        transaction.hide(mLoginAppFirstFragment);
                                    } else {
                                        transaction.hide(mLoginAppFirstFragment);
                                        transaction.show(mSelfAppFirstFragment);
                                    }

                                    transaction.commitAllowingStateLoss();

                                }
                            });
                            transaction.add(R.id.home_pager_fm, mLoginAppFirstFragment);
                        } else {
                            transaction.show(mLoginAppFirstFragment);
                        }
                    } else {
                        isLoginSet.setState();
                        if (null == mSelfAppFirstFragment) {
                            mSelfAppFirstFragment = new SelfAppFirstFragment();
                            transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                        } else {
                            transaction.show(mSelfAppFirstFragment);
                        }
                    }
                }

                break;

            // The tab listener sends 3 only in the four-tab layout, where it is the last tab.
            case 3:
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (null == mLoginAppFirstFragment) {
                        mLoginAppFirstFragment = new LoginAppFirstFragment();
                        mLoginAppFirstFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {

                                FragmentManager fm = getSupportFragmentManager();

                                FragmentTransaction transaction = fm.beginTransaction();

                                if (null == mSelfAppFirstFragment) {
                                    mSelfAppFirstFragment = new SelfAppFirstFragment();
                                    transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                                    transaction.hide(mLoginAppFirstFragment);
                                } else {
                                    transaction.hide(mLoginAppFirstFragment);
                                    transaction.show(mSelfAppFirstFragment);
                                }

                                transaction.commitAllowingStateLoss();

                            }
                        });
                        transaction.add(R.id.home_pager_fm, mLoginAppFirstFragment);
                    } else {
                        transaction.show(mLoginAppFirstFragment);
                    }
                } else {
                    isLoginSet.setState();
                    if (null == mSelfAppFirstFragment) {
                        mSelfAppFirstFragment = new SelfAppFirstFragment();
                        transaction.add(R.id.home_pager_fm, mSelfAppFirstFragment);
                    } else {
                        transaction.show(mSelfAppFirstFragment);
                    }
                }

                break;

        }

        // commit() schedules the transaction instead of running it at once; it throws if called
        // after the activity has saved its state.
        transaction.commit();

    }

    /**
     * Adds a hide for every fragment created so far; the credit fragment is hidden only when the
     * status is "1".
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (!TextUtils.isEmpty(mCreditCardStatus)) {
            if ("1".equals(mCreditCardStatus)) {
                if (null != mHomeAppFirstFragment) {
                    transaction.hide(mHomeAppFirstFragment);
                }
                if (null != mLoanAppFirstFragment) {
                    transaction.hide(mLoanAppFirstFragment);
                }
                if (null != mSelfAppFirstFragment) {
                    transaction.hide(mSelfAppFirstFragment);
                }
                if (null != mLoginAppFirstFragment) {
                    transaction.hide(mLoginAppFirstFragment);
                }
                // mCreditAppFirstFragment is only ever created under status "1", so the other
                // branches have no credit fragment to hide.
                if (null != mCreditAppFirstFragment) {
                    transaction.hide(mCreditAppFirstFragment);
                }
            } else {
                if (null != mHomeAppFirstFragment) {
                    transaction.hide(mHomeAppFirstFragment);
                }
                if (null != mLoanAppFirstFragment) {
                    transaction.hide(mLoanAppFirstFragment);
                }
                if (null != mSelfAppFirstFragment) {
                    transaction.hide(mSelfAppFirstFragment);
                }
                if (null != mLoginAppFirstFragment) {
                    transaction.hide(mLoginAppFirstFragment);
                }
            }
        } else {
            // Same as the non-"1" branch: without a status, only these four fragments can exist.
            if (null != mHomeAppFirstFragment) {
                transaction.hide(mHomeAppFirstFragment);
            }
            if (null != mLoanAppFirstFragment) {
                transaction.hide(mLoanAppFirstFragment);
            }
            if (null != mSelfAppFirstFragment) {
                transaction.hide(mSelfAppFirstFragment);
            }
            if (null != mLoginAppFirstFragment) {
                transaction.hide(mLoginAppFirstFragment);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. Example: a press at 10000 stores the time and
        // shows the hint; a press at 11500 differs by 1500 and exits, while one at 12500 differs
        // by 2500 and only shows the hint again with 12500 stored.
        long temp = System.currentTimeMillis(); // 当前系统时间毫秒数
        if (time != 0 && temp - time <= 2 * 1000) { // 判断两次返回时间差是否小于2秒
            MyApplication.getInstance().exit(); // 实现退出逻辑
        } else {
            time = temp;
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show(); // 提示双击退出
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking is paired with the onPause call below, so each visible
        // period is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
