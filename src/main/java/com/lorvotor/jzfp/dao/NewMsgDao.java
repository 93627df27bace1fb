/*
 * Stores message group rows, each with a group, a group name, a summary and a count, in the NewMsg
 * table through greenDAO. The Long key maps to an INTEGER PRIMARY KEY, which SQLite treats as the
 * rowid, so an entity inserted without an id gets the generated one back through
 * updateKeyAfterInsert. bindValues writes and the two readEntity methods read the five columns at
 * the same positions, so the column order in createTable governs all three.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.NewMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 消息分组表（staff.db）
 */
public class NewMsgDao extends AbstractDao<NewMsg, Long> {

    public static final String TABLENAME = "NewMsg";

    public static class Properties {
        /**
         * Long, not long, so a new entity can have no id until SQLite assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Group = new Property(1, String.class, "group", false, "Group");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GroupName");
        public final static Property Summary = new Property(3, String.class, "summary", false, "Summary");
        /**
         * A primitive int, matching the NOT NULL Count column.
         */
        public final static Property Count = new Property(4, int.class, "count", false, "Count");
    }

    public NewMsgDao(DaoConfig config) {
        super(config);
    }

    public NewMsgDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted, which lets Group, an SQL keyword, serve as a column
        // name. The ID is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite
        // choose the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"NewMsg\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"Group\" TEXT ," +
                "\"GroupName\" TEXT ," +
                "\"Summary\" TEXT ," +
                "\"Count\" INTEGER NOT NULL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NewMsg\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewMsg entity) {
        // Clears earlier bindings because the statement may be reused. Without this, a null field
        // would inherit the previous entity's value.
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, so the insert writes NULL and SQLite assigns a
        // rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(2, group);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
        // Always bound because count is a primitive; a count of 0 is stored as 0, never NULL.
        stmt.bindLong(5, entity.getCount());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is column 0 as a Long, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected NewMsg readEntity(Cursor cursor, int offset) {
        // The four nullable columns are null-checked. Count is read directly because the column is
        // NOT NULL and the field is primitive.
        return new NewMsg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4));
    }

    /**
     * Refreshes an existing instance in place from the same column positions the constructor-based
     * reader uses.
     */
    @Override
    protected void readEntity(Cursor cursor, NewMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
    }

    /**
     * Copies the new rowid into the entity and returns it as the key. For example, inserting a
     * NewMsg with a null id that SQLite stores as rowid 5 leaves getId() at 5 and key 5.
     */
    @Override
    protected Long updateKeyAfterInsert(NewMsg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(NewMsg entity) {
        // A null entity gives a null key, and so does an entity that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    /**
     * NewMsg has setters, which lets updateKeyAfterInsert write the generated id back into it.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
