/*
 * Robolectric tests for the loan-guide app started from MainSeventhActivity: the home guide list,
 * the news tab, the instalment and mortgage calculators, the rate picker, the central-bank rate
 * page, the service hotlines, the double-back exit and the CALL_PHONE request. The start and click
 * helpers have package access and are shared with LoginSeventhFragmentTest. Calculator inputs are
 * set on the EditTexts or chosen through wheel popups, and the shown results are compared with
 * worked amounts. Screens reached by shortcuts or rows are built from the intent the previous
 * screen started, so their extras arrive as they would on a device.
 */
package com.cyvebex.peamall.plan.seventh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.view.WheelView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan-guide app (switch code 10), driven from MainSeventhActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainSeventhActivityTest {

    /**
     * Set by each test or by shortcut; deny reads the permission request from it.
     */
    private MainSeventhActivity main;

    /** Starts the main screen; with callPhone the CALL_PHONE permission is granted first. */
    static MainSeventhActivity start(boolean callPhone) {
        // The permission must be granted before setup; otherwise the main screen starts a
        // permission request.
        if (callPhone) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        MainSeventhActivity main = Robolectric.buildActivity(MainSeventhActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a home-header shortcut and returns the screen it starts, already set up. */
    private <T extends android.app.Activity> T shortcut(int id, Class<T> screen) {
        // Each call builds a fresh main screen and replaces the field.
        main = start(true);
        click(main.findViewById(id));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The wheel popup opened last: picks position on the wheel with this id and confirms. */
    private static void pick(int wheel, int position) {
        // Uses the newest popup. setCenterItem picks the wheel position and the R.id.right view
        // confirms, which closes the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((WheelView) content.findViewById(wheel)).setCenterItem(position);
        click(content.findViewById(R.id.right));
        assertFalse(popup.isShowing());
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static boolean shows(View root, String text) {
        // isShown also requires every ancestor to be visible, so text on hidden views does not
        // count.
        if (root instanceof TextView && text.equals(text((TextView) root)) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows of an LRecyclerView's wrapped adapter: items plus refresh header, header views and footer. */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeListsElevenGuidesRefreshesLoadsNoMoreAndOpensALongPicture() {
        main = start(true);
        LRecyclerView list = main.findViewById(R.id.shell_home_pager_recycler_view_seventh);
        // Refresh header, shortcut header, 11 guides, footer.
        assertEquals(14, rows(list));
        // A refresh reloads the list in place; the row count stays at 14 with no duplicates.
        list.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals(14, rows(list));

        // Scrolling to the footer triggers load-more. Nothing more is added and the footer shows
        // the all-loaded text.
        list.scrollToPosition(rows(list) - 1);
        ShadowLooper.idleMainLooper();
        assertEquals(14, rows(list));
        assertTrue(shows(list, "已全部加载完"));

        // Position 2 is the first guide, after the refresh header and the shortcut header.
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The "url" extra carries a drawable resource id, not an address.
        assertEquals(R.drawable.shell_seventh_raiders_first_icon, intent.getIntExtra("url", 0));
        RaidersSeventhActivity raiders = Robolectric.buildActivity(RaidersSeventhActivity.class, intent).setup().get();
        assertEquals("攻略详情", text(raiders.titleTv));
        // A non-zero height shows that the long picture was loaded and laid out.
        assertTrue(raiders.shellRaidersPagerImgSeventh.getHeight() > 0);
    }

    @Test
    public void newsTabListsEightArticlesAndOpensOne() {
        main = start(true);
        main.shellBottomNavigationBarSeventh.selectTab(1);
        ShadowLooper.idleMainLooper();
        LRecyclerView list = main.findViewById(R.id.shell_news_pager_recycler_view_seventh);
        assertTrue(list.isShown());
        // Refresh header, 8 articles, footer.
        assertEquals(10, rows(list));
        assertTrue(shows(list, "阅读3365"));

        // With the refresh header at position 0, the row at position 3 opens the article with id
        // 3.
        click(list.findViewHolderForAdapterPosition(3).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("id", 0));
        NewsInfoSeventhActivity info = Robolectric.buildActivity(NewsInfoSeventhActivity.class, intent).setup().get();
        assertEquals("资讯详情", text(info.titleTv));
        assertEquals("个人贷款成金融消费投诉集中领域", text(info.shellInfoPagerTitleTvSeventh));
        assertEquals("时间:2018-03-10 09:35", text(info.shellInfoPagerTimeTvSeventh));
        assertNotNull(info.shellInfoPagerImgIvSeventh.getDrawable());
        assertTrue(text(info.shellInfoPagerContentTvSeventh).startsWith("记者从广东银监局"));

        // An unknown id shows the first article.
        info = Robolectric.buildActivity(NewsInfoSeventhActivity.class, new Intent().putExtra("id", 9)).setup().get();
        assertEquals("个人消费贷款的渠道有哪些?", text(info.shellInfoPagerTitleTvSeventh));
    }

    @Test
    public void stageCalculatorChecksInputsComputesWithBothFeeModesAndResets() {
        StageSeventhActivity stage = shortcut(R.id.shell_home_page_header_stage_seventh, StageSeventhActivity.class);
        assertEquals("分期计算器", text(stage.titleTv));
        // Validation goes amount first, then rate.
        click(stage.shellStagePagerCountBtnLlSeventh);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        stage.shellStagePagerStageAmountEtSeventh.setText("1200");
        click(stage.shellStagePagerCountBtnLlSeventh);
        assertEquals("请输入利率", ShadowToast.getTextOfLatestToast());
        stage.shellStagePagerStageRateEtSeventh.setText("0.5");

        // Confirming a wheel recalculates: 12 periods, fees all in the first payment.
        click(stage.shellStagePagerStageDateLlSeventh);
        // Position 5 on the term wheel gives 12 periods. With 1200 and a rate of 0.5: principal
        // per period 1200 / 12 = 100; fees 1200 × 0.005 × 12 = 72; first payment 100 + 72 = 172;
        // total 1272.
        pick(R.id.wheel, 5);
        assertEquals("12期", text(stage.shellStagePagerStageDateTvSeventh));
        assertEquals("172.0", text(stage.shellStagePagerResultFirstAmountTvSeventh));
        assertEquals("100.0", text(stage.shellStagePagerResultLastAmountTvSeventh));
        assertEquals("72.0", text(stage.shellStagePagerResultFeesAmountTvSeventh));
        assertEquals("1272.0", text(stage.shellStagePagerResultTotalAmountTvSeventh));

        click(stage.shellStagePagerStageTypeLlSeventh);
        // Position 1 on the fee-mode wheel spreads the fees. With 2400: 2400 / 12 = 200, fees 2400
        // × 0.005 × 12 = 144, so 12 per period and 212 each, 2544 in all.
        pick(R.id.wheels, 1);
        assertEquals("分期收取", text(stage.shellStagePagerStageTypeTvSeventh));
        stage.shellStagePagerStageAmountEtSeventh.setText("2400");
        // A typed amount does not recalculate by itself, so the count button is pressed.
        click(stage.shellStagePagerCountBtnLlSeventh);
        assertEquals("212.0", text(stage.shellStagePagerResultFirstAmountTvSeventh));
        assertEquals("212.0", text(stage.shellStagePagerResultLastAmountTvSeventh));
        assertEquals("2544.0", text(stage.shellStagePagerResultTotalAmountTvSeventh));

        // The reset button clears both inputs and the results.
        click(stage.shellStagePagerRetryCountBtnLlSeventh);
        assertEquals("", text(stage.shellStagePagerStageAmountEtSeventh));
        assertEquals("", text(stage.shellStagePagerStageRateEtSeventh));
        assertEquals("", text(stage.shellStagePagerResultTotalAmountTvSeventh));
    }

    @Test
    public void purchaseCalculatorFollowsAmountTypeTermAndMode() {
        PurchaseSeventhActivity purchase = shortcut(R.id.shell_home_page_header_purchase_seventh, PurchaseSeventhActivity.class);
        assertEquals("购房计算器", text(purchase.titleTv));
        // The second loan row stays hidden until the combined loan type is chosen.
        assertFalse(purchase.shellPurchasePagersLlSeventh.isShown());

        // 100万 over 20 years at the provident-fund 3.25%, equal installments.
        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("100");
        // Amounts are typed in units of 10,000 yuan. The payment here is the standard
        // equal-instalment formula over 240 months; the total is 5671.96 × 240 ≈ 1,361,270, shown
        // as 136.13万.
        assertEquals("5671.96", text(purchase.shellPurchasePagerSupplyCountSeventh));
        assertEquals("136.13万", text(purchase.shellPurchasePagerAmountSeventh));
        assertEquals("36.13万", text(purchase.shellPurchasePagerInterestSeventh));

        click(purchase.shellPurchasePagerLoanTypeRlSeventh);
        // Wheel position 1 selects the commercial loan and its 4.90% rate, which recalculates at
        // once: 6544.44 a month.
        pick(R.id.wheel, 1);
        assertEquals("商业贷款", text(purchase.shellPurchasePagerLoanTypeTvSeventh));
        assertEquals("4.90%", text(purchase.shellPurchasePagerProvidentFundTvSeventh));
        assertEquals("6544.44", text(purchase.shellPurchasePagerSupplyCountSeventh));

        click(purchase.shellPurchasePagerLoanYearsRlSeventh);
        // Wheel position n gives n + 1 years, so 9 means 10 years, or 120 months.
        pick(R.id.wheels, 9);
        assertEquals("10年", text(purchase.shellPurchasePagerLoanYearsTvSeventh));
        assertEquals("10557.74", text(purchase.shellPurchasePagerSupplyCountSeventh));

        // The principal bar switches to equal principal, which relabels the payment as first-month
        // and shows the monthly-decrease row.
        click(purchase.shellPurchasePagerPrincipalBarSeventh);
        assertEquals("首月月供(元)", text(purchase.shellPurchasePagerSupplyTextSeventh));
        assertTrue(purchase.shellPurchasePagerDecreaseLlSeventh.isShown());
        click(purchase.shellPurchasePagerInterestBarSeventh);
        assertEquals("参考月供(元)", text(purchase.shellPurchasePagerSupplyTextSeventh));
        assertFalse(purchase.shellPurchasePagerDecreaseLlSeventh.isShown());

        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("");
        // An empty amount gives zeros rather than an error.
        assertEquals("0.0", text(purchase.shellPurchasePagerSupplyCountSeventh));
        assertEquals("0.0万", text(purchase.shellPurchasePagerAmountSeventh));
    }

    @Test
    public void equalPrincipalShowsFirstMonthDecreaseAndTotalsInYuanAndWan() {
        PurchaseSeventhActivity purchase = shortcut(R.id.shell_home_page_header_purchase_seventh, PurchaseSeventhActivity.class);
        // 80万 commercial at 4.90% over 30 years, equal installments.
        click(purchase.shellPurchasePagerLoanTypeRlSeventh);
        pick(R.id.wheel, 1);
        click(purchase.shellPurchasePagerLoanYearsRlSeventh);
        pick(R.id.wheels, 29);
        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("80");
        // 4245.81 × 360 months ≈ 1,528,492, shown as 152.85万, of which 72.85万 is interest.
        assertEquals("4245.81", text(purchase.shellPurchasePagerSupplyCountSeventh));
        assertEquals("152.85万", text(purchase.shellPurchasePagerAmountSeventh));
        assertEquals("72.85万", text(purchase.shellPurchasePagerInterestSeventh));

        // Equal principal, 100万 over 20 years: 1000000 / 240 = 4166.66, plus 1000000 × 0.004083
        // (4.90% / 12 kept to 6 decimals) the first month; then 4166.66 × 0.049 / 12 less each month.
        click(purchase.shellPurchasePagerPrincipalBarSeventh);
        click(purchase.shellPurchasePagerLoanYearsRlSeventh);
        // Position 19 gives 20 years.
        pick(R.id.wheels, 19);
        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("100");
        assertEquals("8249.66", text(purchase.shellPurchasePagerSupplyCountSeventh));
        assertEquals("17.01", text(purchase.shellPurchasePagerDecreaseCountSeventh));
        assertEquals("149.20万", text(purchase.shellPurchasePagerAmountSeventh));
        assertEquals("49.20万", text(purchase.shellPurchasePagerInterestSeventh));

        // Combined: 60万 provident fund at 3.25% plus 40万 commercial at 4.90%, both 20 years.
        click(purchase.shellPurchasePagerLoanTypeRlSeventh);
        pick(R.id.wheel, 2);
        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("60");
        purchase.shellPurchasePagersLoanAmountEtSeventh.setText("40");
        // The parts add up: 2500 + 600000 × 0.002708 = 4124.80 plus 1666.66 + 400000 × 0.004083 =
        // 3299.86 gives 7424.66. The decreases are 2500 × 0.0325 / 12 ≈ 6.77 and 1666.66 × 0.049 /
        // 12 ≈ 6.81, together 13.58.
        assertEquals("7424.66", text(purchase.shellPurchasePagerSupplyCountSeventh));
        assertEquals("13.58", text(purchase.shellPurchasePagerDecreaseCountSeventh));
        assertEquals("139.26万", text(purchase.shellPurchasePagerAmountSeventh));
        assertEquals("39.26万", text(purchase.shellPurchasePagerInterestSeventh));
    }

    /** Opens the rate page from a rate row, picks a row (or none) and hands the result back. */
    private static void rate(PurchaseSeventhActivity purchase, View row, int loanType, int position) {
        click(row);
        // The rate page is opened for a result; receiveResult at the end passes the code and
        // intent it set back to the calculator's onActivityResult.
        Intent intent = shadowOf(purchase).getNextStartedActivityForResult().intent;
        assertEquals(loanType, intent.getIntExtra("loanType", 0));
        RateSeventhActivity rate = Robolectric.buildActivity(RateSeventhActivity.class, intent).setup().get();
        if (position >= 0) {
            ListView list = rate.findViewById(R.id.shell_rate_pager_list_seventh);
            // getChildAt(position) only works while every row is laid out from the top, which
            // holds for this short list.
            list.performItemClick(list.getChildAt(position), position, position);
        } else {
            rate.onBackPressed();
        }
        assertTrue(rate.isFinishing());
        shadowOf(purchase).receiveResult(intent, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
    }

    @Test
    public void ratePageSetsTheRateOfTheRowThatOpenedIt() {
        PurchaseSeventhActivity purchase = shortcut(R.id.shell_home_page_header_purchase_seventh, PurchaseSeventhActivity.class);
        purchase.shellPurchasePagerLoanAmountEtSeventh.setText("100");
        click(purchase.shellPurchasePagerLoanTypeRlSeventh);
        pick(R.id.wheel, 2);
        assertTrue(purchase.shellPurchasePagersLlSeventh.isShown());
        assertEquals("3.25%", text(purchase.shellPurchasePagerProvidentFundTvSeventh));

        // First row of a combined loan: provident-fund rates; 基准利率 4.90% × 0.9 on the second.
        rate(purchase, purchase.shellPurchasePagerProvidentFundRlSeventh, 1, 5);
        assertEquals("3.58%", text(purchase.shellPurchasePagerProvidentFundTvSeventh));
        rate(purchase, purchase.shellPurchasePagersProvidentFundRlSeventh, 2, 3);
        assertEquals("4.41%", text(purchase.shellPurchasePagersProvidentFundTvSeventh));
        // Changing the second row leaves the first row's rate as it was.
        assertEquals("3.58%", text(purchase.shellPurchasePagerProvidentFundTvSeventh));
        // The results follow the new rate at once: 100万 at 3.58% over 20 years.
        assertEquals("5840.79", text(purchase.shellPurchasePagerSupplyCountSeventh));

        // Leaving the rate page without a choice keeps the rate and the results.
        rate(purchase, purchase.shellPurchasePagersProvidentFundRlSeventh, 2, -1);
        assertEquals("4.41%", text(purchase.shellPurchasePagersProvidentFundTvSeventh));
        // Both rows add up: 50万 at 4.41% on the second.
        purchase.shellPurchasePagersLoanAmountEtSeventh.setText("50");
        assertEquals("8979.80", text(purchase.shellPurchasePagerSupplyCountSeventh));
    }

    @Test
    public void centralBankRatesAndServiceHotlines() {
        LoanSeventhActivity loan = shortcut(R.id.shell_home_page_header_loan_seventh, LoanSeventhActivity.class);
        assertEquals("央行贷款利率", text(loan.titleTv));
        // The search covers the whole window, so the 4.90% is found wherever the page lays it out.
        assertTrue(shows(loan.getWindow().getDecorView(), "4.90%"));

        ServiceSeventhActivity service = shortcut(R.id.shell_home_page_header_service_seventh, ServiceSeventhActivity.class);
        ViewGroup hotlines = service.findViewById(R.id.shell_service_pager_list_seventh);
        // With CALL_PHONE granted, a tap on a hotline calls the number directly.
        click(hotlines.getChildAt(0));
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:95588"), call.getData());
        // Without the permission the number goes to the dialler instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(hotlines.getChildAt(0));
        assertEquals(Intent.ACTION_DIAL, shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceExits() {
        main = start(true);
        // The first press only warns; the second finishes the screen and kills the process.
        main.onBackPressed();
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Answers the permission request main started last with a denial; returns the dialog it brings. */
    private AlertDialog deny() {
        // start(false) leaves CALL_PHONE ungranted, so main has started PermissionActivity, and
        // this takes that intent.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        // Drops the system's permission prompt that the request started.
        shadowOf(asking).clearNextStartedActivities();
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The explanation dialog comes after a delay, so the looper is run on 500 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我们需要打电话权限，自动为您进行拨号。否则您将无法正常使用"
                + main.getString(R.string.app_name), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void callPermissionIsAskedAgainUnlessDeniedForGood() {
        // While the system still offers the rationale, confirming the dialog asks again, which
        // starts another PermissionActivity for the next deny call to take.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        main = start(false);
        click(deny().getButton(DialogInterface.BUTTON_POSITIVE));
        // 确定 asks again; denied for good, it only closes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        AlertDialog dialog = deny();
        // With the rationale now off, confirming only closes the dialog and starts nothing.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granted already: nothing is asked.
        assertNull(shadowOf(start(true)).getNextStartedActivity());
    }
}
