/*
 * Binds seven views of ManageFifthActivity by id from the given root and casts each to its
 * declared type. It also attaches click listeners to the modify and delete buttons; both listeners
 * forward to target.onViewClicked, which tells the two apart by view id. The constructor with only
 * the activity uses its decor view as the root. unbind nulls every field, detaches both listeners
 * and throws if called a second time.
 */
package com.cyvebex.peamall.plan.fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.view.TextViewVertical;

public class ManageFifthActivity_ViewBinding implements Unbinder {
  private ManageFifthActivity target;

  /**
   * Modify button view, kept so unbind can remove its listener.
   */
  private View view2131624213;

  private View view2131624214;

  @UiThread
  public ManageFifthActivity_ViewBinding(ManageFifthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageFifthActivity_ViewBinding(final ManageFifthActivity target, View source) {
    this.target = target;

    View view;
    target.shellManagePageTitleTvFifth = Utils.findRequiredViewAsType(source, R.id.shell_manage_page_title_tv_fifth, "field 'shellManagePageTitleTvFifth'", TextView.class);
    target.shellManagePageContentTvFifth = Utils.findRequiredViewAsType(source, R.id.shell_manage_page_content_tv_fifth, "field 'shellManagePageContentTvFifth'", TextViewVertical.class);
    target.shellManagePageLocationTvFifth = Utils.findRequiredViewAsType(source, R.id.shell_manage_page_location_tv_fifth, "field 'shellManagePageLocationTvFifth'", TextView.class);
    target.shellManagePageDateTvFifth = Utils.findRequiredViewAsType(source, R.id.shell_manage_page_date_tv_fifth, "field 'shellManagePageDateTvFifth'", TextView.class);
    target.shellManagePageFifthSv = Utils.findRequiredViewAsType(source, R.id.shell_manage_page_fifth_sv, "field 'shellManagePageFifthSv'", HorizontalScrollView.class);
    // findRequiredView is used for the buttons because each needs both a field and a listener; the
    // message names both, for use when the id is missing.
    view = Utils.findRequiredView(source, R.id.shell_manage_page_modify_btn_fifth, "field 'shellManagePageModifyBtnFifth' and method 'onViewClicked'");
    target.shellManagePageModifyBtnFifth = Utils.castView(view, R.id.shell_manage_page_modify_btn_fifth, "field 'shellManagePageModifyBtnFifth'", TextView.class);
    view2131624213 = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap does not start two activities or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shell_manage_page_delete_btn_fifth, "field 'shellManagePageDeleteBtnFifth' and method 'onViewClicked'");
    target.shellManagePageDeleteBtnFifth = Utils.castView(view, R.id.shell_manage_page_delete_btn_fifth, "field 'shellManagePageDeleteBtnFifth'", TextView.class);
    view2131624214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFifthActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellManagePageTitleTvFifth = null;
    target.shellManagePageContentTvFifth = null;
    target.shellManagePageLocationTvFifth = null;
    target.shellManagePageDateTvFifth = null;
    target.shellManagePageFifthSv = null;
    target.shellManagePageModifyBtnFifth = null;
    target.shellManagePageDeleteBtnFifth = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view2131624213.setOnClickListener(null);
    view2131624213 = null;
    view2131624214.setOnClickListener(null);
    view2131624214 = null;
  }
}
