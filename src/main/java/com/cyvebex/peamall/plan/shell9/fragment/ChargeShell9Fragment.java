/*
 * Shows one month of bookkeeping records. On each resume, setBudget fills the budget, expenditure
 * and income summary, and dealList turns the month's Shell9Info records from DateShell9Utils into
 * header and category rows for the RecyclerView. Both read the month from the shared time array.
 * The title bar opens a month picker popup, and a confirmed choice replaces time and reloads both
 * views. The budget area opens a popup that saves a budget for the current month and refreshes the
 * summary. Both popups dim the window through setBackground and restore it on dismiss.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.CalendarUtil;
import com.cyvebex.peamall.plan.shell9.Constant;
import com.cyvebex.peamall.plan.shell9.DateShell9Utils;
import com.cyvebex.peamall.plan.shell9.ListAdapter;
import com.cyvebex.peamall.plan.shell9.Shell9Info;
import com.cyvebex.peamall.plan.shell9.Shell9List;
import com.cyvebex.peamall.plan.shell9.activity.Chargeshell9Activity;
import com.cyvebex.peamall.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeShell9Fragment extends BaseShell9Fragment implements View.OnClickListener {


    /**
     * The month picker popup uses this view as its anchor.
     */
    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    /**
     * 剩余预算说明
     */
    @BindView(R.id.tv_budget_describe)
    TextView tvBudgetDescribe;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    /**
     * 支出说明
     */
    @BindView(R.id.tv_expenditure_describe)
    TextView tvExpenditureDescribe;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_incom_describe)
    TextView tvIncomDescribe;
    @BindView(R.id.ll_se)
    LinearLayout llSe;
    /**
     * This view is visible only when the chosen month yields no rows at all.
     */
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rv_charge)
    RecyclerView rvCharge;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_charge_shell2;
    }

    @Override
    protected void initView() {
        // These fields are already bound here, because the base class binds before calling
        // initView. All three clicks go to onClick.
        llBudget.setOnClickListener(this);
        ivCharge.setOnClickListener(this);
        llTop.setOnClickListener(this);
    }


    /**
     * This is set in initPresenter, which runs from onViewCreated before the first onResume that
     * reads it.
     */
    private DateShell9Utils mDateShell9Utils;


    private ListAdapter mAdapter;


    @Override
    protected void initPresenter() {
        mDateShell9Utils = new DateShell9Utils();
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so index 6 is stored as 7. Elsewhere in this class,
        // time[1] is always 1 to 12.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        time[0] = year;
        time[1] = month;
        time[2] = day;
        LinearLayoutManager manager = new LinearLayoutManager(mAttachActivity);
        // The adapter receives the application context, not the activity.
        mAdapter = new ListAdapter(mContext);
        rvCharge.setLayoutManager(manager);
        rvCharge.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rebuilds the summary and the list every time the fragment resumes,
        // including after returning from the activity the charge icon starts.
        setBudget(time[0], time[1]);
        dealList();
    }

    /**
     * 处理列表
     */
    private void dealList() {
        // The first two entries of the list give the start and end of the month, and both are
        // turned into the millisecond range for the query.
        List<String> list = CalendarUtil.getMonthOne(time[0], time[1]);
        long statr = CalendarUtil.getTime(list.get(0)) * 1000L;
        // Adding 999 after scaling to milliseconds makes the range cover the whole last second of
        // the end value.
        long end = CalendarUtil.getTime(list.get(1)) * 1000L + 999;
        List<Shell9Info> query = mDateShell9Utils.query(statr, end);
        List<Shell9List> listData = new ArrayList<>();
        // This holds the day key (id / 1000) of the previous record. It starts at 0, so the first
        // record always gets a header unless its own key is 0.
        int date = 0;
        if (query != null && query.size() > 0) {
            for (Shell9Info shell9Info : query) {
                // The previous key is passed in before date is updated, so a header is added only
                // when the key changes from one record to the next.
                List<Shell9List> shell9Lists = dealList(shell9Info, date);
                date = (int) (shell9Info.getId() / 1000);
                listData.addAll(shell9Lists);
            }
        }
        if (listData.size() == 0) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
        }
        mAdapter.setData(listData);
    }


    /**
     * 处理一天的列表
     */
    private List<Shell9List> dealList(Shell9Info info, int date) {
        List<Shell9List> listData = new ArrayList<>();
        int weiDate = (int) (info.getId() / 1000);
        if (weiDate != date) {
            Shell9List head = new Shell9List();
            head.setHead(true);
            head.setDate(info.getDate());
            listData.add(head);
        }
        // Each of the 17 amounts checked below adds one row in this fixed order, but only when it
        // is greater than zero. The row takes its name and icon from the same index, 0 to 16, of
        // Constant.mName and Constant.mIcno. Zero or negative amounts add nothing.
        if (info.getWages() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getWages());
            shell9List.setName(Constant.mName[0]);
            shell9List.setIcon(Constant.mIcno[0]);
            listData.add(shell9List);
        }
        if (info.getInvestment() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getInvestment());
            shell9List.setName(Constant.mName[1]);
            shell9List.setIcon(Constant.mIcno[1]);
            listData.add(shell9List);
        }
        if (info.getParttimejob() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getParttimejob());
            shell9List.setName(Constant.mName[2]);
            shell9List.setIcon(Constant.mIcno[2]);
            listData.add(shell9List);
        }
        if (info.getBonus() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getBonus());
            shell9List.setName(Constant.mName[3]);
            shell9List.setIcon(Constant.mIcno[3]);
            listData.add(shell9List);
        }
        if (info.getRedenvelopes() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getRedenvelopes());
            shell9List.setName(Constant.mName[4]);
            shell9List.setIcon(Constant.mIcno[4]);
            listData.add(shell9List);
        }
        if (info.getRestaurant() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getRestaurant());
            shell9List.setName(Constant.mName[5]);
            shell9List.setIcon(Constant.mIcno[5]);
            listData.add(shell9List);
        }
        if (info.getTourism() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getTourism());
            shell9List.setName(Constant.mName[6]);
            shell9List.setIcon(Constant.mIcno[6]);
            listData.add(shell9List);
        }
        if (info.getTelephone() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getTelephone());
            shell9List.setName(Constant.mName[7]);
            shell9List.setIcon(Constant.mIcno[7]);
            listData.add(shell9List);
        }
        if (info.getShopping() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getShopping());
            shell9List.setName(Constant.mName[8]);
            shell9List.setIcon(Constant.mIcno[8]);
            listData.add(shell9List);
        }
        if (info.getMedical() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getMedical());
            shell9List.setName(Constant.mName[9]);
            shell9List.setIcon(Constant.mIcno[9]);
            listData.add(shell9List);
        }
        if (info.getMakeup() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getMakeup());
            shell9List.setName(Constant.mName[10]);
            shell9List.setIcon(Constant.mIcno[10]);
            listData.add(shell9List);
        }
        if (info.getEntertainment() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getEntertainment());
            shell9List.setName(Constant.mName[11]);
            shell9List.setIcon(Constant.mIcno[11]);
            listData.add(shell9List);
        }
        if (info.getRepair() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getRepair());
            shell9List.setName(Constant.mName[12]);
            shell9List.setIcon(Constant.mIcno[12]);
            listData.add(shell9List);
        }
        if (info.getHousing() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getHousing());
            shell9List.setName(Constant.mName[13]);
            shell9List.setIcon(Constant.mIcno[13]);
            listData.add(shell9List);
        }
        if (info.getShoes() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getShoes());
            shell9List.setName(Constant.mName[14]);
            shell9List.setIcon(Constant.mIcno[14]);
            listData.add(shell9List);
        }
        if (info.getTraffic() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getTraffic());
            shell9List.setName(Constant.mName[15]);
            shell9List.setIcon(Constant.mIcno[15]);
            listData.add(shell9List);
        }
        if (info.getMotion() > 0) {
            Shell9List shell9List = new Shell9List();
            shell9List.setHead(false);
            shell9List.setDate(info.getDate());
            shell9List.setMoney(info.getMotion());
            shell9List.setName(Constant.mName[16]);
            shell9List.setIcon(Constant.mIcno[16]);
            listData.add(shell9List);
        }
        // The list can be empty when the record repeats the previous day key and has no positive
        // amount.
        return listData;
    }


    /**
     * 设置所选月份的收支信息
     */
    private void setBudget(int year, int month) {
        List<String> list = CalendarUtil.getMonthOne(year, month);
        long statr = CalendarUtil.getTime(list.get(0)) * 1000L;
        long end = CalendarUtil.getTime(list.get(1)) * 1000L + 999;
        List<Shell9Info> query = mDateShell9Utils.query(statr, end);
        double budget = 0;
        double income = 0;
        double expenditure = 0;
        if (query != null && query.size() > 0) {
            // The budget is read from the first record only, while income and expenditure are
            // summed over every record.
            Shell9Info shell9Info = query.get(0);
            budget = shell9Info.getBudget();
            for (Shell9Info info : query) {
                income += info.getIncome();
                expenditure += info.getExpenditure();
            }
        }
        // A budget of 3000 with expenditures of 500 and 700 shows 1800.0. A budget of zero or
        // less, or no records at all, shows 0.0 whatever was spent.
        if (budget > 0) {
            tvBudget.setText(String.valueOf(budget - expenditure));
        } else {
            tvBudget.setText(String.valueOf(0.0));
        }
        tvExpenditure.setText(String.valueOf(expenditure));
        tvIncome.setText(String.valueOf(income));
        // The labels carry the month number from the argument, so they follow the month last
        // passed in.
        tvBudgetDescribe.setText(month + "月剩余预算");
        tvExpenditureDescribe.setText(month + "月支出");
        tvIncomDescribe.setText(month + "月收入");
        tvTop.setText(month + "月");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                showPopwindow2();
                break;
            case R.id.ll_budget:
                showPopwindow();
                break;
            case R.id.iv_charge:
                // The activity receives start and end values as int arrays of year, month and day,
                // under the keys startDate and endDate.
                Intent intent = new Intent(mContext, Chargeshell9Activity.class);
                intent.putExtra("startDate", new int[]{2018, 7, 8});
                intent.putExtra("endDate", new int[]{2018, 8, 8});
                mAttachActivity.startActivity(intent);
                break;

        }
    }


    private PopupWindow mPopupWindow;

    /**
     * 选择日期
     */
    public void showPopwindow2() {
        // The window dims as the popup opens, and the dismiss listener brings it back to full
        // opacity however the popup closes.
        setBackground(0.5f);
        final View contentView = LayoutInflater.from(mAttachActivity).inflate(R.layout.shell9_pop_date, null, false);
        DatePicker mDatePicker = (DatePicker) contentView.findViewById(R.id.dp_picker);
        if (mDatePicker != null) {
            // 隐藏日期选择器中的“日”一列
            ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
        TextView s_left = (TextView) contentView.findViewById(R.id.s_left);
        TextView s_right = (TextView) contentView.findViewById(R.id.s_right);
        // This must run before the confirm listener is set, since it creates the picked array that
        // the listener copies into time.
        setDate1(mDatePicker);
        // The focusable flag lets the popup take input. Together with outside touch and a
        // background drawable, a tap outside also dismisses it, which triggers the restore in
        // onDismiss.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(1.0f);
            }
        });
        s_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        s_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // time now shares the picked array. The day keeps the value copied from time,
                // because the picker's day is never stored.
                time = picked;
                setBudget(time[0], time[1]);
                dealList();
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation(shell9Head, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Holds year, month 1 to 12, and day. It is filled in initPresenter and replaced as a whole
     * only by a confirmed month pick.
     */
    private int[] time = new int[3];
    // The month scrolled to in the picker. It becomes time only when the pick is confirmed.
    private int[] picked;

    /**
     * 设置日期
     */
    private void setDate1(DatePicker mDatePicker) {
        // A fresh copy is made each time the popup opens, so scrolling without confirming never
        // changes time, even after an earlier confirm made the two arrays the same.
        picked = time.clone();
        // DatePicker months count from 0, so 1 is subtracted here and added back in the listener.
        mDatePicker.init(time[0]
                , time[1] - 1, time[2], new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        picked[0] = year;
                        picked[1] = monthOfYear + 1;
                    }
                });
    }

    private PopupWindow mWindow;

    /**
     * 设置预算
     */
    public void showPopwindow() {
        // This popup dims the window the same way, and its dismiss listener undoes it.
        setBackground(0.5f);
        final View contentView = LayoutInflater.from(mAttachActivity).inflate(R.layout.shell9_pop_win, null, false);
        TextView s_left = (TextView) contentView.findViewById(R.id.s_left);
        TextView s_right = (TextView) contentView.findViewById(R.id.s_right);
        final EditText et_budget = (EditText) contentView.findViewById(R.id.et_budget);
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(1.0f);
            }
        });
        s_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(view);
                mWindow.dismiss();
            }
        });
        s_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only input just closes the popup without saving.
                String trim = et_budget.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // Saving comes first so setBudget reads the new value. Text that is no number,
                    // such as a lone dot, saves nothing.
                    try {
                        mDateShell9Utils.updateBudget(time[0], time[1], Double.valueOf(trim));
                        setBudget(time[0], time[1]);
                    } catch (NumberFormatException e) {
                        showShortToast("请输入正确的预算金额");
                    }
                }
                KeyboardUtils.hideKeyboard(view);
                mWindow.dismiss();
            }
        });
        // The popup is centered over the whole activity window, not anchored to a view inside the
        // fragment.
        mWindow.showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the opacity of the activity's whole window: 0.5 makes it half transparent while a popup
     * is shown, and 1.0 restores it.
     */
    public void setBackground(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

}
