/*
 * Records one bill. The two tabs rebuild the category grid, a tap in the grid stores the chosen
 * category, and save checks the amount, assembles the record and inserts it through
 * DateShell9Utils before closing. mFirst and mSort are shared by showSorts, the grid listener and
 * save. mDateShell9Utils only exists once initPresenter has run, which the base onCreate does
 * before any click can arrive.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.CalendarUtil;
import com.cyvebex.peamall.plan.shell9.DateShell9Utils;
import com.cyvebex.peamall.plan.shell9.Shell9Info;
import com.cyvebex.peamall.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cyvebex.peamall.plan.shell9.Constant.mIcno;
import static com.cyvebex.peamall.plan.shell9.Constant.mName;

/**
 * 记一笔：选支出或收入下的一类（Constant 的前 5 类是收入，后 12 类是支出）、金额和日期后保存。
 * 记录的 id 是那天零点的秒数乘 1000 再加当天的序号，date 是那天的"年-月-日"，并带上该月已设的预算。
 */
public class Chargeshell9Activity extends BaseShell9Activity implements View.OnClickListener {

    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.shell9_back)
    ImageView shell9Back;
    @BindView(R.id.tv_outlay)
    TextView tvOutlay;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.gv_sort)
    GridView gvSort;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.dp_day)
    DatePicker dpDay;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * 当前一侧的第一类在 Constant 里的序号：收入 0，支出 5
     */
    private int mFirst = 5;
    /**
     * Index into Constant's arrays for the selected category, computed as mFirst plus the grid
     * position. Tapping the third outlay tile gives 5 + 2 = 7.
     */
    private int mSort = 5;
    private DateShell9Utils mDateShell9Utils;

    @Override
    public int initLayoutId() {
        return R.layout.activity_charge_shell9;
    }

    @Override
    protected void initView() {
        tvOutlay.setOnClickListener(this);
        tvIncome.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        gvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSort = mFirst + position;
            }
        });
    }

    @Override
    protected void initPresenter() {
        mDateShell9Utils = new DateShell9Utils();
        // Opens on the outlay side, which matches the initial values of mFirst and mSort.
        showSorts(false);
    }

    /**
     * 列出收入或支出的各类，默认选中第一类
     */
    private void showSorts(boolean income) {
        tvIncome.setSelected(income);
        tvOutlay.setSelected(!income);
        mFirst = income ? 0 : 5;
        // Income covers indexes [0, 5) and outlay covers [5, mName.length). The two ranges never
        // overlap.
        int end = income ? 5 : mName.length;
        List<Map<String, Object>> sorts = new ArrayList<>();
        for (int i = mFirst; i < end; i++) {
            Map<String, Object> sort = new HashMap<>();
            sort.put("icon", mIcno[i]);
            sort.put("name", mName[i]);
            sorts.add(sort);
        }
        // The "icon" and "name" keys must match the from array, which pairs them with iv_icon and
        // tv_name in each tile.
        gvSort.setAdapter(new SimpleAdapter(this, sorts, R.layout.shell9_item_sort,
                new String[]{"icon", "name"}, new int[]{R.id.iv_icon, R.id.tv_name}));
        // Checks the first tile and resets mSort, so switching sides never keeps an index from the
        // other side.
        gvSort.setItemChecked(0, true);
        mSort = mFirst;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_outlay:
                showSorts(false);
                break;
            case R.id.tv_income:
                showSorts(true);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        String trim = etMoney.getText().toString().trim();
        double money;
        try {
            // An empty string or non-numeric text throws NumberFormatException and falls back to
            // 0. The check below then rejects it, along with zero and negative amounts.
            money = Double.valueOf(trim);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (TextUtils.isEmpty(trim) || money <= 0) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        int year = dpDay.getYear();
        // DatePicker months count from 0, hence the +1. The format pads month and day to two
        // digits, for example 3 becomes "03".
        int month = dpDay.getMonth() + 1;
        String date = String.format("%d-%02d-%02d", year, month, dpDay.getDayOfMonth());
        // Every id saved for this day falls in [day, day + 999], which is the range the count
        // query below searches.
        long day = CalendarUtil.getTime(date) * 1000L;
        // 当天已有几笔，序号就接在后面
        long id = day + mDateShell9Utils.query(day, day + 999).size();
        // 该月已设的预算（概览读的是该月第一笔的预算）
        double budget = 0;
        // The budget search covers from the time of monthOne's first entry to the time of its
        // second entry plus 999.
        List<String> monthOne = CalendarUtil.getMonthOne(year, month);
        for (Shell9Info info : mDateShell9Utils.query(CalendarUtil.getTime(monthOne.get(0)) * 1000L,
                CalendarUtil.getTime(monthOne.get(1)) * 1000L + 999)) {
            // The first record found with a positive budget supplies the value. If none has one,
            // the budget stays 0.
            if (info.getBudget() > 0) {
                budget = info.getBudget();
                break;
            }
        }
        // One slot per category, with only the chosen one filled. With mSort = 7 the amount lands
        // in sort[7] and every other slot stays 0.
        double[] sort = new double[mName.length];
        sort[mSort] = money;
        // Indexes below 5 are income. The amount goes to the income argument and the outlay
        // argument gets 0, or the other way round for outlay.
        boolean income = mSort < 5;
        // The argument order matters: the outlay slots 5 to 16 come first, then the income slots 0
        // to 4.
        mDateShell9Utils.insert(id, date, budget, income ? 0 : money, income ? money : 0,
                sort[5], sort[6], sort[7], sort[8], sort[9], sort[10], sort[11], sort[12], sort[13], sort[14], sort[15], sort[16],
                sort[0], sort[1], sort[2], sort[3], sort[4]);
        // The keyboard is hidden before finish, so it does not stay up over the previous screen.
        KeyboardUtils.hideKeyboard(etMoney);
        finish();
    }
}
