/*
 * Shared Robolectric tests for a main screen: each subclass names the activity and its own mobile,
 * and @Before starts the test network and sets that activity up. Taps go through find, which looks
 * in the visible fragment before the activity, and click, which idles the main looper after each
 * click. The login test walks the SMS-code flow against the server, reads the issued code back
 * with StubServer.lastCode, and checks the "borrowdata" preferences the login writes. Other tests
 * cover the permission gate on the code request, the personal tab's dialog and settings link, and
 * the double back press.
 */
package com.cyvebex.peamall.plan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.SettingAppFirstActivity;
import com.cyvebex.peamall.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs the main screens of plan/first and plan/third share: the login and personal tabs and
 * the double back press. Each subclass runs them on its own main screen.
 */
public abstract class PlanTabsTest {

    /**
     * Rebuilt before each test; find and shown read from it.
     */
    protected FragmentActivity main;

    /**
     * The activity under test, supplied by each subclass.
     */
    protected abstract Class<? extends FragmentActivity> mainClass();

    /** A mobile of this variant's own, so the server's codes don't mix between the variants. */
    protected abstract String mobile();

    @Before
    public void startMain() {
        TestNet.start();
        // setupActivity runs create, start and resume, so the bottom tabs and the first fragment
        // exist before any tap.
        main = Robolectric.setupActivity(mainClass());
    }

    /** Taps a bottom tab or any view of the main screen or of the fragment shown. */
    protected void tap(int id) {
        click(find(id));
    }

    /** A click, then the main looper runs (ButterKnife takes no second click before that). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view with this id in the fragment shown, or else in the main screen. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        Fragment shown = shown();
        // When the fragment has no view with this id, the lookup falls through to the activity, so
        // bottom-tab ids still resolve. The cast is unchecked, so a wrong T fails only at the
        // caller.
        View v = shown == null ? null : shown.getView().findViewById(id);
        return (T) (v != null ? v : main.findViewById(id));
    }

    protected Fragment shown() {
        // Returns the first visible fragment in manager order, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    protected SharedPreferences prefs() {
        // The preferences file the login and personal screens write "mobile", "isLogin" and "uID"
        // to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }

    protected void tapPersonalTab() {
        tap(R.id.bottom_personal);
    }

    private void type(int id, String text) {
        this.<TextView>find(id).setText(text);
    }

    @Test
    public void loginTabSendsTheCodeAndLogsInWithIt() {
        // The code request needs READ_PHONE_STATE and a device id, as the next test shows, so both
        // are set before tapping.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(main.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        tapPersonalTab();
        assertTrue(shown().getClass().getSimpleName().startsWith("Login"));

        // An empty phone and then a seven-digit one each stop at a toast.
        tap(R.id.ver_btn_fm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_fm, "1380013");
        tap(R.id.ver_btn_fm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone_fm, mobile());
        tap(R.id.ver_btn_fm);
        TextView button = find(R.id.ver_btn_fm);
        // A sent request starts the button's countdown; waiting for its first tick ensures the
        // countdown runs before the second tap is refused.
        TestNet.await(() -> "59后重新获取".equals(button.getText().toString()));
        tap(R.id.ver_btn_fm);
        assertEquals("请1分钟之后再发送", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 60 seconds runs the whole countdown, after which the button
        // shows its idle label again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());

        type(R.id.et_verification_code_fm, "x");
        tap(R.id.login_btn_fm);
        // A wrong code still stores the mobile. The default of true means this check passes while
        // isLogin is unset or true.
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(mobile(), prefs().getString("mobile", null));
        assertTrue(prefs().getBoolean("isLogin", true));

        type(R.id.et_verification_code_fm, StubServer.lastCode(mobile()));
        tap(R.id.login_btn_fm);
        // In this code isLogin turning false marks a logged-in user; a non-empty uID and the Self
        // fragment follow.
        TestNet.await(() -> !prefs().getBoolean("isLogin", true));
        assertTrue(prefs().getString("uID", "").length() > 0);
        assertTrue(shown().getClass().getSimpleName().startsWith("Self"));
    }

    @Test
    public void withoutThePermissionOrADeviceIdNoCodeIsAsked() {
        // No device id is set here.
        int asked = StubServer.received("/api/user/getcode").size();
        tapPersonalTab();
        type(R.id.et_phone_fm, mobile());
        tap(R.id.ver_btn_fm);
        // Only the permission request starts.
        assertEquals("com.yanzhenjie.permission.PermissionActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the permission granted but still no device id, the tap sends nothing, and the
        // button keeps its idle label even after a second of looper time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(R.id.ver_btn_fm);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(asked, StubServer.received("/api/user/getcode").size());
        assertEquals("获取验证码", this.<TextView>find(R.id.ver_btn_fm).getText().toString());
    }

    @Test
    public void personalTabShowsTheCooperationDialogAndOpensTheSettings() {
        // False is the logged-in state (see the login test), so the personal tab opens the Self
        // fragment rather than Login.
        prefs().edit().putBoolean("isLogin", false).commit();
        tapPersonalTab();
        assertTrue(shown().getClass().getSimpleName().startsWith("Self"));
        // The header height is 30% of the screen height truncated to int; for example, 800 px
        // gives 240.
        assertEquals((int) (Utils.getScreenH(main) * 0.3), find(R.id.r_personal).getLayoutParams().height);

        tap(R.id.cooperation_update);
        // The loading dialog shows first; then the contact dialog.
        TestNet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_mail) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("邮箱：kefu@shop.example",
                ((TextView) dialog.findViewById(R.id.common_dialog_mail)).getText().toString());
        assertEquals("QQ：800012345", ((TextView) dialog.findViewById(R.id.common_dialog_qq)).getText().toString());
        // While the contact dialog shows, the activity window is dimmed to half alpha; closing the
        // dialog restores 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        click(dialog.findViewById(R.id.common_dialog_close_btn));
        assertFalse(dialog.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        tap(R.id.set_update);
        assertEquals(SettingAppFirstActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first press only toasts. The second press finishes the activity and kills the
        // process, which Robolectric's ShadowProcess records rather than performing.
        main.onBackPressed();
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
