/*
 * Maps the Unit table, keyed by a text ID, to Unit objects through greenDAO's AbstractDao, with
 * the schema written out here. createTable and dropTable issue the SQL directly. bindValues writes
 * an entity's six fields into the statements greenDAO prepares, and readKey and the two readEntity
 * methods read them back in the same column order. Because the key is a string held in the entity,
 * updateKeyAfterInsert and getKey both return the entity's own ID and never a SQLite row id.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.Unit;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 单位表（basic.db）
 */
public class UnitDao extends AbstractDao<Unit, String> {

    /**
     * Matches the quoted table name in the SQL of createTable and dropTable, which is written out
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "Unit";

    /**
     * Column descriptors whose first argument is the position used by bindValues (one higher, as
     * SQLite binds from 1) and by both readEntity methods. Only ID is the primary key.
     */
    public static class Properties {
        /**
         * String key, so it must be set by the caller before insert; the table declares it NOT
         * NULL.
         */
        public final static Property ID = new Property(0, String.class, "id", true, "ID");
        public final static Property UnitCode = new Property(1, String.class, "unitCode", false, "UnitCode");
        public final static Property UnitName = new Property(2, String.class, "unitName", false, "UnitName");
        public final static Property Name = new Property(3, String.class, "name", false, "Name");
        public final static Property ParentID = new Property(4, String.class, "parentID", false, "ParentID");
        public final static Property Remark = new Property(5, String.class, "remark", false, "Remark");
    }

    public UnitDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets greenDAO attach this DAO to a session; both constructors only forward
     * to AbstractDao.
     */
    public UnitDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes creation fail if the table already exists, while "IF NOT EXISTS "
        // makes it a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except ID is nullable TEXT, which is why bindValues may leave them unbound
        // and the readers check isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"Unit\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"UnitCode\" TEXT ," +
                "\"UnitName\" TEXT ," +
                "\"Name\" TEXT ," +
                "\"ParentID\" TEXT ," +
                "\"Remark\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Unit\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Unit entity) {
        // Clears values left from a previous entity, because a field that is null is skipped below
        // and would otherwise keep the old binding instead of becoming NULL.
        stmt.clearBindings();
        // Bind indices are 1-based, so the column at ordinal 0 goes to index 1 and so on up to
        // index 6.
        String id = entity.getID();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String unitCode = entity.getUnitCode();
        if (unitCode != null) {
            stmt.bindString(2, unitCode);
        }
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(3, unitName);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String parentID = entity.getParentID();
        if (parentID != null) {
            stmt.bindString(5, parentID);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * offset is where this entity's columns begin: offset 0 reads columns 0 to 5, and offset 6
     * reads columns 6 to 11. Arguments follow the Properties order.
     */
    @Override
    protected Unit readEntity(Cursor cursor, int offset) {
        return new Unit(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Refills an existing Unit in place with the same column order as the constructor form,
     * overwriting every field, including setting it to null where the column is NULL.
     */
    @Override
    protected void readEntity(Cursor cursor, Unit entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnitCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * The row id from SQLite is ignored, since the key is the text ID the entity already holds.
     */
    @Override
    protected String updateKeyAfterInsert(Unit entity, long rowId) {
        return entity.getID();
    }

    @Override
    protected String getKey(Unit entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getID() : null;
    }

    /**
     * Tells greenDAO that existing entities can be refreshed in place through the three-argument
     * readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
