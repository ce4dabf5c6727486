/*
 * Hosts a three-tab bottom bar whose tabs swap fragments inside one container. A tab click goes
 * through onClick to setChooseItem, which restyles the bar via show, hides every fragment created
 * so far via hideFragments, then adds or reveals the tab's fragment in one transaction. Fragments
 * are created lazily and kept in fields, so each tab reuses its instance after the first visit.
 * The third tab reads a stored flag each time it is chosen to pick the login or the self fragment,
 * and the login fragment's success callback later swaps in the self fragment.
 */
package com.cyvebex.peamall.plan.first;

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
import com.cyvebex.peamall.MainBaseActivity;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.cyvebex.peamall.model.ResponseList;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页
 */
public class MainFirstActivity extends MainBaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 means none yet.
     */
    private long time = 0;
    /**
     * Tab selected when the activity is created: 0 home, 1 loan, 2 personal.
     */
    private int CURTAB = 0;
    @BindView(R.id.home_pager_first)
    FrameLayout homePagerFirst;
    @BindView(R.id.bottom_home_imv)
    ImageView bottomHomeImv;
    @BindView(R.id.bottom_home_tv)
    TextView bottomHomeTv;
    @BindView(R.id.bottom_home)
    LinearLayout bottomHome;
    @BindView(R.id.bottom_loan_imv)
    ImageView bottomLoanImv;
    @BindView(R.id.bottom_loan_tv)
    TextView bottomLoanTv;
    @BindView(R.id.bottom_loan)
    LinearLayout bottomLoan;
    @BindView(R.id.bottom_personal_imv)
    ImageView bottomPersonalImv;
    @BindView(R.id.bottom_personal_tv)
    TextView bottomPersonalTv;
    @BindView(R.id.bottom_personal)
    LinearLayout bottomPersonal;
    private HomeFirstFragment homeFirstFragment;
    private BookFirstFragment bookFirstFragment;
    private LoginFirstFragment loginFirstFragment;
    private SelfFirstFragment selfFirstFragment;
    private FragmentManager mFragmentManager;
    private ResponseList mResponseList;
    private IsLoginSet isLoginSet;
    private boolean isLogin;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_first);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment fields are null but the manager restores the old
        // fragments; removing all of them from the container stops them staying on screen under
        // new instances, since hideFragments only reaches fragments held in fields.
        if (savedInstanceState != null && mFragmentManager.getFragments() != null) {
            FragmentTransaction restored = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.home_pager_first) {
                    restored.remove(fragment);
                }
            }
            // commitNow applies the removal synchronously, so it is finished before setChooseItem
            // adds fresh fragments.
            restored.commitNow();
        }
        setChooseItem(CURTAB);
    }

    /**
     * For i = 1 the loan icon and label take the selected drawable and color while home and
     * personal get the normal ones; any value outside 0 to 2 leaves all three normal.
     */
    private void show(int i) {
        bottomHomeImv.setImageResource(i == 0 ? R.drawable.bottom_home_icon_selected : R.drawable.bottom_home_icon_normal);
        bottomHomeTv.setTextColor(getResources().getColor(i == 0 ? R.color.bottom_bar_textcolor_selected : R.color.bottom_bar_textcolor_normal));
        bottomLoanImv.setImageResource(i == 1 ? R.drawable.bottom_loan_icon_selected : R.drawable.bottom_loan_icon_normal);
        bottomLoanTv.setTextColor(getResources().getColor(i == 1 ? R.color.bottom_bar_textcolor_selected : R.color.bottom_bar_textcolor_normal));
        bottomPersonalImv.setImageResource(i == 2 ? R.drawable.bottom_personal_icon_selected : R.drawable.bottom_personal_icon_normal);
        bottomPersonalTv.setTextColor(getResources().getColor(i == 2 ? R.color.bottom_bar_textcolor_selected : R.color.bottom_bar_textcolor_normal));
    }

    /**
     * An index outside 0 to 2 matches no case, so every created fragment stays hidden and the
     * container shows nothing.
     */
    public void setChooseItem(int index) {
        show(index);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFirstFragment == null) {
                    homeFirstFragment = new HomeFirstFragment();
                    fragmentTransaction.add(R.id.home_pager_first, homeFirstFragment);
                } else {
                    fragmentTransaction.show(homeFirstFragment);
                }
                break;
            case 1:
                if (bookFirstFragment == null) {
                    bookFirstFragment = new BookFirstFragment();
                    fragmentTransaction.add(R.id.home_pager_first, bookFirstFragment);
                } else {
                    fragmentTransaction.show(bookFirstFragment);
                }
                break;
            case 2:
                // The flag is read anew on every selection of this tab, so a change made elsewhere
                // is picked up the next time it is chosen.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (loginFirstFragment == null) {
                        loginFirstFragment = new LoginFirstFragment();
                        // Attached only when the fragment is first created; on success it hides
                        // the login fragment and adds or shows the self fragment in its own
                        // transaction, which allows state loss so it can still commit after the
                        // activity state is saved.
                        loginFirstFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {
                                FragmentManager fm1 = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                                if (selfFirstFragment == null) {
                                    selfFirstFragment = new SelfFirstFragment();
                                    fragmentTransaction.add(R.id.home_pager_first, selfFirstFragment);
                                    fragmentTransaction.hide(loginFirstFragment);
                                } else {
                                    fragmentTransaction.show(selfFirstFragment);
                                    fragmentTransaction.hide(loginFirstFragment);
                                }
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        });
                        fragmentTransaction.add(R.id.home_pager_first, loginFirstFragment);
                    } else {
                        fragmentTransaction.show(loginFirstFragment);
                    }
                } else {
                    isLoginSet.setState();
                    if (selfFirstFragment == null) {
                        selfFirstFragment = new SelfFirstFragment();
                        fragmentTransaction.add(R.id.home_pager_first, selfFirstFragment);
                    } else {
                        fragmentTransaction.show(selfFirstFragment);
                    }
                }
                break;
        }
        // The hides and the add or show are applied by this one commit, so the previous tab is
        // hidden in the same step that reveals the new one.
        fragmentTransaction.commit();
    }

    /**
     * Null fields are skipped because nothing was ever added for them.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFirstFragment != null) fragmentTransaction.hide(homeFirstFragment);
        if (bookFirstFragment != null) fragmentTransaction.hide(bookFirstFragment);
        if (selfFirstFragment != null) fragmentTransaction.hide(selfFirstFragment);
        if (loginFirstFragment != null) fragmentTransaction.hide(loginFirstFragment);
    }

    @OnClick({R.id.bottom_home, R.id.bottom_loan, R.id.bottom_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_home:
                setChooseItem(0);
                break;
            case R.id.bottom_loan:
                setChooseItem(1);
                break;
            case R.id.bottom_personal:
                setChooseItem(2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Example: a prompt at 10000 ms and a press at 11500 differ by 1500, so the app exits; a
        // press at 12500 instead differs by 2500, shows the prompt again and becomes the new
        // reference time.
        if (time == 0 || temp - time > 2000) {
            time = temp;
            Toast.makeText(MainFirstActivity.this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            MyApplication.getInstance().exit();
        }
    }

    // 统计页面
    public void onResume() {
        // This report is matched by the one in onPause, bracketing the time the activity is in the
        // foreground.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
