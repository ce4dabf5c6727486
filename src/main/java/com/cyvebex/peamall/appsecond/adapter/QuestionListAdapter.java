/*
 * Lists question and answer pairs in a RecyclerView, followed by one extra footer row.
 * getItemCount reports one more row than there are questions. getItemViewType marks the last
 * position as type 100, which inflates the footer layout, and every other position as type 200,
 * which inflates a question row. Each question row shows its answer collapsed to two lines, and
 * its own button toggles it between collapsed and fully expanded.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.QuestionSecondActivity;
import com.cyvebex.peamall.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * question and answer are read at the same index, so answer needs an entry for every index of
     * question.
     */
    public List<String> question = new ArrayList<>();
    public List<String> answer = new ArrayList<>();

    //构造函数
    public QuestionListAdapter(QuestionSecondActivity mainActivity) {
        this.mContext = mainActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only types 100 and 200 come from getItemViewType, so neither branch leaves holder null
        // in practice.
        RecyclerView.ViewHolder holder = null;

        View itemHeadView;
        if (viewType == 100) {
            itemHeadView = LayoutInflater.from(mContext).inflate(R.layout.s_item_question_2, parent, false);
            holder = new ViewHeadHolder(itemHeadView);
        } else if (viewType == 200) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.s_item_question, parent, false);
            holder = new ViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer holder binds no data. Only question rows receive the pair at their position.
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder holdderHead = (ViewHeadHolder) holder;
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(question.get(position), answer.get(position), mContext, false);
        }
    }

    @Override
    public int getItemCount() {
        // With three questions this returns 4: rows 0 to 2 are questions and row 3 is the footer.
        return question == null ? 0 : question.size() + 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s_item_question)
        TextView sItemQuestion;
        @BindView(R.id.s_tv_bottn)
        ImageView s_tv_bottn;
        @BindView(R.id.s_item_answer)
        TextView sItemAnswer;
        @BindView(R.id.s_ll_question)
        LinearLayout sLlQuestion;
        @BindView(R.id.s_tv_compress)
        TextView sTvCompress;
        @BindView(R.id.s_fl_answer)
        FrameLayout sFlAnswer;
        @BindView(R.id.s_ll_question_1)
        RelativeLayout sFlQuestion;
        /**
         * True while the answer is collapsed. It is per holder and is reset on every bind, because
         * recycled holders may arrive in the expanded state.
         */
        boolean isCompress = true;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final String question, final String answer, final Context context, boolean isGray) {
            sItemQuestion.setText(question);
            sItemAnswer.setText(answer);
            // Every bind restores the collapsed look: a height of dip2px(context, 34), two lines
            // at most, the shaped background and the "显示全部" label.
            isCompress = true;
            ViewGroup.LayoutParams initParams = sItemAnswer.getLayoutParams();
            initParams.height = DensityUtil.dip2px(context, 34);
            sItemAnswer.setLayoutParams(initParams);
            sItemAnswer.setMaxLines(2);
            sFlAnswer.setBackground(context.getResources().getDrawable(R.drawable.s_shap_question));
            sTvCompress.setText("显示全部");
            // The listener is replaced on each bind, so a click always toggles this holder's
            // current state for the row now shown.
            sTvCompress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCompress) {
                        ViewGroup.LayoutParams layoutParams = sItemAnswer.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        sItemAnswer.setLayoutParams(layoutParams);
                        // Expanding uses wrap-content height, a 10000-line cap and no background,
                        // with the label changed to "收起". Collapsing reapplies the bind-time
                        // values.
                        sItemAnswer.setMaxLines(10000);
                        sFlAnswer.setBackground(null);
                        sTvCompress.setText("收起");
                    } else {
                        ViewGroup.LayoutParams layoutParams = sItemAnswer.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(context, 34);
                        sItemAnswer.setLayoutParams(layoutParams);
                        sItemAnswer.setMaxLines(2);
                        sFlAnswer.setBackground(context.getResources().getDrawable(R.drawable.s_shap_question));
                        sTvCompress.setText("显示全部");
                    }
                    isCompress = !isCompress;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last question is the footer. For example, with three
        // questions, position 3 returns 100.
        if (position == question.size()) {
            return 100;
        } else {
            return 200;
        }
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder {
        ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setDate(List<String> question, List<String> answer) {
        // The caller's lists are kept as they are, not copied, so later changes to them show on
        // the next refresh.
        this.question = question;
        this.answer = answer;
        notifyDataSetChanged();
    }

    /**
     * Static, so one listener is shared by every instance of this adapter, and the last call to
     * setOnItemListener wins.
     */
    public static OnItemListener mListener;

    public interface OnItemListener {
        void onItemClick();

    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }
}
