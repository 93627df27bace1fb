/*
 * Sets up greenDAO access to the basic database. The constructor registers one DAO class per
 * table, and newSession wraps the shared SQLiteDatabase and the resulting daoConfigMap in a
 * BasicDaoSession. OpenHelper names the database file from AppConfig.DB_BASIC_NAME and opens it at
 * helper version 1, which is separate from the schema number 1000 handed to greenDAO.
 * DevOpenHelper answers a version bump by dropping every listed table and rerunning onCreate. The
 * drop list and the registration list hold the same 25 DAOs in the same order, so a table added to
 * one belongs in the other as well.
 */
package com.lorvotor.jzfp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorvotor.jzfp.dao.AreaPairPovertyCodeDao;
import com.lorvotor.jzfp.dao.BaseCodeDao;
import com.lorvotor.jzfp.dao.BatchCodeDao;
import com.lorvotor.jzfp.dao.CityCodeDao;
import com.lorvotor.jzfp.dao.CityServiceCodeDao;
import com.lorvotor.jzfp.dao.CountyCodeDao;
import com.lorvotor.jzfp.dao.CountyCodeNewDao;
import com.lorvotor.jzfp.dao.CountySerCodeDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.EWCollPovertyCodeDao;
import com.lorvotor.jzfp.dao.EastWestPovertyCodeDao;
import com.lorvotor.jzfp.dao.FiveOneCodeDao;
import com.lorvotor.jzfp.dao.Fund01CodeDao;
import com.lorvotor.jzfp.dao.LocatePovertyCodeDao;
import com.lorvotor.jzfp.dao.OutPovertyCodeDao;
import com.lorvotor.jzfp.dao.PovertyItem13CodeDao;
import com.lorvotor.jzfp.dao.PovertyItemCodeDao;
import com.lorvotor.jzfp.dao.ProjectCodeDao;
import com.lorvotor.jzfp.dao.SerCodeDao;
import com.lorvotor.jzfp.dao.SocialHelpCodeDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.dao.VillageBatchCodeDao;
import com.lorvotor.jzfp.dao.VillageCodeDao;
import com.lorvotor.jzfp.dao.VillageCodeNewDao;
import com.lorvotor.jzfp.dao.VillageSerCodeDao;
import com.lorvotor.jzfp.manager.AppConfig;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1000): knows all DAOs of basic.db.
 */
public class BasicDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to AbstractDaoMaster as the schema version. SQLiteOpenHelper never sees it, because
     * OpenHelper hands its own VERSION to the database.
     */
    public static final int SCHEMA_VERSION = 1000;

    /** Table creation hook; creates no tables (basic.db is copied from assets). */
    public static void createTables(SQLiteDatabase db, boolean ifNotExists) {

    }

    /** Drops underlying database table using DAOs. */
    public static void dropTables(SQLiteDatabase db, boolean ifExists) {
        // Each DAO drops its own table. With ifExists true, a table that is already gone is
        // skipped instead of raising an SQL error.
        BaseCodeDao.dropTable(db, ifExists);
        CountyCodeDao.dropTable(db, ifExists);
        CountyCodeNewDao.dropTable(db, ifExists);
        VillageCodeDao.dropTable(db, ifExists);
        VillageCodeNewDao.dropTable(db, ifExists);
        PovertyItemCodeDao.dropTable(db, ifExists);
        PovertyItem13CodeDao.dropTable(db, ifExists);
        DictDao.dropTable(db, ifExists);
        UnitDao.dropTable(db, ifExists);
        SerCodeDao.dropTable(db, ifExists);
        VillageSerCodeDao.dropTable(db, ifExists);
        CountySerCodeDao.dropTable(db, ifExists);
        ProjectCodeDao.dropTable(db, ifExists);
        FiveOneCodeDao.dropTable(db, ifExists);
        BatchCodeDao.dropTable(db, ifExists);
        Fund01CodeDao.dropTable(db, ifExists);
        VillageBatchCodeDao.dropTable(db, ifExists);
        CityCodeDao.dropTable(db, ifExists);
        CityServiceCodeDao.dropTable(db, ifExists);
        EastWestPovertyCodeDao.dropTable(db, ifExists);
        AreaPairPovertyCodeDao.dropTable(db, ifExists);
        LocatePovertyCodeDao.dropTable(db, ifExists);
        SocialHelpCodeDao.dropTable(db, ifExists);
        OutPovertyCodeDao.dropTable(db, ifExists);
        EWCollPovertyCodeDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because SQLiteOpenHelper.onUpgrade is not implemented here, so a subclass such
     * as DevOpenHelper must supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        private static final String DBNAME = AppConfig.DB_BASIC_NAME;

        /**
         * SQLiteOpenHelper compares this with the version stored in the database file. A file with
         * no version (0) gets onCreate, and a file at a lower nonzero version gets onUpgrade, so
         * raising this to 2 sends a version-1 file through DevOpenHelper.onUpgrade.
         */
        private static final int VERSION = 1;

        public OpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
            super(context, DBNAME, factory, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("onCreate", "onCreate");
            // ifNotExists false asks for plain creation, which holds because onCreate runs only on
            // a database with no recorded version.
            createTables(db, false);
        }

    }

    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
            super(context, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("onUpgrade", "onUpgrade");
            // Drops before recreating so onCreate starts from an empty schema. ifExists true keeps
            // the drop from failing on tables that were never present.
            dropTables(db, true);
            onCreate(db);
        }
    }

    public BasicDaoMaster(SQLiteDatabase db) {
        // registerDaoClass adds one DaoConfig per DAO class to daoConfigMap, and every session
        // built by newSession reuses that map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BaseCodeDao.class);
        registerDaoClass(CountyCodeDao.class);
        registerDaoClass(CountyCodeNewDao.class);
        registerDaoClass(VillageCodeDao.class);
        registerDaoClass(VillageCodeNewDao.class);
        registerDaoClass(PovertyItemCodeDao.class);
        registerDaoClass(PovertyItem13CodeDao.class);
        registerDaoClass(DictDao.class);
        registerDaoClass(UnitDao.class);
        registerDaoClass(SerCodeDao.class);
        registerDaoClass(VillageSerCodeDao.class);
        registerDaoClass(CountySerCodeDao.class);
        registerDaoClass(ProjectCodeDao.class);
        registerDaoClass(FiveOneCodeDao.class);
        registerDaoClass(BatchCodeDao.class);
        registerDaoClass(Fund01CodeDao.class);
        registerDaoClass(VillageBatchCodeDao.class);
        registerDaoClass(CityCodeDao.class);
        registerDaoClass(CityServiceCodeDao.class);
        registerDaoClass(EastWestPovertyCodeDao.class);
        registerDaoClass(AreaPairPovertyCodeDao.class);
        registerDaoClass(LocatePovertyCodeDao.class);
        registerDaoClass(SocialHelpCodeDao.class);
        registerDaoClass(OutPovertyCodeDao.class);
        registerDaoClass(EWCollPovertyCodeDao.class);
    }

    public BasicDaoSession newSession() {
        // Session scope keeps one entity instance per key for the life of the returned session.
        return new BasicDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public BasicDaoSession newSession(IdentityScopeType type) {
        return new BasicDaoSession(db, type, daoConfigMap);
    }

}
