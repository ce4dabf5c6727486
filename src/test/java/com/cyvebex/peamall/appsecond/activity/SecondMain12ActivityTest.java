/*
 * Robolectric tests drive SecondMain12Activity and every screen it opens, all against StubServer.
 * They cover the tabs, back-to-exit, the paged home, loan and card lists, login with its code
 * countdown, the Me page links, settings, the category list and the product detail. Shared state
 * lives in the borrowdata SharedPreferences, which logIn and main write before an activity is
 * built, and TestNet.start runs before each test. The helpers idle the main looper in 50 ms steps
 * and poll with TestNet.await, so responses, Glide loads and layout finish before rows are clicked
 * or counted. Started intents are read with next in start order. Recorded requests are counted
 * before an action so the new one is found by index.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appsecond.fragment.SecondCreditFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondLoginFragment;
import com.cyvebex.peamall.appsecond.fragment.SecondSelfFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Variant 12 driven from SecondMain12Activity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SecondMain12ActivityTest {

    /**
     * One fixed mobile is shared by logIn and the login form, so StubServer.lastCode can look up
     * the code sent to it.
     */
    private static final String MOBILE = "13800000012";

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity being built.
        TestNet.start();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. These are the preferences every test writes its login and flags
        // into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", 0);
    }

    private static void logIn() {
        // Leaves the preferences as a successful login does (the login test asserts isLogin false
        // afterwards), with uid 10001, which the statistics and apply posts are expected to carry.
        prefs().edit().putBoolean("isLogin", false).putString("uID", "10001").putString("mobile", MOBILE).commit();
    }

    private SecondMain12Activity main(String cardStatus) {
        // The flag must be committed before the activity is built: "1" gives four tabs and "0"
        // gives three, as the first test asserts.
        prefs().edit().putString("creditCardStatus", cardStatus).commit();
        // setup runs create, start and resume. The idle that follows runs the work those steps
        // posted.
        SecondMain12Activity activity = Robolectric.buildActivity(SecondMain12Activity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, frames and layout included. */
    private static void idle() {
        // Idling for 50 ms also advances the looper clock, so posts delayed up to that point run
        // too, not only what is due now.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static Fragment page(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.s_fl_main);
    }

    private static void tab(SecondMain12Activity activity, int position) {
        ((BottomNavigationBar) activity.findViewById(R.id.s_bnb_main)).selectTab(position);
        // Idling lets the tab's fragment transaction commit before page reads the container.
        idle();
    }

    /** The list's rows once the adapter holds at least n (a header and footer included). */
    private static RecyclerView rows(Activity activity, int id, int n) {
        RecyclerView list = activity.findViewById(id);
        // Each poll idles first so that responses delivered to the main looper bind before the
        // count is read. The adapter can still be null before the first bind.
        TestNet.await(() -> {
            idle();
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
        });
        return list;
    }

    /** Clicks the row at this adapter position, scrolling it into view first. */
    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns laid-out holders, so the row is scrolled
        // into view and laid out first. An off-screen row would give null here.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Reads the next started intent and checks its target class, so calls must follow the
        // order the activities were started in.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int received(String path) {
        // The number of requests StubServer has recorded for path so far.
        return StubServer.received(path).size();
    }

    @Test
    public void cardTabOnlyWithTheFlag_andMeFollowsTheLoginState() {
        SecondMain12Activity four = main("1");
        // The item container holds one child per tab.
        assertEquals(4, ((ViewGroup) four.findViewById(R.id.bottom_navigation_bar_item_container)).getChildCount());
        tab(four, 2);
        assertTrue(page(four) instanceof SecondCreditFragment);
        tab(four, 3);
        // Nobody is logged in yet, so the last tab shows the login fragment.
        assertTrue(page(four) instanceof SecondLoginFragment);

        logIn();
        // With "0" there are three tabs, so Me moves to index 2.
        SecondMain12Activity three = main("0");
        assertEquals(3, ((ViewGroup) three.findViewById(R.id.bottom_navigation_bar_item_container)).getChildCount());
        tab(three, 2);
        assertTrue(page(three) instanceof SecondSelfFragment);
    }

    @Test
    public void backTwiceWithinASecondExits() {
        SecondMain12Activity activity = main("1");
        activity.onBackPressed();
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast.
        assertFalse(activity.isFinishing());
        // A second press straight after the first finishes the activity, with no wait in between.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeSortRowShowsItsIcons() {
        SecondMain12Activity activity = main("1");
        RecyclerView sort = activity.findViewById(R.id.s_rv_item_main);
        // The three icons are the app's own drawables, loaded through Glide.
        TestNet.await(() -> {
            // Glide sets images asynchronously, so each poll idles and then checks that every
            // bound icon has a drawable.
            idle();
            for (int i = 0; i < sort.getChildCount(); i++) {
                if (((ImageView) sort.getChildAt(i).findViewById(R.id.s_iv_sort)).getDrawable() == null) {
                    return false;
                }
            }
            // The wait ends only when all three cells exist and each one has its image.
            return sort.getChildCount() == 3;
        });
    }

    @Test
    public void homeShowsBannerSortHotAndPagedProducts() {
        SecondMain12Activity activity = main("1");
        // refresh header + list header + 5 products + footer
        RecyclerView list = rows(activity, R.id.s_main_lrv, 8);
        // The sort row, hot section and banner dots come from separate requests, so the wait lasts
        // until all three have bound.
        TestNet.await(() -> {
            idle();
            RecyclerView sort = activity.findViewById(R.id.s_rv_item_main);
            return sort.getChildCount() > 0 && activity.findViewById(R.id.s_ll_hot).getVisibility() == View.VISIBLE
                    && ((ViewGroup) activity.findViewById(R.id.point_group)).getChildCount() == 3;
        });
        // Four menu entries, the last one left out of the sort row.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.s_rv_item_main)).getAdapter().getItemCount());
        // The two hot slots show the first two hot products by name.
        assertEquals("新人专享", ((TextView) activity.findViewById(R.id.s_tv_pro_name_1)).getText().toString());
        assertEquals("稳稳贷", ((TextView) activity.findViewById(R.id.s_tv_pro_name_2)).getText().toString());

        // The banner's pages sit in the pager that is the convenientBanner's first child.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals("12", next(activity, ProductDetailSecondActivity.class).getStringExtra("id"));
        ((RecyclerView) activity.findViewById(R.id.s_rv_item_main)).getChildAt(1).performClick();
        // The sort cell at index 1 passes both its id and its title to the list screen.
        Intent sort = next(activity, ProductListSecondActivity.class);
        assertEquals("2", sort.getStringExtra("id"));
        assertEquals("小额速借", sort.getStringExtra("title"));
        activity.findViewById(R.id.s_comm_2).performClick();
        assertEquals("2", next(activity, ProductDetailSecondActivity.class).getStringExtra("id"));

        // Twelve products with pid 1, five a page: load more twice, then the server has no more.
        clickRow(list, 2);
        // Adapter position 2 is the first product, after the refresh header and the list header.
        assertEquals("1", next(activity, ProductDetailSecondActivity.class).getStringExtra("id"));
        // Scrolling to the last item triggers load-more: 8 items (two headers, five products,
        // footer) become 13 with ten products.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        rows(activity, R.id.s_main_lrv, 13);
        // The second load brings in the last two products: 2 + 12 + 1 = 15.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        rows(activity, R.id.s_main_lrv, 15);
        ((LRecyclerView) list).refresh();
        // refresh reloads page one, so the count drops back to 8: two headers, five products and
        // the footer.
        TestNet.await(() -> {
            idle();
            return list.getAdapter().getItemCount() == 8;
        });
    }

    @Test
    public void loanTabPagesAndOpensTheDetail() {
        SecondMain12Activity activity = main("1");
        tab(activity, 1);
        // The loan tab's page has its own title bar.
        assertEquals("热门贷款", ((TextView) page(activity).getView().findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = rows(activity, R.id.s_loan_lrv, 7);
        // Position 3 must open product 3, and the product's name is passed as the title extra.
        clickRow(list, 3);
        Intent detail = next(activity, ProductDetailSecondActivity.class);
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("月月花", detail.getStringExtra("title"));
        // Scrolling to the end loads the next page, raising the count to at least 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        rows(activity, R.id.s_loan_lrv, 12);
    }

    @Test
    public void cardTabAsksForLoginThenReportsAndOpensTheCard() {
        SecondMain12Activity activity = main("1");
        tab(activity, 2);
        RecyclerView list = rows(activity, R.id.s_lrv_card, 8);
        TestNet.await(() -> {
            idle();
            // The id s_rv_item_main is looked up again after the tab switch, and here it must hold
            // four category cells.
            RecyclerView strip = activity.findViewById(R.id.s_rv_item_main);
            return strip.getChildCount() == 4;
        });
        clickRow(list, 2);
        // Logged out, the card row starts the login screen instead of the card page.
        next(activity, LoginSecondActivity.class);

        logIn();
        // Counting the recorded posts before the tap makes this count the index of the first new
        // report.
        int statis = received("/api/cardm/statis");
        clickRow(list, 2);
        Intent card = next(activity, CompanyInfoActivity.class);
        assertEquals("招财金卡", card.getStringExtra("loanName"));
        assertEquals("https://www.cardservice.example/h5/card/1", card.getStringExtra("url"));
        // isSecond marks the company page as opened from this variant.
        assertTrue(card.getBooleanExtra("isSecond", false));
        // The card's report reaches the server before the category is tapped, so the two keep their order.
        TestNet.await(() -> received("/api/cardm/statis") == statis + 1);
        ((RecyclerView) activity.findViewById(R.id.s_rv_item_main)).getChildAt(1).performClick();
        assertEquals("快速办卡", next(activity, CompanyInfoActivity.class).getStringExtra("loanName"));
        TestNet.await(() -> received("/api/cardm/statis") == statis + 2);
        // The card report has type 2 with the card's pid and the uid from logIn. The category
        // report after it has type 1.
        Map<String, String> sent = StubServer.received("/api/cardm/statis").get(statis);
        assertEquals("2", sent.get("type"));
        assertEquals("1", sent.get("pid"));
        assertEquals("10001", sent.get("uid"));
        assertEquals("1", StubServer.received("/api/cardm/statis").get(statis + 1).get("type"));
    }

    /** Fills the login form's fields and clicks the given button. */
    private static void login(View form, String mobile, String code, int button) {
        ((TextView) form.findViewById(R.id.s_et_zhh)).setText(mobile);
        ((TextView) form.findViewById(R.id.s_et_pwd)).setText(code);
        // Clicking and then idling makes validation toasts and posted requests visible to the next
        // assertion.
        form.findViewById(button).performClick();
        idle();
    }

    private static void allowDeviceId() {
        // Grants READ_PHONE_STATE and gives the shadow TelephonyManager a device id. Without
        // these, the code button only asks for the permission, as the login test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("860000000000012");
    }

    @Test
    public void loginTabChecksSendsCodeCountsDownAndShowsTheSelfPage() {
        // Flag "0" gives three tabs, so index 2 is Me, and Me shows the login form while logged
        // out.
        SecondMain12Activity activity = main("0");
        tab(activity, 2);
        View form = page(activity).getView();
        int codes = received("/api/user/getcode");
        login(form, MOBILE, "", R.id.s_btn_ac);
        // Without the phone permission the tap only asks for it.
        assertEquals(codes, received("/api/user/getcode"));

        allowDeviceId();
        // An empty mobile and a seven-digit one are each rejected locally with their own toast.
        login(form, "", "", R.id.s_btn_ac);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(form, "1380000", "", R.id.s_btn_ac);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login(form, MOBILE, "", R.id.s_btn_ac);
        TextView button = form.findViewById(R.id.s_btn_ac);
        // A sent code starts a countdown whose first tick labels the button 59s.
        TestNet.await(() -> "59s".equals(button.getText().toString()));
        // A tap during the countdown only toasts and sends nothing.
        login(form, MOBILE, "", R.id.s_btn_ac);
        assertEquals("请1分钟之后再发送", ShadowToast.getTextOfLatestToast());
        // Advancing the clock by 60 s lets the countdown run out and restores the button label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());

        // StubServer rejects the code "x".
        login(form, MOBILE, "x", R.id.s_ib_login);
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode returns the code StubServer issued for this mobile, so this login succeeds and
        // the Me slot swaps to the self fragment.
        login(form, MOBILE, StubServer.lastCode(MOBILE), R.id.s_ib_login);
        TestNet.await(() -> {
            idle();
            return page(activity) instanceof SecondSelfFragment;
        });
        // After login, the preferences hold isLogin false, the mobile and a non-empty uid.
        assertFalse(prefs().getBoolean("isLogin", true));
        assertEquals(MOBILE, prefs().getString("mobile", ""));
        assertFalse(prefs().getString("uID", "").isEmpty());
    }

    @Test
    public void selfPageOpensNewsFaqSettingsAndTheContactDialog() {
        logIn();
        // Code "12" is set so that the settings screen shows About us, as asserted below.
        prefs().edit().putString("channelSwitchStatus", "12").commit();
        SecondMain12Activity activity = main("1");
        tab(activity, 3);
        View self = page(activity).getView();

        self.findViewById(R.id.s_ib_cooperation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the contact dialog is open, the activity window is dimmed to half alpha.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        TestNet.await(() -> "QQ：800012345".equals(((TextView) dialog.findViewById(R.id.common_dialog_qq_first)).getText().toString()));
        dialog.findViewById(R.id.common_dialog_close_btn_first).performClick();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

        self.findViewById(R.id.s_ib_msg).performClick();
        // Robolectric records started intents without launching them, so each next screen is built
        // by hand from its intent.
        NewsSecondActivity news = Robolectric.buildActivity(NewsSecondActivity.class, next(activity, NewsSecondActivity.class)).setup().get();
        assertEquals("我的消息", ((TextView) news.findViewById(R.id.title_tv)).getText().toString());

        self.findViewById(R.id.s_ib_problem).performClick();
        QuestionSecondActivity faq = Robolectric.buildActivity(QuestionSecondActivity.class, next(activity, QuestionSecondActivity.class)).setup().get();
        idle();
        RecyclerView questions = faq.findViewById(R.id.s_rv_question);
        // The FAQ list holds nine items, and each answer starts clamped to two lines.
        assertEquals(9, questions.getAdapter().getItemCount());
        View first = questions.getChildAt(0);
        TextView toggle = first.findViewById(R.id.s_tv_compress);
        TextView answer = first.findViewById(R.id.s_item_answer);
        assertEquals(2, answer.getMaxLines());
        // The toggle expands the answer and relabels itself; a second tap clamps the answer back
        // to two lines.
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
        assertTrue(answer.getMaxLines() > 2);
        toggle.performClick();
        assertEquals("显示全部", toggle.getText().toString());
        assertEquals(2, answer.getMaxLines());

        self.findViewById(R.id.s_ib_setting).performClick();
        SettingSecondActivity setting = Robolectric.buildActivity(SettingSecondActivity.class, next(activity, SettingSecondActivity.class)).setup().get();
        assertEquals("V2.0", ((TextView) setting.findViewById(R.id.setting_version_num_first)).getText().toString());
        View about = setting.findViewById(R.id.about_us_tv_first);
        assertEquals(View.VISIBLE, about.getVisibility());
        about.performClick();
        AboutUsDetailSecondActivity aboutUs = Robolectric.buildActivity(AboutUsDetailSecondActivity.class, next(setting, AboutUsDetailSecondActivity.class)).setup().get();
        // The About us title comes from a request, so it is polled.
        TestNet.await(() -> "贷款超市".equals(((TextView) aboutUs.findViewById(R.id.s_tv_about_title)).getText().toString()));
        aboutUs.findViewById(R.id.layout_back).performClick();
        assertTrue(aboutUs.isFinishing());
    }

    @Test
    public void aboutUsOnlyForChannelCodes7And12() {
        // Code "7" shows About us and "6" hides it. The code is the assertion message, so a
        // failure names it.
        for (String code : new String[]{"7", "6"}) {
            prefs().edit().putString("channelSwitchStatus", code).commit();
            SettingSecondActivity setting = Robolectric.buildActivity(SettingSecondActivity.class).setup().get();
            assertEquals(code, code.equals("7") ? View.VISIBLE : View.GONE, setting.findViewById(R.id.about_us_tv_first).getVisibility());
        }
    }

    @Test
    public void loginScreenWantsACodeAndFinishesOnLogin() {
        allowDeviceId();
        LoginSecondActivity activity = Robolectric.buildActivity(LoginSecondActivity.class).setup().get();
        View form = activity.getWindow().getDecorView();
        int registers = received("/api/user/register");
        // An empty code is rejected locally, so no register request is sent.
        login(form, MOBILE, "", R.id.s_ib_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(registers, received("/api/user/register"));

        login(form, MOBILE, "", R.id.s_btn_ac);
        TestNet.await(() -> StubServer.lastCode(MOBILE) != null && "59s".equals(((TextView) form.findViewById(R.id.s_btn_ac)).getText().toString()));
        // Appending a digit makes the code wrong whatever code was issued.
        login(form, MOBILE, StubServer.lastCode(MOBILE) + "0", R.id.s_ib_login);
        TestNet.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(form, MOBILE, StubServer.lastCode(MOBILE), R.id.s_ib_login);
        // A successful login finishes the login screen.
        TestNet.await(activity::isFinishing);
        assertFalse(prefs().getBoolean("isLogin", true));
    }

    private static Activity open(Class<? extends Activity> screen, String id, String title) {
        // The title may be null; the detail screen is opened with none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void categoryListPagesAndLabelsCardApplyRows() {
        Activity loans = open(ProductListSecondActivity.class, "2", "小额速借");
        assertEquals("小额速借", ((TextView) loans.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = rows(loans, R.id.s_loan_lrv, 7);
        // The button label on the row at position 1 depends on the list: the loan category and
        // category 3 show different labels.
        assertEquals("立即借款", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.s_tv_namr)).getText().toString());
        clickRow(list, 2);
        assertEquals("4", next(loans, ProductDetailSecondActivity.class).getStringExtra("id"));

        Activity cards = open(ProductListSecondActivity.class, "3", "信用卡申请");
        RecyclerView cardList = rows(cards, R.id.s_loan_lrv, 7);
        assertEquals("申请", ((TextView) cardList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.s_tv_namr)).getText().toString());
    }

    @Test
    public void detailPicksATermAndSubmits() {
        // Product 2 starts with a 3-month term, and the wait on its name ensures the response has
        // bound.
        Activity detail = open(ProductDetailSecondActivity.class, "2", null);
        TextView term = detail.findViewById(R.id.com_detail_time_first);
        TestNet.await(() -> "稳稳贷".equals(((TextView) detail.findViewById(R.id.s_tv_app_name)).getText().toString()));
        assertEquals("3", term.getText().toString());
        assertEquals("借款期限/月", ((TextView) detail.findViewById(R.id.com_time_unit_first)).getText().toString());
        assertEquals("参考日利率：0.04%", ((TextView) detail.findViewById(R.id.s_tv_scre)).getText().toString());

        // The picker lists 3月, 6月, 12月; dragging up one row and confirming writes 6.
        detail.findViewById(R.id.time_im_ll_first).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = popup.getContentView().findViewById(R.id.s_psv);
        // One picker row is taken as 40 dp, converted to pixels with the display density. Dragging
        // up by that distance moves the selection from 3 to 6.
        float row = 40 * detail.getResources().getDisplayMetrics().density;
        drag(picker, 100, 100 - row);
        // The confirm button writes the selected term and closes the popup.
        popup.getContentView().findViewById(R.id.s_right).performClick();
        assertEquals("6", term.getText().toString());
        assertFalse(popup.isShowing());

        detail.findViewById(R.id.submit_application_first).performClick();
        // Logged out, submit starts the login screen; after logIn the same button posts the
        // application.
        next(detail, LoginSecondActivity.class);
        logIn();
        int applies = received("/api/user/apption");
        detail.findViewById(R.id.submit_application_first).performClick();
        Intent company = next(detail, CompanyInfoActivity.class);
        assertEquals("稳稳贷", company.getStringExtra("loanName"));
        assertTrue(company.getBooleanExtra("isSecond", false));
        TestNet.await(() -> received("/api/user/apption") == applies + 1);
        Map<String, String> sent = StubServer.received("/api/user/apption").get(applies);
        // The posted term is the one picked, 6, with the product id and the uid.
        assertEquals("6", sent.get("loanlimit"));
        assertEquals("2", sent.get("pid"));
        assertEquals("10001", sent.get("uid"));

        // Product 999 is unknown to StubServer, and its message is expected as a toast.
        open(ProductDetailSecondActivity.class, "999", null);
        TestNet.await(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void drag(View view, float fromY, float toY) {
        // The three events share one down time and are spaced 10 ms apart: down, one move and up,
        // all at x 10. The view therefore sees a single vertical drag from fromY to toY.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
