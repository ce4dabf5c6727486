/*
 * Binds the classification tile holder's icon and title views to the tile layout, and clears them
 * on unbind. The constructor looks both views up once. Unbind nulls the stored target before the
 * fields, so a repeated call throws IllegalStateException.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainSortSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainSortSecondAdapter.ViewHolder target;

  @UiThread
  public MainSortSecondAdapter$ViewHolder_ViewBinding(MainSortSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the tile layout lacks the id or the view has another class.
    target.sIvSort = Utils.findRequiredViewAsType(source, R.id.s_iv_sort, "field 'sIvSort'", ImageView.class);
    target.sTvSort = Utils.findRequiredViewAsType(source, R.id.s_tv_sort, "field 'sTvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSortSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIvSort = null;
    target.sTvSort = null;
  }
}
