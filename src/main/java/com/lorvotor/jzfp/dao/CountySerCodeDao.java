/*
 * Reads rows of the CountySerCode table into CountySerCode objects through greenDAO, using the
 * BusinessCodeDao base like CityServiceCodeDao and with the same eight-column layout. The
 * Properties ordinals, the column names and readEntity's position-based reads must move together
 * whenever a column is added or reordered. Creating and dropping the table only supplies TABLENAME
 * to the inherited helpers.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvotor.jzfp.pojo.CountySerCode;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 县级服务代码表（basic.db）
 */
public class CountySerCodeDao extends BusinessCodeDao<CountySerCode> {

    /**
     * Name of the table used by both static schema methods below.
     */
    public static final String TABLENAME = "CountySerCode";

    /**
     * Ordinal, Java type, field name, primary-key flag and column name. The ordinal is the index,
     * relative to offset, from which readEntity reads the column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "Code");
        public final static Property Name = new Property(2, String.class, "name", false, "Name");
        public final static Property Type = new Property(3, String.class, "type", false, "Type");
        public final static Property FundCondition = new Property(4, String.class, "fundCondition", false, "FundCondition");
        public final static Property UnitScope = new Property(5, String.class, "unitScope", false, "UnitScope");
        public final static Property ValType = new Property(6, String.class, "valType", false, "ValType");
        public final static Property Remark = new Property(7, String.class, "remark", false, "Remark");
    }

    /**
     * Builds the DAO without a session. The next constructor also ties it to an
     * AbstractDaoSession.
     */
    public CountySerCodeDao(DaoConfig config) {
        super(config);
    }

    public CountySerCodeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Delegates to the inherited createTable with TABLENAME; ifNotExists decides whether an
     * existing table is tolerated.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected CountySerCode readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset + ordinal, so with offset 3 the Name column comes from
        // index 5. Every column is null-checked, so a missing ID yields a null Long rather than a
        // number.
        return new CountySerCode(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }
}
