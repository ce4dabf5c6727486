/*
 * Shows one month of bookkeeping entries from the local database as a list with outlay and income
 * totals, plus a water-wave gauge of the remaining budget. onCreateView binds the views and calls
 * initView, which sets the month key selectedDetailTime to the current "yyyy-MM" and wires the
 * title date picker, the booking button and the gauge's budget dialog. setListData queries Shell
 * rows for the month key, sums outlay and income and rebuilds the adapter. updateBudgetWave then
 * reads the budget row and sets the gauge from outlayCount, so it must run after setListData.
 * Picking a date, deleting a row and returning from the booking screen each repeat that pair.
 */
package com.cyvebex.peamall.plan.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePopupWindow;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.BudgetDao;
import com.cyvebex.peamall.green.ShellDao;
import com.cyvebex.peamall.shell.Shell;
import com.cyvebex.peamall.shell.SideslipListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HomeSecondFragment extends Fragment {

    /**
     * 时间选择弹出框
     */
    private TimePopupWindow pwTime;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to clear the
     * bound view fields.
     */
    Unbinder unbinder;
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
    @BindView(R.id.home_second_wave)
    WaterWaveView homeSecondWave;
    @BindView(R.id.home_second_outlay_count)
    TextView homeSecondOutlayCount;
    @BindView(R.id.home_second_income_count)
    TextView homeSecondIncomeCount;
    @BindView(R.id.home_second_book_btn)
    TextView homeSecondBookBtn;
    @BindView(R.id.home_second_list_detail)
    SideslipListView homeSecondListDetailView;
    @BindView(R.id.home_second_list)
    LinearLayout homeSecondList;
    private View mView;

    /**
     * Budget DAO from the application's session; set in initView before the first updateBudgetWave
     * call.
     */
    private BudgetDao mBudgetDao;
    private List<Budget> mBudgetList;
    /**
     * Month totals rebuilt by setListData; the gauge code in updateBudgetWave and the dialog reads
     * outlayCount.
     */
    private double outlayCount = 0, incomeCount = 0;
    /**
     * Budget amount for the selected month, where 0 means no budget row was found for it.
     */
    private int mCount =0;

    private Calendar cal;
    private List<Shell> shellList;  // 各类数据的合集，是表格显示需要的
    private List<Shell> mTotalList; // 存取大数据的合集

    private ShellDao shellDao;
    /**
     * Month key "yyyy-MM" used in LIKE filters for both queries; initView sets it before any query
     * runs.
     */
    private String selectedDetailTime = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        ContextHelper.init(getActivity().getApplicationContext());
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_home_second, container, false);
        unbinder = ButterKnife.bind(this, mView);

        initView();
        return mView;
    }

    private void initView() {

        cal = Calendar.getInstance();
        // The title is computed from this calendar in GMT+8.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Log.v("###", String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH is zero-based, hence the +1, and neither part is zero-padded: month index
        // 2 and day 5 give "3-5".
        titleTv.setText(String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setVisibility(View.GONE);
        shellList = new ArrayList<>();
        mTotalList = new ArrayList<>();

        /**
         * 格式化时间
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The first seven characters of "yyyy-MM-dd" are "yyyy-MM", the month key.
        selectedDetailTime = sdf.format(new Date()).substring(0, 7);

        /**
         * 时间选择
         */
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens preset to the current moment, not to the last selected date.
                pwTime.showAtLocation(titleTv, Gravity.BOTTOM, 0, 0, new Date());
            }
        });
        //时间选择器,控制标题title的变化
        pwTime = new TimePopupWindow(getActivity(), TimePopupWindow.Type.YEAR_MONTH_DAY);
        //时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime gives "yyyy-MM-dd". substring(0, 7) keeps "yyyy-MM" as the new month
                // key, and substring(5) keeps "MM-dd". The regex strips only the month's leading
                // zeros, so "03-05" becomes "3-05".
                String detailDate = getTime(date).trim();
                selectedDetailTime = detailDate.substring(0, 7);
                String time = detailDate.substring(5);
                titleTv.setText(time.replaceFirst("^0*", ""));
                // List first, because the gauge reads the outlayCount that setListData recomputes.
                setListData();
                updateBudgetWave();
            }
        });


        // Initial load for the current month; the gauge is drawn further down, once mBudgetDao
        // exists.
        setListData();
        /**
         * 记账btn事件
         */
        homeSecondBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OutlaySecondActivity.class);
                // Request code 1; onActivityResult reloads the list and gauge whatever result
                // comes back.
                startActivityForResult(intent, 1);
            }
        });

        new MyApplication();
        mBudgetDao = MyApplication.getInstance().getSession().getBudgetDao();
        updateBudgetWave();
        homeSecondWave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached after show(), which works because button clicks arrive
                // later on the UI thread.
                final EditDialog editDialog = new EditDialog(getActivity());
                editDialog.show();
                editDialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener(String result) {
                        Toast.makeText(getActivity(), "确定", Toast.LENGTH_SHORT).show();

                        // An empty entry returns early, leaving the stored budget and the gauge
                        // unchanged.
                        if( "".equals( result )  || result == null )  return ;  //dialog输入为空，则不处理

                        // With no budget for this month, store one under key 1 (replacing an
                        // earlier month's row) and remember its amount. Otherwise overwrite the
                        // key-1 row with this month and amount.
                        if( mCount == 0 )
                        {
                            Budget budget = new Budget(1L, selectedDetailTime, Integer.parseInt( result ));
                            mBudgetDao.insertOrReplace( budget );
                            mCount = Integer.parseInt( result );
                        }else
                        {
                            Budget budget = new Budget(1L, selectedDetailTime, Integer.parseInt( result ));
                            mBudgetDao.update( budget );
                        }

                        // With no outlay this month, the gauge is full and shows the entered
                        // amount itself as remaining.
                        if( outlayCount == 0 ) {
                            homeSecondWave.setmWaterLevel(1f, result , "预算剩余");
                            homeSecondWave.startWave();
                        }
                        else {
                            double  num = 0;
                            try {
                                num = Double.parseDouble( result );
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Overdraft case: budget 1000 with outlay 1200 fills the gauge and
                            // shows "200.0".
                            if( outlayCount > num ) {
                                homeSecondWave.setmWaterLevel(1f, Double.toString(outlayCount - num ) , "预算透支");
                                homeSecondWave.startWave();
                            }else {
                                // Fraction left: budget 1000 with outlay 300 gives level 1 - 0.3 =
                                // 0.7 and shows "700.0".
                                float percent = (float) ( 1 - ( outlayCount / num ) );
                                homeSecondWave.setmWaterLevel( percent , Double.toString( num - outlayCount )  , "预算剩余");
                                homeSecondWave.startWave();
                            }
                        }

                    }

                    @Override
                    public void negClickListener(String result) {
                        Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 按所选月份加载列表数据，并统计支出与收入
     */
    private void setListData(){

        // Totals and the row list are reset so repeated calls do not accumulate.
        outlayCount = 0;
        incomeCount = 0;
        shellList.clear();

        new MyApplication();
        shellDao = MyApplication.getInstance().getSession().getShellDao();
        //取出需要的日期
        mTotalList = shellDao.queryBuilder().where(ShellDao.Properties.Date.like( "%" + selectedDetailTime + "%" )).build().list();
        for(Shell shell : mTotalList){

            // Type "1" counts as outlay; every other value, including null, is added to income.
            if("1".equals(shell.getType())){
                outlayCount += shell.getCount();
            }else {
                incomeCount += shell.getCount();
            }
            Log.v("&&&","==>" +
                    "\n" + shell.getId() + "," + shell.getName() + "," + shell.getCount()
                    + "," + shell.getDate() + "," + shell.getType());
            // Each row is copied into a new Shell, so the adapter's list holds its own objects
            // rather than the query results.
            shellList.add(new Shell(shell.getId(),shell.getCount(),shell.getName(),
                    shell.getDate(),shell.getRemark(),shell.getType()));
        }

        Log.v("&&&","怎么没出来？outlayCount = "  + outlayCount);

        //设置上面数据

        homeSecondListDetailView.setAdapter(new CustomAdapter());

        if(outlayCount == 0) {
            homeSecondOutlayCount.setText("0.0");
        }else {
            // Outlay is shown with a leading minus and both totals in double form, such as
            // "-300.0" and "1500.0".
            homeSecondOutlayCount.setText("-"+outlayCount);
        }

        if(incomeCount == 0) {
            homeSecondIncomeCount.setText("0.0");
        }
        else {
            homeSecondIncomeCount.setText(""+incomeCount);
        }

    }

    /**
     * Reloads the budget for the month key and redraws the gauge from outlayCount.
     */
    private void updateBudgetWave() {
        // Only the row with key 1 is read, and only while its date contains the month key. A row
        // stored for another month yields an empty list, so mCount drops to 0.
        mBudgetList = mBudgetDao.queryBuilder().where(mBudgetDao.queryBuilder().and(BudgetDao.Properties.Date.like("%" + selectedDetailTime + "%") , BudgetDao.Properties.Id.eq("1"))).build().list();
        if(mBudgetList.size() != 0){
            mCount = mBudgetList.get(0).getCount();
        }else {
            mCount = 0;
        }

        // Zero means no budget, so a full gauge asks the user to set one.
        if(mCount == 0){
            homeSecondWave.setmWaterLevel(1f , "" , "设置预算");
        }else if ( outlayCount > mCount ){
            homeSecondWave.setmWaterLevel(1f ,Double.toString( outlayCount - mCount ) , "预算透支");
        }else if( outlayCount <= mCount){
            float percent = (float) ( 1 - ( outlayCount / mCount ));
            homeSecondWave.setmWaterLevel( percent ,Double.toString( mCount - outlayCount) , "预算剩余");
        }
        // startWave runs after every recalculation so the new level is drawn.
        homeSecondWave.startWave();
    }

    /**
     * 获取日期字符串
     */
    public static String getTime(Date date) {
        // Formats in the default locale and time zone; a new formatter per call avoids sharing
        // SimpleDateFormat state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Row source is the fragment's shellList, which setListData refills before each new adapter is
     * set.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shellList.size();
        }

        @Override
        public Object getItem(int position) {
            return shellList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id; the database id is read from the Shell
            // itself.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are inflated only when no recycled view is given; otherwise the holder stored
            // in the tag skips the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.shell_listview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.shell_list_item_iv);
                viewHolder.typeTv = (TextView) convertView.findViewById(R.id.shell_list_item_type_tv);
                viewHolder.countTv = (TextView) convertView.findViewById(R.id.shell_list_item_count_tv);

                viewHolder.deleteTv = (TextView) convertView.findViewById(R.id.btnDelete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final Shell shell = shellList.get(position);
            if (!"".equals(shell.getName()) && shell.getName() != null) {
                // Type "1" rows are outlay, with a category icon and a minus sign; type "2" rows
                // are income, with a plus sign.
                if("1".equals(shell.getType())) {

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
                    viewHolder.countTv.setText("-" +  String.valueOf(shell.getCount()));
                }else if("2".equals(shell.getType())) {
                    if (shell.getName().equals("其它")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_other_selected_icon);
                    } else if (shell.getName().equals("工资")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_wage_selected_icon);
                    } else if (shell.getName().equals("兼职")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_pluralism_selected_icon);
                    } else if (shell.getName().equals("理财")) {
                        viewHolder.imageView.setImageResource(R.drawable.shell_financial_selected_icon);
                    }
                    viewHolder.countTv.setText( "+" + String.valueOf(shell.getCount()));
                }
            }
            viewHolder.typeTv.setText(shell.getName());

            final int pos = position;
            // The listener is reattached on every bind so that a recycled row deletes the entry it
            // currently shows.
            viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), String.valueOf(shellList.get(pos)) + "被删除了", Toast.LENGTH_SHORT).show();
                    shellList.remove(pos);

                    // The row is deleted by its database id, then the list and totals are re-read
                    // from the database and the gauge is recomputed from the new outlay.
                    shellDao.deleteByKey(shell.getId());
                    setListData();
                    updateBudgetWave();
                    notifyDataSetChanged();
                    // turnNormal is called on the list after the data has been reloaded.
                    homeSecondListDetailView.turnNormal();
                }
            });

            return convertView;
        }

        class ViewHolder {
            public TextView countTv;
            public ImageView imageView;
            public TextView typeTv;
            public TextView deleteTv;
        }

        public void clear() {
            shellList.clear();
            notifyDataSetChanged();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the log message depends on the codes; both branches fall through to the same
        // reload.
        if (requestCode == 1 && resultCode == 2) {
            Log.v("&&&","OutlaySecondActivity返回数据");
        }else{
            Log.v("&&&","IncomeSecondActivity返回数据");
        }
        // The list reload comes before the gauge, as elsewhere, so the gauge uses fresh totals.
        setListData();
        updateBudgetWave();

    }

    @Override
    public void onDestroyView() {
        // The wave animation is stopped before the field is released and the views are torn down.
        homeSecondWave.stopWave();
        homeSecondWave=null;
        super.onDestroyView();
        // Unbinding nulls every bound view field, which are not valid again until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause under the fragment's class name,
        // so each visible period is recorded as one page view.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
