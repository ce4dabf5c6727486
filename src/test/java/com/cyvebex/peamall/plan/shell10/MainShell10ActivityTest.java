/*
 * Tests the coupon shop reached from MainShell10Activity, running against the stub server that
 * @Before starts for each test. Each helper that clicks or builds an activity idles the main
 * looper afterwards, so posted work runs before any assertion. list() measures and lays out the
 * RecyclerView before each query, and last() reads the parameters the stub server recorded for a
 * path. The tests cover the price parameter of each recommend tab, page numbers while paging and
 * refreshing, the end-of-list footer, the toast on a failed load, category results, and Taobao
 * login and logout through activity results. They also cover the settings switch, which persists
 * in shared preferences.
 */
package com.cyvebex.peamall.plan.shell10;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.QuestionActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.plan.shell10.activity.MainShell10Activity;
import com.cyvebex.peamall.plan.shell10.activity.SetShell10Activity;
import com.cyvebex.peamall.plan.shell10.activity.SortResultShell10Activity;
import com.cyvebex.peamall.plan.shell10.activity.SortShell10Activity;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon shop (switch code 13), driven from MainShell10Activity. */
@RunWith(RobolectricTestRunner.class)
public class MainShell10ActivityTest {

    /**
     * Items open this prefix followed by the item id, for example 1001 for the first recommend
     * item.
     */
    private static final String SHOP = "http://shop-api.example/h5/item/";

