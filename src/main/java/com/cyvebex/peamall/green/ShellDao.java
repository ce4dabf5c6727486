/*
 * Maps Shell objects to the SHELL table for greenDAO: an auto-assigned id, a required integer
 * COUNT and four nullable text columns. createTable and dropTable manage the table. bindValues
 * copies an entity into statement parameters 1 to 6, and readEntity builds or refreshes a Shell
 * from six cursor columns starting at an offset. Property ordinals, cursor offsets and parameter
 * indexes (ordinal plus one) all follow the same column order, so reordering columns means editing
 * each method together.
 */
package com.cyvebex.peamall.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvebex.peamall.shell.Shell;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHELL".
 */
public class ShellDao extends AbstractDao<Shell, Long> {

    public static final String TABLENAME = "SHELL";

    /**
     * Properties of entity Shell.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class makes COUNT a primitive property, matching the NOT NULL column and the
         * unconditional bind below.
         */
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        /**
         * TYPE, at ordinal 5, is the last column: cursor offset+5 and statement parameter 6.
         */
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public ShellDao(DaoConfig config) {
        super(config);
    }
    
    public ShellDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between plain CREATE TABLE, which fails on an existing SHELL, and CREATE TABLE
        // IF NOT EXISTS, which skips it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHELL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"NAME\" TEXT," + // 2: name
                "\"DATE\" TEXT," + // 3: date
                "\"REMARK\" TEXT," + // 4: remark
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "SHELL".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Shell entity) {
        // Any parameter not bound below stays NULL after this. That is how a null name, date,
        // remark or type is written.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound lets SQLite allocate _id on insert.
            stmt.bindLong(1, id);
        }
        // Always bound, since count cannot be null.
        stmt.bindLong(2, entity.getCount());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Shell entity) {
        // Same binding as the DatabaseStatement version, but for SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Shell readEntity(Cursor cursor, int offset) {
        // At offset 0, a row with COUNT 3 and NAME NULL yields count 3 and name null. count skips
        // the isNull check because its column is NOT NULL.
        Shell entity = new Shell( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Shell entity, int offset) {
        // Fills an existing Shell from the row, replacing all six fields. Text fields become null
        // where their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Shell entity, long rowId) {
        // rowId from the insert is the new _id, so it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Shell entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Shell entity) {
        // Calls getId directly, so entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update write changes to a loaded Shell back to its row.
        return true;
    }

}
