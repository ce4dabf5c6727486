/*
 * Shows the recovery state of the phone chosen on the home list and lets the user submit a
 * tracking number for it, all kept in the list stored under "phone". Entry 0 is a status ("0"
 * after choosing, "2" after submitting), entry 1 the phone and entry 2 the number. initPresenter
 * reads the list once into mPhone, and onClick edits that same list in place and writes it back.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.utils.KeyboardUtils;

import java.util.List;

/**
 * 我的回收
 */
public class RecoveryNglActivity extends BaseNineGlActivity implements View.OnClickListener {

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
    @BindView(R.id.ngl_phone_tv)
    TextView nglPhoneTv;
    @BindView(R.id.ngl_ll_1)
    LinearLayout nglLl1;
    @BindView(R.id.ngl_et_r)
    EditText nglEtR;
    @BindView(R.id.ngl_btn_sub)
    Button nglBtnSub;
    @BindView(R.id.ngl_btn_back)
    Button nglBtnBack;
    @BindView(R.id.ngl_rl_r)
    LinearLayout nglRlR;
    @BindView(R.id.ngl_rl_r2)
    LinearLayout nglRlR2;
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView nglIvFragmentHead;


    private ListDataSave mListDataSave;
    /**
     * Null or empty when nothing was chosen on the home list; in that case initPresenter hides the
     * input row.
     */
    private List<String> mPhone;

    @Override
    public int initLayoutId() {
        return R.layout.activity_recovery_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("我的回收");
        mListDataSave = new ListDataSave(this, "phone");
        nglBtnSub.setOnClickListener(this);
        nglBtnBack.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        mPhone = mListDataSave.getDataList("phone");
        if (mPhone != null && mPhone.size() > 0) {
            // Status "0" leaves the phone label unchanged; any other status shows entry 1.
            if (!mPhone.get(0).equals("0")) {
                nglPhoneTv.setText(mPhone.get(1));
            }
            // Status "2" is written only after entry 2 is set, e.g. ["2", "A", "X1"] prefills "X1"
            // with the cursor after it.
            if (mPhone.get(0).equals("2")) {
                nglEtR.setText(mPhone.get(2));
                nglEtR.setSelection(mPhone.get(2).length());
            }
        } else {
            // With no chosen phone, the input row is replaced by the nglRlR panel.
            nglLl1.setVisibility(View.GONE);
            nglRlR.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.ngl_btn_sub:
                //提交回收单号
                String trim = nglEtR.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(mContext, "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Overwrites an earlier number or appends one, e.g. ["0", "A"] becomes ["0", "A",
                // "X1"], then ["2", "A", "X1"] on the next line.
                if (mPhone.size() > 2) {
                    mPhone.set(2, trim);
                } else {
                    mPhone.add(trim);
                }
                mPhone.set(0, "2");
                mListDataSave.setDataList("phone", mPhone);
                KeyboardUtils.hideKeyboard(nglEtR);
                // After saving, the input row gives way to the nglRlR2 panel.
                nglLl1.setVisibility(View.GONE);
                nglRlR2.setVisibility(View.VISIBLE);
                break;
            case R.id.ngl_btn_back:
                //返回
                startActivity(new Intent(this, MainNineGlActivity.class));
                // Finishing after starting the main activity keeps this screen out of the back
                // stack.
                finish();
                break;
        }
    }
}
