/*
 * Shows the about-us screen: onCreate inflates the layout, binds views through ButterKnife, sets
 * up the title bar and then requests the about-us data over HTTP. The response JSON is parsed into
 * an AboutUsList, and when its status equals Api.SUCCESS the logo path is given a scheme if it
 * lacks one and loaded through GlideImgManager, while title and content fill the two text views.
 * The resume and pause hooks report to MobclickAgent.
 */
package com.cyvebex.peamall;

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

public class AboutUsDetailActivity extends BaseActivity {

    private String path = null;
    /**
     * Last parsed response; if parsing throws, it keeps its earlier value, which is null on the
     * first request.
     */
    private AboutUsList mAboutUsList;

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
    @BindView(R.id.about_us_app_logo)
    ImageView aboutUsAppLogo;
    @BindView(R.id.about_us_app_name)
    TextView aboutUsAppName;
    @BindView(R.id.about_us_app_message)
    TextView aboutUsAppMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_detail);
        // Binding has to come before initView, which uses the bound fields; until then they are
        // null.
        ButterKnife.bind(this);
        initView();
        getAboutUsInfo();
    }

    public void initView() {
        titleTv.setText(R.string.about_us_title);
        // INVISIBLE hides the right action but still reserves its space in the layout, unlike
        // GONE.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
    }

    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     *        关于我们获取网络请求数据
     */
    private void getAboutUsInfo() {
        Map<String, String> params = new HashMap<>();
        // The only query parameter sent with the GET; its value is passed as is.
        params.put("form","wdsc");

        OkhttpUtil.okHttpGet("https://shop.example/api/product/abouts", params
                , new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failure is only logged, so the views keep the defaults from the
                        // layout.
                        Log.v("OkHttp请求失败=", "" + e);

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // fromJson throws on malformed JSON, and the catch below leaves
                            // mAboutUsList unchanged.
                            mAboutUsList = gson.fromJson(response, AboutUsList.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The views are filled only when parsing produced an object whose status
                        // equals Api.SUCCESS; any other status leaves the screen untouched.
                        if ((mAboutUsList != null) && (mAboutUsList.getStatus() == Api.SUCCESS)) {
                            path = mAboutUsList.getData().getPath();
                            if (!TextUtils.isEmpty(path)) {
                                if (!path.substring(0, 4).equals("http")) {
                                    StringBuffer SB = new StringBuffer(path);
                                    SB.insert(0, "http://");
                                    path = SB.toString();
                                }
                            } else {
                                // An empty or null path becomes "", so loadImage always receives a
                                // non-null string.
                                path = "";
                            }
                            GlideImgManager.loadImage(AboutUsDetailActivity.this, path, aboutUsAppLogo);
                            aboutUsAppName.setText(mAboutUsList.getData().getTitle());
                            aboutUsAppMessage.setText(mAboutUsList.getData().getContent());

                        }

                    }
                });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The analytics calls are paired: onResume here, onPause in the method below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
