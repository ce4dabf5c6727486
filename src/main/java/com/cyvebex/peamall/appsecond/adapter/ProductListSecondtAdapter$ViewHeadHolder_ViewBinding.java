/*
 * Copies each view reference the header holder needs from its inflated layout into the holder's
 * fields, and clears them again. The constructor looks up every id in source and casts it to the
 * field's declared type, and ButterKnife's findRequiredViewAsType throws an IllegalStateException
 * naming the field when an id is absent. unbind drops its own target reference before nulling the
 * fields, so a second call fails at the guard instead of clearing twice. The holder's constructor
 * triggers this binding through ButterKnife.bind.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvebex.peamall.R;

public class ProductListSecondtAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ProductListSecondtAdapter.ViewHeadHolder target;

  @UiThread
  public ProductListSecondtAdapter$ViewHeadHolder_ViewBinding(
      ProductListSecondtAdapter.ViewHeadHolder target, View source) {
    this.target = target;

    // The quoted string only feeds the error message raised when the view is missing or has
    // another type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.sIvPro1 = Utils.findRequiredViewAsType(source, R.id.s_iv_pro_1, "field 'sIvPro1'", ImageView.class);
    target.sTvProName1 = Utils.findRequiredViewAsType(source, R.id.s_tv_pro_name_1, "field 'sTvProName1'", TextView.class);
    target.sTvProDate1 = Utils.findRequiredViewAsType(source, R.id.s_tv_pro_date_1, "field 'sTvProDate1'", TextView.class);
    target.sIvPro2 = Utils.findRequiredViewAsType(source, R.id.s_iv_pro_2, "field 'sIvPro2'", ImageView.class);
    target.sTvProName2 = Utils.findRequiredViewAsType(source, R.id.s_tv_pro_name_2, "field 'sTvProName2'", TextView.class);
    target.sTvProDate2 = Utils.findRequiredViewAsType(source, R.id.s_tv_pro_date_2, "field 'sTvProDate2'", TextView.class);
    target.sRvItemMain = Utils.findRequiredViewAsType(source, R.id.s_rv_item_main, "field 'sRvItemMain'", RecyclerView.class);
    target.s_comm_1 = Utils.findRequiredViewAsType(source, R.id.s_comm_1, "field 's_comm_1'", LinearLayout.class);
    target.s_ll_sort = Utils.findRequiredViewAsType(source, R.id.s_ll_sort, "field 's_ll_sort'", LinearLayout.class);
    target.s_comm_2 = Utils.findRequiredViewAsType(source, R.id.s_comm_2, "field 's_comm_2'", LinearLayout.class);
    target.s_ll_hot = Utils.findRequiredViewAsType(source, R.id.s_ll_hot, "field 's_ll_hot'", LinearLayout.class);
    target.s_ll_banner = Utils.findRequiredViewAsType(source, R.id.s_ll_banner, "field 's_ll_banner'", ImageView.class);
    target.s_comm_3 = Utils.findRequiredViewAsType(source, R.id.s_comm_3, "field 's_comm_3'", ImageView.class);
    target.pointGroup = Utils.findRequiredViewAsType(source, R.id.point_group, "field 'pointGroup'", LinearLayout.class);
    target.banner_fl_first = Utils.findRequiredViewAsType(source, R.id.banner_fl_first, "field 'banner_fl_first'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared first, so the check and the reset happen before
    // any view field is touched, while the local still reaches the holder for the nulling below.
    ProductListSecondtAdapter.ViewHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from pinning the views after unbinding.
    target.convenientBanner = null;
    target.sIvPro1 = null;
    target.sTvProName1 = null;
    target.sTvProDate1 = null;
    target.sIvPro2 = null;
    target.sTvProName2 = null;
    target.sTvProDate2 = null;
    target.sRvItemMain = null;
    target.s_comm_1 = null;
    target.s_ll_sort = null;
    target.s_comm_2 = null;
    target.s_ll_hot = null;
    target.s_ll_banner = null;
    target.s_comm_3 = null;
    target.pointGroup = null;
    target.banner_fl_first = null;
  }
}