    @Before
    public void setUp() {
        // Cancels calls left over from an earlier test and brings the server up. The no-network
        // test relies on this to undo its stop().
        TestNet.start();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainShell10Activity main() {
        MainShell10Activity main = Robolectric.buildActivity(MainShell10Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns. The target screen is built with that
     * same intent, so it gets the extras the source put in.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The last request's parameters to this path. */
    private static Map<String, String> last(String path) {
        // If nothing has been received on the path yet, size() - 1 is -1 and get throws.
        List<Map<String, String>> all = StubServer.received(path);
        return all.get(all.size() - 1);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.lrv_rec);
        // View holders exist only after a layout pass, so the list is laid out at a fixed 480 by
        // 600 on every call. Without this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        return list;
    }

    /** Items in the list (without the refresh header and footer rows), once count of them have come. */
    private static void awaitItems(Activity a, int count) {
        // The adapter count includes the refresh header and the footer, so five items means an
        // item count of 7.
        TestNet.await(() -> list(a).getAdapter().getItemCount() == count + 2);
    }

    /** Waits until the first item is the one titled title. */
    private static void awaitFirst(Activity a, String title) {
        TestNet.await(() -> {
            // Position 1 is the first item, because position 0 is the refresh header.
            RecyclerView.ViewHolder first = list(a).findViewHolderForAdapterPosition(1);
            return first != null && title.equals(((TextView) first.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        });
    }

    /** Scrolls to the footer, which loads the next page. */
    private static void loadMore(Activity a) {
        // The scroll distance is far beyond any page, so the footer comes into view. Idling then
        // lets the load that it triggers be sent.
        list(a).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    private static String footer(Activity a) {
        RecyclerView list = list(a);
        // The footer is the last adapter position. Its end-of-list text sits in the second child
        // of its first child.
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return String.valueOf(((TextView) ((ViewGroup) ((ViewGroup) footer).getChildAt(0)).getChildAt(1)).getText());
    }

    /** Taps the first item and returns the url it opens. */
    private static String open(Activity a) {
        // Taps position 1, the first item below the header. It expects CompanyInfoActivity and
        // returns that intent's "url" extra.
        click(list(a).findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void recommendTabsPageToTheEndAndOpenAnItem() {
        MainShell10Activity main = main();
        awaitItems(main, 5);
        // The first recommend tab asks with price "1", and its first item is 1001.
        assertEquals("1", last("/api/tbk/option").get("price"));
        assertEquals(SHOP + "1001", open(main));

        click(main.findViewById(R.id.ll_nav2));
        // Both tabs show five items, so waiting on the count alone would pass at once. The wait is
        // on the new first title instead.
        awaitFirst(main, "纸尿裤 1号款");
        assertEquals("2", last("/api/tbk/option").get("price"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_line2).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_line1).getVisibility());
        assertEquals(SHOP + "1007", open(main));

        // Page 2 adds a single item (5 to 6), and page 3 brings no more, so the footer shows the
        // end text.
        loadMore(main);
        awaitItems(main, 6);
        assertEquals("2", last("/api/tbk/option").get("page"));
        loadMore(main);
        TestNet.await(() -> "我是有底线的".equals(footer(main)));
        assertEquals("3", last("/api/tbk/option").get("page"));

        ((LRecyclerView) main.findViewById(R.id.lrv_rec)).refresh();
        // Refreshing goes back to page "1" and to five items.
        awaitItems(main, 5);
        assertEquals("1", last("/api/tbk/option").get("page"));
    }

    @Test
    public void fineAndCornucopiaListTheirOwnGoods() {
        MainShell10Activity main = main();
        // Each bottom tab sets its title and asks with its own price: 4 for rb_fine and 5 for
        // rb_cornucopia.
        click(main.findViewById(R.id.rb_fine));
        assertEquals("热卖精品", text(main, R.id.tv_title));
        awaitItems(main, 5);
        assertEquals("4", last("/api/tbk/option").get("price"));
        assertEquals(SHOP + "1019", open(main));

        click(main.findViewById(R.id.rb_cornucopia));
        assertEquals("聚宝盆", text(main, R.id.tv_title));
        awaitItems(main, 5);
        assertEquals("5", last("/api/tbk/option").get("price"));
        assertEquals(SHOP + "1025", open(main));
    }

    @Test
    public void loadMoreWithoutNetworkEndsTheListWithAToast() {
        MainShell10Activity main = main();
        awaitItems(main, 5);
        // The server is restarted in finally, so it comes back up even if an assertion fails.
        StubServer.stop();
        try {
            loadMore(main);
            TestNet.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // A load that fails still ends the list with the same footer text that a last page
            // gives.
            assertEquals("我是有底线的", footer(main));
        } finally {
            TestNet.start();
        }
    }

    @Test
    public void categoriesOpenPagedResultsOfTheirType() {
        MainShell10Activity main = main();
        click(main.findViewById(R.id.iv_sort));
        SortShell10Activity sort = next(main, SortShell10Activity.class);
        // Each of the eight tiles lists a category of its own.
        Set<String> types = new HashSet<>();
        // Every click's intent is taken and its "type" extra collected. Eight distinct values in
        // the set mean that no two tiles share a category.
        for (int id : new int[]{R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3, R.id.ll_sort4, R.id.ll_sort5, R.id.ll_sort6, R.id.ll_sort7, R.id.ll_sort8}) {
            click(sort.findViewById(id));
            types.add(shadowOf(sort).getNextStartedActivity().getStringExtra("type"));
        }
        assertEquals(8, types.size());
        // The tile intents above were already taken, so next() sees only the intent from this
        // click on ll_sort3.
        click(sort.findViewById(R.id.ll_sort3));
        SortResultShell10Activity result = next(sort, SortResultShell10Activity.class);
        assertEquals("鞋包", text(result, R.id.tv_title));
        awaitItems(result, 5);
        // Category results come from tbk/coupon, with the category name as type.
        assertEquals("鞋包", last("/api/tbk/coupon").get("type"));
        assertEquals(SHOP + "2013", open(result));
        loadMore(result);
        awaitItems(result, 6);
        loadMore(result);
        TestNet.await(() -> "我是有底线的".equals(footer(result)));

        // The back view finishes the results screen.
        click(result.findViewById(R.id.shell10_back));
        assertTrue(result.isFinishing());
    }

    @Test
    public void meLogsInAndOutOfTaobao() {
        MainShell10Activity main = main();
        click(main.findViewById(R.id.rb_my));
        View login = main.findViewById(R.id.tv_login);
        View loggedIn = main.findViewById(R.id.ll_login_no);

        click(main.findViewById(R.id.tv_register));
        ShadowActivity.IntentForResult register = shadowOf(main).getNextStartedActivityForResult();
        // Register is opened with startActivityForResult, with its page name in the loanName
        // extra.
        assertEquals("注册", register.intent.getStringExtra("loanName"));
        click(login);
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        // Login uses request code 10.
        assertEquals(10, page.requestCode);
        assertEquals("登录", page.intent.getStringExtra("loanName"));
        assertEquals("http://shop-api.example/api/tbk/oauth", page.intent.getStringExtra("url"));
        Robolectric.buildActivity(CompanyInfoActivity.class, page.intent).setup().get().finish();
        // The result is RESULT_CANCELED with no data, yet the screen still switches to the
        // logged-in view.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, login.getVisibility());
        assertEquals(View.VISIBLE, loggedIn.getVisibility());

        click(loggedIn);
        // Tapping the logged-in row asks for confirmation in a dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否要退出淘宝账号？", String.valueOf(shadowOf(dialog).getTitle()));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        page = shadowOf(main).getNextStartedActivityForResult();
        // Confirming opens the logout page with request code 0. Its cancelled result produces the
        // success toast and brings back the login view.
        assertEquals(0, page.requestCode);
        assertEquals("http://shop-api.example/api/tbk/tboaut", page.intent.getStringExtra("url"));
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("账号退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, loggedIn.getVisibility());
    }

    @Test
    public void meOpensSettingsAboutAndHelp() {
        MainShell10Activity main = main();
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_my1));
        SetShell10Activity set = next(main, SetShell10Activity.class);
        assertEquals("V2.0", text(set, R.id.tv_v));
        Switch x = set.findViewById(R.id.swt_x);
        // Toggling the switch stores true under "isChected" in the "borrowdata" preferences. A
        // newly built SetShell10Activity reads that value back and shows the switch checked.
        click(x);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("borrowdata", Context.MODE_PRIVATE).getBoolean("isChected", false));
        set = Robolectric.buildActivity(SetShell10Activity.class).setup().get();
        assertTrue(((Switch) set.findViewById(R.id.swt_x)).isChecked());

        click(main.findViewById(R.id.ll_my2));
        // ll_my2 opens the about page and ll_my3 opens help.
        assertEquals(AboutUsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.ll_my3));
        assertEquals(QuestionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
