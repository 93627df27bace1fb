/*
 * Holds the DAOs for the NewMsg and User entities on one database. The constructor clones each
 * entity's config from the shared map, builds that entity's DAO on the clone and registers it
 * under the entity class. clear() empties the identity scopes of those two cloned configs.
 */
package com.lorvotor.jzfp.db;

import android.database.sqlite.SQLiteDatabase;

import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.dao.UserDao;
import com.lorvotor.jzfp.pojo.NewMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 员工相关的
 */
public class StaffDaoSession extends AbstractDaoSession{
    private NewMsgDao newMsgDao;
    private UserDao userDao;
    private DaoConfig newMsgConfig;
    private DaoConfig userConfig;

    public StaffDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO gets a clone of the map's config, not the map's own instance. A map with no
        // NewMsgDao key makes get return null, and then clone throws.
        newMsgConfig=daoConfigMap.get(NewMsgDao.class).clone();
        newMsgDao=new NewMsgDao(newMsgConfig,this);

        userConfig=daoConfigMap.get(UserDao.class).clone();
        userDao=new UserDao(userConfig,this);

        registerDao(NewMsg.class,newMsgDao);
        registerDao(User.class,userDao);
    }
    public void clear(){
        newMsgConfig.getIdentityScope().clear();
        userConfig.getIdentityScope().clear();
    }
    public NewMsgDao getNewMsgDao() {
        return newMsgDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
