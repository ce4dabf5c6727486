/*
 * Category menu in which eight tappable rows each open SortResultShell10Activity with a fixed
 * category label as the "type" extra. The activity is the single click listener for all rows, and
 * onClick maps the clicked view's id to its label.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyvebex.peamall.R;

public class SortShell10Activity extends BaseShell10Activity implements View.OnClickListener {
    @BindView(R.id.shell10_back)
    ImageView shell10Back;
    @BindView(R.id.ll_sort1)
    LinearLayout llSort1;
    @BindView(R.id.ll_sort2)
    LinearLayout llSort2;
    @BindView(R.id.ll_sort3)
    LinearLayout llSort3;
    @BindView(R.id.ll_sort4)
    LinearLayout llSort4;
    @BindView(R.id.ll_sort5)
    LinearLayout llSort5;
    @BindView(R.id.ll_sort6)
    LinearLayout llSort6;
    @BindView(R.id.ll_sort7)
    LinearLayout llSort7;
    @BindView(R.id.ll_sort8)
    LinearLayout llSort8;

    @Override
    public int initLayoutId() {
        return R.layout.activity_sort_shell10;
    }

    @Override
    protected void initView() {
        // All eight rows share this activity as listener, and onClick tells them apart by view id.
        llSort1.setOnClickListener(this);
        llSort2.setOnClickListener(this);
        llSort3.setOnClickListener(this);
        llSort4.setOnClickListener(this);
        llSort5.setOnClickListener(this);
        llSort6.setOnClickListener(this);
        llSort7.setOnClickListener(this);
        llSort8.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // Any id other than ll_sort1 to ll_sort8 matches no case and is ignored.
        switch (v.getId()) {
            case R.id.ll_sort1:
                // The label becomes the result screen's title and the "type" parameter of its
                // coupon request.
                startSortResultActivity("女装");
                break;
            case R.id.ll_sort2:
                startSortResultActivity("男装");
                break;
            case R.id.ll_sort3:
                startSortResultActivity("鞋包");
                break;
            case R.id.ll_sort4:
                startSortResultActivity("美妆");
                break;
            case R.id.ll_sort5:
                startSortResultActivity("美食");
                break;
            case R.id.ll_sort6:
                startSortResultActivity("居家");
                break;
            case R.id.ll_sort7:
                startSortResultActivity("母婴");
                break;
            case R.id.ll_sort8:
                startSortResultActivity("其他");
                break;
        }
    }

    private void startSortResultActivity(String type) {
        Intent sortResultIntent = new Intent(SortShell10Activity.this, SortResultShell10Activity.class);
        sortResultIntent.putExtra("type", type);
        // Launched with request code 0.
        startActivityForResult(sortResultIntent, 0);
    }
}
