/*
 * Full-screen viewer that shows one long image whose drawable resource id arrives in the starting
 * intent, under a shared title bar. The title is fixed, the right-hand title area is hidden, and
 * the back area closes the screen. Resume and pause are also reported to the Umeng analytics
 * agent.
 */
package com.cyvebex.peamall.plan.seventh;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.view.LongImageView;
import com.umeng.analytics.MobclickAgent;

public class RaidersSeventhActivity extends BaseSeventhActivity {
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
    @BindView(R.id.shell_raiders_pager_img_seventh)
    LongImageView shellRaidersPagerImgSeventh;
    /**
     * Resource id read from the intent; it is only used to decode the bitmap shown at creation.
     */
    private int imgId;

    /**
     * Shared back handler; finish closes just this screen and returns to whatever started it.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders_seventh);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for the ids.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("攻略详情");
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);

        // the "url" extra carries a drawable resource id
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent.
        imgId = extras.getInt("url");
        shellRaidersPagerImgSeventh.setBitmap(BitmapFactory.decodeResource(getResources(),imgId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The agent's onResume and onPause calls are paired per activity so it can measure time on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
