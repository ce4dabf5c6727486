/*
 * A greenDAO session ties six entity DAOs to one database. The constructor copies each DAO's
 * config from the shared map, gives the copy its own identity scope of the requested type, builds
 * the DAO on it and registers the DAO under its entity class. Generic session calls can then find
 * the right DAO by entity class. clear empties all six identity caches without touching stored
 * rows, and the getters return the same DAO instances for the life of the session.
 */
package com.cyvebex.peamall.green;

import com.cyvebex.peamall.plan.fifth.FifthNotesInfo;
import com.cyvebex.peamall.plan.fourth.NoteSort;
import com.cyvebex.peamall.plan.fourth.NotesInfo;
import com.cyvebex.peamall.plan.second.Budget;
import com.cyvebex.peamall.plan.shell9.Shell9Info;
import com.cyvebex.peamall.shell.Shell;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each owned by this session and holding its own identity scope.
     */
    private final DaoConfig fifthNotesInfoDaoConfig;
    private final DaoConfig notesInfoDaoConfig;
    private final DaoConfig noteSortDaoConfig;
    private final DaoConfig budgetDaoConfig;
    private final DaoConfig shell9InfoDaoConfig;
    private final DaoConfig shellDaoConfig;

    /**
     * Built once in the constructor; every getter returns the same instance.
     */
    private final FifthNotesInfoDao fifthNotesInfoDao;
    private final NotesInfoDao notesInfoDao;
    private final NoteSortDao noteSortDao;
    private final BudgetDao budgetDao;
    private final Shell9InfoDao shell9InfoDao;
    private final ShellDao shellDao;

    /**
     * daoConfigMap must contain an entry for every DAO class used below, otherwise the clone call
     * fails with a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
        DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned before the identity scope is set up. The shared template in the map
        // is left untouched, so each session keeps its own entity cache.
        fifthNotesInfoDaoConfig = daoConfigMap.get(FifthNotesInfoDao.class).clone();
        fifthNotesInfoDaoConfig.initIdentityScope(type);

        notesInfoDaoConfig = daoConfigMap.get(NotesInfoDao.class).clone();
        notesInfoDaoConfig.initIdentityScope(type);

        noteSortDaoConfig = daoConfigMap.get(NoteSortDao.class).clone();
        noteSortDaoConfig.initIdentityScope(type);

        budgetDaoConfig = daoConfigMap.get(BudgetDao.class).clone();
        budgetDaoConfig.initIdentityScope(type);

        shell9InfoDaoConfig = daoConfigMap.get(Shell9InfoDao.class).clone();
        shell9InfoDaoConfig.initIdentityScope(type);

        shellDaoConfig = daoConfigMap.get(ShellDao.class).clone();
        shellDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, and it receives this
        // session so it can reach the other DAOs.
        fifthNotesInfoDao = new FifthNotesInfoDao(fifthNotesInfoDaoConfig, this);
        notesInfoDao = new NotesInfoDao(notesInfoDaoConfig, this);
        noteSortDao = new NoteSortDao(noteSortDaoConfig, this);
        budgetDao = new BudgetDao(budgetDaoConfig, this);
        shell9InfoDao = new Shell9InfoDao(shell9InfoDaoConfig, this);
        shellDao = new ShellDao(shellDaoConfig, this);

        // Registering maps each entity class to its DAO, which lets the session's generic insert,
        // load and delete methods pick the right DAO.
        registerDao(FifthNotesInfo.class, fifthNotesInfoDao);
        registerDao(NotesInfo.class, notesInfoDao);
        registerDao(NoteSort.class, noteSortDao);
        registerDao(Budget.class, budgetDao);
        registerDao(Shell9Info.class, shell9InfoDao);
        registerDao(Shell.class, shellDao);
    }

    /**
     * Only the in-memory identity caches are emptied, and rows already in the database stay as
     * they are. The next load of an entity reads it again instead of returning the cached object.
     */
    public void clear() {
        fifthNotesInfoDaoConfig.clearIdentityScope();
        notesInfoDaoConfig.clearIdentityScope();
        noteSortDaoConfig.clearIdentityScope();
        budgetDaoConfig.clearIdentityScope();
        shell9InfoDaoConfig.clearIdentityScope();
        shellDaoConfig.clearIdentityScope();
    }

    public FifthNotesInfoDao getFifthNotesInfoDao() {
        return fifthNotesInfoDao;
    }

    public NotesInfoDao getNotesInfoDao() {
        return notesInfoDao;
    }

    public NoteSortDao getNoteSortDao() {
        return noteSortDao;
    }

    public BudgetDao getBudgetDao() {
        return budgetDao;
    }

    public Shell9InfoDao getShell9InfoDao() {
        return shell9InfoDao;
    }

    public ShellDao getShellDao() {
        return shellDao;
    }
}
