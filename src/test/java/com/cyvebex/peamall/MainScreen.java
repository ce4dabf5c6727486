package com.cyvebex.peamall;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Variant 6 in tests: opens MainActivity against the stand-in server, picks its tabs, and helps with
 * what several screens share (login state, device id, lists, started screens, server records).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /**
     * Every helper goes through the "borrowdata" file that the app reads, so state written here
     * must be in place before a screen is created.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }

    /** Logged in as uid (the app's isLogin=false), or logged out for null. */
    public static void loggedIn(String uid) {
        // The app's flag is inverted: isLogin false means logged in, so it is written as uid ==
        // null.
        prefs().edit().putBoolean("isLogin", uid == null).putString("uID", uid).commit();
    }

    /** READ_PHONE_STATE granted and this device id (the login's regcode). */
    public static void phone(String imei) {
        // The grant and the device id are both set, since a device id cannot be read without the
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    /** MainActivity with the credit tab shown ("1") or not, on its first tab, once home has loaded. */
    public static MainActivity open(String creditCardStatus) {
        // The server must be up before setup(), because the activity asks for home data while it
        // is created.
        TestNet.start();
        // As the launch screen leaves them for switch code 6.
        prefs().edit().putString("channelSwitchStatus", "6").putString("creditCardStatus", creditCardStatus).commit();
        // visible() attaches the window, so the lists lay out real rows that rows() and clickRow()
        // can see.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The refresh header, the page header and the footer are rows before any product.
        TestNet.await(() -> rows(main.findViewById(R.id.home_pager_recyclerview)) > 3);
        return main;
    }

    /** Selects a bottom tab and returns the fragment it shows. */
    public static Fragment tab(MainActivity main, int position) {
        // The tab switch is posted, so idling commits it before shown() looks at the fragments.
        main.mBottomNavigationBar.selectTab(position);
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    /** The one tab fragment visible in the main screen (Glide adds fragments of its own). */
    public static Fragment shown(MainActivity main) {
        // Returns null if no tab fragment is shown yet; if several match, the last one listed
        // wins.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_pager && f.isAdded() && !f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }

    /** Rows of the wrapped adapter, the refresh header, header views and footer included. */
    public static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // Returns 0 while the adapter is unset, so await conditions can poll before the first
        // response.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Scrolls a list to its last row, which loads the next page. */
    public static void scrollToEnd(View list) {
        RecyclerView rv = (RecyclerView) list;
        // The list must already have an adapter.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a view and lets the main looper run: ButterKnife's @OnClick listeners take no further
     * click, in any screen, until a task they post has run.
     */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the list row that shows this text. */
    public static void clickRow(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Only attached children are searched, so the row must already be on screen; rows scrolled
        // off raise the error.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (shows(row, text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view or one inside it shows this text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // The whole text must match exactly, not a part of it.
            return text.equals(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen the activity started last, which must be of this class. */
    public static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second call checks the
        // screen started after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Answers the permission screen that a tap without READ_PHONE_STATE started from this activity
     * with a denial, and returns the dialog the app shows then.
     */
    public static AlertDialog denyPhone(Activity from) {
        Intent ask = shadowOf(from).getNextStartedActivity();
        assertNotNull("no permission request", ask);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The denial answers READ_PHONE_STATE alone, the one permission the tap asked for.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // AndPermission checks again 250 ms later.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Requests received at this path from now on: call before, then get(). */
    public static Records records(String path) {
        return new Records(path);
    }

    public static final class Records {
        private final String path;
        private final int before;

        Records(String path) {
            this.path = path;
            // The count at creation is the baseline, so make the recorder before the action; a
            // request sent earlier is never returned.
            this.before = StubServer.received(path).size();
        }

        /** Waits for the next request at the path and returns its parameters. */
        public Map<String, String> next() {
            TestNet.await(() -> StubServer.received(path).size() > before);
            List<Map<String, String>> all = StubServer.received(path);
            // Returns the first request after the baseline, not the latest: with 2 before and 3
            // new ones, index 2 is returned.
            return all.get(before);
        }

        public int count() {
            // 0 while nothing new has arrived.
            return StubServer.received(path).size() - before;
        }
    }
}
