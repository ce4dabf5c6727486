/*
 * Lets the user type two income amounts and five spending amounts, then shows income minus
 * spending when the total text view is tapped. onCreateView inflates the layout and binds the
 * views with ButterKnife before calling initView, which relies on the bound views. onDestroyView
 * releases those bindings. The tap handler reads every field again on each tap, so the result
 * reflects the current text. onResume and onPause report page start and end to the analytics agent
 * under the class name.
 */
package com.cyvebex.peamall.plan.first;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class BookFirstFragment extends Fragment {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.book_income_salary)
    EditText bookIncomeSalary;
    @BindView(R.id.book_income_other)
    EditText bookIncomeOther;
    @BindView(R.id.book_outlay_traffic)
    EditText bookOutlayTraffic;
    @BindView(R.id.book_outlay_home)
    EditText bookOutlayHome;
    @BindView(R.id.book_outlay_medical)
    EditText bookOutlayMedical;
    @BindView(R.id.book_outlay_social)
    EditText bookOutlaySocial;
    @BindView(R.id.book_outlay_other)
    EditText bookOutlayOther;
    @BindView(R.id.book_total_tv)
    TextView bookTotalTv;
    Unbinder unbinder;

    //当前页面view
    private View mView;

    /**
     * Running totals for the most recent tap; each calculation resets them to zero at its start.
     */
    private int totalCount = 0;
    private int incomeTotal = 0;
    private int outlayTotal = 0;

    /**
     * Raw text of each input field, captured anew on every tap of the total view.
     */
    private String mIncomeSalary;
    private String mIncomeOther;
    private String mOutlayTraffic;
    private String mOutlayHome;
    private String mOutlayMedical;
    private String mOutlaySocial;
    private String mOutlayOther;


    public BookFirstFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_book_first, container, false);
        // Binding must come before initView, since initView dereferences the bound title and total
        // views.
        unbinder = ButterKnife.bind(this, mView);

        initView();

        return mView;
    }

    private void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.first_book_title);
        layoutRight.setVisibility(View.INVISIBLE);

        bookTotalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zeroing first keeps repeated taps from adding onto the previous result.
                totalCount = 0;
                incomeTotal = 0;
                outlayTotal = 0;

                mIncomeSalary = bookIncomeSalary.getText().toString();
                mIncomeOther = bookIncomeOther.getText().toString();
                mOutlayTraffic = bookOutlayTraffic.getText().toString();
                mOutlayHome = bookOutlayHome.getText().toString();
                mOutlayMedical = bookOutlayMedical.getText().toString();
                mOutlaySocial = bookOutlaySocial.getText().toString();
                mOutlayOther = bookOutlayOther.getText().toString();

                // Blank fields count as zero. Text that Integer.parseInt rejects, such as 12.5 or
                // a number outside int range, ends the handler and leaves the shown total
                // unchanged. For example, salary 5000, other 200, traffic 300, home 1000 and the
                // rest blank give 5200 - 1300 = 3900.
                try {
                    if (!"".equals(mIncomeSalary) && mIncomeSalary != null) {
                        incomeTotal += Integer.parseInt(mIncomeSalary);
                    }

                    if (!"".equals(mIncomeOther) && mIncomeOther != null) {
                        incomeTotal += Integer.parseInt(mIncomeOther);
                    }

                    if (!"".equals(mOutlayTraffic) && mOutlayTraffic != null) {
                        outlayTotal += Integer.parseInt(mOutlayTraffic);
                    }

                    if (!"".equals(mOutlayHome) && mOutlayHome != null) {
                        outlayTotal += Integer.parseInt(mOutlayHome);
                    }

                    if (!"".equals(mOutlayMedical) && mOutlayMedical != null) {
                        outlayTotal += Integer.parseInt(mOutlayMedical);
                    }

                    if (!"".equals(mOutlaySocial) && mOutlaySocial != null) {
                        outlayTotal += Integer.parseInt(mOutlaySocial);
                    }

                    if (!"".equals(mOutlayOther) && mOutlayOther != null) {
                        outlayTotal += Integer.parseInt(mOutlayOther);
                    }
                } catch (NumberFormatException e) {
                    return;
                }

                // The result is negative when spending exceeds income, and it replaces the tapped
                // view's own text.
                totalCount = incomeTotal - outlayTotal;
                bookTotalTv.setText("" + totalCount);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on that call having run for
        // the same view.
        unbinder.unbind();
    }

    //埋点统计-Start

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same class name, which is how the two
        // calls pair up.
        MobclickAgent.onPageStart(this.getClass().getName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    //埋点统计-end
}
