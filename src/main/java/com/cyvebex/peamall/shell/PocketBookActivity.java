/*
 * Shows one month of spending and income records from the database, either as a list or, on the
 * report tab, as a pie chart of amounts grouped by name. The month filter starts as the current
 * "yyyy-MM" and changes through a date picker opened from the header month. The date picker, the
 * detail and report tabs and startup all call setListData, which queries records, totals them,
 * fills the name-to-amount map and rebuilds the list adapter. initPieChart reads the map and
 * outlayCount that setListData left behind, so every caller runs setListData first. The adapter
 * deletes a row from both the shown list and the database.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePopupWindow;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.ShellDao;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 小金库页面
 */
public class PocketBookActivity extends ShellBaseActivity {

	@BindView(R.id.pocket_pager_header_add_btn)ImageView pocketPagerHeaderAddBtn;//+号按钮
	@BindView(R.id.pocket_pager_header_year)TextView pocketPagerHeaderYear;//首页上标题年份
	@BindView(R.id.pocket_pager_header_month)TextView pocketPagerHeaderMonth;//首页上标题月份
	@BindView(R.id.pocket_pager_header_outlay_money)TextView pocketPagerHeaderOutlayMoney;//首页上支出金额
	@BindView(R.id.pocket_pager_header_income_money)TextView pocketPagerHeaderIncomeMoney;//首页上收入金额
	@BindView(R.id.pocket_pager_detail_bar)TextView pocketPagerDetailBar;//详情
	@BindView(R.id.pocket_pager_form_bar)TextView pocketPagerFormBar;//报表
	@BindView(R.id.shell_pie_chart)PieChart mPieChart;//报表饼状图
	@BindView(R.id.pocket_detail_list_sideslip_listView)SideslipListView pocketDetailListSideslipListView;//滑动删除listview

