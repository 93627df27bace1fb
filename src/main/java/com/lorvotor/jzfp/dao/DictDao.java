/*
 * Maps the Dict table, keyed by a text ID, to Dict objects for greenDAO. Unlike the code-table
 * DAOs, it writes its own CREATE and DROP SQL and implements every hook itself. bindValues fills
 * insert and update statements, the two readEntity methods build or refresh objects, and getKey
 * and updateKeyAfterInsert supply the key. The key always comes from the entity itself and never
 * from SQLite's rowid.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.Dict;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 字典表（basic.db）
 */
public class DictDao extends AbstractDao<Dict, String> {

    public static final String TABLENAME = "Dict";

    public static class Properties {
        /**
         * A String primary key, which is why the class is AbstractDao<Dict, String>.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DataTable = new Property(1, String.class, "dataTable", false, "DataTable");
        public final static Property DataName = new Property(2, String.class, "dataName", false, "DataName");
        public final static Property DataValue = new Property(3, String.class, "dataValue", false, "DataValue");
    }

    public DictDao(DaoConfig config) {
        super(config);
    }

    public DictDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds the IF NOT EXISTS clause only when asked, so a repeated call with false fails if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a Dict needs a non-null id before insert. The other
        // three columns accept NULL. The column order here is the order used by bindValues and by
        // the readers.
        db.execSQL("CREATE TABLE " + constraint + "\"Dict\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"DataTable\" TEXT ," +
                "\"DataName\" TEXT ," +
                "\"DataValue\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Dict\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Dict entity) {
        // Clears earlier bindings first because the statement may be reused. Without this, a null
        // field would keep the previous entity's value.
        stmt.clearBindings();
        // Parameters 1 to 4 follow the column order of createTable. A null field is left unbound
        // and so written as NULL, which the NOT NULL constraint rejects for the id.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String dataTable = entity.getDataTable();
        if (dataTable != null) {
            stmt.bindString(2, dataTable);
        }
        String dataName = entity.getDataName();
        if (dataName != null) {
            stmt.bindString(3, dataName);
        }
        String dataValue = entity.getDataValue();
        if (dataValue != null) {
            stmt.bindString(4, dataValue);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is column 0 as a String, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected Dict readEntity(Cursor cursor, int offset) {
        // Reads the four columns at offset + 0 to offset + 3, turning each SQL NULL into null.
        return new Dict(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Overwrites an existing instance's fields in place, column by column, using the same
     * positions as the constructor-based reader above.
     */
    @Override
    protected void readEntity(Cursor cursor, Dict entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataTable(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * rowId is ignored because the text ID is not SQLite's rowid alias. The key stays the id the
     * entity already carried.
     */
    @Override
    protected String updateKeyAfterInsert(Dict entity, long rowId) {
        return entity.getId();
    }

    @Override
    protected String getKey(Dict entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    /**
     * Dict has setters, so this tells the greenDAO base class that its instances may be updated.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
