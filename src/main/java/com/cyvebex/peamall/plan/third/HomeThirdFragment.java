/*
 * Shows one fixed product card and opens ProductDetailThirdActivity for it when the card layout is
 * tapped. onCreateView inflates the layout and binds the views through ButterKnife, and only then
 * attaches the click listener, because initView reads a bound field. onDestroyView releases that
 * binding. onResume and onPause report page start and page end to the analytics agent under the
 * fragment's class name.
 */
package com.cyvebex.peamall.plan.third;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class HomeThirdFragment extends Fragment {
    @BindView(R.id.list_item_product_icon_third)
    ImageView listItemProductIconThird;
    @BindView(R.id.list_item_product_name_third)
    TextView listItemProductNameThird;
    @BindView(R.id.list_item_product_scope_third)
    TextView listItemProductScopeThird;
    @BindView(R.id.list_item_product_rate_third)
    TextView listItemProductRateThird;
    @BindView(R.id.imageButton_third)
    ImageView imageButtonThird;
    @BindView(R.id.list_item_rl_third)
    RelativeLayout listItemRlThird;
    private View mView;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_third, container, false);
        // The binding has to happen before initView, which dereferences listItemRlThird. The
        // Unbinder is kept so that onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private  void  initView(){
        listItemRlThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap is ignored
                // instead of building an Intent with no Context.
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    // Product id and title travel to ProductDetailThirdActivity, the detail screen
                    // of this one product, as string extras; both are fixed for this card.
                    data.putString("id", "57");
                    data.putString("title", "信用钱包");
                    intent.setClass(getActivity(), ProductDetailThirdActivity.class);
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the bound view fields are null, so no callback
        // may touch them in between.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is reported
        // as one page.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
