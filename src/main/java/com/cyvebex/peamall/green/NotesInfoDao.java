/*
 * Maps NotesInfo objects to the NOTES_INFO table for greenDAO: an auto-assigned id, a required
 * numeric SID, and nullable DATE and CONTENT text. Writes go through bindValues, which fills
 * statement parameters in column order. Reads go through readEntity, which pulls cursor columns
 * starting at a given offset. The DDL in createTable fixes that order as id, sid, date, content,
 * and the other methods depend on it.
 */
package com.cyvebex.peamall.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvebex.peamall.plan.fourth.NotesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTES_INFO".
 */
public class NotesInfoDao extends AbstractDao<NotesInfo, Long> {

    public static final String TABLENAME = "NOTES_INFO";

    /**
     * Properties of entity NotesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class marks SID as a primitive, which is why it is bound and read without null
         * checks.
         */
        public final static Property Sid = new Property(1, long.class, "sid", false, "SID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }


    public NotesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NotesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SID is declared NOT NULL, matching the primitive long field, which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" INTEGER NOT NULL ," + // 1: sid
                "\"DATE\" TEXT," + // 2: date
                "\"CONTENT\" TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotesInfo entity) {
        // Clearing resets all four parameters to NULL, so only the non-null fields bound below
        // override them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sid is bound unconditionally because a primitive has no null. An unset field is stored
        // as 0.
        stmt.bindLong(2, entity.getSid());
 
        String date = entity.getDate();
        if (date != null) {
            // Parameter 3 is one past DATE's ordinal 2.
            stmt.bindString(3, date);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotesInfo entity) {
        // Same mapping as the overload above, but for SQLiteStatement; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSid());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotesInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, sid is read from column 3 and content from column 5. Only the text
        // columns get isNull checks.
        NotesInfo entity = new NotesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotesInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // sid is read with getLong directly because its column is NOT NULL.
        entity.setSid(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NotesInfo entity, long rowId) {
        // The insert's rowid equals the new _id, so after this the entity holds its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotesInfo entity) {
        // A null entity gives null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NotesInfo entity) {
        // entity must be non-null. A null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on loaded NotesInfo objects.
        return true;
    }

}
