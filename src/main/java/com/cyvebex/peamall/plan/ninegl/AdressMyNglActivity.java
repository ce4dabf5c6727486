/*
 * Shows the address stored in the "adress" preferences and opens NineAdressActiivity with
 * isMy=true to edit it. The text is rebuilt in every onResume from a list of at least five
 * strings. Items 0 and 1 go on the first line, items 2 and 3 are joined on the second line, and
 * item 4 fills the third.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;

import java.util.List;

/**
 * 我的地址：显示保存的地址，编辑交给 NineAdressActiivity（isMy）
 */
public class AdressMyNglActivity extends BaseNineGlActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ngl_tv_adress)
    TextView nglTvAdress;
    @BindView(R.id.ngl_btn_1)
    Button nglBtn1;
    private ListDataSave mListDataSave;

    @Override
    public int initLayoutId() {
        return R.layout.activity_adress_my_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("我的地址");
        // Created in initView, which the base class calls from onCreate, so it is ready before
        // onResume reads it.
        mListDataSave = new ListDataSave(this, "adress");
        nglBtn1.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑页保存后回到这里，重新读一次
        List<String> adress = mListDataSave.getDataList("adress");
        // With fewer than five items, for example before any address was saved, nothing is read
        // out of range and the text view keeps its layout text.
        if (adress.size() > 4) {
            nglTvAdress.setText(adress.get(0) + "  " + adress.get(1) + "\n" + adress.get(2) + adress.get(3) + "\n" + adress.get(4));
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, NineAdressActiivity.class);
        intent.putExtra("isMy", true);
        startActivity(intent);
    }
}
