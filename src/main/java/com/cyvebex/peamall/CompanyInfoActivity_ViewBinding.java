/*
 * Fills CompanyInfoActivity's six view fields, among them a WebView and a progress bar, from a
 * root view, and sets them back to null in unbind. It follows the same pattern as
 * AboutUsDetailActivity_ViewBinding.
 */
package com.cyvebex.peamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of these ids, or holds another view type
    // under one, fails at bind time.
    target.companyInfoBackBtn = Utils.findRequiredViewAsType(source, R.id.company_info_back_btn, "field 'companyInfoBackBtn'", ImageView.class);
    target.companyInfoClose = Utils.findRequiredViewAsType(source, R.id.company_info_close, "field 'companyInfoClose'", TextView.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressBar, "field 'webProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyInfoBackBtn = null;
    target.companyInfoClose = null;
    target.webTitle = null;
    target.webProgressBar = null;
    target.webView = null;
    target.rl = null;
  }
}
