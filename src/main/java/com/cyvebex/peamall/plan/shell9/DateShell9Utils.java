/*
 * Wraps the greenDAO Shell9InfoDao taken from the application session and selects rows by id,
 * using a single id or an id range built from a month's start and end times. The budget helpers
 * query one month's rows and write a budget value into each of them through update. Updates and
 * queries run on the caller's thread, but inserts run on a new thread, so an insert is not yet
 * visible when the method returns.
 */
package com.cyvebex.peamall.plan.shell9;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.green.Shell9InfoDao;

import java.util.List;

public class DateShell9Utils {
    /**
     * Set once in the constructor from MyApplication's session and used by every method.
     */
    private Shell9InfoDao mInfoDao;

    public DateShell9Utils() {
        if (mInfoDao == null) {
            mInfoDao = MyApplication.getInstance().getSession().getShell9InfoDao();
        }
    }

    //下面把操作数据的方式封装起来
    public void update(Shell9Info userInfo) {
        mInfoDao.update(userInfo);
    }

    /**
     * Sets the given budget on every row whose id falls in the month. The range is widened to
     * start*1000 through end*1000+999; for example, start 100 and end 200 select ids 100000 to
     * 200999. If no rows match, nothing is written.
     */
    public void updateBudget(int year, int month, double budget) {
        List<Shell9Info> shell9Info = null;
        List<String> stringList = CalendarUtil.getMonthOne(year, month);
        long start = CalendarUtil.getTime(stringList.get(0));
        long end = CalendarUtil.getTime(stringList.get(1));
        shell9Info = query(start * 1000, end * 1000 + 999);
        if (shell9Info != null && shell9Info.size() > 0) {
            for (Shell9Info one : shell9Info) {
                one.setBudget(budget);
                update(one);
            }
        }
    }

    /**
     * Finds the first row in the month with a positive budget and copies that budget to all rows
     * of the month. For example, budgets 0, 500 and 300 all become 500. A budget of 0 counts as
     * unset, so if no row has a positive budget nothing is written.
     */
    public void updateBudget(int year, int month) {
        List<Shell9Info> shell9Info = null;
        double budget = 0d;
        List<String> stringList = CalendarUtil.getMonthOne(year, month);
        long start = CalendarUtil.getTime(stringList.get(0));
        long end = CalendarUtil.getTime(stringList.get(1));
        shell9Info = query(start, end);
        if (shell9Info != null && shell9Info.size() > 0) {
            for (Shell9Info one : shell9Info) {
                if (one.getBudget() > 0) {
                    budget = one.getBudget();
                    break;
                }
            }
        }
        // A positive budget can only come from a non-empty list, so shell9Info is not null here.
        if (budget > 0) {
            for (Shell9Info one : shell9Info) {
                one.setBudget(budget);
                update(one);
            }
        }
    }


    /**
     * greenDAO's between is inclusive at both ends, so rows with id equal to start or end are
     * included.
     */
    public List<Shell9Info> query(long start, long end) {
        List<Shell9Info> shell9Info = mInfoDao.queryBuilder().where(Shell9InfoDao.Properties.Id.between(start, end)).build().list();
        return shell9Info;
    }

    /**
     * Matches the id exactly, with no widening of the range.
     */
    public List<Shell9Info> query(long date) {
        List<Shell9Info> shell9Info = mInfoDao.queryBuilder().where(Shell9InfoDao.Properties.Id.eq(date)).build().list();
        return shell9Info;
    }

    public List<Shell9Info> queryAll() {
        List<Shell9Info> userInfos = mInfoDao.loadAll();
        return userInfos;
    }

    public void insert(Long id, String date, double budget, double expenditure, double income, double restaurant,
                       double tourism, double telephone, double shopping, double medical, double makeup,
                       double entertainment, double repair, double housing, double shoes, double traffic,
                       double motion, double wages, double investment, double parttimejob, double bonus, double redenvelopes) {
        // The insert runs on its own thread and the method returns at once, so a query made right
        // after may not see the new row.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Shell9Info userInfo = new Shell9Info(id, date, budget, expenditure, income, restaurant, tourism,
                        telephone, shopping, medical, makeup, entertainment, repair, housing, shoes, traffic,
                        motion, wages, investment, parttimejob, bonus, redenvelopes);
                mInfoDao.insert(userInfo);
            }
        }).start();
    }

    /**
     * Runs on a new thread, like the other insert, so rows from back-to-back inserts may be
     * written in any order.
     */
    public void insert(Shell9Info userInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mInfoDao.insert(userInfo);
            }
        }).start();
    }
}
