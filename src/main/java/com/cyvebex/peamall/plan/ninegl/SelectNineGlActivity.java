/*
 * Shows a parameter picker made of three grids of options, each acting as a single-choice group,
 * plus a button that opens a dialog leading to the next screen. initLayoutId supplies the layout,
 * and initView and initPresenter fill in the bound views. Both of those dereference bound fields,
 * so whatever calls them must bind first. The three grids use one adapter class and differ only in
 * the strings fed to them. The dialog is kept in a field so that onDestroy can dismiss it if the
 * activity ends while it is showing.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.ninegl.adapter.NineGLselect1Adapter;

import java.util.ArrayList;
import java.util.List;

public class SelectNineGlActivity extends BaseNineGlActivity {

    @BindView(R.id.ngl_iv_fragment_head)
    ImageView sIvFragmentHead;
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
    private NineGLselect1Adapter mAdapter1;
    private NineGLselect1Adapter mAdapter2;
    private NineGLselect1Adapter mAdapter3;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    /**
     * Null until the button is first tapped. Each tap builds a fresh dialog and overwrites this
     * reference.
     */
    private AlertDialog mAlertDialog;
    @BindView(R.id.ngl_btn_1)
    Button nglBtn1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_select_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("选择参数");
        nglBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectNineGlActivity.this);
                View inflate = getLayoutInflater().inflate(R.layout.ninegl_dialog_signin, null);
                builder.setView(inflate);
                TextView tv = inflate.findViewById(R.id.ngl_tv_dialog);
                // With cancelable off, the back key and taps outside do not close the dialog. The
                // only exit shown is tapping its text view.
                builder.setCancelable(false);
                mAlertDialog = builder.create();
                mAlertDialog.show();
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads mAlertDialog at click time, so it dismisses whichever
                        // dialog was created last.
                        startActivity(new Intent(SelectNineGlActivity.this,NineAdressActiivity.class));
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Five storage sizes in a three-column grid fill one full row and two cells of a second
        // row.
        List<String> data1 = new ArrayList<>();
        data1.add("16G");
        data1.add("32G");
        data1.add("64G");
        data1.add("128G");
        data1.add("256G");
        // Each RecyclerView gets its own layout manager, because one instance cannot be attached
        // to two views.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        mAdapter1 = new NineGLselect1Adapter(this);
        rv1.setLayoutManager(linearLayoutManager);
        rv1.setAdapter(mAdapter1);
        // setDate replaces the list and redraws. The first entry shows as chosen, because the
        // adapter's selection index starts at 0.
        mAdapter1.setDate(data1);

        List<String> data2 = new ArrayList<>();
        // Six colour names fill exactly two rows of three.
        data2.add("金色");
        data2.add("银色");
        data2.add("磨砂黑");
        data2.add("太空灰");
        data2.add("玫瑰金");
        data2.add("钢琴黑");
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3);
        mAdapter2 = new NineGLselect1Adapter(this);
        rv2.setLayoutManager(linearLayoutManager2);
        rv2.setAdapter(mAdapter2);
        mAdapter2.setDate(data2);

        List<String> data3 = new ArrayList<>();
        // Three sales-region options fill a single row.
        data3.add("大陆国行");
        data3.add("香港行货");
        data3.add("大陆水货");
        GridLayoutManager linearLayoutManager3 = new GridLayoutManager(this, 3);
        mAdapter3 = new NineGLselect1Adapter(this);
        rv3.setLayoutManager(linearLayoutManager3);
        rv3.setAdapter(mAdapter3);
        mAdapter3.setDate(data3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAlertDialog stays null if the button was never tapped, hence the check.
        if (mAlertDialog!=null){
            mAlertDialog.dismiss();
        }
    }
}
