/*
 * Holds the greenDAO mapping shared by the code tables, parameterized by the entity type. The
 * static create and drop helpers take the table name from each subclass. bindValues, readKey, the
 * refreshing readEntity and the key handling work on the BeanCode accessors, so one column order
 * serves every subclass. ID is an INTEGER PRIMARY KEY, so SQLite fills it when the entity's id is
 * null, and updateKeyAfterInsert copies that value back.
 */
package com.lorvotor.jzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvotor.jzfp.pojo.BeanCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 代码表的公共访问：各代码表列相同（ID, Code, Name, Type, Grp, DictType, IsCond, Remark），
 * 子类给出表名、Properties 和实体的创建。
 */
public abstract class BeanCodeDao<T extends BeanCode> extends AbstractDao<T, Long> {

    public BeanCodeDao(DaoConfig config) {
        super(config);
    }

    public BeanCodeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IsCond is the only column declared NOT NULL, which matches bindValues binding it for every
     * entity.
     */
    protected static void createTable(SQLiteDatabase db, boolean ifNotExists, String tablename) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + tablename + "\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"Code\" TEXT ," +
                "\"Name\" TEXT ," +
                "\"Type\" TEXT ," +
                "\"Grp\" TEXT ," +
                "\"DictType\" TEXT ," +
                "\"IsCond\" INTEGER NOT NULL ," +
                "\"Remark\" TEXT);");
    }

    protected static void dropTable(SQLiteDatabase db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Clearing first means a null field leaves its slot unbound and is stored as SQL NULL,
        // never as a value from the previous entity.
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
        String grp = entity.getGrp();
        if (grp != null) {
            stmt.bindString(5, grp);
        }
        String dictType = entity.getDictType();
        if (dictType != null) {
            stmt.bindString(6, dictType);
        }
        // A true flag is stored as 1 and false as 0. Reading compares with 0, so true is written
        // as 1 and read back as true.
        stmt.bindLong(7, entity.isCond() ? 1L : 0L);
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
        // Overwrites every field of an existing entity from one row, so no stale value survives a
        // refresh; offset + 6 is IsCond.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDictType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCond(cursor.getShort(offset + 6) != 0);
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // For example, inserting an entity with a null id that SQLite stores as row 42 sets the id
        // to 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
