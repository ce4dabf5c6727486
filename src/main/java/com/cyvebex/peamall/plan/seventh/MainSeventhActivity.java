/*
 * Hosts three bottom-navigation tabs in one FrameLayout, switching between them by hiding every
 * fragment created so far and then adding or showing the chosen one in a single transaction.
 * onCreate clears any fragments the system restored, selects tab 0, builds the bar and, if
 * CALL_PHONE is not granted, starts the permission request. The third tab depends on the stored
 * login state: it shows either a login fragment, whose success callback swaps itself for the self
 * fragment, or the self fragment directly. Back must be pressed twice within two seconds to exit,
 * and resume and pause are reported to Umeng analytics.
 */
package com.cyvebex.peamall.plan.seventh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.fragment.SelfFragment;
import com.cyvebex.peamall.listener.LoginSuccessListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.setting.PermissionSetting;

import java.util.List;

public class MainSeventhActivity extends BaseSeventhActivity {

    @BindView(R.id.shell_home_pager_fm_seventh)
    FrameLayout shellHomePagerFmSeventh;
    @BindView(R.id.shell_bottom_navigation_bar_seventh)
    BottomNavigationBar shellBottomNavigationBarSeventh;

    /**
     * Assigned in onCreate before the first setSelectedItem call, which depends on it.
     */
    private FragmentManager mFragmentManager;

    /**
     * 首页控件
     */
    private HomeSeventhFragment mHomeSeventhFragment;
    /**
     * 消息控件
     */
    private NewsSeventhFragment mNewsSeventhFragment;
    /**
     * 自己的
     */
    private SelfFragment mSelfSeventhFragment;

    /**
     * Created lazily in tab 2, and only while IsLoginSet.getState() returns true.
     */
    private LoginSeventhFragment mLoginSeventhFragment;

    /**
     * Refreshed from IsLoginSet each time tab 2 is selected, so a change made elsewhere takes
     * effect on the next selection.
     */
    private boolean isLogin;

