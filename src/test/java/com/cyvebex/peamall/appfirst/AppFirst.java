/*
 * Shared steps for the MainAppFirstActivity tests. They seed the borrowdata prefs, make the
 * phone's state readable, and build activities after restarting TestNet. They also search view
 * trees for an exact text, and poll RecyclerViews until a row shows that text. row() runs inside
 * TestNet.await and scrolls the list one step after each failed pass. next() checks that the last
 * started intent names the expected class and resolves to an activity registered in the manifest.
 */
package com.cyvebex.peamall.appfirst;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvebex.peamall.TestNet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the variant-7 tests: the stored state, the main screen, finding and clicking views. */
final class AppFirst {

    private AppFirst() {
    }

    /**
     * The prefs file that loggedIn, main and LoginAppFirstTest read and write.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }

    static void loggedIn() {
        // isLogin false together with a stored uID is the logged-in state. LoginAppFirstTest shows
        // this when IsLoginSet.getState() returns false after a login.
        prefs().edit().putBoolean("isLogin", false).putString("uID", "10001").putString("mobile", "13900000001").commit();
    }

    /** READ_PHONE_STATE granted and a device id, as the login's regcode needs. */
    static void phoneReadable() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("865000000000001");
    }

    static MainAppFirstActivity main(String creditCardStatus) {
        TestNet.start();
        // The credit status is stored before the build, so it is already present while the
        // activity sets itself up.
        prefs().edit().putString("creditCardStatus", creditCardStatus).commit();
        return Robolectric.buildActivity(MainAppFirstActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        TestNet.start();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Hidden tabs fail isVisible(). The first visible fragment must be of the given type,
            // or the assert fails the test.
            if (f.isVisible()) {
                assertEquals(type, f.getClass());
                return (T) f;
            }
        }
        throw new AssertionError("no fragment shown");
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        // The search goes depth-first in child order, so the first match in the tree's order is
        // the one returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of list that shows this text, scrolled to (short of the footer) once it has loaded. */
    static View row(RecyclerView list, String text) {
        // Single-element arrays let the lambda keep a scroll counter and hand the found row out,
        // because captured locals must stay effectively final.
        int[] next = {0};
        View[] row = {null};
        TestNet.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Suppose the adapter has 10 items. The modulus is 8, so passes scroll to 0 through 7
            // in turn and never reach the last two rows. Math.max keeps the modulus at 1 or more,
            // so a list of two or fewer rows scrolls to 0 instead of dividing by zero.
            list.scrollToPosition(next[0]++ % Math.max(1, list.getAdapter().getItemCount() - 2));
            return false;
        });
        return row[0];
    }

    /** Clicks the row of list that shows this text, as a tap on it would. */
    static void clickRow(RecyclerView list, String text) {
        // If the row never shows, await throws before any click. performClick runs the listener
        // but leaves the looper idle.
        row(list, text).performClick();
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // resolveActivity returns null for an intent no declared activity matches, so starting a
        // screen missing from the manifest fails here.
        assertNotNull("not registered", activity.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }
}
