/*
 * Builds one data-access session over a SQLite database for twenty-five code and lookup tables.
 * For each table the constructor copies the DAO configuration from the supplied map, builds the
 * matching DAO around that copy and this session, and registers the DAO under its entity class.
 * The three steps must run in that order, because each DAO needs its config and registration needs
 * the DAO. Afterwards, callers reach a table either through its typed getter or through the
 * entity-class dispatch inherited from AbstractDaoSession, and clear() empties the identity scopes
 * held in the copied configs it lists.
 */
package com.lorvotor.jzfp.db;

import android.database.sqlite.SQLiteDatabase;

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
import com.lorvotor.jzfp.pojo.AreaPairPovertyCode;
import com.lorvotor.jzfp.pojo.BaseCode;
import com.lorvotor.jzfp.pojo.BatchCode;
import com.lorvotor.jzfp.pojo.CityCode;
import com.lorvotor.jzfp.pojo.CityServiceCode;
import com.lorvotor.jzfp.pojo.CountyCode;
import com.lorvotor.jzfp.pojo.CountyCodeNew;
import com.lorvotor.jzfp.pojo.CountySerCode;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.EWCollPovertyCode;
import com.lorvotor.jzfp.pojo.EastWestPovertyCode;
import com.lorvotor.jzfp.pojo.FiveOneCode;
import com.lorvotor.jzfp.pojo.Fund01Code;
import com.lorvotor.jzfp.pojo.LocatePovertyCode;
import com.lorvotor.jzfp.pojo.OutPovertyCode;
import com.lorvotor.jzfp.pojo.PovertyItem13Code;
import com.lorvotor.jzfp.pojo.PovertyItemCode;
import com.lorvotor.jzfp.pojo.ProjectCode;
import com.lorvotor.jzfp.pojo.SerCode;
import com.lorvotor.jzfp.pojo.SocialHelpCode;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.pojo.VillageBatchCode;
import com.lorvotor.jzfp.pojo.VillageCode;
import com.lorvotor.jzfp.pojo.VillageCodeNew;
import com.lorvotor.jzfp.pojo.VillageSerCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class BasicDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations, one per table. Each copy is handed to its DAO
     * in the constructor, and clear() reaches the identity scope through the same field, so a DAO
     * and its field here share one config object.
     */
    private DaoConfig baseCodeConfig;
    private DaoConfig countyCodeConfig;
    private DaoConfig countyCodeNewConfig;
    private DaoConfig villageCodeConfig;
    private DaoConfig villageCodeNewConfig;
    private DaoConfig povertyItemCodeConfig;
    private DaoConfig povertyItem13CodeConfig;
    private DaoConfig dictConfig;
    private DaoConfig unitConfig;
    private DaoConfig serCodeConfig;
    private DaoConfig villageSerCodeConfig;
    private DaoConfig countySerCodeConfig;
    private DaoConfig projectCodeConfig;
    private DaoConfig fiveOneCodeConfig;
    private DaoConfig batchCodeConfig;
    private DaoConfig fund01CodeConfig;
    private DaoConfig villageBatchCodeConfig;
    private DaoConfig cityCodeConfig;
    private DaoConfig cityServiceCodeConfig;
    private DaoConfig eastWestPovertyCodeConfig;
    private DaoConfig areaPairPovertyCodeConfig;
    private DaoConfig locatePovertyCodeConfig;
    private DaoConfig socialHelpCodeConfig;
    private DaoConfig outPovertyCodeConfig;
    private DaoConfig ewCollPovertyCodeConfig;

    /**
     * DAOs created once in the constructor around the config fields above. Nothing in this class
     * reassigns them, so each getter returns the same instance for the life of the session.
     */
    private BaseCodeDao baseCodeDao;
    private CountyCodeDao countyCodeDao;
    private CountyCodeNewDao countyCodeNewDao;
    private VillageCodeDao villageCodeDao;
    private VillageCodeNewDao villageCodeNewDao;
    private PovertyItemCodeDao povertyItemCodeDao;
    private PovertyItem13CodeDao povertyItem13CodeDao;
    private DictDao dictDao;
    private UnitDao unitDao;
    private SerCodeDao serCodeDao;
    private VillageSerCodeDao villageSerCodeDao;
    private CountySerCodeDao countySerCodeDao;
    private ProjectCodeDao projectCodeDao;
    private FiveOneCodeDao fiveOneCodeDao;
    private BatchCodeDao batchCodeDao;
    private Fund01CodeDao fund01CodeDao;
    private VillageBatchCodeDao villageBatchCodeDao;
    private CityCodeDao cityCodeDao;
    private CityServiceCodeDao cityServiceCodeDao;
    private EastWestPovertyCodeDao eastWestPovertyCodeDao;
    private AreaPairPovertyCodeDao areaPairPovertyCodeDao;
    private LocatePovertyCodeDao locatePovertyCodeDao;
    private SocialHelpCodeDao socialHelpCodeDao;
    private OutPovertyCodeDao outPovertyCodeDao;
    private EWCollPovertyCodeDao ewCollPovertyCodeDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class read below. A missing key
     * makes get return null, and the chained clone() then throws NullPointerException, so the
     * session is never built. The base constructor keeps db for the inherited session operations.
     */
    public BasicDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned rather than used directly, so this session's DaoConfig objects,
        // and anything later set on them, stay separate from the map entries, which can be handed
        // to other sessions too. For example, daoConfigMap.get(BaseCodeDao.class) yields the
        // shared entry, and its clone becomes baseCodeConfig, the object BaseCodeDao receives at
        // construction.
        baseCodeConfig = daoConfigMap.get(BaseCodeDao.class).clone();

        countyCodeConfig = daoConfigMap.get(CountyCodeDao.class).clone();

        countyCodeNewConfig = daoConfigMap.get(CountyCodeNewDao.class).clone();

        villageCodeConfig = daoConfigMap.get(VillageCodeDao.class).clone();

        villageCodeNewConfig = daoConfigMap.get(VillageCodeNewDao.class).clone();

        povertyItemCodeConfig = daoConfigMap.get(PovertyItemCodeDao.class).clone();

        povertyItem13CodeConfig = daoConfigMap.get(PovertyItem13CodeDao.class).clone();

        dictConfig = daoConfigMap.get(DictDao.class).clone();

        unitConfig = daoConfigMap.get(UnitDao.class).clone();

        serCodeConfig = daoConfigMap.get(SerCodeDao.class).clone();

        villageSerCodeConfig = daoConfigMap.get(VillageSerCodeDao.class).clone();

        countySerCodeConfig = daoConfigMap.get(CountySerCodeDao.class).clone();

        projectCodeConfig = daoConfigMap.get(ProjectCodeDao.class).clone();

        fiveOneCodeConfig = daoConfigMap.get(FiveOneCodeDao.class).clone();

        batchCodeConfig = daoConfigMap.get(BatchCodeDao.class).clone();

        fund01CodeConfig = daoConfigMap.get(Fund01CodeDao.class).clone();

        villageBatchCodeConfig = daoConfigMap.get(VillageBatchCodeDao.class).clone();

        cityCodeConfig = daoConfigMap.get(CityCodeDao.class).clone();

        cityServiceCodeConfig = daoConfigMap.get(CityServiceCodeDao.class).clone();

        eastWestPovertyCodeConfig = daoConfigMap.get(EastWestPovertyCodeDao.class).clone();

        areaPairPovertyCodeConfig = daoConfigMap.get(AreaPairPovertyCodeDao.class).clone();

        locatePovertyCodeConfig = daoConfigMap.get(LocatePovertyCodeDao.class).clone();

        socialHelpCodeConfig = daoConfigMap.get(SocialHelpCodeDao.class).clone();

        outPovertyCodeConfig = daoConfigMap.get(OutPovertyCodeDao.class).clone();

        ewCollPovertyCodeConfig = daoConfigMap.get(EWCollPovertyCodeDao.class).clone();

        // DAOs are created only after every config has been cloned, because each constructor takes
        // its own config copy. Each DAO also takes this session as its owner.
        baseCodeDao = new BaseCodeDao(baseCodeConfig, this);
        countyCodeDao = new CountyCodeDao(countyCodeConfig, this);
        countyCodeNewDao = new CountyCodeNewDao(countyCodeNewConfig, this);
        villageCodeDao = new VillageCodeDao(villageCodeConfig, this);
        villageCodeNewDao = new VillageCodeNewDao(villageCodeNewConfig, this);
        povertyItemCodeDao = new PovertyItemCodeDao(povertyItemCodeConfig, this);
        povertyItem13CodeDao = new PovertyItem13CodeDao(povertyItem13CodeConfig, this);
        dictDao = new DictDao(dictConfig, this);
        unitDao = new UnitDao(unitConfig, this);
        serCodeDao = new SerCodeDao(serCodeConfig, this);
        villageSerCodeDao = new VillageSerCodeDao(villageSerCodeConfig, this);
        countySerCodeDao = new CountySerCodeDao(countySerCodeConfig, this);
        projectCodeDao = new ProjectCodeDao(projectCodeConfig, this);
        fiveOneCodeDao = new FiveOneCodeDao(fiveOneCodeConfig, this);
        batchCodeDao = new BatchCodeDao(batchCodeConfig, this);
        fund01CodeDao = new Fund01CodeDao(fund01CodeConfig, this);
        villageBatchCodeDao = new VillageBatchCodeDao(villageBatchCodeConfig, this);
        cityCodeDao = new CityCodeDao(cityCodeConfig, this);
        cityServiceCodeDao = new CityServiceCodeDao(cityServiceCodeConfig, this);
        eastWestPovertyCodeDao = new EastWestPovertyCodeDao(eastWestPovertyCodeConfig, this);
        areaPairPovertyCodeDao = new AreaPairPovertyCodeDao(areaPairPovertyCodeConfig, this);
        locatePovertyCodeDao = new LocatePovertyCodeDao(locatePovertyCodeConfig, this);
        socialHelpCodeDao = new SocialHelpCodeDao(socialHelpCodeConfig, this);
        outPovertyCodeDao = new OutPovertyCodeDao(outPovertyCodeConfig, this);
        ewCollPovertyCodeDao = new EWCollPovertyCodeDao(ewCollPovertyCodeConfig, this);

        // Registration maps each entity class to its DAO. The inherited generic calls, such as
        // insert(entity) or load(Class, key), use that map to find the DAO from an object's class,
        // and an unregistered entity class cannot go through those calls. The registration order
        // differs from the construction order above, which does not matter because lookup is by
        // class key.
        registerDao(Dict.class, dictDao);
        registerDao(BaseCode.class, baseCodeDao);
        registerDao(Unit.class, unitDao);
        registerDao(CountyCode.class, countyCodeDao);
        registerDao(CountyCodeNew.class, countyCodeNewDao);
        registerDao(VillageCode.class, villageCodeDao);
        registerDao(VillageCodeNew.class, villageCodeNewDao);
        registerDao(PovertyItemCode.class, povertyItemCodeDao);
        registerDao(PovertyItem13Code.class, povertyItem13CodeDao);
        registerDao(SerCode.class, serCodeDao);
        registerDao(VillageSerCode.class, villageSerCodeDao);
        registerDao(CountySerCode.class, countySerCodeDao);
        registerDao(ProjectCode.class, projectCodeDao);
        registerDao(FiveOneCode.class, fiveOneCodeDao);
        registerDao(BatchCode.class, batchCodeDao);
        registerDao(Fund01Code.class, fund01CodeDao);
        registerDao(VillageBatchCode.class, villageBatchCodeDao);
        registerDao(CityCode.class, cityCodeDao);
        registerDao(CityServiceCode.class, cityServiceCodeDao);
        registerDao(EastWestPovertyCode.class, eastWestPovertyCodeDao);
        registerDao(AreaPairPovertyCode.class, areaPairPovertyCodeDao);
        registerDao(LocatePovertyCode.class, locatePovertyCodeDao);
        registerDao(SocialHelpCode.class, socialHelpCodeDao);
        registerDao(OutPovertyCode.class, outPovertyCodeDao);
        registerDao(EWCollPovertyCode.class, ewCollPovertyCodeDao);
    }
    
    /**
     * Drops the cached entity objects held in the identity scopes of the configs listed below.
     * Later loads through those DAOs then read rows from the database again instead of returning
     * previously loaded instances. Nothing is written to the database, and the DAOs stay usable
     * afterwards.
     */
    public void clear() {
        // Each line depends on its config holding an identity scope. If getIdentityScope()
        // returned null, that line would throw NullPointerException, and the scopes listed after
        // it would not be cleared.
        dictConfig.getIdentityScope().clear();
        baseCodeConfig.getIdentityScope().clear();
        unitConfig.getIdentityScope().clear();
        countyCodeConfig.getIdentityScope().clear();
        villageCodeConfig.getIdentityScope().clear();
        povertyItemCodeConfig.getIdentityScope().clear();
        povertyItem13CodeConfig.getIdentityScope().clear();
        serCodeConfig.getIdentityScope().clear();
        villageSerCodeConfig.getIdentityScope().clear();
        countySerCodeConfig.getIdentityScope().clear();
        projectCodeConfig.getIdentityScope().clear();
        fiveOneCodeConfig.getIdentityScope().clear();
        batchCodeConfig.getIdentityScope().clear();
        fund01CodeConfig.getIdentityScope().clear();
        villageBatchCodeConfig.getIdentityScope().clear();
        cityCodeConfig.getIdentityScope().clear();
        cityServiceCodeConfig.getIdentityScope().clear();
        eastWestPovertyCodeConfig.getIdentityScope().clear();
        areaPairPovertyCodeConfig.getIdentityScope().clear();
        locatePovertyCodeConfig.getIdentityScope().clear();
        socialHelpCodeConfig.getIdentityScope().clear();
        outPovertyCodeConfig.getIdentityScope().clear();
        ewCollPovertyCodeConfig.getIdentityScope().clear();
    }

    /**
     * Typed accessors, each returning the DAO field set in the constructor. They let callers use a
     * table's concrete DAO type without the cast that the class-keyed lookup would need.
     */
    public BaseCodeDao getBaseCodeDao() {
        return baseCodeDao;
    }

    public CountyCodeDao getCountyCodeDao() {
        return countyCodeDao;
    }

    public CountyCodeNewDao getCountyCodeNewDao() {
        return countyCodeNewDao;
    }

    public VillageCodeDao getVillageCodeDao() {
        return villageCodeDao;
    }

    public VillageCodeNewDao getVillageCodeNewDao() {
        return villageCodeNewDao;
    }

    public PovertyItemCodeDao getPovertyItemCodeDao() {
        return povertyItemCodeDao;
    }

    public PovertyItem13CodeDao getPovertyItem13CodeDao() {
        return povertyItem13CodeDao;
    }

    public DictDao getDictDao() {
        return dictDao;
    }

    public UnitDao getUnitDao() {
        return unitDao;
    }

    public SerCodeDao getSerCodeDao() {
        return serCodeDao;
    }

    public VillageSerCodeDao getVillageSerCodeDao() {
        return villageSerCodeDao;
    }

    public CountySerCodeDao getCountySerCodeDao() {
        return countySerCodeDao;
    }

    public ProjectCodeDao getProjectCodeDao() {
        return projectCodeDao;
    }

    public FiveOneCodeDao getFiveOneCodeDao() {
        return fiveOneCodeDao;
    }

    public BatchCodeDao getBatchCodeDao() {
        return batchCodeDao;
    }

    public Fund01CodeDao getFund01CodeDao() {
        return fund01CodeDao;
    }

    public VillageBatchCodeDao getVillageBatchCodeDao() {
        return villageBatchCodeDao;
    }

    public CityCodeDao getCityCodeDao() {
        return cityCodeDao;
    }

    public CityServiceCodeDao getCityServiceCodeDao() {
        return cityServiceCodeDao;
    }

    public EastWestPovertyCodeDao getEastWestPovertyCodeDao() {
        return eastWestPovertyCodeDao;
    }

    public AreaPairPovertyCodeDao getAreaPairPovertyCodeDao() {
        return areaPairPovertyCodeDao;
    }

    public LocatePovertyCodeDao getLocatePovertyCodeDao() {
        return locatePovertyCodeDao;
    }

    public SocialHelpCodeDao getSocialHelpCodeDao() {
        return socialHelpCodeDao;
    }

    public OutPovertyCodeDao getOutPovertyCodeDao() {
        return outPovertyCodeDao;
    }

    public EWCollPovertyCodeDao getEWCollPovertyCodeDao() {
        return ewCollPovertyCodeDao;
    }

}
