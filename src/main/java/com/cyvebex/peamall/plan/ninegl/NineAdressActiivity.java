/*
 * Collects a contact address in five text fields (name, phone, area, detail address, postal code),
 * validates it and saves it as a five-entry string list through ListDataSave. The boolean intent
 * extra "isMy" decides which store and key are used ("adress" or "adress2"), whether saved data is
 * preloaded, and where the screen goes after saving. The area field is filled from a city picker
 * opened by tapping it, and the save button checks the fields in order, stopping at the first that
 * fails.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.graphics.Color;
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
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置地址
 */
public class NineAdressActiivity extends BaseNineGlActivity {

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
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView sIvFragmentHead;
    @BindView(R.id.ngl_et_1)
    EditText nglEt1;
    @BindView(R.id.ngl_et_2)
    EditText nglEt2;
    @BindView(R.id.ngl_et_3)
    EditText nglEt3;
    @BindView(R.id.ngl_et_4)
    EditText nglEt4;
    @BindView(R.id.ngl_et_5)
    EditText nglEt5;
    @BindView(R.id.ngl_btn_1)
    Button nglBtn1;
    /**
     * Created in initView from mIsMy; the store name always equals the list key this screen reads
     * and writes.
     */
    private ListDataSave mListDataSave;
    /**
     * False when the extra is absent, so a caller must pass isMy=true to edit and prefill the
     * "adress" record.
     */
    private boolean mIsMy;

    @Override
    public int initLayoutId() {
        return R.layout.activity_nine_adress;
    }

    @Override
    protected void initView() {
        titleTv.setText("设置地址");
        mIsMy = getIntent().getBooleanExtra("isMy", false);
        if (mIsMy) mListDataSave = new ListDataSave(this, "adress");
        else mListDataSave = new ListDataSave(this, "adress2");
        if (mIsMy) {
            //1.我的地址设置
            List<String> adress = mListDataSave.getDataList("adress");
            // Prefills only when at least five entries exist; the index order here must match the
            // order saveAddress adds them.
            if (adress != null && adress.size() > 4) {
                nglEt1.setText(adress.get(0));
                // Puts the cursor at the end of the prefilled name.
                nglEt1.setSelection(adress.get(0).length());
                nglEt2.setText(adress.get(1));
                nglEt3.setText(adress.get(2));
                nglEt4.setText(adress.get(3));
                nglEt5.setText(adress.get(4));
            }
        }

    }

    @Override
    protected void initPresenter() {
        nglEt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAddress();
            }
        });
        nglBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });
    }

    //保存地址
    private void saveAddress() {
        KeyboardUtils.hideKeyboard(nglEt3);
        String name = nglEt1.getText().toString().trim();
        String phone = nglEt2.getText().toString().trim();
        String area = nglEt3.getText().toString().trim();
        String detail_adress = nglEt4.getText().toString().trim();
        String postal_code = nglEt5.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请输入名字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must be exactly 11 characters after trimming; a 10-character entry stops here
        // with a toast and nothing is saved.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(area)) {
            Toast.makeText(mContext, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(detail_adress)) {
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(postal_code)) {
            Toast.makeText(mContext, "请输入邮政编码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reaching here means all five fields are non-empty; the order name, phone, area, detail,
        // postal code is what initView reads back by index.
        List<String> bean = new ArrayList<>();
        bean.add(name);
        bean.add(phone);
        bean.add(area);
        bean.add(detail_adress);
        bean.add(postal_code);
        if (mIsMy) {
            mListDataSave.setDataList("adress", bean);
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            // Only this branch closes the screen after saving.
            finish();
        } else {
            // The address goes under "adress2" and AddCardNglActivity opens without finish(), so
            // this screen stays in the back stack.
            mListDataSave.setDataList("adress2", bean);
            Intent intent = new Intent(this, AddCardNglActivity.class);
            startActivity(intent);
        }
    }

    //选择地址
    private void getAddress() {
        // Hides the keyboard that another field may have opened before the picker appears.
        KeyboardUtils.hideKeyboard(nglEt3);
        // The picker opens preset to the province, city and district given below; only the
        // province wheel wraps around, and districts are shown because onlyShowProvinceAndCity is
        // false.
        CityPicker cityPicker = new CityPicker.Builder(NineAdressActiivity.this)
                .textSize(14)
                .title("地址选择")
                .backgroundPop(0xa6000000)
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#000000")
                .cancelTextColor("#696969")
                .province("上海市")
                .city("上海市")
                .district("徐汇区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(5)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        // 监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];

                // Joins the trimmed province, city and district with no separator, e.g. "A", " B",
                // "C" gives "ABC".
                nglEt3.setText(province.trim() + city.trim() + district.trim());
            }
        });
    }

}
