package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.CountySerCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 县级服务代码表（basic.db）
 */
public class CountySerCodeDao extends AbstractDao<CountySerCode, Long> {

    public static final String TABLENAME = "CountySerCode";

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

    public CountySerCodeDao(DaoConfig config) {
        super(config);
    }

    public CountySerCodeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CountySerCode\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"Code\" TEXT ," +
                "\"Name\" TEXT ," +
                "\"Type\" TEXT ," +
                "\"FundCondition\" TEXT ," +
                "\"UnitScope\" TEXT ," +
                "\"ValType\" TEXT ," +
                "\"Remark\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CountySerCode\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CountySerCode entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String fundCondition = entity.getFundCondition();
        if (fundCondition != null) {
            stmt.bindString(5, fundCondition);
        }
        String unitScope = entity.getUnitScope();
        if (unitScope != null) {
            stmt.bindString(6, unitScope);
        }
        String valType = entity.getValType();
        if (valType != null) {
            stmt.bindString(7, valType);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected CountySerCode readEntity(Cursor cursor, int offset) {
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

    @Override
    protected void readEntity(Cursor cursor, CountySerCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFundCondition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitScope(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(CountySerCode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(CountySerCode entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
