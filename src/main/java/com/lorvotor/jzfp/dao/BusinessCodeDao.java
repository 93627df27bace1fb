/*
 * Holds the greenDAO mapping shared by the service code tables, parameterized by the entity type.
 * Subclasses pass their table name to the static create and drop helpers, and all row mapping here
 * works on the BusinessCode accessors in one fixed column order. Unlike BeanCodeDao, every column
 * except the key is nullable text, so no value is bound unconditionally. ID is an INTEGER PRIMARY
 * KEY, filled by SQLite when left null and copied back after insert.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.BusinessCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 服务代码表的公共访问：各表列相同（ID, Code, Name, Type, FundCondition, UnitScope, ValType, Remark），
 * 子类给出表名、Properties 和实体的创建。
 */
public abstract class BusinessCodeDao<T extends BusinessCode> extends AbstractDao<T, Long> {

    public BusinessCodeDao(DaoConfig config) {
        super(config);
    }

    public BusinessCodeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    protected static void createTable(SQLiteDatabase db, boolean ifNotExists, String tablename) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Seven text columns follow the integer key. None is NOT NULL, so an entity with only
        // nulls can still be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"" + tablename + "\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"Code\" TEXT ," +
                "\"Name\" TEXT ," +
                "\"Type\" TEXT ," +
                "\"FundCondition\" TEXT ," +
                "\"UnitScope\" TEXT ," +
                "\"ValType\" TEXT ," +
                "\"Remark\" TEXT);");
    }

    protected static void dropTable(SQLiteDatabase db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Clearing first turns every null field into SQL NULL, since unbound slots are not carried
        // over from the last entity.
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
            // ValType has index 7 here but ordinal 6 in readEntity, since binding counts from 1
            // and cursor offsets from 0.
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
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Sets all eight fields from the row, so a refreshed entity keeps nothing from before; a
        // null ID gives a null id.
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
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a newly inserted entity
        // carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
