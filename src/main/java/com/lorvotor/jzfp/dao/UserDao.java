/*
 * Maps the User table, keyed by a text ID, to User objects through greenDAO's AbstractDao, with
 * the schema written out here. createTable and dropTable run literal SQL. bindValues pushes six
 * fields into greenDAO's statements by position, and readKey and the two readEntity methods read
 * them back in the same order. DeleteFlag is the one non-null column besides the key and is stored
 * as 0 or 1. Since the key is a string held in the entity, getKey and updateKeyAfterInsert return
 * that ID.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.bean.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 用户表（staff.db）
 */
public class UserDao extends AbstractDao<User, String> {

    /**
     * Matches the quoted name in the literal SQL of createTable and dropTable, which does not use
     * this constant.
     */
    public static final String TABLENAME = "User";

    /**
     * Column descriptors whose first argument is the position used by the readers and, plus one,
     * by bindValues. Only Id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UnitID = new Property(1, String.class, "unitID", false, "UnitID");
        /**
         * Primitive boolean backed by an INTEGER NOT NULL column, so it is always bound and never
         * read as null.
         */
        public final static Property DeleteFlag = new Property(2, boolean.class, "deleteFlag", false, "DeleteFlag");
        public final static Property UserName = new Property(3, String.class, "userName", false, "UserName");
        public final static Property Password = new Property(4, String.class, "password", false, "Password");
        public final static Property UnitCode = new Property(5, String.class, "unitCode", false, "UnitCode");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only forward to AbstractDao; the session form attaches the DAO to a
     * session.
     */
    public UserDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails on an existing table; with true it does nothing
        // in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID and DeleteFlag are NOT NULL, while the other four TEXT columns accept NULL, matching
        // the isNull checks in the readers.
        db.execSQL("CREATE TABLE " + constraint + "\"User\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"UnitID\" TEXT ," +
                "\"DeleteFlag\" INTEGER NOT NULL ," +
                "\"UserName\" TEXT ," +
                "\"Password\" TEXT ," +
                "\"UnitCode\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Omitting IF EXISTS makes the drop raise an error when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clears bindings kept from a previously bound entity, so a field skipped below as null
        // ends up NULL instead of the old value.
        stmt.clearBindings();
        // Indices are 1-based: ordinal 0 binds at 1, up to ordinal 5 at 6.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String unitID = entity.getUnitID();
        if (unitID != null) {
            stmt.bindString(2, unitID);
        }
        // Always bound, as 1 for true and 0 for false, so the NOT NULL constraint is met for every
        // entity.
        stmt.bindLong(3, entity.isDeleteFlag() ? 1L : 0L);
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
        String unitCode = entity.getUnitCode();
        if (unitCode != null) {
            stmt.bindString(6, unitCode);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // Key is the first column of this entity's block; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Reads columns offset to offset + 5; offset 0 covers 0 to 5, and offset 4 covers 4 to 9. The
     * flag is read as a short, and any non-zero value means true.
     */
    @Override
    protected User readEntity(Cursor cursor, int offset) {
        return new User(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Overwrites every field of an existing User in the same column order, setting it to null
     * where the column is NULL.
     */
    @Override
    protected void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnitID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeleteFlag(cursor.getShort(offset + 2) != 0);
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * rowId is ignored because the key is the entity's own text ID.
     */
    @Override
    protected String updateKeyAfterInsert(User entity, long rowId) {
        return entity.getId();
    }

    @Override
    protected String getKey(User entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    /**
     * Lets greenDAO refresh existing User objects in place with the three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
