/*
 * Runs a loan repayment calculator screen titled 购房计算器. The user types one or two loan amounts in
 * 万, picks a loan type and a term from a bottom wheel popup, and picks a rate from
 * RateSeventhActivity. The screen then shows a monthly payment, a total, the interest and, in one
 * mode, a monthly decrease. Every change goes through the same parse-and-compute steps, in
 * purchase() or in the two amount TextWatchers: they read the rate and year labels back as numbers
 * and call PrincipalAndInterestEquals or AverageCapitalUtils depending on isPageType. The per-row
 * result fields are shared state, so a change in one row is summed with the other row's last
 * stored figures.
 */
package com.cyvebex.peamall.plan.seventh;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.utils.AverageCapitalUtils;
import com.cyvebex.peamall.utils.PrincipalAndInterestEquals;
import com.cyvebex.peamall.view.WPopupWindow;
import com.cyvebex.peamall.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * Views whose ids contain pagers_ form the second loan row, shown only when loanType is 3. Views
 * with pager_ belong to the first row or to the four output labels that both rows share.
 */
public class PurchaseSeventhActivity extends BaseSeventhActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.shell_purchase_pager_interest_bar_seventh)
    TextView shellPurchasePagerInterestBarSeventh;
    @BindView(R.id.shell_purchase_pager_principal_bar_seventh)
    TextView shellPurchasePagerPrincipalBarSeventh;
    @BindView(R.id.shell_purchase_pager_loan_type_rl_seventh)
    RelativeLayout shellPurchasePagerLoanTypeRlSeventh;
    @BindView(R.id.shell_purchase_pager_loan_type_tv_seventh)
    TextView shellPurchasePagerLoanTypeTvSeventh;
    @BindView(R.id.shell_purchase_pager_loan_type_im_seventh)
    ImageView shellPurchasePagerLoanTypeImSeventh;
    @BindView(R.id.shell_purchase_pager_loan_amount_rl_seventh)
    RelativeLayout shellPurchasePagerLoanAmountRlSeventh;
    @BindView(R.id.shell_purchase_pager_loan_amount_tv_seventh)
    TextView shellPurchasePagerLoanAmountTvSeventh;
    @BindView(R.id.shell_purchase_pager_loan_amount_et_seventh)
    EditText shellPurchasePagerLoanAmountEtSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_amount_rl_seventh)
    RelativeLayout shellPurchasePagersLoanAmountRlSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_amount_tv_seventh)
    TextView shellPurchasePagersLoanAmountTvSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_amount_et_seventh)
    EditText shellPurchasePagersLoanAmountEtSeventh;
    @BindView(R.id.shell_purchase_pagers_ll_seventh)
    LinearLayout shellPurchasePagersLlSeventh;
    @BindView(R.id.shell_purchase_pager_loan_years_rl_seventh)
    RelativeLayout shellPurchasePagerLoanYearsRlSeventh;
    @BindView(R.id.shell_purchase_pager_loan_years_im_seventh)
    ImageView shellPurchasePagerLoanYearsImSeventh;
    @BindView(R.id.shell_purchase_pager_loan_years_tv_seventh)
    TextView shellPurchasePagerLoanYearsTvSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_years_rl_seventh)
    RelativeLayout shellPurchasePagersLoanYearsRlSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_years_im_seventh)
    ImageView shellPurchasePagersLoanYearsImSeventh;
    @BindView(R.id.shell_purchase_pagers_loan_years_tv_seventh)
    TextView shellPurchasePagersLoanYearsTvSeventh;
    @BindView(R.id.shell_purchase_pager_provident_fund_rl_seventh)
    RelativeLayout shellPurchasePagerProvidentFundRlSeventh;
    @BindView(R.id.shell_purchase_pager_provident_fund_im_seventh)
    ImageView shellPurchasePagerProvidentFundImSeventh;
    @BindView(R.id.shell_purchase_pager_provident_fund_tv_seventh)
    TextView shellPurchasePagerProvidentFundTvSeventh;
    @BindView(R.id.shell_purchase_pagers_provident_fund_rl_seventh)
    RelativeLayout shellPurchasePagersProvidentFundRlSeventh;
    @BindView(R.id.shell_purchase_pagers_provident_fund_im_seventh)
    ImageView shellPurchasePagersProvidentFundImSeventh;
    @BindView(R.id.shell_purchase_pagers_provident_fund_tv_seventh)
    TextView shellPurchasePagersProvidentFundTvSeventh;
    /**
     * Monthly payment output. Its caption beside it is switched between 参考月供(元) and 首月月供(元) when
     * the mode bar is tapped.
     */
    @BindView(R.id.shell_purchase_pager_supply_count_seventh)
    TextView shellPurchasePagerSupplyCountSeventh;
    @BindView(R.id.shell_purchase_pager_supply_text_seventh)
    TextView shellPurchasePagerSupplyTextSeventh;
    @BindView(R.id.shell_purchase_pager_amount_seventh)
    TextView shellPurchasePagerAmountSeventh;
    @BindView(R.id.shell_purchase_pager_interest_seventh)
    TextView shellPurchasePagerInterestSeventh;
    /**
     * Row for the monthly decrease. It is visible only while isPageType is false, and only that
     * mode writes its count label.
     */
    @BindView(R.id.shell_purchase_pager_decrease_ll_seventh)
    LinearLayout shellPurchasePagerDecreaseLlSeventh;
    @BindView(R.id.shell_purchase_pager_decrease_text_seventh)
    TextView shellPurchasePagerDecreaseTextSeventh;
    @BindView(R.id.shell_purchase_pager_decrease_count_seventh)
    TextView shellPurchasePagerDecreaseCountSeventh;
    @BindView(R.id.shell_purchase_pager_id)
    LinearLayout shellPurchasePagerId;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;

    /**
     * Wheel for the three loan types. It and pickers both live in the single wh layout, and each
     * popup shows one of them and hides the other.
     */
    private WheelView picker;
    /**
     * Wheel for terms of 1 to 30 years, refilled and shared by both rows' year pickers.
     */
    private WheelView pickers;
    /**
     * Inflated once in initView. Every popup wraps this same view in a new WPopupWindow, so its
     * right and left buttons are given new listeners on each open.
     */
    private View wh;
    /**
     * true selects the PrincipalAndInterestEquals path with one fixed monthly figure. false
     * selects the AverageCapitalUtils path, whose first-month payment and monthly decrease are
     * shown.
     */
    private boolean isPageType = true;
    /**
     * 1 and 2 are single loans whose default rate labels are 3.25% and 4.90%. 3 is the combined
     * loan that shows the second row. purchase() and the rate-row routing read it, while the
     * TextWatchers decide by field content instead.
     */
    private int loanType = 1;
    /**
     * Amounts as typed, in 万. AverageCapitalUtils receives them multiplied by 10000 as yuan. Index
     * 0 or _first is the first row, and 1 or _second is the second.
     */
    private double amount0,amount1;
    /**
     * Rates as fractions. The label 4.90% is cut before its last % to 4.90, then scaled by 0.01 to
     * 0.049.
     */
    private double rate0,rate1;
    /**
     * Terms in whole years, multiplied by 12 into months for every utility call.
     */
    private int years0,years1;
    /**
     * Monthly payment from PrincipalAndInterestEquals, already multiplied by 10000 when stored, so
     * it is formatted and summed with no further scaling.
     */
    private double perCount_first,perCount_second;
    /**
     * First-month payment from AverageCapitalUtils, divided by 10000 when stored and multiplied
     * back by 10000 when shown. For example, a value of 5000 read from the map is stored as 0.5
     * and displayed as 5000.00.
     */
    private double perCounts_first,perCounts_second;
    /**
     * Monthly decrease, kept on the same divided-by-10000 scale as perCounts and multiplied by
     * 10000 for display.
     */
    private double decreaseCount_first,decreaseCount_second;
    /**
     * Results of getPrincipalInterestCount for each row. The total label adds this to the matching
     * totalRate value.
     */
    private double totalCount_first,totalCount_second;
    /**
     * Results of getInterestCount for each row, shown with the 万 suffix as the interest label and
     * added into the total.
     */
    private double totalRate_first,totalRate_second;
    /**
     * Interest in 万: AverageCapitalUtils works in yuan and percent, and its figure is divided by
     * 10000. It is shown with the 万 suffix.
     */
    private double totalRates_first,totalRates_second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields that
        // initView reads right away.
        setContentView(R.layout.activity_purchase_seventh);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the title bar, hides the second row, prepares the popup's wheels and attaches one
     * TextWatcher per amount field. It then runs purchase() once, so the outputs start from
     * whatever the fields and labels hold.
     */
    private void initView() {
        titleTv.setText("购房计算器");
        // INVISIBLE keeps the right-hand slot's space in the title bar while hiding it.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
        // loanType starts at 1, a single loan, so the second row starts hidden to match.
        shellPurchasePagersLlSeventh.setVisibility(View.GONE);
        // Inflated without a parent because it becomes popup content. Doing it once means both
        // wheels, and the listeners set on its buttons, persist across popups.
        wh = LayoutInflater.from(this).inflate(R.layout.shell_common_window_wheel_seventh, null);
        picker = (WheelView) wh.findViewById(R.id.wheel);
        pickers = (WheelView) wh.findViewById(R.id.wheels);
        // Watcher for the first amount field. On each change it recomputes only the first row.
        shellPurchasePagerLoanAmountEtSeventh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // If the second amount field holds text, the second row's stored figures are added in
            // rather than recomputed. Unlike purchase(), this does not consult loanType.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than charSequence. The text is the same, since
                // onTextChanged runs after the edit is applied.
                String content = shellPurchasePagerLoanAmountEtSeventh.getText().toString();
                // Blank or whitespace-only input skips parsing, since Double.parseDouble throws on
                // an empty string.
                if(content.trim().length()!=0 ) {
                    // #.00 keeps two decimals but drops a zero integer part, so 0.5 is shown as
                    // .50 and 1234.5 as 1234.50. Rounding is DecimalFormat's default half-even.
                    DecimalFormat df = new DecimalFormat("#.00");
                    amount0 = Double.parseDouble(content);
                    rate0 = Double.parseDouble(shellPurchasePagerProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    // The years label holds text such as 20年. The text before the last 年 gives 20,
                    // which becomes 240 months below.
                    years0 = Integer.parseInt(shellPurchasePagerLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    if(isPageType) {
                        // Only the monthly figure is scaled by 10000. The two totals below are
                        // kept as returned and shown with the 万 suffix.
                        perCount_first =  PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount0,rate0,years0*12)*10000;
                        totalCount_first = PrincipalAndInterestEquals.getPrincipalInterestCount(amount0,rate0,years0*12);
                        totalRate_first = PrincipalAndInterestEquals.getInterestCount(amount0,rate0,years0*12);
                        // The second row joins the sums only when its field has text. Its fields
                        // then hold whatever the last computation for that row stored.
                        if(shellPurchasePagersLoanAmountEtSeventh.getText().toString().trim().length()!=0) {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first+perCount_second));
                            shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first+totalCount_second+totalRate_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first+totalRate_second)+"万");
                        }else {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first));
                            shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first)+"万");
                        }
                    }else {
                        // Reset before the loop so that, if the first month's map lacks
                        // monthResAndPri, 0 is shown rather than a figure left from an earlier
                        // input.
                        perCounts_first = 0;
                        // The amount goes in as yuan (×10000) and the rate as a percent (0.0325
                        // becomes 3.25), with a zero third argument. Element 0 of the list is read
                        // as the first month.
                        List<Map<String, Object>> listmap = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), BigDecimal.ZERO, years0*12);
                        decreaseCount_first = 0;
                        // Only the monthResAndPri entry of the first month is used. Its value is
                        // parsed from its string form, so any Number or String type works.
                        for (Map.Entry<String, Object> entry : listmap.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_first = Double.parseDouble(entry.getValue().toString())/10000;
                                // The decrease is the monthly principal times the monthly rate.
                                // For example, 50 / 120 × (0.0325 / 12) ≈ 0.00113, shown as 11.28
                                // after ×10000.
                                decreaseCount_first = amount0/(years0*12)*(rate0/12);
                            }
                        }
                        // The interest comes back as a BigDecimal in yuan. It is converted to
                        // double and divided by 10000 into 万 for the interest and total labels.
                        totalRates_first = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), years0*12).doubleValue()/10000;
                        if(shellPurchasePagersLoanAmountEtSeventh.getText().toString().trim().length()!=0) {
                            // Both rows' perCounts are on the divided scale, so each is multiplied
                            // back by 10000 before the sum is formatted.
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000+perCounts_second*10000));
                            shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000+decreaseCount_second*10000));
                            // The total is the principal plus the interest, both in 万.
                            shellPurchasePagerAmountSeventh.setText(df.format(amount0 + totalRates_first + amount1 + totalRates_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first + totalRates_second)+"万");
                        }else {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000));
                            shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000));
                            shellPurchasePagerAmountSeventh.setText(df.format(amount0 + totalRates_first)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first)+"万");
                        }
                    }
                }else {
                    // Clearing this field zeroes all four outputs, even when the second row still
                    // has an amount. They are refilled by the next edit or call to purchase().
                    shellPurchasePagerSupplyCountSeventh.setText("0.0");
                    shellPurchasePagerDecreaseCountSeventh.setText("0.0");
                    shellPurchasePagerAmountSeventh.setText("0.0万");
                    shellPurchasePagerInterestSeventh.setText("0.0万");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the first watcher with the rows swapped. It recomputes only the second row.
        shellPurchasePagersLoanAmountEtSeventh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Adds the first row's stored figures when the first amount field has text, and
            // otherwise shows the second row alone.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = shellPurchasePagersLoanAmountEtSeventh.getText().toString();
                if(content.trim().length()!=0 ) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    amount1 = Double.parseDouble(content);
                    // Reads the second row's own rate label. In this class only onActivityResult
                    // writes that label, and only while loanType is 3 and the result code is not
                    // 2.
                    rate1 = Double.parseDouble(shellPurchasePagersProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    // The second row's years label is written only by the second year picker, with
                    // leading zeros already stripped.
                    years1 = Integer.parseInt(shellPurchasePagersLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    if(isPageType) {
                        perCount_second = PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount1,rate1,years1*12)*10000;
                        totalCount_second = PrincipalAndInterestEquals.getPrincipalInterestCount(amount1,rate1,years1*12);
                        totalRate_second = PrincipalAndInterestEquals.getInterestCount(amount1,rate1,years1*12);
                        if(shellPurchasePagerLoanAmountEtSeventh.getText().toString().trim().length()!=0) {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first+perCount_second));
                            shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first+totalCount_second+totalRate_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first+totalRate_second)+"万");
                        }else {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_second));
                            shellPurchasePagerAmountSeventh.setText(df.format(totalCount_second+totalRate_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRate_second)+"万");
                        }
                    }else {
                        // Reset for the same reason as the first row: a missing monthResAndPri
                        // entry then yields 0 rather than a stale figure.
                        perCounts_second = 0;
                        List<Map<String, Object>> listmap = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), BigDecimal.ZERO, years1*12);
                        decreaseCount_second = 0;
                        for (Map.Entry<String, Object> entry : listmap.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_second = Double.parseDouble(entry.getValue().toString())/10000;
                                // The same monthly-principal-times-monthly-rate decrease as the
                                // first row, using this row's amount, term and rate.
                                decreaseCount_second = amount1/(years1*12)*(rate1/12);
                            }
                        }
                        totalRates_second = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), years1*12).doubleValue()/10000;
                        if(shellPurchasePagerLoanAmountEtSeventh.getText().toString().trim().length()!=0) {
                            // Both rows' payments and decreases are summed after scaling back from
                            // the divided scale.
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000+perCounts_second*10000));
                            shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000+decreaseCount_second*10000));
                            shellPurchasePagerAmountSeventh.setText(df.format(amount0 + totalRates_first + amount1 + totalRates_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first + totalRates_second)+"万");
                        }else {
                            shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_second*10000));
                            shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_second*10000));
                            shellPurchasePagerAmountSeventh.setText(df.format(amount1 + totalRates_second)+"万");
                            shellPurchasePagerInterestSeventh.setText(df.format(totalRates_second)+"万");
                        }
                    }
                }else {
                    // Clearing the second field zeroes every output, including any first-row
                    // result, until the next recompute.
                    shellPurchasePagerSupplyCountSeventh.setText("0.0");
                    shellPurchasePagerDecreaseCountSeventh.setText("0.0");
                    shellPurchasePagerAmountSeventh.setText("0.0万");
                    shellPurchasePagerInterestSeventh.setText("0.0万");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs once at start-up so the outputs reflect the initial loan type, labels and mode.
        purchase();
    }

    /**
     * Attached to the back layout in initView. It closes this screen without returning a result.
     */
    public OnClickListener mGoBack = new OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * ButterKnife routes the seven listed views here. The two mode bars recompute at once, the
     * pickers recompute only on confirm, and the rate rows open RateSeventhActivity and recompute
     * in onActivityResult.
     */
    @OnClick({R.id.shell_purchase_pager_interest_bar_seventh, R.id.shell_purchase_pager_principal_bar_seventh, R.id.shell_purchase_pager_loan_type_rl_seventh, R.id.shell_purchase_pager_loan_years_rl_seventh, R.id.shell_purchase_pager_provident_fund_rl_seventh, R.id.shell_purchase_pagers_loan_years_rl_seventh, R.id.shell_purchase_pagers_provident_fund_rl_seventh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_purchase_pager_interest_bar_seventh:
                // The bar colours, flag and caption change before purchase(), which reads
                // isPageType to choose the utility class.
                show(0);
                isPageType = true;
                shellPurchasePagerSupplyTextSeventh.setText("参考月供(元)");
                // This mode has no decrease, so the row is hidden. Its count label keeps its last
                // text, because this path never writes it.
                shellPurchasePagerDecreaseLlSeventh.setVisibility(View.GONE);
                purchase();
                break;
            case R.id.shell_purchase_pager_principal_bar_seventh:
                show(1);
                isPageType = false;
                shellPurchasePagerSupplyTextSeventh.setText("首月月供(元)");
                // The decrease row returns here, and purchase() below writes its count for the
                // current amounts.
                shellPurchasePagerDecreaseLlSeventh.setVisibility(View.VISIBLE);
                purchase();
                break;
            case R.id.shell_purchase_pager_loan_type_rl_seventh:
                // Shows the type wheel and hides the years wheel in the shared layout before the
                // popup opens.
                picker.setVisibility(View.VISIBLE);
                pickers.setVisibility(View.GONE);
                // Clearing before adding stops the three entries from piling up across repeated
                // opens.
                picker.clearData();
                picker.addData("公积金贷款");
                picker.addData("商业贷款");
                picker.addData("组合贷款");
                // Opens on the first entry each time, not on the currently chosen type.
                picker.setCenterItem(0);
                // A new popup is made on every open. The button listeners below capture this
                // instance so they dismiss the right one.
                final WPopupWindow popupWindow = new WPopupWindow(wh);
                popupWindow.showAtLocation(findViewById(R.id.shell_purchase_pager_id), Gravity.BOTTOM, 0, 0);
                // setOnClickListener replaces the listener left by the previous popup, so the
                // confirm button always acts on the popup just opened and the wheel it showed.
                wh.findViewById(R.id.right).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shellPurchasePagerLoanTypeTvSeventh.setText(picker.getCenterItem().toString());
                        popupWindow.dismiss();
                        // The second row is hidden first and shown again only in the combined-loan
                        // branch below.
                        shellPurchasePagersLlSeventh.setVisibility(View.GONE);
                        if("公积金贷款".equals(picker.getCenterItem().toString())) {
                            loanType = 1;
                            // Choosing a type resets the first row's rate label to that type's
                            // default, dropping any rate picked earlier from RateSeventhActivity.
                            shellPurchasePagerProvidentFundTvSeventh.setText("3.25%");
                        }else
                        if("商业贷款".equals(picker.getCenterItem().toString())) {
                            loanType = 2;
                            shellPurchasePagerProvidentFundTvSeventh.setText("4.90%");
                        }else {
                            // For the combined loan, the first row takes 3.25% and the second row
                            // appears. The second row's rate label is left as it was.
                            loanType = 3;
                            shellPurchasePagerProvidentFundTvSeventh.setText("3.25%");
                            shellPurchasePagersLlSeventh.setVisibility(View.VISIBLE);
                        }
                        // Recomputes with the new loanType and the default rate just written.
                        purchase();
                    }
                });
                wh.findViewById(R.id.left).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling only closes the popup. Labels, loanType and outputs stay as
                        // they were.
                        popupWindow.dismiss();
                    }
                });
                break;
            // Term picker for the first row. It uses the same wh view, now showing only the years
            // wheel.
            case R.id.shell_purchase_pager_loan_years_rl_seventh:
                picker.setVisibility(View.GONE);
                pickers.setVisibility(View.VISIBLE);
                pickers.clearData();
                // Thirty entries from 01年 to 30年, written with two digits.
                pickers.addData("01年");
                pickers.addData("02年");
                pickers.addData("03年");
                pickers.addData("04年");
                pickers.addData("05年");
                pickers.addData("06年");
                pickers.addData("07年");
                pickers.addData("08年");
                pickers.addData("09年");
                pickers.addData("10年");
                pickers.addData("11年");
                pickers.addData("12年");
                pickers.addData("13年");
                pickers.addData("14年");
                pickers.addData("15年");
                pickers.addData("16年");
                pickers.addData("17年");
                pickers.addData("18年");
                pickers.addData("19年");
                pickers.addData("20年");
                pickers.addData("21年");
                pickers.addData("22年");
                pickers.addData("23年");
                pickers.addData("24年");
                pickers.addData("25年");
                pickers.addData("26年");
                pickers.addData("27年");
                pickers.addData("28年");
                pickers.addData("29年");
                pickers.addData("30年");
                // Starts at 01年 on every open, whatever term is currently shown.
                pickers.setCenterItem(0);
                final WPopupWindow popupWindow1 = new WPopupWindow(wh);
                popupWindow1.showAtLocation(findViewById(R.id.shell_purchase_pager_id), Gravity.BOTTOM, 0, 0);
                wh.findViewById(R.id.right).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // replaceFirst strips leading zeros, so 01年 becomes 1年 and 10年 stays 10年.
                        // Parsing later takes the number before 年.
                        shellPurchasePagerLoanYearsTvSeventh.setText(pickers.getCenterItem().toString().replaceFirst("^0*", ""));
                        popupWindow1.dismiss();
                        purchase();
                    }
                });
                wh.findViewById(R.id.left).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow1.dismiss();
                    }
                });
                break;
            case R.id.shell_purchase_pager_provident_fund_rl_seventh:
                // Opens the rate page for the first row's rate.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // A combined loan sends 1, so for the first row of a combined loan
                // RateSeventhActivity gets the same loanType as for type 1. Only 1 or 2 is ever
                // sent.
                if(loanType != 1 && loanType != 2 ) {
                    bundle.putInt("loanType",1);
                }else {
                    bundle.putInt("loanType",loanType);
                }
                intent.setClass(this,RateSeventhActivity.class);
                intent.putExtras(bundle);
                // Both rate rows use request code 1. onActivityResult tells them apart only by
                // resultCode and the current loanType.
                startActivityForResult(intent,1);
                break;
            // Term picker for the second row, built the same way as the first row's but writing
            // the second years label.
            case R.id.shell_purchase_pagers_loan_years_rl_seventh:
                picker.setVisibility(View.GONE);
                pickers.setVisibility(View.VISIBLE);
                pickers.clearData();
                pickers.addData("01年");
                pickers.addData("02年");
                pickers.addData("03年");
                pickers.addData("04年");
                pickers.addData("05年");
                pickers.addData("06年");
                pickers.addData("07年");
                pickers.addData("08年");
                pickers.addData("09年");
                pickers.addData("10年");
                pickers.addData("11年");
                pickers.addData("12年");
                pickers.addData("13年");
                pickers.addData("14年");
                pickers.addData("15年");
                pickers.addData("16年");
                pickers.addData("17年");
                pickers.addData("18年");
                pickers.addData("19年");
                pickers.addData("20年");
                pickers.addData("21年");
                pickers.addData("22年");
                pickers.addData("23年");
                pickers.addData("24年");
                pickers.addData("25年");
                pickers.addData("26年");
                pickers.addData("27年");
                pickers.addData("28年");
                pickers.addData("29年");
                pickers.addData("30年");
                pickers.setCenterItem(0);
                final WPopupWindow popupWindow2 = new WPopupWindow(wh);
                popupWindow2.showAtLocation(findViewById(R.id.shell_purchase_pager_id), Gravity.BOTTOM, 0, 0);
                wh.findViewById(R.id.right).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes the second row's term with leading zeros stripped, for example
                        // 05年 to 5年, then recomputes.
                        shellPurchasePagersLoanYearsTvSeventh.setText(pickers.getCenterItem().toString().replaceFirst("^0*", ""));
                        popupWindow2.dismiss();
                        purchase();
                    }
                });
                wh.findViewById(R.id.left).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow2.dismiss();
                    }
                });
                break;
            // The second row's rate page is always opened with loanType 2, whatever the first
            // row's type is.
            case R.id.shell_purchase_pagers_provident_fund_rl_seventh:
                Intent intents = new Intent();
                Bundle bundles = new Bundle();
                bundles.putInt("loanType",2);
                intents.setClass(this,RateSeventhActivity.class);
                intents.putExtras(bundles);
                startActivityForResult(intents,1);
                break;
        }
    }

    /**
     * The chosen rate comes back as label text. purchase() and the watchers read it again as the
     * number before its last %.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rate page left without choosing returns no data, and both labels stay as they were.
        if(data==null) {
            return;
        }
        String rate = "";
        if(data!=null) {
            rate = data.getStringExtra("rate");
        }
        // resultCode 2 writes the first row's rate. Any other result writes the second row's rate
        // for a combined loan and the first row's otherwise.
        if(requestCode==1&&resultCode==2) {
            shellPurchasePagerProvidentFundTvSeventh.setText(rate);
        }else {
            if(loanType == 3) {
                shellPurchasePagersProvidentFundTvSeventh.setText(rate);
            }else {
                shellPurchasePagerProvidentFundTvSeventh.setText(rate);
            }
        }
        // The totals follow the new rate at once, as they do after the other pickers.
        purchase();
    }

    /**
     * 购房计算
     */
    private void purchase() {
        // For loanType 3, the result depends on which amount fields hold text: both rows, either
        // row alone, or zeros. For types 1 and 2 only the first row is used, and the second
        // field's content is ignored.
        if (loanType == 3) {
            String content = shellPurchasePagerLoanAmountEtSeventh.getText().toString();
            String contents = shellPurchasePagersLoanAmountEtSeventh.getText().toString();
            DecimalFormat df = new DecimalFormat("#.00");
            if (content.trim().length()!=0) {
                // Both amounts present: every input of both rows is parsed afresh, so no stored
                // figure from an earlier call is reused.
                if (contents.trim().length()!=0) {
                    amount0 = Double.parseDouble(content);
                    rate0 = Double.parseDouble(shellPurchasePagerProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    years0 = Integer.parseInt(shellPurchasePagerLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    amount1 = Double.parseDouble(contents);
                    rate1 = Double.parseDouble(shellPurchasePagersProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    years1 = Integer.parseInt(shellPurchasePagersLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    // The mode decides which utility class runs for both rows together.
                    if(isPageType) {
                        perCount_first =  PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount0,rate0,years0*12)*10000;
                        perCount_second = PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount1,rate1,years1*12)*10000;
                        totalCount_first = PrincipalAndInterestEquals.getPrincipalInterestCount(amount0,rate0,years0*12);
                        totalCount_second = PrincipalAndInterestEquals.getPrincipalInterestCount(amount1,rate1,years1*12);
                        totalRate_first = PrincipalAndInterestEquals.getInterestCount(amount0,rate0,years0*12);
                        totalRate_second = PrincipalAndInterestEquals.getInterestCount(amount1,rate1,years1*12);
                        // Shows the summed monthly payment. The total adds each row's two returned
                        // figures.
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first+perCount_second));
                        shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first+totalCount_second+totalRate_second)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first+totalRate_second)+"万");
                    }else {
                        // All four per-month values are zeroed before the loops, so a missing
                        // monthResAndPri entry reads as 0.
                        perCounts_first = 0;
                        perCounts_second = 0;
                        List<Map<String, Object>> list_first = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), BigDecimal.ZERO, years0*12);
                        List<Map<String, Object>> list_second = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), BigDecimal.ZERO, years1*12);
                        decreaseCount_first = 0;
                        decreaseCount_second = 0;
                        // Each row's first month is scanned separately. The decrease is monthly
                        // principal times monthly rate, as in the watchers.
                        for (Map.Entry<String, Object> entry : list_first.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_first = Double.parseDouble(entry.getValue().toString())/10000;
                                decreaseCount_first = amount0/(years0*12)*(rate0/12);
                            }
                        }
                        for (Map.Entry<String, Object> entry : list_second.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_second = Double.parseDouble(entry.getValue().toString())/10000;
                                decreaseCount_second = amount1/(years1*12)*(rate1/12);
                            }
                        }
                        // Each row's interest is converted from yuan to 万 before being summed into
                        // the labels.
                        totalRates_first = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), years0*12).doubleValue()/10000;
                        totalRates_second = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), years1*12).doubleValue()/10000;
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000+perCounts_second*10000));
                        shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000+decreaseCount_second*10000));
                        // The total is both principals in 万 plus both interests in 万.
                        shellPurchasePagerAmountSeventh.setText(df.format(amount0 +totalRates_first + amount1 + totalRates_second)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first+totalRates_second)+"万");
                    }
                } else {
                    // Only the first amount is present: the first row alone fills the outputs. The
                    // second row's stored figures are left untouched but not shown.
                    amount0 = Double.parseDouble(content);
                    rate0 = Double.parseDouble(shellPurchasePagerProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    years0 = Integer.parseInt(shellPurchasePagerLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagerLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    if(isPageType) {
                        perCount_first =  PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount0,rate0,years0*12)*10000;
                        totalCount_first = PrincipalAndInterestEquals.getPrincipalInterestCount(amount0,rate0,years0*12);
                        totalRate_first = PrincipalAndInterestEquals.getInterestCount(amount0,rate0,years0*12);
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first));
                        shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first)+"万");
                    }else {
                        perCounts_first = 0;
                        List<Map<String, Object>> list_first = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), BigDecimal.ZERO, years0*12);
                        decreaseCount_first = 0;
                        for (Map.Entry<String, Object> entry : list_first.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_first = Double.parseDouble(entry.getValue().toString())/10000;
                                decreaseCount_first = amount0/(years0*12)*(rate0/12);
                            }
                        }
                        totalRates_first = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), years0*12).doubleValue()/10000;
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000));
                        shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000));
                        shellPurchasePagerAmountSeventh.setText(df.format(amount0 +totalRates_first)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first)+"万");
                    }
                }
            } else {
                if (contents.trim().length()!=0) {
                    // Only the second amount is present: the second row alone fills the outputs,
                    // using its own rate and years labels.
                    amount1 = Double.parseDouble(contents);
                    rate1 = Double.parseDouble(shellPurchasePagersProvidentFundTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                    years1 = Integer.parseInt(shellPurchasePagersLoanYearsTvSeventh.getText().toString().substring(0,
                            shellPurchasePagersLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                    if(isPageType) {
                        perCount_second = PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount1,rate1,years1*12)*10000;
                        totalCount_second = PrincipalAndInterestEquals.getPrincipalInterestCount(amount1,rate1,years1*12);
                        totalRate_second = PrincipalAndInterestEquals.getInterestCount(amount1,rate1,years1*12);
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_second));
                        shellPurchasePagerAmountSeventh.setText(df.format(totalCount_second+totalRate_second)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRate_second)+"万");
                    }else {
                        perCounts_second = 0;
                        List<Map<String, Object>> list_second = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), BigDecimal.ZERO, years1*12);
                        decreaseCount_second = 0;
                        for (Map.Entry<String, Object> entry : list_second.get(0).entrySet()) {
                            if (entry.getKey().equals("monthResAndPri")) {
                                perCounts_second = Double.parseDouble(entry.getValue().toString())/10000;
                                decreaseCount_second = amount1/(years1*12)*(rate1/12);
                            }
                        }
                        totalRates_second = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount1*10000), BigDecimal.valueOf(rate1*100), years1*12).doubleValue()/10000;
                        shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_second*10000));
                        shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_second*10000));
                        shellPurchasePagerAmountSeventh.setText(df.format(amount1 + totalRates_second)+"万");
                        shellPurchasePagerInterestSeventh.setText(df.format(totalRates_second)+"万");
                    }
                } else {
                    // Neither amount present: all four outputs read zero.
                    shellPurchasePagerSupplyCountSeventh.setText("0.0");
                    shellPurchasePagerDecreaseCountSeventh.setText("0.0");
                    shellPurchasePagerAmountSeventh.setText("0.0万");
                    shellPurchasePagerInterestSeventh.setText("0.0万");
                }
            }
        } else {
            // Single loan: only the first row's field and labels are read, even if the hidden
            // second field still holds text.
            String content = shellPurchasePagerLoanAmountEtSeventh.getText().toString();
            if(content.trim().length()!=0 ) {
                DecimalFormat df = new DecimalFormat("#.00");
                amount0 = Double.parseDouble(content);
                rate0 = Double.parseDouble(shellPurchasePagerProvidentFundTvSeventh.getText().toString().substring(0,
                        shellPurchasePagerProvidentFundTvSeventh.getText().toString().lastIndexOf("%")))*0.01;
                years0 = Integer.parseInt(shellPurchasePagerLoanYearsTvSeventh.getText().toString().substring(0,
                        shellPurchasePagerLoanYearsTvSeventh.getText().toString().lastIndexOf("年")));
                if(isPageType) {
                    perCount_first =  PrincipalAndInterestEquals.getPerMonthPrincipalInterest(amount0,rate0,years0*12)*10000;
                    totalCount_first = PrincipalAndInterestEquals.getPrincipalInterestCount(amount0,rate0,years0*12);
                    totalRate_first = PrincipalAndInterestEquals.getInterestCount(amount0,rate0,years0*12);
                    shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCount_first));
                    shellPurchasePagerAmountSeventh.setText(df.format(totalCount_first+totalRate_first)+"万");
                    shellPurchasePagerInterestSeventh.setText(df.format(totalRate_first)+"万");
                }else {
                    perCounts_first = 0;
                    List<Map<String, Object>> list_first = AverageCapitalUtils.getPerMonthPrincipalInterest(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), BigDecimal.ZERO, years0*12);
                    decreaseCount_first = 0;
                    for (Map.Entry<String, Object> entry : list_first.get(0).entrySet()) {
                        if (entry.getKey().equals("monthResAndPri")) {
                            perCounts_first = Double.parseDouble(entry.getValue().toString())/10000;
                            decreaseCount_first = amount0/(years0*12)*(rate0/12);
                        }
                    }
                    totalRates_first = AverageCapitalUtils.getInterestCount(BigDecimal.valueOf(amount0*10000), BigDecimal.valueOf(rate0*100), years0*12).doubleValue()/10000;
                    shellPurchasePagerSupplyCountSeventh.setText(""+df.format(perCounts_first*10000));
                    shellPurchasePagerDecreaseCountSeventh.setText(""+df.format(decreaseCount_first*10000));
                    shellPurchasePagerAmountSeventh.setText(df.format(amount0 +totalRates_first)+"万");
                    shellPurchasePagerInterestSeventh.setText(df.format(totalRates_first)+"万");
                }
            }else {
                shellPurchasePagerSupplyCountSeventh.setText("0.0");
                shellPurchasePagerDecreaseCountSeventh.setText("0.0");
                shellPurchasePagerAmountSeventh.setText("0.0万");
                shellPurchasePagerInterestSeventh.setText("0.0万");
            }
        }
    }

    /**
     * 等额本息和等额本金字体颜色
     */
    private void show(int position) {
        // Position 0 gives the first bar the title text colour on white and the second bar white
        // text on red. Position 1 swaps them.
        shellPurchasePagerInterestBarSeventh.setTextColor(getResources().getColor(position == 0 ? R.color.record_sixth_title_text_color : R.color.white));
        shellPurchasePagerInterestBarSeventh.setBackgroundResource(position == 0 ? R.color.white : R.color.red);
        shellPurchasePagerPrincipalBarSeventh.setTextColor(getResources().getColor(position == 1 ? R.color.record_sixth_title_text_color : R.color.white));
        shellPurchasePagerPrincipalBarSeventh.setBackgroundResource(position == 1 ? R.color.white : R.color.red);
    }

    /**
     * Reports this page's resume to Umeng analytics, paired with the onPause report below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Reports the pause to Umeng analytics after the superclass has handled it.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
