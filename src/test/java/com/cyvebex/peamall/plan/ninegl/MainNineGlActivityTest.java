/*
 * Robolectric tests that drive the phone-recycling screens from MainNineGlActivity, covering login
 * with an SMS code issued by StubServer, picking a phone's options, entering an address and a
 * card, sending a tracking number, editing the saved address, personal data and the double-back
 * exit. The helpers build each following screen from the intent the previous one started, so
 * extras carry over the way they do on a device. Every click drains the main looper so that posted
 * work and toasts exist before the assertions run. Screens share state through the "borrowdata"
 * SharedPreferences and the ListDataSave lists "adress2" and "phone", which the tests seed or read
 * directly.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone recycling (switch code 9), driven from MainNineGlActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainNineGlActivityTest {

    /**
     * One number serves as both the login mobile and the address mobile; StubServer.lastCode looks
     * up the issued code by this same string.
     */
    private static final String MOBILE = "13900000009";

    /**
     * Opens the same private preferences file the screens write to, so tests can seed values
     * before a screen starts or check them after it saves.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Idling after the click runs whatever the click posted, such as toasts, dialogs and started
     * activities, before the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the newest toast is visible here, so each assertion has to come straight after the
     * action that should raise it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen from started next, of the given class, brought up with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so every call to next must be
        // matched by a fresh start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent it was started with, so any extras the previous
        // screen set reach its onCreate.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static MainNineGlActivity main() {
        // setState runs before the activity is built so that the main screen stays up; loginScreen
        // skips this call, and there the main screen finishes during setup and starts
        // LoginNglActivity.
        new IsLoginSet(RuntimeEnvironment.getApplication()).setState();
        MainNineGlActivity main = Robolectric.buildActivity(MainNineGlActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static MainNineGlActivity myTab() {
        MainNineGlActivity main = main();
        // Tab 1 is the second tab, which holds the recovery, address and data entries used by the
        // later tests.
        main.sBnbMain.selectTab(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The 4000 px height lets every row of
        // these short lists bind at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LoginNglActivity loginScreen() {
        TestNet.start();
        // The phone-state permission and a device id are put in place before any screen starts, so
        // the login flow sends its request without stopping to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("860000000000009");
        MainNineGlActivity main = Robolectric.buildActivity(MainNineGlActivity.class).setup().get();
        assertTrue(main.isFinishing());
        return next(main, LoginNglActivity.class);
    }

    @Test
    public void loggedOutLogsInWithTheServersCode() {
        LoginNglActivity login = loginScreen();
        assertEquals("注册登录", login.titleTv.getText().toString());
        login.sEtZhh.setText(MOBILE);
        click(login.sBtnAc);
        // The label "59s" shows that the code request succeeded and the one-minute countdown has
        // begun. Tapping again inside that minute gives only the wait toast.
        TestNet.await(() -> "59s".equals(login.sBtnAc.getText().toString()));
        click(login.sBtnAc);
        assertEquals("请1分钟之后再发送", toast());
        // Moving the looper clock on 60 seconds runs the countdown to its end, and the button
        // returns to its starting label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", login.sBtnAc.getText().toString());

        // A wrong code goes first, so the server's rejection toast is checked before the real code
        // is entered.
        login.sEtPwd.setText("x");
        click(login.sIbLogin);
        TestNet.await(() -> "验证码错误".equals(toast()));
        login.sEtPwd.setText(StubServer.lastCode(MOBILE));
        click(login.sIbLogin);
        TestNet.await(login::isFinishing);
        next(login, MainNineGlActivity.class);
        // After a successful login getState reads false, the reverse of what the main() helper
        // sets up.
        assertFalse(new IsLoginSet(login).getState());
        assertEquals(MOBILE, prefs("borrowdata").getString("mobile", null));
        assertTrue(prefs("borrowdata").getString("uID", "").length() > 0);
    }

    @Test
    public void loginChecksTheMobileAndCodeBeforeSending() {
        LoginNglActivity login = loginScreen();
        click(login.sBtnAc);
        assertEquals("请输入手机号", toast());
        login.sEtZhh.setText("1390000");
        click(login.sBtnAc);
        assertEquals("请输入正确的手机号", toast());
        click(login.sIbLogin);
        assertEquals("请输入正确的手机号", toast());
        login.sEtZhh.setText(MOBILE);
        click(login.sIbLogin);
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        LoginNglActivity login = loginScreen();
        click(login.llLine);
        AgreementNineGlActivity agreement = next(login, AgreementNineGlActivity.class);
        assertEquals("用户协议", agreement.titleTv.getText().toString());
    }

    @Test
    public void recyclePickParametersAddressAndCard() {
        MainNineGlActivity main = main();
        click(row((RecyclerView) main.findViewById(R.id.ngl_rv_main), 1));
        SelectNineGlActivity select = next(main, SelectNineGlActivity.class);
        // Row 0 is the default choice and begins selected. Tapping row 1 moves the selection, so
        // only one row per list is selected at a time.
        View size16 = row(select.rv1, 0), size32 = row(select.rv1, 1);
        assertTrue(size16.findViewById(R.id.ngl_tv_1).isSelected());
        click(size32);
        // The rows are looked up again because the click can rebind the view holders.
        assertFalse(row(select.rv1, 0).findViewById(R.id.ngl_tv_1).isSelected());
        assertTrue(row(select.rv1, 1).findViewById(R.id.ngl_tv_1).isSelected());
        assertEquals("金色", ((TextView) row(select.rv2, 0).findViewById(R.id.ngl_tv_1)).getText().toString());

        click(select.nglBtn1);
        // The confirmation dialog cannot be cancelled; only its ngl_tv_dialog view closes it, and
        // that same tap opens the address screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.ngl_tv_dialog));
        assertFalse(dialog.isShowing());
        NineAdressActiivity address = next(select, NineAdressActiivity.class);

        assertEquals("设置地址", address.titleTv.getText().toString());
        // Each save checks the fields in a fixed order: name, mobile (with length), region,
        // detailed address, postcode. The toast always names the first field that fails.
        click(address.nglBtn1);
        assertEquals("请输入名字", toast());
        address.nglEt1.setText("张三");
        address.nglEt2.setText("1390000");
        click(address.nglBtn1);
        assertEquals("请输入正确的手机号", toast());
        address.nglEt2.setText(MOBILE);
        click(address.nglBtn1);
        assertEquals("请选择地区", toast());
        click(address.nglEt3);
        // The region picker is a dialog with no id for its confirm button, so the button is found
        // by its text. Confirming without moving the wheels fills in the region shown.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(findText(picker, "确定"));
        assertEquals("上海市上海市徐汇区", address.nglEt3.getText().toString());
        click(address.nglBtn1);
        assertEquals("请输入详细地址", toast());
        address.nglEt4.setText("漕溪北路1号");
        click(address.nglBtn1);
        assertEquals("请输入邮政编码", toast());
        address.nglEt5.setText("200030");
        click(address.nglBtn1);
        // A full save stores the five fields as one list under "adress2", in form order, and then
        // moves on to the card screen.
        assertEquals(Arrays.asList("张三", MOBILE, "上海市上海市徐汇区", "漕溪北路1号", "200030"),
                new ListDataSave(address, "adress2").getDataList("adress2"));

        AddCardNglActivity card = next(address, AddCardNglActivity.class);
        click(card.nglBtn1);
        assertEquals("请输入持卡人姓名", toast());
        card.nglEt1.setText("张三");
        click(card.nglBtn1);
        assertEquals("请输入银行卡号", toast());
        card.nglEt2.setText("6222000011112222");
        click(card.nglBtn1);
        // the phone picked on the first screen reaches 我的回收
        RecoveryNglActivity recovery = next(card, RecoveryNglActivity.class);
        assertEquals("iPhone 8 plus", recovery.nglPhoneTv.getText().toString());
    }

    /**
     * Depth-first search through the views that returns the first TextView whose text matches
     * exactly, or null when none does.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            View found = child instanceof ViewGroup ? findText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myRecyclingTakesTheTrackingNumber() {
        MainNineGlActivity main = myTab();
        click(main.findViewById(R.id.ngl_ll_recovery));
        RecoveryNglActivity empty = next(main, RecoveryNglActivity.class);
        // With no "phone" list stored, the empty-state layout shows and the order block stays
        // hidden.
        assertEquals(View.VISIBLE, empty.nglRlR.getVisibility());
        assertEquals(View.GONE, empty.nglLl1.getVisibility());

        // Seeds the list the recovery screen reads: a status of "1" and the phone model. A submit
        // rewrites it as status "2", the model and the tracking number.
        new ListDataSave(main, "phone").setDataList("phone", Arrays.asList("1", "iPhone 7"));
        click(main.findViewById(R.id.ngl_ll_recovery));
        RecoveryNglActivity recovery = next(main, RecoveryNglActivity.class);
        assertEquals("我的回收", recovery.titleTv.getText().toString());
        assertEquals("iPhone 7", recovery.nglPhoneTv.getText().toString());
        click(recovery.nglBtnSub);
        assertEquals("请输入快递单号", toast());
        recovery.nglEtR.setText("SF1234567");
        click(recovery.nglBtnSub);
        // A successful submit shows nglRlR2, the layout for a sent order.
        assertEquals(View.VISIBLE, recovery.nglRlR2.getVisibility());
        assertEquals(Arrays.asList("2", "iPhone 7", "SF1234567"), new ListDataSave(main, "phone").getDataList("phone"));

        // Back starts a new main screen, and next takes that intent. The test then clicks on the
        // original main again to check that the number was kept.
        click(recovery.nglBtnBack);
        next(recovery, MainNineGlActivity.class);
        click(main.findViewById(R.id.ngl_ll_recovery));
        assertEquals("SF1234567", next(main, RecoveryNglActivity.class).nglEtR.getText().toString());
    }

    @Test
    public void myAddressEditsTheSavedAddress() {
        MainNineGlActivity main = myTab();
        click(main.findViewById(R.id.ngl_ll_adress));
        // The controller is kept so that the screen can later be paused and resumed.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AdressMyNglActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<AdressMyNglActivity> shown = Robolectric.buildActivity(AdressMyNglActivity.class, open).setup();
        AdressMyNglActivity mine = shown.get();
        // The text shown before any address is saved, used below to prove that saving does not
        // change the page at once.
        String none = mine.nglTvAdress.getText().toString();
        click(mine.nglBtn1);
        // peek leaves the intent in the queue, so next can still take it on the following line.
        Intent edit = shadowOf(mine).peekNextStartedActivity();
        // isMy marks an edit opened from the my-address page. In that mode saving only finishes
        // the form, as the null next-activity check below shows, rather than opening the card
        // screen.
        assertTrue(edit.getBooleanExtra("isMy", false));
        NineAdressActiivity address = next(mine, NineAdressActiivity.class);
        address.nglEt1.setText("李四");
        address.nglEt2.setText(MOBILE);
        address.nglEt3.setText("北京市北京市海淀区");
        address.nglEt4.setText("中关村大街1号");
        address.nglEt5.setText("100080");
        click(address.nglBtn1);
        assertEquals("保存成功", toast());
        assertTrue(address.isFinishing());
        assertNull(shadowOf(address).getNextStartedActivity());

        // The text stays the same until the screen comes back to the front; the pause and resume
        // cycle is what reloads the saved address.
        assertEquals(none, mine.nglTvAdress.getText().toString());
        shown.pause().resume();
        // Shown format: name, two spaces, mobile, a line break, region joined to the street, a
        // line break, postcode.
        assertEquals("李四  " + MOBILE + "\n北京市北京市海淀区中关村大街1号\n100080", mine.nglTvAdress.getText().toString());
        click(mine.nglBtn1);
        // Opening the form again pre-fills it with the saved name.
        assertEquals("李四", text(next(mine, NineAdressActiivity.class), R.id.ngl_et_1));
    }

    @Test
    public void personalDataShowsTheStoredMobile() {
        // commit writes synchronously, so the value is stored before the main screen reads it.
        prefs("borrowdata").edit().putString("mobile", MOBILE).commit();
        MainNineGlActivity main = myTab();
        assertEquals(MOBILE, text(main, R.id.ngl_tv_phone));
        click(main.findViewById(R.id.ngl_ll_data));
        NglPersonDataActivity data = next(main, NglPersonDataActivity.class);
        assertEquals("个人资料", data.titleTv.getText().toString());
        assertEquals(MOBILE, data.nglTvPhone.getText().toString());
    }

    @Test
    public void backTwiceExits() {
        MainNineGlActivity main = main();
        // The first back press only warns. The second, made within the time the app allows,
        // finishes the screen and kills the process, which ShadowProcess records.
        main.onBackPressed();
        assertEquals("再点击一次退出", toast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
