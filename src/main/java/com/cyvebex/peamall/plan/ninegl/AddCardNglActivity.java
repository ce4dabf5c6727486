/*
 * Collects a cardholder name and a card number, stores them, marks the chosen phone as ordered and
 * then opens the recycling list. Both inputs are trimmed and must be non-empty. The pair is
 * written to the "card" preferences under key "card" as the list [name, card], replacing any
 * earlier pair. The activity then finishes, so Back does not return to this form.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款账户：填好后下单，所选手机的状态记为 "1"，转到我的回收填快递单号
 */
public class AddCardNglActivity extends BaseNineGlActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ngl_et_1)
    EditText nglEt1;
    @BindView(R.id.ngl_et_2)
    EditText nglEt2;
    @BindView(R.id.ngl_btn_1)
    Button nglBtn1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_add_card_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("收款账户");
        // The button is the only view with this listener, so onClick does not check which view was
        // clicked.
        nglBtn1.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(nglEt2);
        String name = nglEt1.getText().toString().trim();
        String card = nglEt2.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(card)) {
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> bean = new ArrayList<>();
        bean.add(name);
        bean.add(card);
        new ListDataSave(this, "card").setDataList("card", bean);
        // 所选手机 [状态, 名称]：状态 "1" 表示已下单
        ListDataSave phoneSave = new ListDataSave(this, "phone");
        List<String> phone = phoneSave.getDataList("phone");
        // With no phone saved the list is empty and nothing changes, but the flow still goes on to
        // RecoveryNglActivity.
        if (phone.size() > 0) {
            // Only index 0, the status, is replaced; the phone name at index 1 is kept.
            phone.set(0, "1");
            phoneSave.setDataList("phone", phone);
        }
        startActivity(new Intent(this, RecoveryNglActivity.class));
        finish();
    }
}
