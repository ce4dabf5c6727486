/*
 * Hosts a two-tab screen with a home page and a personal page, swapping fragments inside one
 * container as the bottom-bar items are tapped. setChooseItem restyles the bar through show, hides
 * every cached fragment through hideFragments, then shows or lazily adds the chosen one in a
 * single transaction. The personal tab reads a login flag each time it is selected and shows
 * either a login fragment or the personal fragment. The login fragment's success callback later
 * replaces itself with the personal fragment. Back needs two presses within two seconds and then
 * sends the app to the home screen instead of finishing.
 */
package com.cyvebex.peamall.plan.second;

import android.content.Intent;
import android.os.Bundle;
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
import com.cyvebex.peamall.shell.ShellBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class MainSecondActivity extends ShellBaseActivity {

    @BindView(R.id.home_pager_second)
    FrameLayout homePagerSecond;
    @BindView(R.id.bottom_home_second_imv)
    ImageView bottomHomeSecondImv;
    @BindView(R.id.bottom_home_second_tv)
    TextView bottomHomeSecondTv;
    @BindView(R.id.bottom_home_second_ll)
    LinearLayout bottomHomeSecondLl;
    @BindView(R.id.bottom_personal_second_imv)
    ImageView bottomPersonalSecondImv;
    @BindView(R.id.bottom_personal_second_tv)
    TextView bottomPersonalSecondTv;
    @BindView(R.id.bottom_personal_second_ll)
    LinearLayout bottomPersonalSecondLl;

    private FragmentManager mFragmentManager;
    /**
     * Tab index shown on creation; it is only read in onCreate and stays 0.
     */
    private int CURTAB = 0;
    /**
     * Fragment fields stay null until first added, and their null check decides between add and
     * show.
     */
    private HomeSecondFragment homeSecondFragment;
    private SelfSecondFragment selfSecondFragment;
    private LoginSecondFragment loginSecondFragment;
    private boolean isLogin;
    private IsLoginSet isLoginSet;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 means no such
     * press yet.
     */
    private long time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_second);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // After a restore the fragment manager has already re-added fragments under their tags, so
        // they are looked up again rather than added a second time.
        if (savedInstanceState != null) {
            homeSecondFragment = (HomeSecondFragment) mFragmentManager.findFragmentByTag("home");
            selfSecondFragment = (SelfSecondFragment) mFragmentManager.findFragmentByTag("self");
            // A restored login fragment has no success listener, so it is dropped and made again.
            LoginSecondFragment restoredLogin = (LoginSecondFragment) mFragmentManager.findFragmentByTag("login");
            if (restoredLogin != null) {
                mFragmentManager.beginTransaction().remove(restoredLogin).commit();
            }
        }
        setChooseItem(CURTAB);
        // An "id" extra of 1 selects the home tab; a missing extra defaults to 0.
        int id=getIntent().getIntExtra("id",0);
        if(id==1){
            setChooseItem(0);
        }
    }

    /**
     * Index 0 highlights home and 1 highlights personal; any other index leaves both items in the
     * normal style.
     */
    private void show(int selectIndex) {
        bottomHomeSecondImv.setImageResource(selectIndex == 0 ? R.drawable.shell_bottom_home_select_icon : R.drawable.shell_bottom_home_icon_normal);
        bottomHomeSecondTv.setTextColor(selectIndex == 0 ? getResources().getColor(R.color.shell_bottom_bar_textcolor_selected) : getResources().getColor(R.color.bottom_bar_textcolor_normal));
        bottomPersonalSecondImv.setImageResource(selectIndex == 1 ? R.drawable.shell_bottom_self_selected_icon : R.drawable.shell_bottom_personal_icon_normal);
        bottomPersonalSecondTv.setTextColor(selectIndex == 1 ? getResources().getColor(R.color.shell_bottom_bar_textcolor_selected) : getResources().getColor(R.color.bottom_bar_textcolor_normal));
    }

    /**
     * The tags "home", "self" and "login" used here must match the lookups in onCreate for
     * restored fragments to be reused.
     */
    public void setChooseItem(int index) {
        show(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0: {
                if (homeSecondFragment == null) {

                    homeSecondFragment = new HomeSecondFragment();
                    transaction.add(R.id.home_pager_second, homeSecondFragment, "home");
                } else {
                    transaction.show(homeSecondFragment);
                }
                break;
            }
            case 1: {
                // The flag is read anew on every selection of tab 1, so a change made elsewhere
                // applies on the next tap.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (loginSecondFragment == null) {
                        loginSecondFragment = new LoginSecondFragment();
                        // The listener is attached only when the fragment is created here, which
                        // is why a restored login fragment is removed in onCreate.
                        loginSecondFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {
                                // The callback builds its own transaction because the one from
                                // setChooseItem has already been committed by then.
                                FragmentManager mFragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                                if (selfSecondFragment == null) {
                                    selfSecondFragment = new SelfSecondFragment();
                                    transaction.add(R.id.home_pager_second, selfSecondFragment, "self");
                                    transaction.hide(loginSecondFragment);
                                } else {
                                    transaction.show(selfSecondFragment);
                                    transaction.hide(loginSecondFragment);
                                }
                                // commitAllowingStateLoss avoids the exception a plain commit
                                // throws if the callback arrives after state has been saved.
                                transaction.commitAllowingStateLoss();
                            }
                        });
                        transaction.add(R.id.home_pager_second, loginSecondFragment, "login");
                    } else {
                        transaction.show(loginSecondFragment);
                    }

                } else {
                    // Here setState is called and the personal fragment is shown directly, without
                    // the login step.
                    isLoginSet.setState();
                    if (selfSecondFragment == null) {
                        selfSecondFragment = new SelfSecondFragment();
                        transaction.add(R.id.home_pager_second, selfSecondFragment, "self");
                    } else {
                        transaction.show(selfSecondFragment);
                    }
                }
                break;
            }
        }
        transaction.commit();
    }

    /**
     * Hiding every non-null fragment first leaves only the one chosen afterwards visible, whatever
     * was on screen before.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeSecondFragment != null) {
            transaction.hide(homeSecondFragment);
        }

        if (selfSecondFragment != null) {
            transaction.hide(selfSecondFragment);
        }
        if (loginSecondFragment != null) {
            transaction.hide(loginSecondFragment);
        }

    }

    @OnClick({R.id.bottom_home_second_ll, R.id.bottom_personal_second_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_home_second_ll:
                setChooseItem(0);
                break;
            case R.id.bottom_personal_second_ll:
                setChooseItem(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Example: a press at 10000 ms records 10000 and shows the toast; a press at 11500 ms is
        // 1500 ms later, within 2000, so it goes home.
        if (time == 0 || temp - time > 2000) { //如果时间为零,或者两次按返回键间隔大于2000毫秒
            time = temp; //就重新记录一个时间
            Toast.makeText(MainSecondActivity.this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            // Starting the launcher and moving the task back keeps this activity and its fragments
            // alive rather than destroying them.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            moveTaskToBack(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be paired for each visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
