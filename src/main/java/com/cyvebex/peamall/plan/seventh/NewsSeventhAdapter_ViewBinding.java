/*
 * Assigns the four view fields of NewsSeventhAdapter: image, title, count and time. They are
 * looked up by id under the given source view, which for this adapter is a row's itemView. A view
 * that is missing or of the wrong type raises an error that names the field. unbind clears all
 * four fields and the stored target, and throws if the bindings were already cleared.
 */
package com.cyvebex.peamall.plan.seventh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class NewsSeventhAdapter_ViewBinding implements Unbinder {
  private NewsSeventhAdapter target;

  /**
   * There is no constructor without a view, since an adapter has no window; the caller must pass
   * the row view.
   */
  @UiThread
  public NewsSeventhAdapter_ViewBinding(NewsSeventhAdapter target, View source) {
    this.target = target;

    target.shellNewItemSeventhImg = Utils.findRequiredViewAsType(source, R.id.shell_new_item_seventh_img, "field 'shellNewItemSeventhImg'", ImageView.class);
    target.shellNewItemSeventhTitle = Utils.findRequiredViewAsType(source, R.id.shell_new_item_seventh_title, "field 'shellNewItemSeventhTitle'", TextView.class);
    target.shellNewItemSeventhCount = Utils.findRequiredViewAsType(source, R.id.shell_new_item_seventh_count, "field 'shellNewItemSeventhCount'", TextView.class);
    target.shellNewItemSeventhTime = Utils.findRequiredViewAsType(source, R.id.shell_new_item_seventh_time, "field 'shellNewItemSeventhTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSeventhAdapter target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellNewItemSeventhImg = null;
    target.shellNewItemSeventhTitle = null;
    target.shellNewItemSeventhCount = null;
    target.shellNewItemSeventhTime = null;
  }
}
