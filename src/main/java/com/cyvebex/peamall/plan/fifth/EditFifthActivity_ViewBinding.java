/*
 * Binds EditFifthActivity's views: the constructor looks up each id in the source view, assigns
 * the activity's fields, and sends commit-button clicks to onClick(). unbind() nulls those fields,
 * detaches the listener and may run once per binding.
 */
package com.cyvebex.peamall.plan.fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class EditFifthActivity_ViewBinding implements Unbinder {
  private EditFifthActivity target;

  /**
   * Keeps the commit button so unbind can remove its click listener.
   */
  private View view2131624132;

  @UiThread
  public EditFifthActivity_ViewBinding(EditFifthActivity target) {
    // Without an explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFifthActivity_ViewBinding(final EditFifthActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or the view has the
    // wrong type.
    target.shellEditPageEditTitleEtFifth = Utils.findRequiredViewAsType(source, R.id.shell_edit_page_edit_title_et_fifth, "field 'shellEditPageEditTitleEtFifth'", EditText.class);
    target.shellEditPageEditContentEtFifth = Utils.findRequiredViewAsType(source, R.id.shell_edit_page_edit_content_et_fifth, "field 'shellEditPageEditContentEtFifth'", EditText.class);
    target.shellEditPageEditLocationEtFifth = Utils.findRequiredViewAsType(source, R.id.shell_edit_page_edit_location_et_fifth, "field 'shellEditPageEditLocationEtFifth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shell_edit_page_commit_btn_fifth, "field 'shellEditPageCommitBtnFifth' and method 'onClick'");
    target.shellEditPageCommitBtnFifth = Utils.castView(view, R.id.shell_edit_page_commit_btn_fifth, "field 'shellEditPageCommitBtnFifth'", TextView.class);
    view2131624132 = view;
    // The debouncing listener keeps rapid repeat taps from each triggering onClick, and so from
    // saving and navigating several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFifthActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellEditPageEditTitleEtFifth = null;
    target.shellEditPageEditContentEtFifth = null;
    target.shellEditPageEditLocationEtFifth = null;
    target.shellEditPageCommitBtnFifth = null;

    view2131624132.setOnClickListener(null);
    view2131624132 = null;
  }
}
