/*
 * Robolectric tests of the login page, which tab 2 shows while nobody is logged in. sendCode types
 * a number, taps the code button and returns the latest toast. The tests cover the local number
 * checks, a rejection from the server, the 60-second countdown, a wrong and then a right code, and
 * login without the phone permission. They also cover removing the page during a countdown and
 * reporting a denied permission. Tests that call phone before opening the screen get past the
 * permission step. The others reach the denial dialog through denyPhone.
 */
package com.cyvebex.peamall.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.cyvebex.peamall.MainActivity;
import com.cyvebex.peamall.MainScreen;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.cyvebex.peamall.MainScreen.click;
import static com.cyvebex.peamall.MainScreen.denyPhone;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.phone;
import static com.cyvebex.peamall.MainScreen.prefs;
import static com.cyvebex.peamall.MainScreen.records;
import static com.cyvebex.peamall.MainScreen.shown;
import static com.cyvebex.peamall.MainScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private MainActivity main;

    private void personalTab() {
        main = open("0");
        assertTrue(tab(main, 2) instanceof LoginFragment);
    }

    /**
     * The toast is read right after the tap, so this shows only checks made at once. A server
     * answer needs TestNet.await, as with the rejected number.
     */
    private String sendCode(String mobile) {
        ((TextView) main.findViewById(R.id.et_phone_fm)).setText(mobile);
        main.findViewById(R.id.ver_btn_fm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeChecksThenLoginTurnsTheTabToThePersonalPage() {
        phone("860000000000061");
        personalTab();
        // An empty field and a 7-digit number are refused locally. "23800000061" has 11 digits and
        // passes the local check, but the server rejects it.
        assertEquals("请输入手机号", sendCode(""));
        assertEquals("请输入正确的手机号", sendCode("1380013"));
        sendCode("23800000061");
        TestNet.await(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        TextView verBtn = main.findViewById(R.id.ver_btn_fm);
        sendCode("13800000061");
        // After the first tick the button reads 59. A second request during the countdown is
        // refused at once with the one-minute message.
        TestNet.await(() -> "59后重新获取".equals(verBtn.getText().toString()));
        assertEquals("请1分钟之后再发送", sendCode("13800000061"));

        TextView code = main.findViewById(R.id.et_verification_code_fm);
        code.setText("x");
        main.findViewById(R.id.login_btn_fm).performClick();
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The flag is read with a default of true. A wrong code leaves it true; the successful
        // login below sets it to false.
        assertTrue(prefs().getBoolean("isLogin", true));

        // StubServer.lastCode gives the code that the server issued for this number.
        code.setText(StubServer.lastCode("13800000061"));
        main.findViewById(R.id.login_btn_fm).performClick();
        TestNet.await(() -> shown(main) instanceof SelfFragment);
        assertFalse(prefs().getBoolean("isLogin", true));
        assertEquals("13800000061", prefs().getString("mobile", null));
        assertTrue(prefs().getString("uID", "").length() > 0);
        // The code field is emptied after a successful login.
        assertEquals("", code.getText().toString());
    }

    @Test
    public void loginWithoutThePhonePermissionAsksForItInsteadOfReadingTheDeviceId() {
        personalTab();
        ((TextView) main.findViewById(R.id.et_phone_fm)).setText("13800000062");
        ((TextView) main.findViewById(R.id.et_verification_code_fm)).setText("1234");
        main.findViewById(R.id.login_btn_fm).performClick();
        // phone was not called here, so the login tap shows the permission dialog instead of going
        // ahead.
        assertTrue(denyPhone(main).isShowing());
    }

    @Test
    public void aCountdownStillRunningWhenThePageLosesItsViewStopsQuietly() {
        phone("860000000000063");
        personalTab();
        TextView verBtn = main.findViewById(R.id.ver_btn_fm);
        sendCode("13800000063");
        TestNet.await(() -> "59后重新获取".equals(verBtn.getText().toString()));
        // Removes the page mid-countdown, then runs 3 seconds of main-looper time. The test passes
        // if no tick fails on the missing view.
        main.getSupportFragmentManager().beginTransaction().remove(shown(main)).commitNow();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void deniedPhonePermissionExplainsAndReportsTheFirstAnswerOnly() throws Exception {
        personalTab();
        MainScreen.Records prem = records("/api/cardm/prem");
        main.findViewById(R.id.ver_btn_fm).performClick();
        AlertDialog dialog = denyPhone(main);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The first denial is reported with is_del_2 set to "2".
        assertEquals("2", prem.next().get("is_del_2"));

        main.findViewById(R.id.ver_btn_fm).performClick();
        click(denyPhone(main).getButton(DialogInterface.BUTTON_NEGATIVE));
        // After the second denial, the stored permissionClick counter reads 3.
        assertEquals(3, prefs().getInt("permissionClick", 0));
        // The pause gives any second report time to arrive, so a count of 1 shows that only the
        // first answer was sent.
        Thread.sleep(300);
        assertEquals(1, prem.count());
    }
}
