/*
 * Maps FifthNotesInfo objects onto the FIFTH_NOTES_INFO table for greenDAO: an auto-assigned id
 * plus four nullable text columns. createTable and dropTable hold the DDL, the two bindValues
 * overloads copy fields into statement parameters, and the readEntity pair builds or refreshes
 * objects from a cursor row. All three agree on one column order: id, date, title, content,
 * location. Inserting a column therefore means shifting property ordinals, cursor offsets and
 * parameter indexes together.
 */
package com.cyvebex.peamall.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvebex.peamall.plan.fifth.FifthNotesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIFTH_NOTES_INFO".
 */
public class FifthNotesInfoDao extends AbstractDao<FifthNotesInfo, Long> {

    public static final String TABLENAME = "FIFTH_NOTES_INFO";

    /**
     * Properties of entity FifthNotesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals match the cursor offsets used in readEntity. "_id" is the column that
         * holds the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Location is the last column: ordinal 4, bound as statement parameter 5.
         */
        public final static Property Location = new Property(4, String.class, "location", false, "LOCATION");
    }


    public FifthNotesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FifthNotesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "FIFTH_NOTES_INFO", so rerunning it leaves an existing table and its rows alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIFTH_NOTES_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"LOCATION\" TEXT);"); // 4: location
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes all its rows. Without ifExists, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIFTH_NOTES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FifthNotesInfo entity) {
        // Parameters are 1-based, one past the property ordinal. Clearing first leaves every
        // skipped parameter NULL, so a null title is stored as NULL rather than a stale string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FifthNotesInfo entity) {
        // Mirrors the overload above for Android's SQLiteStatement. Any column change must be made
        // in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FifthNotesInfo readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each one is NULL-checked. With offset 3 (this entity's
        // columns following three others in a joined row), title comes from column 5 and location
        // from column 7.
        FifthNotesInfo entity = new FifthNotesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // location
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FifthNotesInfo entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // form above. Every field is overwritten, including those whose column is now NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FifthNotesInfo entity, long rowId) {
        // Stores the rowid SQLite returned for the insert. Because _id is an INTEGER PRIMARY KEY,
        // rowid and key are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FifthNotesInfo entity) {
        // Returns null for a null entity. Otherwise returns the id, which stays null until
        // updateKeyAfterInsert or the caller sets it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FifthNotesInfo entity) {
        // Requires a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update to write an edited FifthNotesInfo back to its row.
        return true;
    }

}
