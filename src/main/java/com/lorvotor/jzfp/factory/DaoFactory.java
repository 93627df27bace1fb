/*
 * Opens two databases lazily, one through BasicDaoMaster and one through StaffDaoMaster, and
 * caches each master and session in static fields. It then hands out the DAOs those sessions hold.
 * Each get*Dao call goes through its session getter, and that getter builds the master on first
 * use. So the first call for either database opens it on the caller's thread, and later calls
 * return the cached objects. Once an object exists, the Context passed to later calls is no longer
 * used for it.
 */
package com.lorvotor.jzfp.factory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvotor.jzfp.dao.AreaPairPovertyCodeDao;
import com.lorvotor.jzfp.dao.BeanCodeDao;
import com.lorvotor.jzfp.dao.CountyCodeNewDao;
import com.lorvotor.jzfp.dao.DictDao;
import com.lorvotor.jzfp.dao.EWCollPovertyCodeDao;
import com.lorvotor.jzfp.dao.FiveOneCodeDao;
import com.lorvotor.jzfp.dao.LocatePovertyCodeDao;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.dao.SocialHelpCodeDao;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.dao.VillageCodeNewDao;
import com.lorvotor.jzfp.db.BasicDaoMaster;
import com.lorvotor.jzfp.db.BasicDaoSession;
import com.lorvotor.jzfp.db.StaffDaoMaster;
import com.lorvotor.jzfp.db.StaffDaoSession;

/**
 * 数据库访问的获取工具
 */
public class DaoFactory {
    /**
     * These are public and static, so other code can read or replace them. A non-null value here
     * makes the matching getter skip creation.
     */
    public static StaffDaoMaster staffDaoMaster;
    public static StaffDaoSession staffDaoSession;
    public static BasicDaoMaster basicDaoMaster;
    public static BasicDaoSession basicDaoSession;

    public static BasicDaoMaster getBasicDaoMaster(Context context){
        // Only the first call creates the open helper and the writable database; the Context is
        // used only then.
        if (basicDaoMaster==null){
            BasicDaoMaster.DevOpenHelper devOpenHelper = new BasicDaoMaster.DevOpenHelper(context, null);
            // The call is synchronous, so whichever caller first reaches this getter waits for the
            // database to open.
            SQLiteDatabase sqLiteDatabase = devOpenHelper.getWritableDatabase();
            basicDaoMaster=new BasicDaoMaster(sqLiteDatabase);
        }
        return basicDaoMaster;
    }
    public static BasicDaoSession getBasicDaoSession(Context context){
        // Builds the master first when needed, so callers can use this getter alone. Every caller
        // after that gets the same session instance.
        if (basicDaoSession==null){
            BasicDaoMaster basicDaoMaster = getBasicDaoMaster(context);
            basicDaoSession = basicDaoMaster.newSession();
        }
        return basicDaoSession;
    }

    public static StaffDaoMaster getStaffDaoMaster(Context context){
        // Same lazy pattern as the basic master, but for the staff database.
        if (staffDaoMaster==null){
            StaffDaoMaster.DevOpenHelper devOpenHelper = new StaffDaoMaster.DevOpenHelper(context, null);
            SQLiteDatabase sqLiteDatabase = devOpenHelper.getWritableDatabase();
            staffDaoMaster=new StaffDaoMaster(sqLiteDatabase);
        }
        return staffDaoMaster;
    }
    public static StaffDaoSession getStaffDaoSession(Context context){
        if (staffDaoSession==null){
            StaffDaoMaster staffDaoMaster = getStaffDaoMaster(context);
            staffDaoSession = staffDaoMaster.newSession();
        }
        return staffDaoSession;
    }

    /**
     * Messages come from the staff database; every other DAO getter in this class reads the basic
     * database.
     */
    public static NewMsgDao getNewMsgDao(Context context){
        StaffDaoSession staffDaoSession = getStaffDaoSession(context);
        return staffDaoSession.getNewMsgDao();
    }

    public static UnitDao getUnitDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getUnitDao();
    }

    public static DictDao getDictDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getDictDao();
    }

    public static EWCollPovertyCodeDao getEWCollPovertyCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getEWCollPovertyCodeDao();
    }

    public static LocatePovertyCodeDao getLocatePovertyCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getLocatePovertyCodeDao();
    }

    public static FiveOneCodeDao getFiveOneCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getFiveOneCodeDao();
    }
    public static VillageCodeNewDao getVillageCodeNewDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getVillageCodeNewDao();
    }
    /**
     * This returns the BeanCodeDao type, as getBatchCodeDao and getCityCodeDao also do. Which DAO
     * comes back is decided by the session accessor each one calls, not by the type.
     */
    public static BeanCodeDao getBaseCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getBaseCodeDao();
    }

    public static CountyCodeNewDao getCountyCodeNewDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getCountyCodeNewDao();
    }

    public static BeanCodeDao getBatchCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getBatchCodeDao();
    }

    public static AreaPairPovertyCodeDao getAreaPairPovertyCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getAreaPairPovertyCodeDao();
    }

    public static SocialHelpCodeDao getSocialHelpCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getSocialHelpCodeDao();
    }
    public static BeanCodeDao getCityCodeDao(Context context) {
        BasicDaoSession basicDaoSession = getBasicDaoSession(context);
        return basicDaoSession.getCityCodeDao();
    }
}
