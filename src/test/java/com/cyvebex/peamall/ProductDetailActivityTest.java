/*
 * Drives ProductDetailActivity through TestNet and checks several things: the fields it fills from
 * the server's product reply, the term picker popup, the back arrow, and where the submit button
 * leads, which depends on the login stored in prefs. Every test opens the screen with open(),
 * which restarts TestNet first, so requests left by earlier tests are cancelled before this
 * activity exists. openProductTwo then waits for the title text before any field is read. The
 * submit test starts recording /api/user/apption before the click, so it reads only the request
 * that the click causes.
 */
package com.cyvebex.peamall;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cyvebex.peamall.MainScreen.click;
import static com.cyvebex.peamall.MainScreen.loggedIn;
import static com.cyvebex.peamall.MainScreen.records;
import static com.cyvebex.peamall.MainScreen.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * Set by open(). Every helper below reads views from it, so each test must call open before
     * anything else.
     */
    private ProductDetailActivity detail;

    /**
     * The id extra is the product id the activity loads. setup().visible() brings the activity to
     * resumed and attaches its window before the test touches it.
     */
    private void open(String id) {
        TestNet.start();
        Intent intent = new Intent().putExtra("id", id);
        detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().visible().get();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Product 2 of data.json: 5000 yuan over "3,6,12,月" at "0.04%日". */
    private void openProductTwo() {
        open("2");
        // The title appears only after the detail reply has been applied, so waiting on it keeps
        // the field checks below from reading empty views.
        TestNet.await(() -> "稳稳贷".equals(text(R.id.product_detail_product_title)));
    }

    @Test
    public void detailsAndTheTermPicker() {
        openProductTwo();
        assertEquals("5000", text(R.id.com_detail_money));
        assertEquals("3月", text(R.id.com_detail_time));
        assertEquals("0.04", text(R.id.product_detail_product_loan_rate));
        assertEquals("日利率(%)", text(R.id.product_loan_rate_tv));
        assertEquals("放款时间：最快30分钟", text(R.id.product_detail_product_loan_time));

        // Opening the term picker dims the activity window to alpha 0.5. Choosing a row dismisses
        // the popup and sets alpha back to 1.
        detail.findViewById(R.id.im_ll).performClick();
        PopupWindow terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(0.5f, detail.getWindow().getAttributes().alpha, 0f);
        ListView rows = terms.getContentView().findViewById(R.id.loan_term_list);
        // There is one row per term in "3,6,12,月", so three rows. Position 1 is the second row, so
        // the time field becomes "6月".
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 1);
        assertEquals("6月", text(R.id.com_detail_time));
        assertFalse(terms.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void backArrowClosesOnTheFirstTap() {
        openProductTwo();
        // click() idles the main looper after the tap, so the finish triggered by this first tap
        // can already be observed.
        click(detail.findViewById(R.id.layout_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void submitAsksForLoginWhenLoggedOut() {
        openProductTwo();
        // No login was stored in this test, so the submit must start LoginActivity and not the
        // lender page.
        click(detail.findViewById(R.id.submit_application));
        started(detail, LoginActivity.class);
    }

    @Test
    public void submitSendsTheApplicationAndOpensTheLenderPage() {
        loggedIn("10001");
        openProductTwo();
        // Recording starts before the click, so next() returns the request made by this submit and
        // not an earlier one.
        MainScreen.Records apption = records("/api/user/apption");
        click(detail.findViewById(R.id.submit_application));
        Intent page = started(detail, CompanyInfoActivity.class);
        assertEquals("稳稳贷", page.getStringExtra("loanName"));
        Map<String, String> sent = apption.next();
        assertEquals("10001", sent.get("uid"));
        assertEquals("2", sent.get("pid"));
        // The key "aumont" is used as the server receives it. Its value and loanlimit are what the
        // screen showed: 5000 and the default first term, "3月".
        assertEquals("5000", sent.get("aumont"));
        assertEquals("3月", sent.get("loanlimit"));
        assertEquals("https://www.shop.example/h5/apply/2", page.getStringExtra("url"));
    }

    @Test
    public void unknownProductToastsTheServerMessage() {
        // The server has no product with id 999. The await polls until the latest toast carries
        // the server's message.
        open("999");
        TestNet.await(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
