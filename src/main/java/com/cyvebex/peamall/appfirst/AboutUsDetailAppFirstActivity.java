/*
 * Shows the about-us screen by fetching its details from the server once and filling the logo,
 * name and text views from the reply. The flow runs from onCreate to view binding, then initView,
 * then getAboutUsInfo, whose callback parses the JSON into mAboutUsList, normalizes the image path
 * and hands it to the image loader. Tapping back in the title bar only finishes the activity, and
 * resume and pause are reported to the analytics library.
 */
package com.cyvebex.peamall.appfirst;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.AboutUsList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 关于我们详情
 */
public class AboutUsDetailAppFirstActivity extends BaseAppFirstActivity {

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
    @BindView(R.id.about_us_app_logo_first)
    ImageView aboutUsAppLogoFirst;
    @BindView(R.id.about_us_app_name_first)
    TextView aboutUsAppNameFirst;
    @BindView(R.id.about_us_app_message_first)
    TextView aboutUsAppMessageFirst;
    /**
     * Parsed server reply; it stays null if the JSON cannot be parsed, and then the view update is
     * skipped.
     */
    private AboutUsList mAboutUsList;
    private String path=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_detail_app_first);
        // Must follow setContentView so the bound fields resolve to views in this layout, and must
        // precede initView, which uses those fields.
        ButterKnife.bind(this);
        initView();
        getAboutUsInfo();
    }
    public void initView(){
        titleTv.setText(R.string.about_us_first);
        // The right-hand title action is hidden but still occupies its space in the bar.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
    }
    public View.OnClickListener mGoBack = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private void getAboutUsInfo(){
        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        OkhttpUtil.okHttpGet("https://www.shop.example/api/product/abouts", params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // Failures are only logged, so the views keep whatever their layout shows by
                // default.
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mAboutUsList = gson.fromJson(response, AboutUsList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a reply whose status equals Api.SUCCESS updates the screen; any other
                // status is dropped without notice.
                if (mAboutUsList != null && mAboutUsList.getStatus() == Api.SUCCESS) {
                    path=mAboutUsList.getData().getPath();
                    if(!TextUtils.isEmpty(path)){//不以http开头的补上http://
                        if(!path.substring(0,4).equals("http")){
                            StringBuffer SB = new StringBuffer(path);
                            SB.insert(0, "http://");
                            path = SB.toString();
                        }
                    }else {
                        // A null or empty path is passed to the image loader as an empty string.
                        path="";
                    }
                    GlideImgManager.loadImage(AboutUsDetailAppFirstActivity.this,path,aboutUsAppLogoFirst);
                    aboutUsAppNameFirst.setText(mAboutUsList.getData().getTitle());
                    aboutUsAppMessageFirst.setText(mAboutUsList.getData().getContent());
                }
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics library sees when this screen
        // enters and leaves the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
