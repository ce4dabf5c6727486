/*
 * Tests the loan tab of MainActivity by driving the screen and checking what it sends and shows.
 * loanTab opens the main screen, switches to tab 1 and waits for the first five products; it also
 * sets the main and list fields that the tests and text() read afterwards. The tests then click
 * rows, open the amount and category filter grids, or scroll to the end, catching each request
 * with MainScreen.records. They check the parameters of each request and the rows, labels and
 * panel visibility that follow.
 */
package com.cyvebex.peamall.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvebex.peamall.MainActivity;
import com.cyvebex.peamall.MainScreen;
import com.cyvebex.peamall.ProductDetailActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.cyvebex.peamall.MainScreen.clickRow;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.records;
import static com.cyvebex.peamall.MainScreen.rows;
import static com.cyvebex.peamall.MainScreen.scrollToEnd;
import static com.cyvebex.peamall.MainScreen.shows;
import static com.cyvebex.peamall.MainScreen.started;
import static com.cyvebex.peamall.MainScreen.tab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoanFragmentTest {

    // Around the products: the refresh header and the footer.
    private static final int EXTRA_ROWS = 2;

    /**
     * Set by loanTab, so every test has to call it before touching main, list or text().
     */
    private MainActivity main;
    private View list;

    private MainActivity loanTab() {
        main = open("0");
        // Taken before the tab switch so that next() gets the productions request the switch
        // itself sends, with ids "0".
        MainScreen.Records productions = records("/api/product/productions");
        tab(main, 1);
        assertEquals("0", productions.next().get("ids"));
        list = main.findViewById(R.id.fragment_loan_list_recyclerview);
        // rows counts the refresh header and the footer as well, so five products show as seven
        // rows.
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 5);
        return main;
    }

    @Test
    public void listOpensTheDetailAndTheAmountFilterNarrowsIt() {
        loanTab();
        // The product titled 闪电借 has id "1", which reaches ProductDetailActivity as the "id"
        // extra.
        clickRow(list, "闪电借");
        assertEquals("1", started(main, ProductDetailActivity.class).getStringExtra("id"));

        GridView amounts = main.findViewById(R.id.filter_amount_gridview);
        // The grid's adapter can still be null here, so the test waits until it exists and holds
        // four amount options before opening the panel.
        TestNet.await(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() == 4);
        main.findViewById(R.id.filter_amount_ll).performClick();
        assertEquals(View.VISIBLE, amounts.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_loan_transparent_iv).getVisibility());

        // Recorded only now, so that next() returns the request sent by the amount pick and not an
        // earlier one.
        MainScreen.Records productions = records("/api/product/productions");
        // Position 1 sends ids "1", sends page "1" as a fresh first page, closes the grid and puts
        // the picked option's text on the label.
        amounts.performItemClick(null, 1, 1);
        Map<String, String> sent = productions.next();
        assertEquals("1", sent.get("ids"));
        assertEquals("1", sent.get("page"));
        assertEquals(View.GONE, amounts.getVisibility());
        assertEquals("2000元以下", text(R.id.filter_amount_tv));
        // Four products lend up to 2000.
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 4);

        main.findViewById(R.id.filter_amount_ll).performClick();
        // Position 0 sets the label back to 所有.
        amounts.performItemClick(null, 0, 0);
        assertEquals("所有", text(R.id.filter_amount_tv));
    }

    @Test
    public void categoryFilterAsksTheIndexAndTheOverlayClosesThePanels() {
        loanTab();
        GridView sorts = main.findViewById(R.id.filter_sort_gridview);
        // Every category the server sends is offered, the last one too.
        TestNet.await(() -> sorts.getAdapter() != null && sorts.getAdapter().getCount() == 4);
        main.findViewById(R.id.filter_sort_ll).performClick();
        assertEquals(View.VISIBLE, sorts.getVisibility());

        // The category pick goes to a different path, product/index, not productions.
        MainScreen.Records index = records("/api/product/index");
        // Position 3 is the last of the four categories. It sends pid "1", sets the category
        // label, and resets the amount label to its string resource.
        sorts.performItemClick(null, 3, 3);
        assertEquals("1", index.next().get("pid"));
        assertEquals("全部", text(R.id.filter_sort_tv));
        assertEquals(main.getString(R.string.loan_pager_filter_amount), text(R.id.filter_amount_tv));
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 5);

        main.findViewById(R.id.filter_amount_ll).performClick();
        // The transparent overlay closes the open amount grid and the category grid, and then
        // hides itself.
        main.findViewById(R.id.fragment_loan_transparent_iv).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.filter_amount_gridview).getVisibility());
        assertEquals(View.GONE, sorts.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_loan_transparent_iv).getVisibility());
    }

    @Test
    public void aFilterPickedAfterTheEndOfTheListPagesOn() {
        loanTab();
        // Each scroll to the end loads another page: 5 products, then 10, then 13. The third page
        // adds only three, and the next scroll shows the end text instead of loading more.
        scrollToEnd(list);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 10);
        scrollToEnd(list);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 13);
        scrollToEnd(list);
        TestNet.await(() -> shows(list, "已经全部为你呈现了"));

        GridView sorts = main.findViewById(R.id.filter_sort_gridview);
        TestNet.await(() -> sorts.getAdapter() != null && sorts.getAdapter().getCount() == 4);
        main.findViewById(R.id.filter_sort_ll).performClick();
        sorts.performItemClick(null, 1, 1);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 5);
        // Recorded after the filtered first page has loaded, so next() gets the load-more request.
        // Its page "2" shows that paging starts again after a filter, even though the old list had
        // ended.
        MainScreen.Records index = records("/api/product/index");
        scrollToEnd(list);
        assertEquals("2", index.next().get("page"));
        // 新口子 has six products.
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 6);
    }

    /**
     * Reads from main, so it only works after loanTab.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
