/*
 * Base class for the app's screens. It keeps a static, lock-guarded list of every created and not
 * yet destroyed instance, plus the one instance currently resumed. onCreate registers the
 * instance, sets up the colored status bar and calls the initFindViewById and initEvent hooks.
 * onDestroy unregisters the instance and releases the status bar helper. The static helpers use
 * the list to finish every screen, find the newest one, or end the process.
 */
package com.cyvebex.peamall.appfirst;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.cyvebex.peamall.R;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 创建一个基类; 然后从这个类扩展,来实现每一个activity
 * 
 */
public abstract class BaseAppFirstActivity extends AppCompatActivity {

	private static BaseAppFirstActivity mForegroundActivity = null;
	private static final List<BaseAppFirstActivity> mActivities = new LinkedList<BaseAppFirstActivity>();
	private ImmersionBar mImmersionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		synchronized (mActivities) {
			mActivities.add(this);
		}
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// A subclass that calls setContentView after super.onCreate replaces this default layout.
		setContentView(R.layout.activity_main_app_first);
		//初始化沉浸式
		mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.pager_title_bg_color_first);
		mImmersionBar.init();
		initFindViewById();
		initEvent();
		setTextColor(R.color.pager_title_bg_color_first);
	}

	//设置状态栏字体颜色
	public void setTextColor(int color){
		ImmersionBar.with(this).flymeOSStatusBarFontColor(color).init();
	}


	@Override
	protected void onResume() {
		// Set in onResume and cleared in onPause, so it is null while no instance is in front.
		mForegroundActivity = this;
		super.onResume();
	}

	@Override
	protected void onPause() {
		mForegroundActivity = null;
		super.onPause();
	}

	protected void initActionBar() {
	}

	

	/**
	 * 关闭当前运行的所有Activity
	 */
	public static void finishAll() {
		List<BaseAppFirstActivity> copy;

		synchronized (mActivities) {
			// Looping over a copy lets finish lead to onDestroy, which removes entries from the
			// shared list, without changing the list being iterated.
			copy = new ArrayList<>(mActivities);
		}

		for (BaseAppFirstActivity activity : copy) {
			activity.finish();
		}
	}

	/**
	 * 关闭当前运行的所有Activity, 除了except指定的Activity
	 */
	public static void finishAll(BaseAppFirstActivity except) {
		List<BaseAppFirstActivity> copy;

		synchronized (mActivities) {
			copy = new ArrayList<>(mActivities);
		}

		for (BaseAppFirstActivity activity : copy) {
			if (activity != except) {
				activity.finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		synchronized (mActivities) {
			mActivities.remove(this);
		}
		if (mImmersionBar != null)
			mImmersionBar.destroy();
	}
	public static boolean hasActivity() {
		return mActivities.size() > 0;
	}

	public static BaseAppFirstActivity getForegroundActivity() {
		return mForegroundActivity;
	}

	public static BaseAppFirstActivity getCurrentActivity() {
		List<BaseAppFirstActivity> copy;

		synchronized (mActivities) {
			copy = new ArrayList<>(mActivities);
		}

		// The last element is the most recently created instance that is still alive; the result
		// is null when the list is empty.
		return (copy.size() > 0) ? copy.get(copy.size() - 1) : null;
	}

	protected void initFindViewById() {
	}

	protected void initEvent() {
	}
	
	public void exitApp() {

		finishAll();
		// Runs right after the finish requests are issued, so the process ends without waiting for
		// those activities to be destroyed.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
