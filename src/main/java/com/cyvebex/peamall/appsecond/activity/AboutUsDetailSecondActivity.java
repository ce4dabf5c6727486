/*
 * Shows an About Us page. initLayoutId names the layout, initView sets the title, and
 * initPresenter starts a GET with a fixed form parameter whose JSON reply is parsed with Gson. On
 * a success status, the returned image path is made absolute and loaded into the icon, and the
 * title and content text are filled in. Network, parse and status failures are only logged or
 * ignored, leaving the layout's defaults on screen.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.AboutUsList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 和二版 关于我们
 */

public class AboutUsDetailSecondActivity extends BaseSecondActivity {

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
    @BindView(R.id.s_tv_about_title)
    TextView sTvAboutTitle;
    @BindView(R.id.s_tv_about_content)
    TextView sTvAboutContent;
    @BindView(R.id.s_iv_about_icon)
    ImageView sIvAboutIcon;

    /**
     * Null until a reply parses; a failed parse leaves the earlier value in place.
     */
    private AboutUsList mAboutUsList;
    private String mPath;


    @Override
    public int initLayoutId() {
        return R.layout.s_activity_about_we;
    }

    @Override
    protected void initView() {
        titleTv.setText(R.string.about_us_first);
    }

    @Override
    protected void initPresenter() {
        getAboutUsInfo();
    }

    //获取 关于我们 信息
    private void getAboutUsInfo() {
        Map<String, String> params = new HashMap<>();
        // The same fixed query parameter is sent with every request.
        params.put("form", "wdsc");
        OkhttpUtil.okHttpGet("https://www.shop-backend.example/api/product/abouts", params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only logged; nothing on screen changes and no retry is
                // made.
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Parse exceptions are logged only, and the null check below then skips the
                    // update.
                    mAboutUsList = gson.fromJson(response, AboutUsList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mAboutUsList != null) {
                    // A non-success status updates nothing and shows no message.
                    if (mAboutUsList.getStatus() == Api.SUCCESS) {
                        mPath = mAboutUsList.getData().getPath();
                        // A null or empty path becomes the empty string before the image load.
                        if (TextUtils.isEmpty(mPath)) {
                            mPath = "";
                        } else {
                            if (!mPath.startsWith("http")) {
                                StringBuffer SB = new StringBuffer(mPath);
                                SB.insert(0, "http://");
                                mPath = SB.toString();
                            }
                        }
                        GlideImgManager.loadImage(AboutUsDetailSecondActivity.this, mPath, sIvAboutIcon);
                        sTvAboutTitle.setText(mAboutUsList.getData().getTitle());
                        sTvAboutContent.setText(mAboutUsList.getData().getContent());
                    }
                }
            }
        });
    }

}
