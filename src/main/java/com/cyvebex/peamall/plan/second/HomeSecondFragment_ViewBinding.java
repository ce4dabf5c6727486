/*
 * Binds and releases the annotated view fields of HomeSecondFragment for ButterKnife. The
 * constructor looks up each id in the inflated layout and assigns it to its field, and unbind
 * clears the same fields.
 */
package com.cyvebex.peamall.plan.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.shell.SideslipListView;

public class HomeSecondFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is nulled on unbind to mark the bindings as cleared.
   */
  private HomeSecondFragment target;

  @UiThread
  public HomeSecondFragment_ViewBinding(HomeSecondFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.homeSecondWave = Utils.findRequiredViewAsType(source, R.id.home_second_wave, "field 'homeSecondWave'", WaterWaveView.class);
    target.homeSecondOutlayCount = Utils.findRequiredViewAsType(source, R.id.home_second_outlay_count, "field 'homeSecondOutlayCount'", TextView.class);
    target.homeSecondIncomeCount = Utils.findRequiredViewAsType(source, R.id.home_second_income_count, "field 'homeSecondIncomeCount'", TextView.class);
    target.homeSecondBookBtn = Utils.findRequiredViewAsType(source, R.id.home_second_book_btn, "field 'homeSecondBookBtn'", TextView.class);
    target.homeSecondListDetailView = Utils.findRequiredViewAsType(source, R.id.home_second_list_detail, "field 'homeSecondListDetailView'", SideslipListView.class);
    target.homeSecondList = Utils.findRequiredViewAsType(source, R.id.home_second_list, "field 'homeSecondList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecondFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and
    // throws.
    this.target = null;

    // Every field bound in the constructor is set back to null, leaving the fragment holding no
    // views from the destroyed layout.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.homeSecondWave = null;
    target.homeSecondOutlayCount = null;
    target.homeSecondIncomeCount = null;
    target.homeSecondBookBtn = null;
    target.homeSecondListDetailView = null;
    target.homeSecondList = null;
  }
}
