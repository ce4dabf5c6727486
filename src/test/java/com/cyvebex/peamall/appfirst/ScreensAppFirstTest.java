/*
 * Robolectric tests cover the screens reached from MainAppFirstActivity's Me tab and home grid:
 * the contact dialog, the FAQ toggles, settings with its channel-dependent entry, the category
 * list, and the product detail with its term picker and application post. Screens are built with
 * AppFirst.start from a hand-made Intent and driven by click, which idles the main looper after
 * each tap. Results are checked through the next started intent or through the requests StubServer
 * recorded. Preferences committed through prefs() before a screen starts control what it shows.
 */
package com.cyvebex.peamall.appfirst;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.fragment.SelfAppFirstFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static com.cyvebex.peamall.appfirst.AppFirst.clickRow;
import static com.cyvebex.peamall.appfirst.AppFirst.next;
import static com.cyvebex.peamall.appfirst.AppFirst.prefs;
import static com.cyvebex.peamall.appfirst.AppFirst.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Variant 7's Me screens, the category list and the product detail against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAppFirstTest {

    /**
     * Idling after the tap runs the posted work, such as dialogs, popups and visibility changes,
     * before the assertions read it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // If the id is absent this throws NullPointerException, and if the view is not a TextView
        // it throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void meShowsTheCooperationQqAndOpensTheFaqAndSettings() {
        // The login is set before the activity is built, so tab 2 is the self page rather than the
        // login page.
        AppFirst.loggedIn();
        MainAppFirstActivity main = AppFirst.main("");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar_first)).selectTab(2);
        // Idling applies the tab switch so that shown finds the self fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View self = shown(main, SelfAppFirstFragment.class).getView();

        click(self.findViewById(R.id.cooperation_tv_first));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The contact number arrives by request, so the dialog text is polled rather than read
        // once.
        TestNet.await(() -> "QQ：800012345".equals(text(dialog.getWindow().getDecorView(), R.id.common_dialog_qq_first)));
        assertEquals(View.GONE, dialog.findViewById(R.id.common_dialog_mail_first).getVisibility());
        // While the dialog is open, the activity window is dimmed to half alpha. Closing the
        // dialog restores it to 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        click(dialog.findViewById(R.id.common_dialog_close_btn_first));
        assertFalse(dialog.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        click(self.findViewById(R.id.question_tv_first));
        // Each entry starts its own activity, and each tap is checked by the next started intent.
        next(main, QuestionAppFirstActivity.class);
        click(self.findViewById(R.id.setting_tv_first));
        next(main, SettingAppFirstActivity.class);
    }

    @Test
    public void faqOpensOneAnswerAtATime() {
        QuestionAppFirstActivity faq = AppFirst.start(QuestionAppFirstActivity.class, new Intent());
        View first = faq.findViewById(R.id.answer_tv1_first);
        View second = faq.findViewById(R.id.answer_tv2_first);
        TextView question = faq.findViewById(R.id.question_tv2_first);
        click(faq.findViewById(R.id.question_tv1_first));
        assertEquals(View.VISIBLE, first.getVisibility());
        // Opening the second answer hides the first.
        click(question);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, first.getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable. Its resource switches
        // between the up and down icons with the answer's open state.
        assertEquals(R.drawable.back_up_icon, shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId());
        // A second tap on the same question closes its answer.
        click(question);
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(R.drawable.back_down_icon, shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void settingsShowTheVersionAndAboutUsOnlyForCodes6And7() {
        // Code "12" hides About us; code "7" shows it.
        prefs().edit().putString("channelSwitchStatus", "12").commit();
        SettingAppFirstActivity settings = AppFirst.start(SettingAppFirstActivity.class, new Intent());
        assertEquals(View.GONE, settings.findViewById(R.id.about_us_tv_first).getVisibility());

        prefs().edit().putString("channelSwitchStatus", "7").commit();
        // A new settings screen is started after each change, rather than reusing the first one.
        settings = AppFirst.start(SettingAppFirstActivity.class, new Intent());
        assertEquals("V2.0", text(settings.getWindow().getDecorView(), R.id.setting_version_num_first));
        click(settings.findViewById(R.id.about_us_tv_first));
        next(settings, AboutUsDetailActivity.class);
    }

    @Test
    public void categoryListShowsItsProducts() {
        // The id and title extras match what a home grid cell sends. The title is shown in the
        // header.
        Intent intent = new Intent().putExtra("id", "2").putExtra("title", "小额速借");
        ProductListAppFirstActivity list = AppFirst.start(ProductListAppFirstActivity.class, intent);
        assertEquals("小额速借", text(list.getWindow().getDecorView(), R.id.title_tv));
        clickRow((LRecyclerView) list.findViewById(R.id.product_list_recycler_view_first), "应急钱包");
        assertEquals("6", next(list, ProductDetailAppFirstActivity.class).getStringExtra("id"));
    }

    @Test
    public void detailShowsTheProductPicksATermAndSubmits() {
        // Product 2 is fetched on start. Waiting for its title ensures the response is bound
        // before the other fields are read.
        ProductDetailAppFirstActivity detail = AppFirst.start(ProductDetailAppFirstActivity.class, new Intent().putExtra("id", "2"));
        View root = detail.getWindow().getDecorView();
        TestNet.await(() -> "稳稳贷".equals(text(root, R.id.product_detail_product_title_first)));
        assertEquals("放款时间：最快30分钟", text(root, R.id.product_detail_product_loan_time_first));
        assertEquals("参考日利率：0.04%", text(root, R.id.product_detail_product_loan_rate_tv_first));
        assertEquals("5000", text(root, R.id.com_detail_money_first));
        assertEquals("额度范围：1000-5000元", text(root, R.id.product_detail_product_scope_first));
        // The term starts at 3, the low end of the 3-12 range asserted below.
        assertEquals("3", text(root, R.id.com_detail_time_first));
        assertEquals("借款期限/月", text(root, R.id.com_time_unit_first));
        assertEquals("期限范围：3-12个月", text(root, R.id.product_detail_product_limits_first));

        // The picker lists every term but the unit; a pick fills the term.
        click(root.findViewById(R.id.time_im_ll_first));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView terms = picker.getContentView().findViewById(R.id.loan_term_list);
        assertEquals(3, terms.getAdapter().getCount());
        assertEquals("12", terms.getAdapter().getItem(2));
        // Picking position 2 closes the popup and writes "12" into the term field.
        terms.performItemClick(null, 2, 2);
        assertFalse(picker.isShowing());
        assertEquals("12", text(root, R.id.com_detail_time_first));

        // The count taken before submitting makes get(applied) select this test's request.
        int applied = StubServer.received("/api/user/apption").size();
        click(root.findViewById(R.id.submit_application_first));
        // The user is not logged in yet, so submit starts the login screen.
        next(detail, LoginAppFirstActivity.class);

        AppFirst.loggedIn();
        click(root.findViewById(R.id.submit_application_first));
        // After login the same button opens the apply URL page with the product name.
        Intent company = next(detail, CompanyInfoActivity.class);
        assertEquals("https://www.shop.example/h5/apply/2", company.getStringExtra("url"));
        assertEquals("稳稳贷", company.getStringExtra("loanName"));
        TestNet.await(() -> StubServer.received("/api/user/apption").size() == applied + 1);
        Map<String, String> apply = StubServer.received("/api/user/apption").get(applied);
        // The post carries the product id, the picked term 12 as loanlimit, the amount 5000 under
        // the key aumont, and the logged-in uid.
        assertEquals("2", apply.get("pid"));
        assertEquals("12", apply.get("loanlimit"));
        assertEquals("5000", apply.get("aumont"));
        assertEquals("10001", apply.get("uid"));

        click(root.findViewById(R.id.layout_back));
        // The back button finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailOfAnUnknownProductToastsTheServerMessage() {
        // StubServer has no product 999, and its error message is expected as a toast.
        AppFirst.start(ProductDetailAppFirstActivity.class, new Intent().putExtra("id", "999"));
        TestNet.await(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
