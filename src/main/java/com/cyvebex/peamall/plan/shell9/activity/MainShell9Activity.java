/*
 * Runs the main screen: a bottom RadioGroup swaps one of three fragments into fl_container. The
 * fragments are built once in initFragment and reused, and each switch goes through changePage,
 * which replaces the container and adds a back-stack entry. changePage needs mFragmentManager,
 * which is set in initView, so initPresenter's first changePage call must come after it. A date
 * range returned by DateShell9Activity is passed on to the statistics fragment, and pressing back
 * twice within one second exits the app.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.fragment.ChargeShell9Fragment;
import com.cyvebex.peamall.plan.shell9.fragment.LoginShell9Fragment;
import com.cyvebex.peamall.plan.shell9.fragment.MyShell9Fragment;
import com.cyvebex.peamall.plan.shell9.fragment.StatisticsShell9Fragment;
import com.umeng.analytics.MobclickAgent;

public class MainShell9Activity extends BaseShell9Activity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Time of the last back press that showed the exit toast, in milliseconds; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_charge)
    RadioButton rbCharge;
    @BindView(R.id.rb_statistics)
    RadioButton rbStatistics;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_bottom_bar)
    RadioGroup rgBottomBar;

    public FragmentManager mFragmentManager;
    public ChargeShell9Fragment mChargeShell9Fragment;
    public MyShell9Fragment mMyShell9Fragment;
    public StatisticsShell9Fragment mStatisticsShell9Fragment;
    private LoginShell9Fragment mLoginShell9Fragment;
    private IsLoginSet mIsLoginSet;
    private boolean isLogin;

    @Override
    public int initLayoutId() {
        return R.layout.activity_main_shell2;
    }

    @Override
    protected void initView() {
        initFragment();
        // The fragment instances are created before the manager is fetched, but both must be in
        // place before changePage is called.
        mFragmentManager = getFragmentManager();
    }

    @Override
    protected void initPresenter() {
        changePage(mChargeShell9Fragment, null);
        rgBottomBar.setOnCheckedChangeListener(this);
    }


    private void initFragment() {
        // Only the charge fragment is kept if it already exists; the other three are always
        // created anew here.
        if (mChargeShell9Fragment == null) {
            mChargeShell9Fragment = new ChargeShell9Fragment();
        }
        mStatisticsShell9Fragment = new StatisticsShell9Fragment();
        mMyShell9Fragment = new MyShell9Fragment();
        mLoginShell9Fragment = new LoginShell9Fragment();
    }


    /**
     * Every switch adds a back-stack entry, and a null tag leaves that entry unnamed;
     * onBackPressed does not call super, so the back key never pops these entries.
     */
    public void changePage(Fragment toFragment, String tag) {
        mFragmentManager.beginTransaction().replace(R.id.fl_container, toFragment)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=5000 ms shows the toast and stores 5000, and a second press at
        // 5600 ms (600 ms later) exits; a press at 6200 ms would show the toast again.
        if (System.currentTimeMillis() - exitTime > 1000) {
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            // The Umeng analytics agent is told about the process ending before the app-wide exit
            // runs.
            MobclickAgent.onKillProcess(this);
            MyApplication.getInstance().exit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_my:
                // Login state is read again each time the "my" tab is checked; getState() true
                // leads to the login fragment, false to the "my" fragment.
                mIsLoginSet = new IsLoginSet(this);
                isLogin = mIsLoginSet.getState();
                if (isLogin) {
                    changePage(mLoginShell9Fragment, null);
                } else {
                    changePage(mMyShell9Fragment, null);
                }
                break;
            case R.id.rb_charge:
                changePage(mChargeShell9Fragment, null);
                break;
            case R.id.rb_statistics:
                changePage(mStatisticsShell9Fragment, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 12 (from DateShell9Activity's confirm button) and request code 0
        // are handled; the arrays are in {year, month 1–12, day} form.
        if (resultCode == 12 && requestCode == 0) {
            int[] startDate = data.getIntArrayExtra("startDate");
            int[] endDate = data.getIntArrayExtra("endDate");

            // The null check covers a result arriving before initFragment has created the
            // statistics fragment.
            if (mStatisticsShell9Fragment != null) {
                mStatisticsShell9Fragment.setDateActivity(startDate, endDate);
            }
        }
    }


}
