/*
 * Binds the seven child views of a question-list row into the fields of
 * QuestionListAdapter.ViewHolder, and later clears them. The constructor looks each view up by id
 * in the inflated row and throws if one is absent or has another type. unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class QuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionListAdapter.ViewHolder target;

    @UiThread
    public QuestionListAdapter$ViewHolder_ViewBinding(QuestionListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sItemQuestion = Utils.findRequiredViewAsType(source, R.id.s_item_question, "field 'sItemQuestion'", TextView.class);
        target.s_tv_bottn = Utils.findRequiredViewAsType(source, R.id.s_tv_bottn, "field 's_tv_bottn'", ImageView.class);
        target.sItemAnswer = Utils.findRequiredViewAsType(source, R.id.s_item_answer, "field 'sItemAnswer'", TextView.class);
        target.sLlQuestion = Utils.findRequiredViewAsType(source, R.id.s_ll_question, "field 'sLlQuestion'", LinearLayout.class);
        target.sTvCompress = Utils.findRequiredViewAsType(source, R.id.s_tv_compress, "field 'sTvCompress'", TextView.class);
        target.sFlAnswer = Utils.findRequiredViewAsType(source, R.id.s_fl_answer, "field 'sFlAnswer'", FrameLayout.class);
        // The layout id s_ll_question_1 fills the field sFlQuestion, so renaming either side must
        // keep this pairing intact.
        target.sFlQuestion = Utils.findRequiredViewAsType(source, R.id.s_ll_question_1, "field 'sFlQuestion'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder reference before the fields means any later unbind fails at the null
        // check.
        this.target = null;

        target.sItemQuestion = null;
        target.s_tv_bottn = null;
        target.sItemAnswer = null;
        target.sLlQuestion = null;
        target.sTvCompress = null;
        target.sFlAnswer = null;
        target.sFlQuestion = null;
    }
}
