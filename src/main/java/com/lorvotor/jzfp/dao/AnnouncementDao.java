/*
 * Maps Announcement objects to the Announcement table for greenDAO, with a text ID as primary key
 * and three nullable text columns. Properties, the CREATE statement, bindValues and both
 * readEntity methods use the same column order, ID, Title, Content, UpdateTime, so a column change
 * must be made in each of them. The key is the entity's own ID, not a SQLite row id.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.Announcement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 公告表（staff.db）
 */
public class AnnouncementDao extends AbstractDao<Announcement, String> {

    public static final String TABLENAME = "Announcement";

    public static class Properties {
        /**
         * The first argument is the column's ordinal, which is its offset in a cursor row and one
         * less than its bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "Title");
        public final static Property Content = new Property(2, String.class, "content", false, "Content");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UpdateTime");
    }

    public AnnouncementDao(DaoConfig config) {
        super(config);
    }

    public AnnouncementDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The ID column is NOT NULL, so an announcement needs an ID before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"Announcement\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"Title\" TEXT ," +
                "\"Content\" TEXT ," +
                "\"UpdateTime\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Announcement\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Announcement entity) {
        // Clearing first leaves every null field unbound, so it is written as SQL NULL instead of
        // a value from the previous entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // For example, UpdateTime has ordinal 3, so it binds at index 4 and is read at offset
            // + 3.
            stmt.bindString(4, updateTime);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected Announcement readEntity(Cursor cursor, int offset) {
        return new Announcement(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, Announcement entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(Announcement entity, long rowId) {
        return entity.getId();
    }

    @Override
    protected String getKey(Announcement entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
