/*
 * Maps NoteSort objects to the two-column NOTE_SORT table for greenDAO: an auto-assigned id plus a
 * nullable TYPE text. Static createTable and dropTable run the DDL. bindValues fills statement
 * parameters 1 and 2 from id and type, and readEntity reads cursor columns offset and offset+1
 * back, so the write and read paths follow the same order.
 */
package com.cyvebex.peamall.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvebex.peamall.plan.fourth.NoteSort;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTE_SORT".
 */
public class NoteSortDao extends AbstractDao<NoteSort, Long> {

    public static final String TABLENAME = "NOTE_SORT";

    /**
     * Properties of entity NoteSort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is both the cursor offset step and, plus one, the statement parameter index
         * for TYPE.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
    }


    public NoteSortDao(DaoConfig config) {
        super(config);
    }
    
    public NoteSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creation fails if NOTE_SORT already exists; with true, it is
        // skipped quietly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_SORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteSort entity) {
        // Resetting first means a null type leaves parameter 2 NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving id unbound on insert makes SQLite choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteSort entity) {
        // Keep this in step with the DatabaseStatement overload above; both bind the same
        // parameters.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteSort readEntity(Cursor cursor, int offset) {
        // At offset 0, a row with _id 5 and TYPE NULL yields a NoteSort with id 5 and type null.
        NoteSort entity = new NoteSort( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteSort entity, int offset) {
        // Overwrites both fields of an existing object from the row, clearing type when the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoteSort entity, long rowId) {
        // Copies the insert's rowid into the entity; for this table the rowid is also the _id key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoteSort entity) {
        // Tolerates a null entity, unlike hasKey below, which calls getId on the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoteSort entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets loaded NoteSort objects be updated in place.
        return true;
    }

}
