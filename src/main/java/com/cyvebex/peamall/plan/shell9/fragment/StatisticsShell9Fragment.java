/*
 * Builds a summary screen of bookkeeping records for a date range: a pie chart of category totals
 * plus a list of individual entries. initPresenter sets the range from CalendarUtil.getMonthOne
 * for the current year and month, then dealDate writes the header label, dealChart sums the
 * queried Shell9Info records into a 19-slot array and draws one side of the chart, and dealList
 * turns the same records into list rows. The startDate and endDate triples are shared by every
 * query, and setDateActivity replaces them and reruns the same three steps. isInCome picks which
 * side the chart shows and flips when the chart reports item index 10000.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.CalendarUtil;
import com.cyvebex.peamall.plan.shell9.DateShell9Utils;
import com.cyvebex.peamall.plan.shell9.ListAdapter;
import com.cyvebex.peamall.plan.shell9.Shell9Info;
import com.cyvebex.peamall.plan.shell9.Shell9List;
import com.cyvebex.peamall.plan.shell9.activity.DateShell9Activity;
import com.cyvebex.peamall.plan.shell9.view.IPieElement;
import com.cyvebex.peamall.plan.shell9.view.PieChart;
import com.cyvebex.peamall.plan.shell9.view.PieSlice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.cyvebex.peamall.plan.shell9.Constant.mColor;
import static com.cyvebex.peamall.plan.shell9.Constant.mIcno;
import static com.cyvebex.peamall.plan.shell9.Constant.mName;

public class StatisticsShell9Fragment extends BaseShell9Fragment implements View.OnClickListener {

    @BindView(R.id.shell9_back)
    ImageView shell9Back;
    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.pc_one)
    PieChart pcOne;
    @BindView(R.id.rv_charge)
    RecyclerView rvCharge;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
    @BindView(R.id.tv_top)
    TextView tvTop;
    private ListAdapter mAdapter;
    /**
     * Year, month and day sit in slots 0, 1 and 2, and are joined with "-" to build query strings;
     * initPresenter and setDateActivity replace the array references rather than filling these
     * arrays.
     */
    int[] startDate = new int[3];
    int[] endDate = new int[3];
    private DateShell9Utils mDateShell9Utils;
    /**
     * False selects the expense side of the chart and true the income side; it changes only in the
     * chart's item listener.
     */
    private boolean isInCome = false;
    /**
     * Slots 0 to 4 hold income category totals, 5 to 16 expense category totals, 17 the
     * expenditure total and 18 the income total; slots 0 to 16 line up with the same indices in
     * mColor, mName and mIcno.
     */
    private double[] mDoubles;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_statistics_shell2;
    }

    @Override
    protected void initView() {
        // Only the top bar gets a click handler here; it opens the date picker handled in onClick.
        llTop.setOnClickListener(this);
    }

    /**
     * Only categories with a total above zero become slices, so zero or negative totals never
     * reach the chart, and the centre title shows the side's overall total.
     */
    private void setChart(double[] data, boolean income) {
        List<IPieElement> list = new ArrayList<>();
        if (income) {
            PieSlice e1 = new PieSlice((float) data[0], mColor[0], mName[0]);
            PieSlice e2 = new PieSlice((float) data[1], mColor[1], mName[1]);
            PieSlice e3 = new PieSlice((float) data[2], mColor[2], mName[2]);
            PieSlice e4 = new PieSlice((float) data[3], mColor[3], mName[3]);
            PieSlice e5 = new PieSlice((float) data[4], mColor[4], mName[4]);
            if (data[0] > 0) {
                list.add(e1);
            }
            if (data[1] > 0) {
                list.add(e2);
            }
            if (data[2] > 0) {
                list.add(e3);
            }
            if (data[3] > 0) {
                list.add(e4);
            }
            if (data[4] > 0) {
                list.add(e5);
            }
            // No positive income category means the expense side is drawn instead; isInCome keeps
            // its value, so the next toggle still starts from the side that was asked for.
            if (list.size() == 0) {
                setChart(data, !income);
                return;
            }
            pcOne.setTitleText(formatNumberWithCommaSplit(data[18]), "总收入");
        } else {
            PieSlice e1 = new PieSlice((float) data[5], mColor[5], mName[5]);
            PieSlice e2 = new PieSlice((float) data[6], mColor[6], mName[6]);
            PieSlice e3 = new PieSlice((float) data[7], mColor[7], mName[7]);
            PieSlice e4 = new PieSlice((float) data[8], mColor[8], mName[8]);
            PieSlice e5 = new PieSlice((float) data[9], mColor[9], mName[9]);
            PieSlice e6 = new PieSlice((float) data[10], mColor[10], mName[10]);
            PieSlice e7 = new PieSlice((float) data[11], mColor[11], mName[11]);
            PieSlice e8 = new PieSlice((float) data[12], mColor[12], mName[12]);
            PieSlice e9 = new PieSlice((float) data[13], mColor[13], mName[13]);
            PieSlice e10 = new PieSlice((float) data[14], mColor[14], mName[14]);
            PieSlice e11 = new PieSlice((float) data[15], mColor[15], mName[15]);
            PieSlice e12 = new PieSlice((float) data[16], mColor[16], mName[16]);
            if (data[5] > 0) {
                list.add(e1);
            }
            if (data[6] > 0) {
                list.add(e2);
            }
            if (data[7] > 0) {
                list.add(e3);
            }
            if (data[8] > 0) {
                list.add(e4);
            }
            if (data[9] > 0) {
                list.add(e5);
            }
            if (data[10] > 0) {
                list.add(e6);
            }
            if (data[11] > 0) {
                list.add(e7);
            }
            if (data[12] > 0) {
                list.add(e8);
            }
            if (data[13] > 0) {
                list.add(e9);
            }
            if (data[14] > 0) {
                list.add(e10);
            }
            if (data[15] > 0) {
                list.add(e11);
            }
            if (data[16] > 0) {
                list.add(e12);
            }
            // With no positive expense category, the income side is drawn instead if it has one.
            if (list.size() == 0) {
                // The expense branch only bounces back when some income slot is positive, so the
                // two branches cannot recurse forever; if both sides are empty it returns without
                // calling setData and the chart keeps whatever it showed before.
                if (data[0] > 0 || data[1] > 0 || data[2] > 0 || data[3] > 0 || data[4] > 0) {
                    setChart(data, !income);
                }
                return;
            }
            // Example: with only restaurant spending of 50 and an expenditure total of 50, the
            // income call finds no slice, recurses here, adds one slice and titles the chart
            // "50.00".
            pcOne.setTitleText(formatNumberWithCommaSplit(data[17]), "总支出");
        }
        // The click listener is registered again on every draw, replacing the previous one.
        pcOne.setData(list);
        pcOne.enableLegend(false);
        pcOne.setOnItemClickListener(new PieChart.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only this index toggles sides; any other index reported by the chart is ignored,
                // and the toggle re-queries the database rather than reusing mDoubles.
                if (index == 10000) {
                    isInCome = !isInCome;
                    dealChart(isInCome);
                }
            }
        });
    }

    private void dealChart(boolean income) {
        // Month and day are not zero-padded, so for example 2024, 3 and 1 become "2024-3-1";
        // CalendarUtil.getTime must accept that form.
        String time1 = startDate[0] + "-" + startDate[1] + "-" + startDate[2];
        String time2 = endDate[0] + "-" + endDate[1] + "-" + endDate[2];
        // The getTime result is scaled by 1000 in long arithmetic, and the end bound gets 999 more
        // so it also covers the 999 values just above the scaled end time.
        List<Shell9Info> query = mDateShell9Utils.query(CalendarUtil.getTime(time1) * 1000L, CalendarUtil.getTime(time2) * 1000L + 999);
        // A fresh array on each call keeps totals from a previous range or toggle from being added
        // again.
        mDoubles = new double[19];
        // For a null or empty result the empty-bill view is shown and setChart is not called, so
        // the chart is not cleared.
        if (query != null && query.size() > 0) {
            llBill.setVisibility(View.GONE);
            for (Shell9Info info : query) {
                mDoubles[0] += info.getWages();
                mDoubles[1] += info.getInvestment();
                mDoubles[2] += info.getParttimejob();
                mDoubles[3] += info.getBonus();
                mDoubles[4] += info.getRedenvelopes();

                // The income title comes from each record's own income total, not from the sum of
                // slots 0 to 4, and slot 17 is filled the same way for expenses.
                mDoubles[18] += info.getIncome();

                mDoubles[5] += info.getRestaurant();
                mDoubles[6] += info.getTourism();
                mDoubles[7] += info.getTelephone();
                mDoubles[8] += info.getShopping();
                mDoubles[9] += info.getMedical();
                mDoubles[10] += info.getMakeup();
                mDoubles[11] += info.getEntertainment();
                mDoubles[12] += info.getRepair();
                mDoubles[13] += info.getHousing();
                mDoubles[14] += info.getShoes();
                mDoubles[15] += info.getTraffic();
                mDoubles[16] += info.getMotion();
                mDoubles[17] += info.getExpenditure();
            }
            setChart(mDoubles, income);
        } else {
            llBill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a total with comma groups and exactly two decimals, truncated rather than rounded;
     * for example 1234567.891 gives "1234567.89100", decimals "89", integer part "1234567" grouped
     * as "1,234,567", result "1,234,567.89".
     */
    public static String formatNumberWithCommaSplit(double number) {
        String prefix = "";//正负号
        String centerNum = "";//数字
        if (number < 0) {
            prefix = "-";
        } else if (number != 0 && number < 0.1) {
            return number + "";
        }
        // Appending "00" guarantees at least two characters after the dot, so 5.0 becomes "5.000"
        // and yields "00"; for negatives the sign stays in this string but is only read past the
        // dot.
        String strNum = (number + "00");
        int i = strNum.lastIndexOf(".");
        String afterDot = strNum.substring(i + 1, i + 1 + 2);//数字的小数部分

        // The absolute integer part is grouped, so -1500.5 gives "1500", then "1,500", and with
        // the prefix "-1,500.50".
        String strA = Math.abs((long) number) + "";
        // A leading group shorter than three digits is split off first; for 7 digits that is 1
        // leading digit followed by 2 full groups, and for 6 digits there is no short group.
        int firstGroupLength = strA.length() % 3;
        int groupCount = strA.length() / 3;
        if (firstGroupLength > 0)
            centerNum += strA.substring(0, firstGroupLength) + ",";
        for (int i1 = 0; i1 < groupCount; i1++) {
            centerNum += strA.substring(i1 * 3 + firstGroupLength, i1 * 3 + 3 + firstGroupLength) + ",";
        }
        // Every group is written with a trailing comma, so the last character is dropped; for 0
        // this turns "0," into "0" and the result is "0.00".
        if (centerNum.length() > 1)
            centerNum = centerNum.substring(0, centerNum.length() - 1);
        strNum = prefix + centerNum + "." + afterDot;
        return strNum;
    }

    /**
     * The order matters: mDateShell9Utils must exist before dealChart and dealList query it, the
     * dates must be set before dealDate and the queries, and mAdapter must exist before dealList
     * calls setData.
     */
    @Override
    protected void initPresenter() {
        mDateShell9Utils = new DateShell9Utils();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);//得到天

        // The two returned strings become the start and end of the range, parsed into year, month
        // and day triples by StrToDate.
        List<String> monthOne = CalendarUtil.getMonthOne(year, month);

        String time1 = monthOne.get(0);
        String time2 = monthOne.get(1);
        startDate = CalendarUtil.StrToDate(time1);
        endDate = CalendarUtil.StrToDate(time2);

        dealDate();
        dealChart(isInCome);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mAttachActivity);
        mAdapter = new ListAdapter(mContext);
        rvCharge.setLayoutManager(linearLayoutManager);
        rvCharge.setAdapter(mAdapter);

        dealList();

    }

    /**
     * The arrays are kept as given, not copied, and each must have at least three slots; this only
     * works after initPresenter has created mDateShell9Utils and mAdapter.
     */
    public void setDateActivity(int[] start, int[] end) {
        startDate = start;
        endDate = end;
        dealList();

        dealDate();

        dealChart(isInCome);

    }

    private void dealList() {
        // The bounds are built exactly as in dealChart, so the list and the chart always cover the
        // same records.
        String time1 = startDate[0] + "-" + startDate[1] + "-" + startDate[2];
        String time2 = endDate[0] + "-" + endDate[1] + "-" + endDate[2];
        List<Shell9Info> query = mDateShell9Utils.query(CalendarUtil.getTime(time1) * 1000L, CalendarUtil.getTime(time2) * 1000L + 999);
        List<Shell9List> listData = new ArrayList<>();
        // Holds the previous record's id divided by 1000, starting at 0, so the first record whose
        // id divides to a nonzero value always gets a header row.
        int id = 0;
        if (query != null && query.size() > 0) {
            for (Shell9Info info : query) {
                List<Shell9List> list = dealList(info, id);
                // Example: ids 5000, 5200 and 7100 divide to 5, 5 and 7, so header rows go before
                // the first and third records only; this relies on the query returning records
                // grouped by that value.
                id = (int) (info.getId() / 1000);
                listData.addAll(list);
            }
        }

        // When the query finds nothing, an empty list is passed to the adapter.
        mAdapter.setData(listData, true);
    }

    /**
     * Returns an optional header row carrying the record's date, then one row per category amount
     * above zero, in index order 0 to 16, with name and icon taken from the same index as the
     * amount.
     */
    private List<Shell9List> dealList(Shell9Info info, int id) {
        List<Shell9List> listData = new ArrayList<>();
        int id1 = (int) (info.getId() / 1000);
        if (id1 != id) {
            Shell9List list = new Shell9List();
            list.setHead(true);
            list.setDate(info.getDate());
            listData.add(list);
        }
        if (info.getWages() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getWages());
            list.setName(mName[0]);
            list.setIcon(mIcno[0]);
            listData.add(list);
        }
        if (info.getInvestment() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getInvestment());
            list.setName(mName[1]);
            list.setIcon(mIcno[1]);
            listData.add(list);
        }
        if (info.getParttimejob() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getParttimejob());
            list.setName(mName[2]);
            list.setIcon(mIcno[2]);
            listData.add(list);
        }
        if (info.getBonus() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getBonus());
            list.setName(mName[3]);
            list.setIcon(mIcno[3]);
            listData.add(list);
        }
        if (info.getRedenvelopes() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getRedenvelopes());
            list.setName(mName[4]);
            list.setIcon(mIcno[4]);
            listData.add(list);
        }
        if (info.getRestaurant() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getRestaurant());
            list.setName(mName[5]);
            list.setIcon(mIcno[5]);
            listData.add(list);
        }
        if (info.getTourism() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getTourism());
            list.setName(mName[6]);
            list.setIcon(mIcno[6]);
            listData.add(list);
        }
        if (info.getTelephone() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getTelephone());
            list.setName(mName[7]);
            list.setIcon(mIcno[7]);
            listData.add(list);
        }
        if (info.getShopping() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getShopping());
            list.setName(mName[8]);
            list.setIcon(mIcno[8]);
            listData.add(list);
        }
        if (info.getMedical() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getMedical());
            list.setName(mName[9]);
            list.setIcon(mIcno[9]);
            listData.add(list);
        }
        if (info.getMakeup() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getMakeup());
            list.setName(mName[10]);
            list.setIcon(mIcno[10]);
            listData.add(list);
        }
        if (info.getEntertainment() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getEntertainment());
            list.setName(mName[11]);
            list.setIcon(mIcno[11]);
            listData.add(list);
        }
        if (info.getRepair() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getRepair());
            list.setName(mName[12]);
            list.setIcon(mIcno[12]);
            listData.add(list);
        }
        if (info.getHousing() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getHousing());
            list.setName(mName[13]);
            list.setIcon(mIcno[13]);
            listData.add(list);
        }
        if (info.getShoes() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getShoes());
            list.setName(mName[14]);
            list.setIcon(mIcno[14]);
            listData.add(list);
        }
        if (info.getTraffic() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getTraffic());
            list.setName(mName[15]);
            list.setIcon(mIcno[15]);
            listData.add(list);
        }
        if (info.getMotion() > 0) {
            Shell9List list = new Shell9List();
            list.setHead(false);
            list.setDate(info.getDate());
            list.setMoney(info.getMotion());
            list.setName(mName[16]);
            list.setIcon(mIcno[16]);
            listData.add(list);
        }
        return listData;
    }

    private void dealDate() {
        // Only month and day of each end are shown, so ranges in different years can look the
        // same.
        tvTop.setText(startDate[1] + "月" + startDate[2] + "号" + " - " + endDate[1] + "月" + endDate[2] + "号");
    }


    /**
     * Both arrays go out as int array extras, and the picker is started from the host activity
     * with request code 0, so its result is delivered to that activity rather than to this
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top:
                Intent intent = new Intent(mContext, DateShell9Activity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                mAttachActivity.startActivityForResult(intent, 0);
                break;
        }
    }
}
