/*
 * Turns rows of the FiveOneCode table into FiveOneCode objects through greenDAO, with BeanCodeDao
 * providing the shared DAO behaviour. Properties and readEntity describe the same eight positional
 * columns, so adding or reordering a column means editing both. The static schema methods only
 * supply this table's name to the inherited helpers.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvotor.jzfp.pojo.FiveOneCode;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 五个一帮扶力量代码表（basic.db）
 */
public class FiveOneCodeDao extends BeanCodeDao<FiveOneCode> {

    /**
     * Shared by createTable and dropTable so both address the same table.
     */
    public static final String TABLENAME = "FiveOneCode";

    /**
     * An ordinal is both the field index and the column offset that readEntity reads.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "Code");
        public final static Property Name = new Property(2, String.class, "name", false, "Name");
        public final static Property Type = new Property(3, String.class, "type", false, "Type");
        public final static Property Grp = new Property(4, String.class, "grp", false, "Grp");
        public final static Property DictType = new Property(5, String.class, "dictType", false, "DictType");
        /**
         * A primitive boolean read from a numeric column, so it has no null state.
         */
        public final static Property IsCond = new Property(6, boolean.class, "isCond", false, "IsCond");
        public final static Property Remark = new Property(7, String.class, "remark", false, "Remark");
    }

    public FiveOneCodeDao(DaoConfig config) {
        super(config);
    }

    public FiveOneCodeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Calls the inherited createTable with TABLENAME, passing ifNotExists through.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected FiveOneCode readEntity(Cursor cursor, int offset) {
        // Reads column offset + N for ordinal N. Text columns and the ID become null on SQL NULL.
        // The flag is true only when column 6 is nonzero, so 1 gives true and 0 gives false.
        return new FiveOneCode(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getShort(offset + 6) != 0,
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }
}