    private IsLoginSet isLoginSet;
    /**
     * Icons in tab order; initView adds the items in this same order, so position 0, 1 and 2 match
     * the cases in setSelectedItem.
     */
    private int[] barIcon = {R.drawable.shell_select_home_image_seventh, R.drawable.shell_select_info_image_seventh,
            R.drawable.shell_select_self_image_seventh};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_seventh);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the old fragments, but the fields here
        // start null again; without removing them by the same tags used in the add calls,
        // setSelectedItem would add a second home fragment on top of the restored one.
        if (savedInstanceState != null) {
            FragmentTransaction restored = mFragmentManager.beginTransaction();
            for (String tag : new String[]{"home", "news", "self", "login"}) {
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    restored.remove(fragment);
                }
            }
            // commitNow finishes the removals before setSelectedItem opens its own transaction.
            restored.commitNow();
        }
        // The tab listener is attached only after initialise in initView, so this initial
        // selection is not repeated through the listener.
        setSelectedItem(0);
        initView();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        }
    }

    private void initView() {
        // Colors are passed as resource ids, and the first selected position 0 matches the
        // fragment shown by onCreate.
        shellBottomNavigationBarSeventh.setBarBackgroundColor(R.color.white)
                .addItem(new BottomNavigationItem(barIcon[0], "攻略"))
                .addItem(new BottomNavigationItem(barIcon[1], "资讯"))
                .addItem(new BottomNavigationItem(barIcon[2], getString(R.string.app_name)))
                .setActiveColor(R.color.home_seventh_bottom_bar_color)
                .setInActiveColor(R.color.home_sixth_bottom_bar_color)
                .setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar
                .BACKGROUND_STYLE_STATIC).setFirstSelectedPosition(0).initialise();

        shellBottomNavigationBarSeventh.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The position maps straight onto the cases in setSelectedItem; a value outside 0
                // to 2 would only hide the fragments.
                setSelectedItem(position);
            }

            // Unselecting needs no work, since the next selection hides every fragment.
            @Override
            public void onTabUnselected(int position) {

            }

            // Reselecting the current tab does nothing, so its fragment is neither rebuilt nor
            // reshown.
            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * On the first visit to a tab its fragment is created and added under a tag, and on later
     * visits it is only shown. For example, choosing index 1 for the first time hides the home
     * fragment and adds a news fragment tagged "news"; choosing 0 again hides news and shows the
     * existing home fragment.
     */
    public void setSelectedItem(int index) {
        final FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mHomeSeventhFragment == null) {
                    mHomeSeventhFragment = new HomeSeventhFragment();
                    transaction.add(R.id.shell_home_pager_fm_seventh, mHomeSeventhFragment, "home");
                } else {
                    transaction.show(mHomeSeventhFragment);
                }
                break;
            case 1:
                if (mNewsSeventhFragment == null) {
                    mNewsSeventhFragment = new NewsSeventhFragment();
                    transaction.add(R.id.shell_home_pager_fm_seventh, mNewsSeventhFragment, "news");
                } else {
                    transaction.show(mNewsSeventhFragment);
                }

                break;
            case 2:
                // The state is read fresh here rather than once in onCreate.
                isLoginSet = new IsLoginSet(MainSeventhActivity.this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    if (mLoginSeventhFragment == null) {
                        mLoginSeventhFragment = new LoginSeventhFragment();
                        // The listener is registered once, when the fragment is created, and it
                        // runs its own transaction later. commitAllowingStateLoss keeps that
                        // commit from throwing if login completes after the activity state has
                        // been saved.
                        mLoginSeventhFragment.setOnLoginSuccessListener(new LoginSuccessListener() {
                            @Override
                            public void successed() {
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.hide(mLoginSeventhFragment);
                                if (mSelfSeventhFragment == null) {
                                    mSelfSeventhFragment = new SelfFragment();
                                    transaction.add(R.id.shell_home_pager_fm_seventh, mSelfSeventhFragment, "self");
                                } else {
                                    transaction.show(mSelfSeventhFragment);
                                }
                                transaction.commitAllowingStateLoss();
                            }
                        });
                        transaction.add(R.id.shell_home_pager_fm_seventh, mLoginSeventhFragment, "login");
                    } else {
                        transaction.show(mLoginSeventhFragment);
                    }
                } else {
                    // setState() is called on the same IsLoginSet before the self fragment is
                    // added or shown.
                    isLoginSet.setState();
                    if (mSelfSeventhFragment == null) {
                        mSelfSeventhFragment = new SelfFragment();
                        transaction.add(R.id.shell_home_pager_fm_seventh, mSelfSeventhFragment, "self");
                    } else {
                        transaction.show(mSelfSeventhFragment);
                    }
                }
                break;
        }
        // commit only schedules the transaction, so the fragment change happens after this method
        // returns.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each field stays null until its tab is first chosen, so only fragments that already
        // exist are hidden.
        if (mHomeSeventhFragment != null) {
            transaction.hide(mHomeSeventhFragment);
        }
        if (mNewsSeventhFragment != null) {
            transaction.hide(mNewsSeventhFragment);
        }
        if (mSelfSeventhFragment != null) {
            transaction.hide(mSelfSeventhFragment);
        }
        if (mLoginSeventhFragment != null) {
            transaction.hide(mLoginSeventhFragment);
        }
    }

    private PermissionSetting mSetting;

    /**
     * Asks for CALL_PHONE; the granted branch does nothing. On denial, if the permission is always
     * denied, a dialog is shown whose OK button only dismisses it. Otherwise the dialog's OK
     * button calls this method again, so the request repeats for as long as the user keeps denying
     * and then confirming.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限请求成功

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // This branch covers a denial the system will not ask about again, where
                        // asking again cannot show the system prompt.
                        if (AndPermission.hasAlwaysDeniedPermission(MainSeventhActivity.this, permissions)) {
                            new AlertDialog.Builder(MainSeventhActivity.this)
                                    .setMessage("我们需要打电话权限，自动为您进行拨号。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();

                        } else {
                            //权限再次询问
                            //提示对话框提示
                            new AlertDialog.Builder(MainSeventhActivity.this)
                                    .setMessage("我们需要打电话权限，自动为您进行拨号。否则您将无法正常使用" + getResources().getString(R.string.app_name))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Starts a new request from the beginning, including
                                            // its own denial handling.
                                            requestPermission();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }
                    }
                })
                .start();

    }

    /**
     * Time of the previous back press in milliseconds, or 0 before the first press.
     */
    private long time = 0;

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // A first press, or one more than 2000 ms after the last, only records the time and shows
        // the toast. For example, a press at 10000 then another at 11500 (gap 1500) exits, while a
        // press at 12500 (gap 2500) restarts the window.
        if (time == 0 || temp - time > 2000) {
            time = temp;
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            // 退出
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so that Umeng can measure the time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
