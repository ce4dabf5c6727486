/*
 * Exercises the SMS-code login in two places, the third tab of MainAppFirstActivity and
 * LoginAppFirstActivity, against StubServer. Each test first refuses the phone-state permission
 * through AndPermission's screen and checks the report that /api/cardm/prem receives. It then
 * makes the phone readable and steps through the phone-number checks, the countdown on the code
 * button, and the codes typed in. At the end it checks the logged-in state left in prefs. Request
 * counts are taken before each step, so only the requests that step causes are compared.
 */
package com.cyvebex.peamall.appfirst;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.fragment.LoginAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.SelfAppFirstFragment;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

import static com.cyvebex.peamall.appfirst.AppFirst.next;
import static com.cyvebex.peamall.appfirst.AppFirst.prefs;
import static com.cyvebex.peamall.appfirst.AppFirst.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS login of variant 7: the Me tab's fragment and the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginAppFirstTest {

    /**
     * Idles the main looper after the tap, so tasks the click posts have run before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the permission request that a tap on "获取" started from this activity with a refusal. */
    private static void refuse(Activity from) {
        // Fails unless the tap started PermissionActivity.
        Intent request = next(from, PermissionActivity.class);
        Robolectric.buildActivity(PermissionActivity.class, request).setup().get()
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                        new int[]{PackageManager.PERMISSION_DENIED});
        // 300 ms on the looper clock covers AndPermission's second check, which it posts after the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The number of permission reports received so far in the run.
     */
    private static int prem() {
        return StubServer.received("/api/cardm/prem").size();
    }

    @Test
    public void meTabLogsInWithTheSmsCode() {
        // Stores an empty credit status. Only the tab at index 2 is used in this test.
        MainAppFirstActivity main = AppFirst.main("");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar_first)).selectTab(2);
        // Runs the tab switch, so the login fragment is visible before shown() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View login = shown(main, LoginAppFirstFragment.class).getView();

        // Without the phone permission "获取" only asks for it; the first refusal ever is reported.
        int reported = prem();
        // The refusal is repeated to check that the second one adds no further report.
        for (int i = 0; i < 2; i++) {
            click(login.findViewById(R.id.ver_btn_fm_first));
            refuse(main);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        TestNet.await(() -> prem() == reported + 1);
        // The report at the counted index carries the key is_del_2 with value "2".
        assertEquals("2", StubServer.received("/api/cardm/prem").get(reported).get("is_del_2"));

        AppFirst.phoneReadable();
        click(login.findViewById(R.id.ver_btn_fm_first));
        // The phone field is checked before a code is asked for: first it is empty, then it holds
        // only ten digits.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_fm_first, "1380013800");
        click(login.findViewById(R.id.ver_btn_fm_first));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone_fm_first, "13800138001");
        click(login.findViewById(R.id.ver_btn_fm_first));
        // A valid eleven-digit number gets a code sent, and the button's label starts counting
        // down at "59s".
        TestNet.await(() -> "59s".equals(label(login, R.id.ver_btn_fm_first)));

        type(login, R.id.et_verification_code_fm_first, "x");
        click(login.findViewById(R.id.login_btn_fm_first));
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // StubServer.lastCode returns the code it issued for this number.
        type(login, R.id.et_verification_code_fm_first, StubServer.lastCode("13800138001"));
        click(login.findViewById(R.id.login_btn_fm_first));
        // getState() false is the logged-in state here. After login the tab shows
        // SelfAppFirstFragment.
        TestNet.await(() -> !new com.cyvebex.peamall.IsLoginSet(main).getState());
        shown(main, SelfAppFirstFragment.class);
        assertFalse(prefs().getString("uID", "").isEmpty());
        assertEquals("13800138001", prefs().getString("mobile", ""));
    }

    @Test
    public void loginScreenReportsConsentCountsDownAndClosesOnLogin() {
        // AppFirst.start restarts TestNet. The decor view serves as the root for finding the
        // activity's views.
        LoginAppFirstActivity login = AppFirst.start(LoginAppFirstActivity.class, new Intent());
        View root = login.getWindow().getDecorView();

        int reported = prem();
        click(root.findViewById(R.id.ver_btn_ac_first));
        refuse(login);
        // After the refusal, the dialog's positive button is pressed. That consent is reported
        // with status_2 set to "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestNet.await(() -> prem() == reported + 1);
        Map<String, String> consent = StubServer.received("/api/cardm/prem").get(reported);
        assertEquals("1", consent.get("status_2"));

        AppFirst.phoneReadable();
        type(root, R.id.et_phone_ac_first, "13800138002");
        click(root.findViewById(R.id.ver_btn_ac_first));
        TestNet.await(() -> "59s".equals(label(root, R.id.ver_btn_ac_first)));
        // A second tap during the countdown is refused with a toast.
        click(root.findViewById(R.id.ver_btn_ac_first));
        assertEquals("请1分钟之后再发送", ShadowToast.getTextOfLatestToast());
        // Sixty looper seconds run the countdown out, and the button shows "获取" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取", label(root, R.id.ver_btn_ac_first));

        // With no code typed, tapping login must send no register request within half a second.
        int registers = StubServer.received("/api/user/register").size();
        click(root.findViewById(R.id.login_btn_ac_first));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(registers, StubServer.received("/api/user/register").size());

        type(root, R.id.et_verification_code_ac_first, StubServer.lastCode("13800138002"));
        click(root.findViewById(R.id.login_btn_ac_first));
        // Polls until the screen finishes after a successful login. The stored state then reads as
        // logged in.
        TestNet.await(login::isFinishing);
        assertFalse(new com.cyvebex.peamall.IsLoginSet(login).getState());
    }
}
