/*
 * Shows a home screen with a header image, a score button, four level buttons and a collapsible
 * hint list. Button taps reach one ButterKnife-bound click handler. The score button starts
 * CreditScoreActivity for a result. onActivityResult then writes the returned remark onto that
 * button and disables it. The level buttons each open RaidersFirstActivity with a different id,
 * and the view button toggles the hint list using the btnStatus flag. Umeng page start and end
 * events are paired in onResume and onPause.
 */
package com.cyvebex.peamall.plan.first;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class HomeFirstFragment extends Fragment {
    @BindView(R.id.top_pic_iv)
    ImageView topPicIv;
    @BindView(R.id.home_first_score_btn)
    TextView homeFirstScoreBtn;
    @BindView(R.id.home_first_sort_first)
    TextView homeFirstSortFirst;
    @BindView(R.id.home_first_sort_second)
    TextView homeFirstSortSecond;
    @BindView(R.id.home_first_sort_third)
    TextView homeFirstSortThird;
    @BindView(R.id.home_first_sort_fourth)
    TextView homeFirstSortFourth;
    @BindView(R.id.home_first_sort_hint_ll)
    LinearLayout homeFirstSortHintLl;
    @BindView(R.id.home_first_view_btn)
    TextView homeFirstViewBtn;
    Unbinder unbinder;
    private View mView;
    /**
     * True while the hint list is hidden and the view button shows the expand label; the
     * view-button branch of onClick flips it on each tap.
     */
    private boolean btnStatus = true;


    public HomeFirstFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_first, container, false);
        // The bound fields stay null until this bind runs, so initView must come after it.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Starts in the collapsed state, which matches btnStatus = true; if the layout default or this
     * method changes, the flag's initial value has to change with it.
     */
    private void initView() {
        // FIT_XY stretches the image to fill the view in both directions without keeping its
        // aspect ratio.
        topPicIv.setScaleType(ImageView.ScaleType.FIT_XY);
        homeFirstSortHintLl.setVisibility(View.GONE);
        homeFirstViewBtn.setText(R.string.home_first_expand);
    }


    @OnClick({R.id.home_first_score_btn, R.id.home_first_sort_first, R.id.home_first_sort_second
            , R.id.home_first_sort_third, R.id.home_first_sort_fourth, R.id.home_first_view_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_first_score_btn://开始评分
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreditScoreActivity.class);
                // Request code 1 is the value onActivityResult checks before it reads the returned
                // remark.
                startActivityForResult(intent, 1);
                break;
            // The four level buttons open the same activity and differ only in the "id" extra,
            // which is the string "1" through "4".
            case R.id.home_first_sort_first://一级攻略
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                intent1.setClass(getActivity(), RaidersFirstActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.home_first_sort_second://二级攻略
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", "2");
                intent2.setClass(getActivity(), RaidersFirstActivity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.home_first_sort_third://三级攻略
                Intent intent3 = new Intent();
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", "3");
                intent3.setClass(getActivity(), RaidersFirstActivity.class);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.home_first_sort_fourth://四级攻略
                Intent intent4 = new Intent();
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", "4");
                intent4.setClass(getActivity(), RaidersFirstActivity.class);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            case R.id.home_first_view_btn:
                // Two taps bring the screen back to its starting state: first tap shows the list,
                // sets the revert label and stores false; second tap hides it, sets the expand
                // label and stores true.
                if (btnStatus) {
                    homeFirstSortHintLl.setVisibility(View.VISIBLE);
                    homeFirstViewBtn.setText(R.string.home_first_revert);
                    btnStatus = false;
                } else {
                    homeFirstSortHintLl.setVisibility(View.GONE);
                    homeFirstViewBtn.setText(R.string.home_first_expand);
                    btnStatus = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 is handled; any other outcome, such as the user backing
        // out, leaves the score button unchanged.
        if (requestCode == 1 && resultCode == 2) {
            String remark = data.getStringExtra("remark");
            homeFirstScoreBtn.setText(remark);
            // Once disabled, the score button can't start scoring again. This state lives only on
            // the view, so a recreated view shows the layout's original button.
            homeFirstScoreBtn.setClickable(false);
            homeFirstScoreBtn.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so nothing may touch them after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, and both use the class name as the page key so Umeng
        // can time each visit.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
