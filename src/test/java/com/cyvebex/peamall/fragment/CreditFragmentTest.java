/*
 * Robolectric tests for the credit tab of the main screen, run against the stub network. creditTab
 * opens MainActivity, switches to tab 2 and waits until the card list and the category strip have
 * loaded. Logged out, a tap on a card or on a category starts LoginActivity. Logged in, the tap
 * starts CompanyInfoActivity with the name and page URL, and posts a report to /api/cardm/statis
 * whose type is "2" for a card and "1" for a category. Each test must call creditTab first,
 * because it fills the fields the assertions use.
 */
package com.cyvebex.peamall.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.LoginActivity;
import com.cyvebex.peamall.MainActivity;
import com.cyvebex.peamall.MainScreen;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.cyvebex.peamall.MainScreen.clickRow;
import static com.cyvebex.peamall.MainScreen.loggedIn;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.records;
import static com.cyvebex.peamall.MainScreen.rows;
import static com.cyvebex.peamall.MainScreen.started;
import static com.cyvebex.peamall.MainScreen.tab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreditFragmentTest {

    private MainActivity main;
    private View list;
    private RecyclerView categories;

    /**
     * Fills main, list and categories. The rows arrive from the stub server after the screen
     * opens, so it waits on TestNet.await instead of counting at once: 8 children in the list (5
     * cards plus 3 extra rows) and 4 categories.
     */
    private void creditTab() {
        main = open("1");
        tab(main, 2);
        list = main.findViewById(R.id.credit_pager_recycler_view);
        categories = main.findViewById(R.id.credit_classify_recycler_view);
        // Five cards a page, between the refresh header, the category header and the footer.
        TestNet.await(() -> rows(list) == 5 + 3 && categories.getChildCount() == 4);
    }

    @Test
    public void loggedOutTapsAskForLogin() {
        creditTab();
        clickRow(list, "招财金卡");
        started(main, LoginActivity.class);
        clickRow(categories, "热门卡");
        started(main, LoginActivity.class);
    }

    @Test
    public void loggedInTapsReportAndOpenThePage() {
        loggedIn("10001");
        creditTab();
        // Recording starts before the tap, so next() returns the report that this tap sends.
        MainScreen.Records statis = records("/api/cardm/statis");
        clickRow(list, "招财金卡");
        Intent page = started(main, CompanyInfoActivity.class);
        assertEquals("招财金卡", page.getStringExtra("loanName"));
        assertEquals("https://www.cardservice.example/h5/card/1", page.getStringExtra("url"));
        Map<String, String> sent = statis.next();
        assertEquals("10001", sent.get("uid"));
        assertEquals("1", sent.get("pid"));
        assertEquals("2", sent.get("type"));

        // A fresh recorder for the category tap keeps its report apart from the card report above.
        statis = records("/api/cardm/statis");
        clickRow(categories, "热门卡");
        assertEquals("https://www.cardservice.example/h5/cards/1", started(main, CompanyInfoActivity.class).getStringExtra("url"));
        assertEquals("1", statis.next().get("type"));
    }
}
