/*
 * Launches SplashActivity and follows the launch through three things: the pformversion request it
 * sends, the switch code and credit flag it stores in the borrowdata prefs, and the screen it
 * starts once its timers have run. setUp restarts TestNet and sets the server's switch code to
 * "3", which leads to MainSecondActivity. Individual tests then change the code, stop the server,
 * or leave the permissions ungranted, which reaches ShellMainActivity, NoNetworkActivity and the
 * permission report sent to /api/cardm/prem. next() moves the main looper one second at a time and
 * skips started intents that have no component before it names the screen.
 */
package com.cyvebex.peamall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.cyvebex.peamall.plan.second.MainSecondActivity;
import com.cyvebex.peamall.shell.ShellMainActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch: switch code, cached-code rule, permission report, and the no-network screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * All four are granted or denied together, and answerPermissions hands them, in this order, to
     * the permission screen's result callback.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The launch's stored state, read for channelSwitchStatus and creditCardStatus.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestNet.start();
        // Every test starts from switch code "3" unless it sets another one.
        StubServer.setSwitchCode("3");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // Restarts the server after tests that stopped it, and cancels any request this test left
        // pending.
        TestNet.start();
    }

    @Test
    public void launchOpensTheMainScreenOfTheServersCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Requests from earlier tests stay recorded, so the count taken here lets the check read
        // this launch's request by index.
        int asked = StubServer.received("/api/shuing/pformversion").size();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_start)).getDrawable());
        // Waits until both values from the reply are stored: the code under channelSwitchStatus
        // and some value under creditCardStatus.
        TestNet.await(() -> "3".equals(prefs.getString("channelSwitchStatus", null))
                && prefs.contains("creditCardStatus"));
        List<Map<String, String>> versions = StubServer.received("/api/shuing/pformversion");
        Map<String, String> sent = versions.get(asked);
        assertEquals("wdsc", sent.get("form"));
        assertEquals("yingyongbao", sent.get("channel"));
        assertEquals("2.0", sent.get("version"));

        // Four looper seconds let the launch timers run out. With code "3" the launch opens
        // MainSecondActivity.
        assertEquals(MainSecondActivity.class.getName(), next(splash, 4));
    }

    @Test
    public void unknownCodeOpensTheCalculatorAndCachedCodeServesOnlyOutside6And7And12() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // "99" matches none of the main screens checked here. The launch stores it and opens
        // ShellMainActivity.
        StubServer.setSwitchCode("99");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestNet.await(() -> "99".equals(prefs.getString("channelSwitchStatus", null)));
        assertEquals(ShellMainActivity.class.getName(), next(splash, 4));

        // With the server stopped, the stored code decides the outcome. "3" is still used and
        // opens MainSecondActivity, while "6" leads to NoNetworkActivity instead.
        StubServer.stop();
        prefs.edit().putString("channelSwitchStatus", "3").commit();
        assertEquals(MainSecondActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get(), 4));
        prefs.edit().putString("channelSwitchStatus", "6").commit();
        assertEquals(NoNetworkActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get(), 4));
    }

    @Test
    public void permissionAnswerIsReportedThenTheLaunchGoesOn() {
        // Nothing is granted in this test, so the launch asks through AndPermission's
        // PermissionActivity. One looper second gives it time to start that screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        answerPermissions(splash, false);
        // A refusal is reported with is_del "2". The size check comes first because last() cannot
        // read an empty list.
        TestNet.await(() -> StubServer.received("/api/cardm/prem").size() > 0
                && "2".equals(last(StubServer.received("/api/cardm/prem")).get("is_del")));
        TestNet.await(() -> "3".equals(prefs.getString("channelSwitchStatus", null)));
        assertEquals(MainSecondActivity.class.getName(), next(splash, 3));

        // A second launch in the same test. This time the grant is reported as status "1", read
        // from the latest prem record.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        answerPermissions(again, true);
        TestNet.await(() -> "1".equals(last(StubServer.received("/api/cardm/prem")).get("status")));
        TestNet.await(() -> "3".equals(prefs.getString("channelSwitchStatus", null)));
        assertEquals(MainSecondActivity.class.getName(), next(again, 3));
    }

    @Test
    public void noNetworkScreenRetries() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // With no server to answer, the launch ends on NoNetworkActivity.
        StubServer.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NoNetworkActivity.class.getName(), next(splash, 4));

        // Robolectric only records the started intent, so the no-network screen is built here by
        // hand.
        NoNetworkActivity noNetwork = Robolectric.buildActivity(NoNetworkActivity.class).setup().get();
        // While the server is down, a retry shows the toast and starts no screen.
        noNetwork.findViewById(R.id.retry_btn).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noNetwork).getNextStartedActivity());

        // With the server back, a retry stores code "3", and two looper seconds later the screen
        // opens MainSecondActivity.
        TestNet.start();
        noNetwork.findViewById(R.id.retry_btn).performClick();
        TestNet.await(() -> "3".equals(prefs.getString("channelSwitchStatus", null)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainSecondActivity.class.getName(), shadowOf(noNetwork).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the launch timers for the given seconds and names the screen they open. */
    private static String next(Activity splash, int seconds) {
        // Each pass moves the looper clock by one second and runs every task that has come due.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // If no intent with a component follows, getNextStartedActivity returns null and the next
        // call fails the test with a NullPointerException.
        while (intent.getComponent() == null) {
            // the system's permission screen, asked for by AndPermission's own
            intent = shadowOf(splash).getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }

    /** Grants or denies the splash's permission request in AndPermission's own screen. */
    private static void answerPermissions(Activity splash, boolean grant) {
        // The splash must already have started PermissionActivity before this helper is called.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            // AndPermission also checks that the phone's state can really be read.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        } else {
            // The results array is left zero-filled, which is PERMISSION_GRANTED for every entry.
            // The outcome therefore rests on what the shadow application grants or denies above.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        }
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        int[] results = new int[PERMISSIONS.length];
        screen.onRequestPermissionsResult(1, PERMISSIONS, results);
        // AndPermission checks the answer on the main looper a moment later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the latest record at a path. It throws IndexOutOfBoundsException on an empty list.
     */
    private static Map<String, String> last(List<Map<String, String>> list) {
        return list.get(list.size() - 1);
    }
}
