/*
 * Builds eight interest-rate choices from a base rate chosen by the "loanType" extra and returns
 * the picked one to the caller. initView multiplies the base by each entry of TIMES, keeps the
 * formatted value in rates, and shows the matching NAMES label next to it. The click handler
 * returns the stored string at the clicked position. NAMES and TIMES are parallel arrays and must
 * keep the same length and order.
 */
package com.cyvebex.peamall.plan.seventh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 利率选择：按 "loanType"（1 公积金，基准 3.25%；2 商业，基准 4.90%）列出基准利率的几种折扣和上浮，
 * 点一行把 "rate"（如 "4.41%"）交回购房计算器。结果码：公积金 2，商业 1，购房计算器按它决定写哪一行的利率。
 */
public class RateSeventhActivity extends BaseSeventhActivity {

    private static final String[] NAMES = {"基准利率7折", "基准利率8折", "基准利率8.5折", "基准利率9折",
            "基准利率", "基准利率1.1倍", "基准利率1.2倍", "基准利率1.3倍"};
    /**
     * These multipliers apply to the base rate and match NAMES by index.
     */
    private static final double[] TIMES = {0.7, 0.8, 0.85, 0.9, 1.0, 1.1, 1.2, 1.3};

    private int loanType;
    /**
     * Holds the bare rate strings in list order, so a click position maps straight to the value to
     * return.
     */
    private final List<String> rates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_seventh);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("选择利率");
        findViewById(R.id.layout_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 1. Any value other than 1 gets the 4.90 base.
        loanType = getIntent().getIntExtra("loanType", 1);
        double base = loanType == 1 ? 3.25 : 4.90;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            // Locale.US keeps a dot as the decimal mark. For example, 4.90 times 0.9 gives 4.41,
            // which is formatted as "4.41%".
            String rate = String.format(Locale.US, "%.2f%%", base * TIMES[i]);
            rates.add(rate);
            items.add(NAMES[i] + "  " + rate);
        }
        ListView listView = (ListView) findViewById(R.id.shell_rate_pager_list_seventh);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.shell_rate_item_seventh, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("rate", rates.get(position));
                // The result code is 2 for loanType 1 and 1 for every other type.
                setResult(loanType == 1 ? 2 : 1, data);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
