/*
 * Holds process-wide state: the instance returned by getInstance, a list of live activities kept
 * by lifecycle callbacks, and one greenDAO session opened on first use. exit uses the list to
 * finish every tracked screen before it ends the process. showResultToast maps an OkHttp failure
 * to a message for the user.
 */
package com.cyvebex.peamall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyvebex.peamall.green.DaoMaster;
import com.cyvebex.peamall.green.DaoSession;
import com.cyvebex.peamall.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 应用入口：保存单例、打开的界面列表和 greenDAO 数据库会话。
 * 有界面直接 new MyApplication() 再调 getInstance()，所以构造时不改单例，单例只在 onCreate 里设置。
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    private final List<Activity> mActivities = new LinkedList<>();
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate, before any activity starts, so each activity created in this
        // process is added here and removed again when it is destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 数据库会话，第一次用到时打开数据库
     */
    public DaoSession getSession() {
        if (mDaoSession == null) {
            // The database peamall.db is opened on the first call, and the same session is
            // returned on every later call.
            mDaoSession = DaoMaster.newDevSession(this, "peamall.db");
        }
        return mDaoSession;
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exit() {
        // Walks a copy, so the tracked list can change while screens finish without disturbing the
        // loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 把请求失败的原因提示给用户；请求是被取消的不提示
     */
    public static void showResultToast(Context context, Call call, Exception e) {
        // A null call is allowed and only skips this check; a cancelled call shows no message at
        // all.
        if (call != null && call.isCanceled()) {
            return;
        }
        // Example: a timeout gives the retry-later message, UnknownHostException or
        // ConnectException give the check-network message, and any other exception, including a
        // null e, gives the generic load-failed message.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.show(context, "网络请求超时，请稍后重试");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtil.show(context, "网络连接失败，请检查网络");
        } else {
            ToastUtil.show(context, "数据加载失败，请稍后重试");
        }
    }
}
