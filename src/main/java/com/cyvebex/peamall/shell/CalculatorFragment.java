/*
 * Loan calculator screen. Two sliders pick an amount and a term, a floating label above each
 * slider shows its value, and the result text shows the amount divided by the term. onCreateView
 * must run its steps in order: initView reads the screen width that setMoveTextView uses to place
 * the labels. getChildenLayoutParams then attaches the listeners before setSeekBarValues sets the
 * starting progress, so those setProgress calls already fill the labels and the result. Every
 * progress change on either slider goes through one shared handler that recomputes both labels and
 * the result from both sliders.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.lib.DensityUtil;
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 贷款计算器
 */
public class CalculatorFragment extends Fragment {


    private View mView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.loan_seekBar)
    SeekBar loanSeekBar;
    @BindView(R.id.loan_min_value)
    TextView loanMinValue;
    @BindView(R.id.loan_max_value)
    TextView loanMaxValue;
    @BindView(R.id.limit_seekBar)
    SeekBar limitSeekBar;
    @BindView(R.id.limit_min_value)
    TextView limitMinValue;
    @BindView(R.id.limit_max_value)
    TextView limitMaxValue;
    @BindView(R.id.shell_monthly_payment_amount)
    TextView shellMonthlyPaymentAmount;
    @BindView(R.id.shell_calculator_account_btn)
    Button shellCalculatorAccountBtn;
    @BindView(R.id.textLayout)
    TextMoveLayout textLayout;
    @BindView(R.id.loan_seekBar_ll)
    LinearLayout loanSeekBarLl;
    @BindView(R.id.limit_textLayout)
    TextMoveLayout limitTextLayout;
    @BindView(R.id.limit_seekBar_ll)
    LinearLayout limitSeekBarLl;
    Unbinder unbinder;
    /**
     * Window width in pixels, read in initView; it sizes the floating labels and is their right
     * edge in every manual layout call.
     */
    private int screenWidth;
    private TextPaint mPaint;
    /**
     * Left margin in pixels of the first child of loanSeekBarLl's second child, converted to dip
     * and added to both labels' x offset.
     */
    private int mLeftMargin;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Floating labels made in code: moveText1 sits in textLayout above the amount slider and
     * moveText2 in limitTextLayout above the term slider. Their text is always a decimal integer,
     * so it can be parsed back with Integer.parseInt.
     */
    private TextView moveText1;
    private TextView moveText2;

    public CalculatorFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_calculator, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView();//初始化各控件

        setMoveTextView();//设置拖动percent图片上的文字
        getChildenLayoutParams();//获取SeekBar的子控件布局
        setSeekBarValues();//设置SeekBar的值

        return mView;

    }

    private void initView() {
        layoutBack.setVisibility(View.GONE);//不显示返回按钮
        titleTv.setText(R.string.shell_home_title);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//不显示标题图标
        layoutRight.setVisibility(View.INVISIBLE);
        // Display.getWidth gives pixels; this must run before setMoveTextView, which reads
        // screenWidth.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        shellCalculatorAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PocketBookActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getChildenLayoutParams() {
        // Assumes the second child of loanSeekBarLl is a RelativeLayout whose first child has
        // MarginLayoutParams; any other structure makes these casts throw. The margin from the
        // amount row is reused for the term label too.
        View childAt = loanSeekBarLl.getChildAt(1);
        View percent = ((RelativeLayout) childAt).getChildAt(0);//percent
        RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) percent.getLayoutParams();
        mLeftMargin = params.leftMargin;  //获取percent布局距离其父布局左边位置的大小

        // Attaching the listeners here, before setSeekBarValues, is what lets the starting
        // setProgress calls update the labels and result.
        loanSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
        limitSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
    }

    private void setMoveTextView() {
        moveText1 = new TextView(getActivity());
        moveText1.setText("0");
        moveText1.setTextColor(getResources().getColor(R.color.list_rate_color));
        moveText1.setTextSize(13);
        TextPaint tp = moveText1.getPaint();
        tp.setFakeBoldText(true);
        moveText2 = new TextView(getActivity());
        moveText2.setText("0");
        moveText2.setTextColor(getResources().getColor(R.color.list_rate_color));
        moveText2.setTextSize(13);
        TextPaint tp2 = moveText2.getPaint();
        tp2.setFakeBoldText(true);

        // One screen-wide, 50px-high LayoutParams object is shared by both labels.
        layoutParams = new ViewGroup.LayoutParams(screenWidth, 50);
        textLayout.addView(moveText1, layoutParams);
        limitTextLayout.addView(moveText2, layoutParams);
        // Both labels start 80px left of the screen centre and move only when the user drags a
        // slider.
        moveText1.layout((screenWidth / 2 - 80), 20, screenWidth, 80);
        moveText2.layout((screenWidth / 2 - 80), 20, screenWidth, 80);
    }

    /**
     * Amount progress runs 0 to 40000, shown as 5000 to 45000 because setMoveTextLayout adds 5000.
     * Term progress runs 0 to 36, shown as 12 to 48 after adding 12. Setting max before progress
     * keeps 20000 and 18 from being clamped by the default max of 100. The starting values display
     * as 25000 and 30.
     */
    public void setSeekBarValues() {
        loanSeekBar.setEnabled(true);
        loanSeekBar.setMax(40000);
        loanSeekBar.setProgress(20000);
        limitSeekBar.setEnabled(true);
        limitSeekBar.setMax(36);
        limitSeekBar.setProgress(18);
    }

    /**
     * Recomputes both labels and the result from both sliders, whichever one changed. Each x
     * offset is the slider's progress share of its drawable width, minus half the text width, plus
     * the margin in dip. The text is measured before it is replaced, so the offset uses the
     * previous value's width. Labels move only for user drags; programmatic changes only update
     * the text.
     */
    private void setMoveTextLayout(boolean fromUser) {
        if (mPaint == null) {
            // Created on first call and reused; it measures with its own default settings, not the
            // labels' 13sp bold paint.
            mPaint = new TextPaint();
        }
        float textLength1 = mPaint.measureText(moveText1.getText().toString().trim());/*textView内容的长度*/
        Rect seekBar1Rect = loanSeekBar.getProgressDrawable().getBounds();/*边框的范围*/
        int seekBarWidth1 = seekBar1Rect.width();/*获取seekBar的宽度*/
        // Example: a drawable width of 600 at progress 20000 of 40000 gives 600*20000/40000 = 300
        // in integer math. Half the text width is subtracted and the margin in dip is added. The
        // product stays within int range, e.g. 1080*40000.
        int dx1 = (int) (seekBarWidth1 * loanSeekBar.getProgress() / loanSeekBar.getMax() - textLength1 / 2 + DensityUtil.px2dip(getActivity(), mLeftMargin));
        // Logs the offset only while the label shows 25000, the starting amount.
        if(Integer.parseInt(moveText1.getText().toString()) == 25000) {
            Log.v("*&*", "xFloat1 = " + dx1);
        }
        if(fromUser) {
            moveText1.layout(dx1, 20, screenWidth, 80);
        }
        // The shown amount is progress plus 5000, so progress 0 shows 5000.
        moveText1.setText("" + (loanSeekBar.getProgress() + 5000));

        float textLength2 = mPaint.measureText(moveText2.getText().toString().trim());/*textView内容的长度*/
        Rect seekBar2Rect = limitSeekBar.getProgressDrawable().getBounds();/*边框的范围*/
        int seekBarWidth2 = seekBar2Rect.width();/*获取seekBar的宽度*/
        int dx2 = (int) (seekBarWidth2 * limitSeekBar.getProgress() / limitSeekBar.getMax() - textLength2 / 2 + DensityUtil.px2dip(getActivity(), mLeftMargin));
        if(Integer.parseInt(moveText2.getText().toString()) == 30) {
            Log.v("*&*", "xFloat2 = " + dx2);
        }
        if(fromUser) {
            moveText2.layout(dx2, 20, screenWidth, 80);
        }
        // The term is progress plus 12, so it is at least 12 and the division below never divides
        // by zero.
        moveText2.setText("" + (limitSeekBar.getProgress() + 12));

        // The amount is cast to double before the division, so the fraction is kept. For example,
        // 25000 / 30 shows about 833.33.
        shellMonthlyPaymentAmount.setText("¥" + ((double) Integer.parseInt(moveText1.getText().toString()) / Integer.parseInt(moveText2.getText().toString())) + "元");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched.
        unbinder.unbind();
    }

    /**
     * Fragment 选项卡划出界面被调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same class name, paired with onPause.
        MobclickAgent.onPageStart(this.getClass().getName()); //统计页面
    }

    /**
     * Fragment 选项卡滑出界面调用
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * The seekBar and progress arguments are ignored; setMoveTextLayout reads both sliders
     * directly, so one class serves both.
     */
    private class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setMoveTextLayout(fromUser);
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
