/*
 * Opens the staff SQLite database and registers three DAO classes, whose configs seed each new
 * StaffDaoSession. The helpers create no tables on first open, and on a version upgrade they drop
 * those three tables before rerunning creation.
 */
package com.lorvotor.jzfp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorvotor.jzfp.dao.AnnouncementDao;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.dao.UserDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1000): knows all DAOs.
*/
public class StaffDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base master. It is separate from the open helper's VERSION, which is what
     * SQLiteOpenHelper compares.
     */
    public static final int SCHEMA_VERSION = 1000;

    /** Table creation hook; creates no tables. */
    public static void createTables(SQLiteDatabase db, boolean ifNotExists) {

    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropTables(SQLiteDatabase db, boolean ifExists) {
        NewMsgDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        AnnouncementDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper's onUpgrade is not implemented here; DevOpenHelper
     * supplies it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
    	
    	private static final String DBNAME = "staff.db";
    	
    	/**
    	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database.
    	 */
    	private static final int VERSION = 1;

        public OpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
            super(context, DBNAME, factory, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        	Log.i("onCreate", "onCreate");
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
            // Passes true so that a table that is already absent does not make the upgrade fail.
            dropTables(db, true);
            onCreate(db);
        }
    }

    public StaffDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds an entry to daoConfigMap, which both newSession overloads hand to
        // the session.
        registerDaoClass(NewMsgDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(AnnouncementDao.class);
    }

    public StaffDaoSession newSession() {
        return new StaffDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public StaffDaoSession newSession(IdentityScopeType type) {
        return new StaffDaoSession(db, type, daoConfigMap);
    }
    
}
