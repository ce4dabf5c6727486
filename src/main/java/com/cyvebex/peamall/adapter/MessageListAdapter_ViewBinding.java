/*
 * Points MessageListAdapter's five view fields at the matching views in a row and clears them
 * again on unbind. Each lookup goes by id and casts to the field's declared type, and the quoted
 * name labels the field if a lookup fails.
 */
package com.cyvebex.peamall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MessageListAdapter_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, after which a further unbind throws.
   */
  private MessageListAdapter target;

  @UiThread
  public MessageListAdapter_ViewBinding(MessageListAdapter target, View source) {
    this.target = target;

    target.messageReadIv = Utils.findRequiredViewAsType(source, R.id.message_read_iv, "field 'messageReadIv'", ImageView.class);
    target.messageTypeIv = Utils.findRequiredViewAsType(source, R.id.message_type_iv, "field 'messageTypeIv'", ImageView.class);
    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.messageReadIv = null;
    target.messageTypeIv = null;
    target.messageTitleTv = null;
    target.messageTimeTv = null;
    target.messageContentTv = null;
  }
}
