/*
 * Robolectric tests for the "me" tab of MainSeventhActivity. When logged out the tab shows
 * LoginSeventhFragment, which checks the mobile, requests a code, counts down and registers with
 * StubServer. On success the tab shows SelfFragment. The "isLogin" flag in "borrowdata" reads true
 * when logged out and false when logged in. Requests are checked by counting what StubServer
 * received on a path before and after an action, so earlier requests do not affect the result. The
 * permission tests deny READ_PHONE_STATE through PermissionActivity and check which answers get
 * reported.
 */
package com.cyvebex.peamall.plan.seventh;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.fragment.SelfFragment;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.cyvebex.peamall.plan.seventh.MainSeventhActivityTest.click;
import static com.cyvebex.peamall.plan.seventh.MainSeventhActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab of MainSeventhActivity: SMS-code login against the stand-in server, then the personal page. */
@RunWith(RobolectricTestRunner.class)
public class LoginSeventhFragmentTest {

    private static final String MOBILE = "13800001010";

    private MainSeventhActivity main;
    private LoginSeventhFragment login;
    /**
     * The preferences file where the login screens keep "isLogin", "mobile", "uID" and
     * "permissionClick".
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestNet.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }

    /** Opens the "me" tab on a fresh main screen; returns the fragment it shows. */
    private Fragment meTab() {
        // start(true) grants CALL_PHONE first, so tab selection is not held up by the main
        // screen's own permission request.
        main = start(true);
        main.shellBottomNavigationBarSeventh.selectTab(2);
        ShadowLooper.idleMainLooper();
        // Returns the first visible fragment; tab 2 shows either the login fragment or
        // SelfFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no visible fragment");
    }

    private void loggedOut(boolean readPhoneState) {
        // With false the permission stays ungranted, so the code button asks for it instead of
        // requesting a code.
        if (readPhoneState) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000010");
        }
        login = (LoginSeventhFragment) meTab();
    }

    /**
     * The number of requests StubServer has received on this path. Tests compare it before and
     * after an action.
     */
    private int sent(String path) {
        return StubServer.received(path).size();
    }

    @Test
    public void codeIsCheckedSentAndCountedDownThenLoginShowsThePersonalPage() {
        loggedOut(true);
        click(login.shellVerBtnFmSeventh);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are rejected with the same toast as a malformed number.
        login.shellEtPhoneFmSeventh.setText("1380000101");
        click(login.shellVerBtnFmSeventh);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.shellEtPhoneFmSeventh.setText(MOBILE);
        click(login.shellVerBtnFmSeventh);
        TestNet.await(() -> "59s".equals(login.shellVerBtnFmSeventh.getText().toString()));
        click(login.shellVerBtnFmSeventh);
        assertEquals("请1分钟之后再发送", ShadowToast.getTextOfLatestToast());

        // No code typed: nothing is sent.
        int registers = sent("/api/user/register");
        click(login.shellLoginBtnFmSeventh);
        assertEquals(registers, sent("/api/user/register"));

        String code = StubServer.lastCode(MOBILE);
        // Adding a digit makes the code wrong, so the server's rejection is checked before the
        // real code is sent.
        login.etVerificationCodeFmFirst.setText(code + "9");
        click(login.shellLoginBtnFmSeventh);
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The default of true in this read stands for "still logged out"; a failed code leaves the
        // flag unset or true.
        assertTrue(prefs.getBoolean("isLogin", true));

        login.etVerificationCodeFmFirst.setText(code);
        click(login.shellLoginBtnFmSeventh);
        // Waits for the async register call to set the flag to false, then idles so the tab switch
        // runs.
        TestNet.await(() -> !prefs.getBoolean("isLogin", true));
        ShadowLooper.idleMainLooper();
        assertEquals(MOBILE, prefs.getString("mobile", null));
        assertFalse(prefs.getString("uID", "").isEmpty());
        // On success the login fragment is hidden and its phone field cleared.
        assertFalse(login.isVisible());
        assertEquals("", login.shellEtPhoneFmSeventh.getText().toString());
        // The count taken before login is the index of this test's register request in the
        // received list.
        Map<String, String> register = StubServer.received("/api/user/register").get(registers);
        assertEquals("wdsc", register.get("form"));
        assertEquals("yingyongbao", register.get("channel"));
        assertTrue(visibleSelf());
    }

    private boolean visibleSelf() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfFragment && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loggedInShowsThePersonalPage() {
        prefs.edit().putBoolean("isLogin", false).commit();
        assertTrue(meTab() instanceof SelfFragment);
    }

    /** Denies the phone-state request the code button started; answers the dialog with which. */
    private void denyAndAnswer(int which) {
        // Builds the PermissionActivity the code button started and feeds it a denial with request
        // code 1.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The denial dialog appears after a delay, so the looper is run on 500 ms before the
        // dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((AlertDialog) dialog).getButton(which));
    }

    @Test
    public void withoutPhoneStateTheButtonOnlyAsksAndTheFirstAnswerIsReported() throws InterruptedException {
        loggedOut(false);
        login.shellEtPhoneFmSeventh.setText(MOBILE);
        int codes = sent("/api/user/getcode");
        int prems = sent("/api/cardm/prem");
        click(login.shellVerBtnFmSeventh);
        // Without the permission no getcode request is sent.
        assertEquals(codes, sent("/api/user/getcode"));

        denyAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        // The first answer is reported to /api/cardm/prem with is_del_2 set to "2" and no
        // status_2.
        TestNet.await(() -> sent("/api/cardm/prem") == prems + 1);
        List<Map<String, String>> prem = StubServer.received("/api/cardm/prem");
        assertEquals("2", prem.get(prems).get("is_del_2"));
        assertNull(prem.get(prems).get("status_2"));

        // Later answers are not reported.
        click(login.shellVerBtnFmSeventh);
        denyAndAnswer(DialogInterface.BUTTON_POSITIVE);
        // By this point "permissionClick" reads 3, read with a default of 1.
        assertEquals(3, prefs.getInt("permissionClick", 1));
        // The pause gives any background report time to arrive before the check that no second
        // report was sent.
        Thread.sleep(300);
        assertEquals(prems + 1, sent("/api/cardm/prem"));
    }
}
