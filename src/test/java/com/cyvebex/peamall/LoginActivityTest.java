/*
 * Robolectric tests of the login screen, run against the stub server. They check the local
 * phone-number checks, the server's replies, the resend countdown, the wrong-code and good-code
 * paths, and the dialog shown when the phone permission is refused.
 */
package com.cyvebex.peamall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.cyvebex.peamall.MainScreen.denyPhone;
import static com.cyvebex.peamall.MainScreen.phone;
import static com.cyvebex.peamall.MainScreen.prefs;
import static com.cyvebex.peamall.MainScreen.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    /**
     * Starts the stub network before the activity, so its first requests have somewhere to go.
     */
    private void open() {
        TestNet.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns the text of the latest toast right after the click, which only catches messages
     * shown synchronously.
     */
    private String sendCode(String mobile) {
        ((TextView) login.findViewById(R.id.et_phone_ac)).setText(mobile);
        login.findViewById(R.id.ver_btn_ac).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void submit(String code) {
        ((TextView) login.findViewById(R.id.et_verification_code_ac)).setText(code);
        login.findViewById(R.id.login_btn_ac).performClick();
    }

    @Test
    public void codeChecksThenLoginStoresTheUserAndCloses() {
        phone("860000000000062");
        open();
        // Empty and too-short numbers are refused on the spot, with no request made.
        assertEquals("请输入手机号", sendCode(""));
        assertEquals("请输入正确的手机号", sendCode("138001380"));
        sendCode("23800000062");
        // Eleven digits pass the local check, but the server's format error arrives later, so the
        // test waits for it.
        TestNet.await(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        TextView verBtn = login.findViewById(R.id.ver_btn_ac);
        sendCode("13800000062");
        // A code that was sent starts the countdown, and the button label changes to show it.
        TestNet.await(() -> "59后重新获取".equals(verBtn.getText().toString()));
        // A second send inside that minute is refused locally.
        assertEquals("请1分钟之后再发送", sendCode("13800000062"));

        submit("x");
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The stub server's last code for this number is the one it issued.
        submit(StubServer.lastCode("13800000062"));
        TestNet.await(() -> login.isFinishing());
        // The key must be stored, and stored as false: if it were absent, the default true would
        // make this fail.
        assertFalse(prefs().getBoolean("isLogin", true));
        assertTrue(prefs().getString("uID", "").length() > 0);
    }

    @Test
    public void deniedPhonePermissionExplainsAndReportsTheAnswer() {
        open();
        // Captures requests to this path so the test can read the reported answer.
        MainScreen.Records prem = records("/api/cardm/prem");
        login.findViewById(R.id.ver_btn_ac).performClick();
        AlertDialog dialog = denyPhone(login);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must send is_del_2 as "2" and also store permissionClick as 2.
        assertEquals("2", prem.next().get("is_del_2"));
        assertEquals(2, prefs().getInt("permissionClick", 0));
    }
}
