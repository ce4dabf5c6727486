/*
 * Robolectric tests drive MainAppFirstActivity through its bottom tabs and back key, and check
 * that the home, loan and card tabs show what StubServer returns and start the right next screen
 * with the right extras. Each test builds the activity with AppFirst.main, sometimes after
 * AppFirst.loggedIn. It switches tabs with select and waits with TestNet.await until the
 * asynchronous requests have bound. It then taps rows and reads the started intent with next. The
 * card test also counts the statistics posts StubServer recorded before acting, so each new post
 * can be found by index.
 */
package com.cyvebex.peamall.appfirst;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.fragment.CreditAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.HomeAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.LoanAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.LoginAppFirstFragment;
import com.cyvebex.peamall.appfirst.fragment.SelfAppFirstFragment;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.cyvebex.peamall.appfirst.AppFirst.clickRow;
import static com.cyvebex.peamall.appfirst.AppFirst.main;
import static com.cyvebex.peamall.appfirst.AppFirst.next;
import static com.cyvebex.peamall.appfirst.AppFirst.shown;
import static com.cyvebex.peamall.appfirst.AppFirst.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Variant 7 from its main screen: tabs, back, and the home, loan and card tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainAppFirstActivityTest {

    /**
     * selectTab only posts the fragment swap. Idling the main looper runs it, so shown can find
     * the new fragment straight after.
     */
    private static void select(MainAppFirstActivity main, int tab) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar_first)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardTabOnlyWithTheFlagAndMeFollowsTheLogin() {
        // With "1", tab 2 is the card page and tab 3 the Me slot. With "" the test expects Me at
        // tab 2, so the flag shifts the tab indices.
        MainAppFirstActivity main = main("1");
        shown(main, HomeAppFirstFragment.class);
        select(main, 2);
        shown(main, CreditAppFirstFragment.class);
        select(main, 3);
        // Before AppFirst.loggedIn, the Me slot is expected to hold the login fragment.
        shown(main, LoginAppFirstFragment.class);

        AppFirst.loggedIn();
        // A new activity is built after logging in, and the assertion checks the Me slot of that
        // new instance, not the old one.
        main = main("");
        select(main, 2);
        shown(main, SelfAppFirstFragment.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainAppFirstActivity main = main("");
        main.onBackPressed();
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        // The window is measured with the wall clock.
        Thread.sleep(2100);
        // The 2.1 s sleep is longer than the two-second window, so this press only starts a new
        // window and the activity stays open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes straight after the last one, so it is within the window: the activity
        // finishes and the process is killed, which ShadowProcess records by pid.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void homeShowsBannerCategoriesAndPagedProducts() {
        MainAppFirstActivity main = main("");
        // Home is the tab shown on start, so no select is needed here.
        View home = shown(main, HomeAppFirstFragment.class).getView();
        LRecyclerView list = home.findViewById(R.id.home_pager_recycler_view_first_app);
        LinearLayout dots = home.findViewById(R.id.point_group);
        TextView hot = home.findViewById(R.id.hot_tv_first);
        // The products, banners and menu come in three requests, in any order.
        TestNet.await(() -> text(list, "闪电借") != null && dots.getChildCount() > 0 && hot.getText().length() > 0);

        // Three banners with their dots; tapping one opens the product it names, and it turns every 3 s.
        assertEquals(3, dots.getChildCount());
        // The banner's first page view is reached through the pager's first child. Clicking it
        // must start the detail for product 12.
        ViewGroup pager = home.findViewById(R.id.convenientBanner);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("12", next(main, ProductDetailAppFirstActivity.class).getStringExtra("id"));
        // The enabled dot marks the current page. Advancing the looper by 3 s moves it from dot 0
        // to dot 1.
        assertTrue(dots.getChildAt(0).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());

        // Menu entry 0 titles the grid; the others are its cells.
        assertEquals("热门推荐", hot.getText().toString());
        RecyclerView grid = home.findViewById(R.id.home_classify_recycler_view_first);
        // Waiting for exactly three bound cells ensures clickRow can find the cell by its text.
        TestNet.await(() -> grid.getChildCount() == 3);
        clickRow(grid, "小额速借");
        // A grid cell starts the category list with that cell's id.
        assertEquals("2", next(main, ProductListAppFirstActivity.class).getStringExtra("id"));

        clickRow(list, "闪电借");
        assertEquals("1", next(main, ProductDetailAppFirstActivity.class).getStringExtra("id"));

        // Twelve products at five a page: loading more ends at the bottom line.
        loadToTheEnd(list);
        assertNotNull(text(list, "我是有底线的"));
        // Worked count: 12 products plus the three non-product items the wrapped adapter holds
        // gives 15.
        assertEquals(12 + 1 + 1 + 1, list.getAdapter().getItemCount());
    }

    /** Scrolls to the footer until a load-more leaves nothing to load. */
    static void loadToTheEnd(LRecyclerView list) {
        // Ten rounds at most bound the loop, so a list that never shows the footer fails the later
        // assertion instead of hanging. Each round scrolls to the last item to trigger a load,
        // then waits until the count grows or the footer text appears.
        for (int i = 0; i < 10 && text(list, "我是有底线的") == null; i++) {
            int before = list.getAdapter().getItemCount();
            list.scrollToPosition(before - 1);
            TestNet.await(() -> list.getAdapter().getItemCount() > before || text(list, "我是有底线的") != null);
        }
    }

    @Test
    public void homeNetworkErrorToasts() {
        // Only this test stops the server. The finally block restarts it even if the wait fails,
        // so later tests still reach it.
        TestNet.start();
        StubServer.stop();
        try {
            // The activity is built directly, so its first requests go out while the server is
            // down.
            Robolectric.buildActivity(MainAppFirstActivity.class).setup();
            TestNet.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void loanTabPagesAllProductsAndOpensTheDetail() {
        MainAppFirstActivity main = main("");
        select(main, 1);
        LRecyclerView list = shown(main, LoanAppFirstFragment.class).getView().findViewById(R.id.fragment_loan_list_recycler_view_first);
        clickRow(list, "稳稳贷");
        assertEquals("2", next(main, ProductDetailAppFirstActivity.class).getStringExtra("id"));
        loadToTheEnd(list);
        assertNotNull(text(list, "我是有底线的"));
        assertEquals(13 + 1 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void cardTabRanksTheTopThreeAndOpensCardsOnlyWhenLoggedIn() {
        MainAppFirstActivity main = main("1");
        select(main, 2);
        View credit = shown(main, CreditAppFirstFragment.class).getView();
        LRecyclerView list = credit.findViewById(R.id.credit_pager_recycler_view_first);
        RecyclerView grid = credit.findViewById(R.id.credit_classify_recycler_view_first);
        // The four grid cells must bind before the list rows are read.
        TestNet.await(() -> grid.getChildCount() == 4);
        for (String card : new String[]{"招财金卡", "出行白金卡", "青春卡"}) {
            // Only the first three cards are expected to carry the rank badge; the fourth must be
            // GONE.
            assertEquals(View.VISIBLE, badge(list, card).getVisibility());
        }
        assertEquals(View.GONE, badge(list, "美食卡").getVisibility());

        clickRow(list, "招财金卡");
        // Before login, tapping a card starts the login screen instead of the card page.
        next(main, LoginAppFirstActivity.class);

        AppFirst.loggedIn();
        // received returns every post to that path so far, so this count is the index of the first
        // new report.
        int sent = StubServer.received("/api/cardm/statis").size();
        clickRow(list, "青春卡");
        assertEquals("青春卡", next(main, CompanyInfoActivity.class).getStringExtra("loanName"));
        // The card's report reaches the server before the category is tapped, so the two keep their order.
        TestNet.await(() -> StubServer.received("/api/cardm/statis").size() == sent + 1);
        clickRow(grid, "额度高");
        // A category cell opens a URL page rather than a named card.
        assertEquals("https://www.cardservice.example/h5/cards/3", next(main, CompanyInfoActivity.class).getStringExtra("url"));
        TestNet.await(() -> StubServer.received("/api/cardm/statis").size() == sent + 2);
        List<Map<String, String>> statis = StubServer.received("/api/cardm/statis");
        // The card report carries pid 3, type 2 and the uid set by AppFirst.loggedIn. The category
        // report that follows has type 1.
        assertEquals("3", statis.get(sent).get("pid"));
        assertEquals("2", statis.get(sent).get("type"));
        assertEquals("10001", statis.get(sent).get("uid"));
        assertEquals("1", statis.get(sent + 1).get("type"));
    }

    /**
     * Finds the rank image in the row whose text matches card.
     */
    private static View badge(LRecyclerView list, String card) {
        return AppFirst.row(list, card).findViewById(R.id.credit_rank_iv_first);
    }
}
