/*
 * Maps Shell9Info objects to rows of the SHELL9_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id stored in the _id column. Column positions are fixed by the ordinals in
 * Properties. createTable declares the columns in that order, and the bindValues overloads write
 * entity fields to one-based statement slots at ordinal plus one. The readEntity methods read them
 * back from cursor column offset plus ordinal. After an insert, the base class writes the
 * generated row id back into the entity through updateKeyAfterInsert.
 */
package com.cyvebex.peamall.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvebex.peamall.plan.shell9.Shell9Info;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHELL9_INFO".
 */
public class Shell9InfoDao extends AbstractDao<Shell9Info, Long> {

    public static final String TABLENAME = "SHELL9_INFO";

    /**
     * Properties of entity Shell9Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal and its last is the SQL column
         * name; Id is the only one flagged true, which marks it as the primary key. Budget, for
         * example, is ordinal 2, so it is bound at statement slot 3 and read from cursor column
         * offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Budget = new Property(2, double.class, "budget", false, "BUDGET");
        public final static Property Expenditure = new Property(3, double.class, "expenditure", false, "EXPENDITURE");
        public final static Property Income = new Property(4, double.class, "income", false, "INCOME");
        public final static Property Restaurant = new Property(5, double.class, "restaurant", false, "RESTAURANT");
        public final static Property Tourism = new Property(6, double.class, "tourism", false, "TOURISM");
        public final static Property Telephone = new Property(7, double.class, "telephone", false, "TELEPHONE");
        public final static Property Shopping = new Property(8, double.class, "shopping", false, "SHOPPING");
        public final static Property Medical = new Property(9, double.class, "medical", false, "MEDICAL");
        public final static Property Makeup = new Property(10, double.class, "makeup", false, "MAKEUP");
        public final static Property Entertainment = new Property(11, double.class, "entertainment", false, "ENTERTAINMENT");
        public final static Property Repair = new Property(12, double.class, "repair", false, "REPAIR");
        public final static Property Housing = new Property(13, double.class, "housing", false, "HOUSING");
        public final static Property Shoes = new Property(14, double.class, "shoes", false, "SHOES");
        public final static Property Traffic = new Property(15, double.class, "traffic", false, "TRAFFIC");
        public final static Property Motion = new Property(16, double.class, "motion", false, "MOTION");
        public final static Property Wages = new Property(17, double.class, "wages", false, "WAGES");
        public final static Property Investment = new Property(18, double.class, "investment", false, "INVESTMENT");
        public final static Property Parttimejob = new Property(19, double.class, "parttimejob", false, "PARTTIMEJOB");
        public final static Property Bonus = new Property(20, double.class, "bonus", false, "BONUS");
        public final static Property Redenvelopes = new Property(21, double.class, "redenvelopes", false, "REDENVELOPES");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without passing a DaoSession to the base class.
     */
    public Shell9InfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public Shell9InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the row is inserted
        // with a NULL id. DATE is the only column that may hold NULL, while every amount column is
        // REAL NOT NULL, matching the primitive double fields, which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHELL9_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"BUDGET\" REAL NOT NULL ," + // 2: budget
                "\"EXPENDITURE\" REAL NOT NULL ," + // 3: expenditure
                "\"INCOME\" REAL NOT NULL ," + // 4: income
                "\"RESTAURANT\" REAL NOT NULL ," + // 5: restaurant
                "\"TOURISM\" REAL NOT NULL ," + // 6: tourism
                "\"TELEPHONE\" REAL NOT NULL ," + // 7: telephone
                "\"SHOPPING\" REAL NOT NULL ," + // 8: shopping
                "\"MEDICAL\" REAL NOT NULL ," + // 9: medical
                "\"MAKEUP\" REAL NOT NULL ," + // 10: makeup
                "\"ENTERTAINMENT\" REAL NOT NULL ," + // 11: entertainment
                "\"REPAIR\" REAL NOT NULL ," + // 12: repair
                "\"HOUSING\" REAL NOT NULL ," + // 13: housing
                "\"SHOES\" REAL NOT NULL ," + // 14: shoes
                "\"TRAFFIC\" REAL NOT NULL ," + // 15: traffic
                "\"MOTION\" REAL NOT NULL ," + // 16: motion
                "\"WAGES\" REAL NOT NULL ," + // 17: wages
                "\"INVESTMENT\" REAL NOT NULL ," + // 18: investment
                "\"PARTTIMEJOB\" REAL NOT NULL ," + // 19: parttimejob
                "\"BONUS\" REAL NOT NULL ," + // 20: bonus
                "\"REDENVELOPES\" REAL NOT NULL );"); // 21: redenvelopes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error; with
        // true the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELL9_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity through greenDAO's DatabaseStatement; this overload and the SQLiteStatement
     * overload below must list the same fields at the same slots, because each one writes
     * positionally.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Shell9Info entity) {
        // Clearing first matters because the statement may be reused: a null id or date skips its
        // bind, and without the clear the previous entity's value would stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, which means NULL, so SQLite generates the key; a non-null id
        // is inserted with that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // The amounts are primitives and are always bound, at slots 3 to 22, which follow ordinals
        // 2 to 21.
        stmt.bindDouble(3, entity.getBudget());
        stmt.bindDouble(4, entity.getExpenditure());
        stmt.bindDouble(5, entity.getIncome());
        stmt.bindDouble(6, entity.getRestaurant());
        stmt.bindDouble(7, entity.getTourism());
        stmt.bindDouble(8, entity.getTelephone());
        stmt.bindDouble(9, entity.getShopping());
        stmt.bindDouble(10, entity.getMedical());
        stmt.bindDouble(11, entity.getMakeup());
        stmt.bindDouble(12, entity.getEntertainment());
        stmt.bindDouble(13, entity.getRepair());
        stmt.bindDouble(14, entity.getHousing());
        stmt.bindDouble(15, entity.getShoes());
        stmt.bindDouble(16, entity.getTraffic());
        stmt.bindDouble(17, entity.getMotion());
        stmt.bindDouble(18, entity.getWages());
        stmt.bindDouble(19, entity.getInvestment());
        stmt.bindDouble(20, entity.getParttimejob());
        stmt.bindDouble(21, entity.getBonus());
        stmt.bindDouble(22, entity.getRedenvelopes());
    }

    /**
     * Same binding as the overload above, but for a plain Android SQLiteStatement; any change to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Shell9Info entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindDouble(3, entity.getBudget());
        stmt.bindDouble(4, entity.getExpenditure());
        stmt.bindDouble(5, entity.getIncome());
        stmt.bindDouble(6, entity.getRestaurant());
        stmt.bindDouble(7, entity.getTourism());
        stmt.bindDouble(8, entity.getTelephone());
        stmt.bindDouble(9, entity.getShopping());
        stmt.bindDouble(10, entity.getMedical());
        stmt.bindDouble(11, entity.getMakeup());
        stmt.bindDouble(12, entity.getEntertainment());
        stmt.bindDouble(13, entity.getRepair());
        stmt.bindDouble(14, entity.getHousing());
        stmt.bindDouble(15, entity.getShoes());
        stmt.bindDouble(16, entity.getTraffic());
        stmt.bindDouble(17, entity.getMotion());
        stmt.bindDouble(18, entity.getWages());
        stmt.bindDouble(19, entity.getInvestment());
        stmt.bindDouble(20, entity.getParttimejob());
        stmt.bindDouble(21, entity.getBonus());
        stmt.bindDouble(22, entity.getRedenvelopes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it holds NULL, rather than the
        // value getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Shell9Info readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 22 columns starting at offset. The id and date are
        // null-checked, while the amounts are read directly with getDouble because their columns
        // are NOT NULL.
        Shell9Info entity = new Shell9Info( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.getDouble(offset + 2), // budget
            cursor.getDouble(offset + 3), // expenditure
            cursor.getDouble(offset + 4), // income
            cursor.getDouble(offset + 5), // restaurant
            cursor.getDouble(offset + 6), // tourism
            cursor.getDouble(offset + 7), // telephone
            cursor.getDouble(offset + 8), // shopping
            cursor.getDouble(offset + 9), // medical
            cursor.getDouble(offset + 10), // makeup
            cursor.getDouble(offset + 11), // entertainment
            cursor.getDouble(offset + 12), // repair
            cursor.getDouble(offset + 13), // housing
            cursor.getDouble(offset + 14), // shoes
            cursor.getDouble(offset + 15), // traffic
            cursor.getDouble(offset + 16), // motion
            cursor.getDouble(offset + 17), // wages
            cursor.getDouble(offset + 18), // investment
            cursor.getDouble(offset + 19), // parttimejob
            cursor.getDouble(offset + 20), // bonus
            cursor.getDouble(offset + 21) // redenvelopes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Shell9Info entity, int offset) {
        // Refills an existing entity from the same columns in the same order, so a cached instance
        // can be refreshed without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBudget(cursor.getDouble(offset + 2));
        entity.setExpenditure(cursor.getDouble(offset + 3));
        entity.setIncome(cursor.getDouble(offset + 4));
        entity.setRestaurant(cursor.getDouble(offset + 5));
        entity.setTourism(cursor.getDouble(offset + 6));
        entity.setTelephone(cursor.getDouble(offset + 7));
        entity.setShopping(cursor.getDouble(offset + 8));
        entity.setMedical(cursor.getDouble(offset + 9));
        entity.setMakeup(cursor.getDouble(offset + 10));
        entity.setEntertainment(cursor.getDouble(offset + 11));
        entity.setRepair(cursor.getDouble(offset + 12));
        entity.setHousing(cursor.getDouble(offset + 13));
        entity.setShoes(cursor.getDouble(offset + 14));
        entity.setTraffic(cursor.getDouble(offset + 15));
        entity.setMotion(cursor.getDouble(offset + 16));
        entity.setWages(cursor.getDouble(offset + 17));
        entity.setInvestment(cursor.getDouble(offset + 18));
        entity.setParttimejob(cursor.getDouble(offset + 19));
        entity.setBonus(cursor.getDouble(offset + 20));
        entity.setRedenvelopes(cursor.getDouble(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Shell9Info entity, long rowId) {
        // Stores the SQLite row id as the entity's id. Because _id is INTEGER PRIMARY KEY, it is
        // the rowid, so later updates and deletes by key reach the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Shell9Info entity) {
        // Returns null both for a null entity and for an entity whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Shell9Info entity) {
        // Returns true once an id is set, either by the caller or by updateKeyAfterInsert. Unlike
        // getKey, it reads the entity without a null check, so the argument must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat Shell9Info as mutable, so after an insert it
        // writes the new key back through updateKeyAfterInsert.
        return true;
    }

}