	@BindView(R.id.pocket_fragment_bar_ll)LinearLayout pocketFragmentBarLl;//底下详情报表栏
	@BindView(R.id.pocket_detail_ll)LinearLayout pocketDetailLl;//整个详情页面栏
	@BindView(R.id.pocket_form_ll)LinearLayout pocketFormLl;//整个报表页面栏
	@BindView(R.id.layout_back) LinearLayout layoutBack;
	@BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.common_title_layout_id) RelativeLayout commonTitleLayoutId;
    @BindView(R.id.layout_right) LinearLayout layoutRight;
    @BindView(R.id.right_tv) TextView rightTv;
    @BindView(R.id.pocket_pager_header) LinearLayout pocketPagerHeader;


	//创建时间选择器
	private TimePopupWindow pwTime;

	/**
	 * Back goes forward to ShellMainActivity by starting it, the same as onBackPressed, rather
	 * than finishing this activity.
	 */
	public View.OnClickListener mGoBack = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(PocketBookActivity.this,ShellMainActivity.class);
			startActivity(intent);
		}
	};

	//实时数据
    private List<Shell> shellList;
    /**
     * Raw query result from the last setListData; shellList holds field-by-field copies of these
     * records, and the adapter shows and deletes from shellList only.
     */
    private List<Shell> mTotalList;
    /**
     * Per-name total amount for the current query, rebuilt by setListData and turned into pie
     * slices by initPieChart.
     */
    private HashMap<String, Double> map;
    private Calendar cal;
    /**
     * Only passed to show at startup; 0 selects the detail tab.
     */
    private int CURTAB = 0;//切换按钮
    /**
     * A "yyyy-MM" prefix, matched anywhere in the stored date string by a LIKE query.
     */
    private String selectedDetailTime = null;//时间
    private double outlayCount = 0;//总消费
    private double incomeCount = 0;//总收入
    private boolean isExsit = false;
    /**
     * True while the report tab is selected; it restricts the query to one record type and lets a
     * date change redraw the chart.
     */
    private boolean isPage = false;
    /**
     * With isPage set, false queries type "1" records and true queries type "2".
     */
    private boolean isType = false;
    private ShellDao shellDao;//数据库

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pocket);
		ButterKnife.bind(this);
		
		initView();	

	}

	/**    	
	 * 初始化UI控件
	 */
	private void initView() {
		titleTv.setText(R.string.shell_pocket_title);
		titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		layoutRight.setVisibility(View.INVISIBLE);
		layoutBack.setOnClickListener(mGoBack);

		// The lists and the map must exist before setListData runs below, because it clears and
		// fills them straight away.
		shellList = new ArrayList<Shell>();
        mTotalList = new ArrayList<Shell>();

        map = new HashMap<String, Double>();
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          // The "yyyy-MM-dd" text cut to seven characters keeps only year and month, so the query
          // matches every day of that month.
          selectedDetailTime = sdf.format(new Date()).substring(0, 7);
        Log.v("&&&","怎么没出来？"+selectedDetailTime);
		// Paints the tab bar for the detail tab before the first load; isPage is still false, so
		// every record type is loaded.
		show(CURTAB);
		setListData();
        cal = Calendar.getInstance();
        // The header year and month come from this GMT+8 calendar, while the query prefix above
        // was formatted in the device default time zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));


        pocketPagerHeaderYear.setText(String.valueOf(cal.get(Calendar.YEAR))+"年");
        pocketPagerHeaderMonth.setText(String.valueOf((cal.get(Calendar.MONTH) + 1))+"月");
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // 时间选择后回调,按选定的月份查询数据
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime gives "yyyy-MM-dd", so the fixed substrings below pick out the year at 0
                // to 4 and the month at 5 to 7.
                String detailDate = getTime(date).trim();
                selectedDetailTime = detailDate.substring(0, 7);
                setListData();
                // The chart is only rebuilt while the report tab is showing; on the detail tab the
                // new month only refreshes the list and header totals.
                if(isPage){
                    initPieChart();
                }
                Log.v("&&&","怎么没出来？"+selectedDetailTime);
                String year = detailDate.substring(0, 4);
                String month = detailDate.substring(5, 7);
                pocketPagerHeaderYear.setText(year+"年");
                // Leading zeros are stripped so the header shows "3月" rather than "03月".
                pocketPagerHeaderMonth.setText(month.replaceFirst("^0*", "")+"月");
            }
        });
        pocketPagerHeaderMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出时间选择器
                pwTime.showAtLocation(pocketPagerHeaderMonth, Gravity.BOTTOM, 0, 0, new Date());
            }
        });
        // A tap opens the entry screen only when the sideslip list reports that item clicks are
        // allowed; that state lives in the list itself.
        pocketDetailListSideslipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            if(pocketDetailListSideslipListView.isAllowItemClick()){
                // 点击事件
                Intent intent = new Intent();
                intent.setClass(PocketBookActivity.this, OutlayActivity.class);
                startActivity(intent);
            }

        }
    });
	}

    /*
    * 饼状图
    * */
    private void initPieChart() {

        // Slices are drawn as shares of their total, which pairs with the PercentFormatter set in
        // setPieData.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawEntryLabels(true);
        mPieChart.setDrawSliceText(false);
        mPieChart.setCenterText(generateCenterSpannableText());

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(50f);
        // The translucent ring is slightly larger than the hole, so a thin white band shows around
        // the centre text.
        mPieChart.setTransparentCircleRadius(52f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);


        Legend mLegend = mPieChart.getLegend();  //设置比例图
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.setFormSize(12);
        mLegend.setXEntrySpace(2f);
        mLegend.setYEntrySpace(2f);
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setForm(Legend.LegendForm.SQUARE);  //设置比例图的形状为方形

        // Selecting a slice only logs its value and indexes; it changes no screen state.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {
                Log.i("PieChart", "nothing selected");
            }
        });
        // Each slice is its name's share of outlayCount; for example 30 and 10 with outlayCount 40
        // give 75 and 25.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (Map.Entry<String, Double> entry : map.entrySet()) {
            float i = 100f * (float) (entry.getValue() / outlayCount);
            entries.add(new PieEntry(i, entry.getKey()));
        }

        setPieData(entries);
    }

    /**
     * Always returns the fixed centre label "支出".
     */
    private String generateCenterSpannableText() {
        String s = new String("支出");

        return s;
    }

    private void setPieData(ArrayList<PieEntry> entries) {

        // The data set gets an empty label, so the legend shows only the per-slice names.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Several library palettes are joined into one long color list so that many slices can get
        // distinct colors.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        // Forces a redraw so the new data shows at once.
        mPieChart.invalidate();
    }

	private void setListData(){
	    // Totals, the list and the map are reset first, so repeated calls for a new month or tab
	    // do not add up.
	    outlayCount = 0;
        incomeCount = 0;
        shellList.clear();
        map.clear();
        new MyApplication();
        // The DAO is kept in a field because the adapter's delete handler uses it later.
        shellDao = MyApplication.getInstance().getSession().getShellDao();
        // The detail tab loads all records of the month; the report tab loads only one type,
        // chosen by isType.
        if(!isPage){
            mTotalList = shellDao.queryBuilder()
                    .where(ShellDao.Properties.Date.like("%" + selectedDetailTime +"%"))
                    .build()
                    .list();
        }else if(!isType){
            mTotalList = shellDao.queryBuilder()
                    .where(shellDao.queryBuilder().and(
                            ShellDao.Properties.Date.like("%" + selectedDetailTime +"%"),
                            ShellDao.Properties.Type.eq("1")
                    ))
                    .build()
                    .list();
        }else{
            mTotalList = shellDao.queryBuilder()
                    .where(shellDao.queryBuilder().and(
                            ShellDao.Properties.Date.like("%" + selectedDetailTime +"%"),
                            ShellDao.Properties.Type.eq("2")
                    ))
                    .build()
                    .list();
        }

        // Type "1" counts as spending; any other type, including "2", is added to income.
        for(Shell shell : mTotalList){
            if("1".equals(shell.getType())){
                outlayCount+=shell.getCount();
            }else{
                incomeCount+=shell.getCount();
            }
            isExsit = false;
            //当map中已经存在该key时累加value
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                if(entry.getKey().equals(shell.getName())){
                    //更新
                    entry.setValue(entry.getValue() + shell.getCount());
                    isExsit = true;
                    break;
                }
            }
                    //不存在插入
            if(!isExsit){
                // First record with this name; its amount is stored as a double.
                map.put(shell.getName(), (double)shell.getCount());
            }
            Log.v("&&&","==>\n"+shell.getId() + "," + shell.getName() + "," + shell.getCount() + "," + shell.getDate() + "," + shell.getType());
            // The adapter works on these copies rather than on the query result.
            shellList.add(new Shell(shell.getId(), shell.getCount(), shell.getName(), shell.getDate(), shell.getRemark(), shell.getType()));
        }
        Log.v("&&&","怎么没出来？outlayCount = "+outlayCount);
        // A fresh adapter is set on each reload, so the list always shows the current shellList.
        pocketDetailListSideslipListView.setAdapter(new CustomAdapter());
        // A zero total shows "0.0"; spending otherwise gets a minus sign, so 40.0 shows as
        // "-40.0".
        if (outlayCount == 0) {
            pocketPagerHeaderOutlayMoney.setText(String.valueOf("0.0"));
        } else {
            pocketPagerHeaderOutlayMoney.setText("-" + outlayCount);
        }
        if (incomeCount == 0) {
            pocketPagerHeaderIncomeMoney.setText(String.valueOf("0.0"));
        } else {
            pocketPagerHeaderIncomeMoney.setText(""+ incomeCount);
        }

	}
    /**
     * Formats in the device default time zone; callers rely on the fixed "yyyy-MM-dd" layout for
     * their substrings.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 函数功能：切换详情和分析
     * @param position
     */
    private void show(int position) {
    	// Position 0 highlights the detail bar and position 1 the report bar; each bar takes the
    	// opposite colors.
    	pocketPagerDetailBar.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.shell_bottom_bar_textcolor_normal));
    	pocketPagerDetailBar.setBackgroundResource(position == 0 ? R.color.shell_bottom_bar_textcolor_selected : R.color.white);
    	pocketPagerFormBar.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.shell_bottom_bar_textcolor_normal));
    	pocketPagerFormBar.setBackgroundResource(position == 1 ? R.color.shell_bottom_bar_textcolor_selected : R.color.white);
    	
    	//控制整个详情和报表页面显示
    	pocketFormLl.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the add button and both tab bars; each tab sets isPage before setListData so the
     * query matches that tab.
     */
    @OnClick({R.id.pocket_pager_header_add_btn, R.id.pocket_pager_detail_bar, R.id.pocket_pager_form_bar})    
    public void onClick(View view) {
        switch (view.getId()) {
	        case R.id.pocket_pager_header_add_btn:
                //添加记事本项目
	    		Intent intent=new Intent();
				intent.setClass(this,OutlayActivity.class);
				startActivity(intent);
	    		
	            break;
	        case R.id.pocket_pager_detail_bar:
	        	// 详情与报表切换
	        	show(0);
                isPage = false;
                setListData();
	        	break;
	        case R.id.pocket_pager_form_bar:
                // 详情与报表切换
                show(1);
                isPage = true;
                setListData();
                // Runs after setListData so the chart uses the map and outlayCount just built for
                // the report query.
                initPieChart();
                break;
        	default:
        		break;
        }
    }


	/**
	 * Starts ShellMainActivity instead of calling super, so this activity is not finished here.
	 */
	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		intent.setClass(this,ShellMainActivity.class);
		startActivity(intent);
	}

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library can track time spent on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reads the activity's shellList directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    class CustomAdapter extends BaseAdapter{
	
		/**
	 	* How many items are in the data set represented by this Adapter.
	 	*
	 	* @return Count of items.
	 	*/
		@Override
		public int getCount() {
			return shellList.size();
		}

		/**
		 * Get the data item associated with the specified position in the data
		 * set.
		 *
		 * @param position
		 *            Position of the item whose data we want within the
		 *            adapter's data set.
		 * @return The data at the specified position.
		 */
		@Override
		public Object getItem(int position) {
			return shellList.get(position);
		}

		/**
		 * Get the row id associated with the specified position in the list.
		 *
		 * @param position
		 *            The position of the item within the adapter's data set
		 *            whose row id we want.
		 * @return The id of the item at the specified position.
		 */
		@Override
		public long getItemId(int position) {
			// The row id is just the position; the database key is taken from Shell.getId in the
			// delete handler.
			return position;
		}

		/**
		 * Get a View that displays the data at the specified position in the
		 * data set. You can either create a View manually or inflate it from an
		 * XML layout file. When the View is inflated, the parent View (GridView,
		 * ListView...) will apply layout parameters defined in the layout file.
		 *
		 * @param position
		 *            The position of the item within the adapter's data set of
		 *            the item whose view we want.
		 * @param convertView
		 *            The old view to reuse, if possible. Note: You should check
		 *            that this view is non-null and of an appropriate type
		 *            before using. If it is not possible to convert this view
		 *            to display the correct data, this method can create a new
		 *            view.
		 * @param parent
		 *            The parent that this view will eventually be attached to
		 * @return A View corresponding to the data at the specified position.
		 */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final int pos = position;
            // Rows are inflated once and their child views cached in a ViewHolder tag; recycled
            // rows reuse it.
            if (convertView == null) {
                convertView = View.inflate(PocketBookActivity.this, R.layout.shell_listview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.shell_list_item_iv);
                viewHolder.typeTv = (TextView) convertView.findViewById(R.id.shell_list_item_type_tv);
                viewHolder.countTv = (TextView) convertView.findViewById(R.id.shell_list_item_count_tv);
                viewHolder.deleteTv = (TextView) convertView.findViewById(R.id.btnDelete);
                convertView.setTag(viewHolder);
            } else {// 已经存在就复用
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Shell shell = shellList.get(position);
            // The icon and signed amount are set only for a non-empty name; the type text below is
            // set in every case.
            if (!"".equals(shell.getName()) && shell.getName() != null) {
                // Spending rows get a "-" prefix and income rows a "+", matching the header
                // totals.
                if ("1".equals(shell.getType())) {
                    if (shell.getName().equals("一般")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_common_selected_icon);
                    } else if (shell.getName().equals("餐饮")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_repast_selected_icon);
                    } else if (shell.getName().equals("购物")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_shopping_selected_icon);
                    } else if (shell.getName().equals("交通")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_traffic_selected_icon);
                    } else if (shell.getName().equals("娱乐")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_recreation_selected_icon);
                    } else if (shell.getName().equals("住房")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_housing_selected_icon);
                    } else if (shell.getName().equals("服饰")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_apparel_selected_icon);
                    } else if (shell.getName().equals("零食")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_snacks_selected_icon);
                    } else if (shell.getName().equals("通讯")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_communication_selected_icon);
                    } else if (shell.getName().equals("家居")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_home_selected_icon);
                    }
                    viewHolder.countTv.setText("-"+String.valueOf(shell.getCount()));
                } else if ("2".equals(shell.getType())) {
                    if (shell.getName().equals("其它")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_other_selected_icon);
                    } else if (shell.getName().equals("工资")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_wage_selected_icon);
                    } else if (shell.getName().equals("兼职")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_pluralism_selected_icon);
                    } else if (shell.getName().equals("理财")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_financial_selected_icon);
                    }
                    viewHolder.countTv.setText("+"+String.valueOf(shell.getCount()));
                }
            }
            viewHolder.typeTv.setText(shell.getName());

            // A new listener is bound each time the row is bound, capturing this row's position
            // and record.
            viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(PocketBookActivity.this, shellList.get(pos)+"被删除了", Toast.LENGTH_SHORT).show();
                    // Removes the row by the position captured at bind time, then deletes the
                    // record by its database key.
                    shellList.remove(pos);
                    shellDao.deleteByKey(shell.getId());
                    // The header totals and the map are not recomputed here; they change on the
                    // next setListData.
                    notifyDataSetChanged();//刷新界面
                    // Returns the slid-open row to its normal state after the delete.
                    pocketDetailListSideslipListView.turnNormal();
                }
            });

            return convertView;
        }
		/**
		 * Caches a row's child views so recycled rows skip findViewById.
		 */
		class ViewHolder {
            ImageView imageView;
            TextView typeTv;
            TextView countTv;
            TextView deleteTv;
        }
        
		/**
		 * Empties only the shown list and refreshes it; the database is untouched.
		 */
		public void clear() { // 清空方法
			shellList.clear();
			notifyDataSetChanged();
		}

	}

}
