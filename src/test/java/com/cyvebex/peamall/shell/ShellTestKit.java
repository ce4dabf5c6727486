package com.cyvebex.peamall.shell;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.SettingAppFirstActivity;

import com.cyvebex.peamall.green.ShellDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the account-book tests (variants 1 and 3): starting screens as the app starts
 * them, the ledger's database, the swipe-delete list, the popups, and the login, personal-centre and
 * back-twice jobs both main screens share.
 */
public final class ShellTestKit {

    private ShellTestKit() {
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume, as a launch does.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity `from` started last, which must be a `type`, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null means the last action started no screen.
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static ShellDao shellDao() {
        return MyApplication.getInstance().getSession().getShellDao();
    }

    public static void closeDatabase() {
        MyApplication.getInstance().getSession().getDatabase().close();
    }

    /** The content of the popup window shown last (PopupWindow has no Robolectric shadow API). */
    public static View lastPopup() {
        // The last window added is the popup shown last.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Picks a day in the date popup shown last and confirms it (month counts from 0). */
    public static void pickDate(int year, int month, int day) {
        View popup = lastPopup();
        ((DatePicker) find(popup, DatePicker.class, null)).updateDate(year, month, day);
        assertTrue(find(popup, Button.class, "确定").performClick());
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, Class<?> type, String text) {
        // With text given, the match is cast to TextView, so type must then be a TextView kind.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes row `position` of the list to the left, as a finger would. */
    public static void swipeLeft(ListView list, int position) {
        // getChildAt counts only the rows on screen, hence the offset by the first visible
        // position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 10 px inside the right edge and moves 400 px left in ten 40 px steps.
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
    }

    /** Taps row `position` of the list with a finger. */
    public static void tapRow(ListView list, int position) {
        // Lets work posted by an earlier gesture run before this one starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list performs the click once the pressed state has shown.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Swipes the first row open and taps its delete button: the toast names the entry, and the row
     * leaves the list and the database.
     */
    public static void swipeAndDeleteFirstRow(SideslipListView list) {
        // Taken before the delete, to compare with afterwards.
        Shell first = (Shell) list.getAdapter().getItem(0);
        int rows = list.getAdapter().getCount();
        swipeLeft(list, 0);
        View row = list.getChildAt(0);
        assertTrue("row slid open", row.getScrollX() > 0);
        // While a row is open, item clicks are switched off.
        assertFalse(list.isAllowItemClick());

        assertTrue(row.findViewById(R.id.btnDelete).performClick());
        // The toast names the entry through its toString.
        assertEquals(first + "被删除了", toast());
        assertEquals(rows - 1, list.getAdapter().getCount());
        assertEquals(0, shellDao().queryBuilder().where(ShellDao.Properties.Id.eq(first.getId())).count());
    }

    // ---- jobs both main screens share ----

    /** Login tab: checks, code with countdown, wrong code, login with the server's code. */
    public static void logInThroughTheTab(Activity main, int personalTab) {
        Application app = RuntimeEnvironment.getApplication();
        // The login reads the device id, which needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        click(main, personalTab);
        TextView codeButton = (TextView) main.findViewById(R.id.ver_btn_fm);

        click(main, R.id.ver_btn_fm);
        assertEquals("请输入手机号", toast());
        type(main, R.id.et_phone_fm, "1380013");
        click(main, R.id.ver_btn_fm);
        assertEquals("请输入正确的手机号", toast());

        String mobile = "13912345678";
        type(main, R.id.et_phone_fm, mobile);
        click(main, R.id.ver_btn_fm);
        // The button counts down from 59 once a code is sent.
        TestNet.await(() -> "59后重新获取".contentEquals(codeButton.getText()));
        click(main, R.id.ver_btn_fm);
        // A second request during the countdown is refused locally.
        assertEquals("请1分钟之后再发送", toast());
        for (int i = 0; i < 60; i++) {
            // One second at a time, so each tick of the countdown runs in turn.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("获取验证码", codeButton.getText().toString());

        type(main, R.id.et_verification_code_fm, "x");
        click(main, R.id.login_btn_fm);
        TestNet.await(() -> "验证码错误".equals(toast()));
        // getState stays true while logged out and turns false after login.
        assertTrue(new com.cyvebex.peamall.IsLoginSet(app).getState());

        type(main, R.id.et_verification_code_fm, StubServer.lastCode(mobile));
        click(main, R.id.login_btn_fm);
        TestNet.await(() -> main.findViewById(R.id.set_update) != null);
        assertFalse(new com.cyvebex.peamall.IsLoginSet(app).getState());
        assertEquals(mobile, prefs().getString("mobile", null));
        // Login stores the mobile and a uID in borrowdata, then clears the phone field.
        assertNotNull(prefs().getString("uID", null));
        assertEquals("", text(main, R.id.et_phone_fm));
    }

    /** Personal tab of a logged-in user: cooperation dialog from the server, then settings. */
    public static void usePersonalCentre(Class<? extends Activity> mainType, int personalTab) {
        // isLogin false makes the personal tab open logged in.
        prefs().edit().putBoolean("isLogin", false).commit();
        Activity main = start(mainType);
        click(main, personalTab);

        click(main, R.id.cooperation_update);
        // The dialog is built from the server's answer, so the wait lasts until its mail view
        // exists.
        TestNet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_mail) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("邮箱：kefu@shop.example", ((TextView) dialog.findViewById(R.id.common_dialog_mail)).getText().toString());
        assertEquals("QQ：800012345", ((TextView) dialog.findViewById(R.id.common_dialog_qq)).getText().toString());
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        dialog.findViewById(R.id.common_dialog_close_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        click(main, R.id.set_update);
        assertEquals(SettingAppFirstActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back: the first press hints, a second within 2 s goes home; after a pause it hints again. */
    public static void backTwiceLeaves(Activity main) throws InterruptedException {
        main.onBackPressed();
        assertEquals("再点击一次退出", toast());
        // The app times the presses with System.currentTimeMillis, the real clock here.
        Thread.sleep(2100);
        main.onBackPressed();
        // After the pause this press hints again and starts nothing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // This press falls within 2 s of the last, so the home screen is started.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
    }
}
