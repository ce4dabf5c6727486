/*
 * Robolectric tests of the home tab, run against the stub server. They cover paging of the product
 * list, the banner that turns by itself, the category grid and today's picks, and what happens
 * when requests fail. Each test opens MainActivity on tab "0". Data arrives asynchronously, so
 * every check on loaded content waits through TestNet.await before acting. The failure test stops
 * the shared StubServer and always restarts it, so the other tests still find it running.
 */
package com.cyvebex.peamall.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cyvebex.peamall.MainActivity;
import com.cyvebex.peamall.ProductDetailActivity;
import com.cyvebex.peamall.ProductListActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

import static com.cyvebex.peamall.MainScreen.clickRow;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.rows;
import static com.cyvebex.peamall.MainScreen.scrollToEnd;
import static com.cyvebex.peamall.MainScreen.shows;
import static com.cyvebex.peamall.MainScreen.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    // Around the products: the refresh header, the page header and the footer.
    private static final int EXTRA_ROWS = 3;

    /**
     * Paging trace: the first page holds 5 products. Each scroll to the end loads more, to 10 and
     * then to 12; the last page holds only 2. A fourth scroll shows the end-of-list footer text. A
     * refresh then starts over at 5.
     */
    @Test
    public void productListLoadsPageByPageToTheEndAndOpensTheDetail() {
        MainActivity main = open("0");
        LRecyclerView list = main.findViewById(R.id.home_pager_recyclerview);
        // rows counts every child of the list, including the three non-product rows, so 8 children
        // means 5 products.
        assertEquals(5, rows(list) - EXTRA_ROWS);
        scrollToEnd(list);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 10);
        scrollToEnd(list);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 12);
        scrollToEnd(list);
        TestNet.await(() -> shows(list, "已经全部为你呈现了"));

        // refresh drops the loaded pages and reloads only the first one.
        list.refresh();
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 5);
        // Past the refresh header and the page header.
        list.scrollToPosition(2);
        // Running the main looper lets the scroll lay out the rows, so the product row is attached
        // when clickRow searches for it.
        ShadowLooper.idleMainLooper();
        clickRow(list, "闪电借");
        assertEquals("1", started(main, ProductDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void bannerTurnsByItselfAndEachPageOpensItsProduct() {
        MainActivity main = open("0");
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        TestNet.await(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        View dots = main.findViewById(R.id.point_group);
        assertEquals(3, ((android.view.ViewGroup) dots).getChildCount());
        // The banner turns on its own from page 0 to page 1. The dot at the same index is the
        // enabled one, which marks the current page.
        TestNet.await(() -> pager.getCurrentItem() == 1);
        assertTrue(((android.view.ViewGroup) dots).getChildAt(1).isEnabled());

        Set<String> ids = new HashSet<>();
        // The pages are collected into a set, so the order in which the pager holds its children
        // does not matter. Only the three product ids are compared.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            ids.add(started(main, ProductDetailActivity.class).getStringExtra("id"));
        }
        assertEquals(new HashSet<>(asList("12", "5", "8")), ids);
    }

    @Test
    public void categoriesOpenTheirListAndTodaysPicksTheirDetail() {
        MainActivity main = open("0");
        TextView hot = main.findViewById(R.id.hot_tv);
        TestNet.await(() -> "热门推荐".equals(hot.getText().toString()));
        android.support.v7.widget.RecyclerView grid = main.findViewById(R.id.home_classify_recycler_view);
        // Waits until the category grid holds three entries before tapping one by its text.
        TestNet.await(() -> grid.getChildCount() == 3);
        clickRow(grid, "新口子");
        Intent category = started(main, ProductListActivity.class);
        assertEquals("3", category.getStringExtra("id"));
        assertEquals("新口子", category.getStringExtra("title"));

        TextView first = main.findViewById(R.id.recommend_title_first);
        TestNet.await(() -> "新人专享".equals(first.getText().toString()));
        // The second pick of today's picks opens product "2".
        main.findViewById(R.id.recommend_item_rl_second).performClick();
        assertEquals("2", started(main, ProductDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void failedRequestsHideTheBannerAndTellWhy() {
        MainActivity main = open("0");
        LRecyclerView list = main.findViewById(R.id.home_pager_recyclerview);
        View banner = main.findViewById(R.id.banner_fl);
        View picks = main.findViewById(R.id.card_view_ll);
        // With the server stopped, the refresh fails. The finally block restarts the server even
        // if the wait or the assertion fails.
        StubServer.stop();
        try {
            list.refresh();
            TestNet.await(() -> banner.getVisibility() == View.GONE && picks.getVisibility() == View.GONE);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.start();
        }
    }
}
