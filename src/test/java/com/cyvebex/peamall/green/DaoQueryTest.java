/*
 * Exercises the greenDAO queries against a SQLite database held in memory. setUp creates a fresh
 * session for each test and tearDown closes it, so rows never carry over between tests. Date
 * filters are LIKE '%text%' substring matches on stored text dates, so "2024-05" matches any date
 * containing that text. The key-based calls (deleteByKey, update, load) depend on the ids that
 * insert assigns or that the test passes in.
 */
package com.cyvebex.peamall.green;

import com.cyvebex.peamall.plan.fifth.FifthNotesInfo;
import com.cyvebex.peamall.plan.fourth.NotesInfo;
import com.cyvebex.peamall.plan.second.Budget;
import com.cyvebex.peamall.shell.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The queries the screens run, on a fresh in-memory database made by DaoMaster.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoQueryTest {

    private DaoSession session;

    @Before
    public void setUp() {
        // A null database name makes the open helper create an in-memory database.
        session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null)
                .getWritableDb()).newSession();
    }

    @After
    public void tearDown() {
        // Closing the connection discards the in-memory database with all its rows.
        session.getDatabase().close();
    }

    /** PocketBookActivity / HomeSecondFragment: a month's entries, by type, and swipe-delete. */
    @Test
    public void shellByMonthAndType() {
        ShellDao dao = session.getShellDao();
        // The id is null, so insert assigns one; deleteByKey below relies on that id.
        Shell lunch = new Shell(null, 30, "餐饮", "2024-05-03", null, "1");
        dao.insert(lunch);
        dao.insert(new Shell(null, 5000, "工资", "2024-05-20", "五月", "2"));
        dao.insert(new Shell(null, 80, "交通", "2024-06-01", null, "1"));

        String month = "2024-05";
        // Two May rows match; the June row does not contain "2024-05".
        assertEquals(2, dao.queryBuilder().where(ShellDao.Properties.Date.like("%" + month + "%")).build().list().size());
        // and() joins both conditions: May entries of type "1" leave only the lunch row.
        List<Shell> outlay = dao.queryBuilder().where(dao.queryBuilder().and(
                ShellDao.Properties.Date.like("%" + month + "%"),
                ShellDao.Properties.Type.eq("1"))).build().list();
        assertEquals(1, outlay.size());
        assertEquals("餐饮", outlay.get(0).getName());
        assertEquals(30, outlay.get(0).getCount());

        dao.deleteByKey(lunch.getId());
        List<Shell> left = dao.queryBuilder().where(ShellDao.Properties.Date.like("%" + month + "%")).build().list();
        assertEquals(1, left.size());
        assertEquals("五月", left.get(0).getRemark());
    }

    /** HomeSecondFragment: the budget row under key 1 for the month, inserted then updated. */
    @Test
    public void budgetByMonth() {
        BudgetDao dao = session.getBudgetDao();
        // The budget row is stored under key 1, the key budgetOf filters on.
        dao.insert(new Budget(1L, "2024-05", 500));
        assertEquals(500, budgetOf(dao, "2024-05").get(0).getCount());
        assertEquals(0, budgetOf(dao, "2024-06").size());

        // update matches on key 1 and replaces the month. The same row now answers the June query,
        // and May finds nothing.
        dao.update(new Budget(1L, "2024-06", 800));
        assertEquals(0, budgetOf(dao, "2024-05").size());
        assertEquals(800, budgetOf(dao, "2024-06").get(0).getCount());
    }

    private List<Budget> budgetOf(BudgetDao dao, String month) {
        return dao.queryBuilder().where(dao.queryBuilder().and(BudgetDao.Properties.Date.like("%" + month + "%"),
                BudgetDao.Properties.Id.eq("1"))).build().list();
    }

    /** MainFourthActivity.selectData: notes by category, by text, and by both. */
    @Test
    public void notesByCategoryAndText() {
        NotesInfoDao dao = session.getNotesInfoDao();
        dao.insert(new NotesInfo(null, 2L, "2024-05-03 10:00:00", "买牛奶"));
        dao.insert(new NotesInfo(null, 2L, "2024-05-03 11:00:00", "开会"));
        dao.insert(new NotesInfo(null, 3L, "2024-05-04 09:00:00", "买书"));

        // Sid 2 matches the first two notes.
        List<NotesInfo> bySort = dao.queryBuilder().where(NotesInfoDao.Properties.Sid.eq(2L)).build().list();
        assertEquals(2, bySort.size());
        // "%买%" matches "买牛奶" and "买书", but not "开会".
        assertEquals(2, dao.queryBuilder().where(NotesInfoDao.Properties.Content.like("%买%")).build().list().size());
        List<NotesInfo> both = dao.queryBuilder().where(dao.queryBuilder().and(NotesInfoDao.Properties.Sid.eq(3L),
                NotesInfoDao.Properties.Content.like("%买%"))).build().list();
        assertEquals(1, both.size());
        assertEquals("买书", both.get(0).getContent());
        assertEquals(3L, both.get(0).getSid());
    }

    /** MonthFifthActivity (a year) and ListFifthActivity (a month) after MainFifthActivity's seeding. */
    @Test
    public void fifthNotesByYearAndMonth() {
        FifthNotesInfoDao dao = session.getFifthNotesInfoDao();
        List<FifthNotesInfo> seed = new ArrayList<>();
        seed.add(new FifthNotesInfo(1L, "2018-02-10", "美丽风景", "信阳", "信阳"));
        seed.add(new FifthNotesInfo(2L, "2018-03-01", "司马光", "光山", "光山"));
        // With ids 1 and 2 given explicitly, the null id gets 3, which load(3L) confirms.
        seed.add(new FifthNotesInfo(null, "2019-02-11", "新年", "回家", "未知地点"));
        dao.insertInTx(seed);

        // "%2018%" matches the two 2018 dates; "%2018-02%" narrows the result to one.
        assertEquals(2, dao.queryBuilder().where(FifthNotesInfoDao.Properties.Date.like("%2018%")).build().list().size());
        List<FifthNotesInfo> feb = dao.queryBuilder().where(FifthNotesInfoDao.Properties.Date.like("%2018-02%")).build().list();
        assertEquals(1, feb.size());
        assertEquals("美丽风景", feb.get(0).getTitle());
        assertEquals("2019-02-11", dao.load(3L).getDate());
    }
}
