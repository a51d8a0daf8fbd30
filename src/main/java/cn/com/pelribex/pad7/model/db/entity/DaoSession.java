/*
 * Builds and holds one data-access object per entity for a single greenDAO session over the given
 * Database. The constructor takes a shared map of per-DAO configurations and, for each entry,
 * clones it, sets up the clone's identity scope with the requested scope type, builds the matching
 * DAO on that clone with this session as owner, and registers the DAO under its entity class.
 * Callers then reach a table through its getter or through the generic entity methods inherited
 * from AbstractDaoSession. The cloned configs are the state this session shares with its DAOs, and
 * clear() empties their identity scopes without touching the database.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration, each holding the identity scope set up in
     * the constructor. They stay as fields beside the DAOs built on them so that clear() can reach
     * every scope. A config added here must also be cloned and initialised in the constructor,
     * handed to its DAO and cleared in clear(); leaving out the last step keeps that table's
     * cached entities alive across clear().
     */
    private final DaoConfig adVideoInfoDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig dinnerTypeBeanDaoConfig;
    private final DaoConfig feastDefItemDaoConfig;
    private final DaoConfig fullmarkBeanDaoConfig;
    private final DaoConfig hotpotDaoConfig;
    private final DaoConfig hotpotItemDaoConfig;
    private final DaoConfig imageFileRecordDaoConfig;
    private final DaoConfig itemBeanDaoConfig;
    private final DaoConfig itemClassBeanDaoConfig;
    private final DaoConfig itemMethodDaoConfig;
    private final DaoConfig itemMoreEatDaoConfig;
    private final DaoConfig itemPlanDaoConfig;
    private final DaoConfig itemRelationsPadDaoConfig;
    private final DaoConfig itemSizeBeanDaoConfig;
    private final DaoConfig menuDetailDaoConfig;
    private final DaoConfig menuModelDaoConfig;
    private final DaoConfig menuPageDaoConfig;
    private final DaoConfig methodClassDaoConfig;
    private final DaoConfig methodGroupDaoConfig;
    private final DaoConfig methodGroupItemDaoConfig;
    private final DaoConfig methodGroupMenuDaoConfig;
    private final DaoConfig methodGroupMethodDaoConfig;
    private final DaoConfig methodLimitBeanDaoConfig;
    private final DaoConfig methodMenuDaoConfig;
    private final DaoConfig methodPublicDaoConfig;
    private final DaoConfig partAssociatedClassDaoConfig;
    private final DaoConfig payWayDaoConfig;
    private final DaoConfig picupInfoDaoConfig;
    private final DaoConfig pointDaoConfig;
    private final DaoConfig pointGroupDaoConfig;
    private final DaoConfig pointGroupItemDaoConfig;
    private final DaoConfig pointTypeDaoConfig;
    private final DaoConfig reasonCancelDaoConfig;
    private final DaoConfig reasonCheckDaoConfig;
    private final DaoConfig reasonEntertainDaoConfig;
    private final DaoConfig reasonGiftDaoConfig;
    private final DaoConfig reasonSkipDaoConfig;
    private final DaoConfig recommendDaoConfig;
    private final DaoConfig selfFreeAssignBeanDaoConfig;
    private final DaoConfig selfFreeDetailBeanDaoConfig;
    private final DaoConfig selfFreeHideBeanDaoConfig;
    private final DaoConfig selfFreePlanBeanDaoConfig;
    private final DaoConfig selfFreeTicketBeanDaoConfig;
    private final DaoConfig serveWayDaoConfig;
    private final DaoConfig setMealGroupDaoConfig;
    private final DaoConfig setMealItemDaoConfig;
    private final DaoConfig shopDaoConfig;
    private final DaoConfig sizeRelationsDaoConfig;
    private final DaoConfig staffDaoConfig;
    private final DaoConfig staffDutyDaoConfig;
    private final DaoConfig systemClassDaoConfig;
    private final DaoConfig toOrderBeanDaoConfig;
    private final DaoConfig unitDaoConfig;

    /**
     * DAOs built on the configs above, one per config, each owned by this session. Each is also
     * registered under its entity class in the constructor, so the getters below and the inherited
     * generic methods reach the same instance. A new DAO needs a field here, construction on its
     * own config, registration under its entity class and a getter.
     */
    private final AdVideoInfoDao adVideoInfoDao;
    private final AreaDao areaDao;
    private final DinnerTypeBeanDao dinnerTypeBeanDao;
    private final FeastDefItemDao feastDefItemDao;
    private final FullmarkBeanDao fullmarkBeanDao;
    private final HotpotDao hotpotDao;
    private final HotpotItemDao hotpotItemDao;
    private final ImageFileRecordDao imageFileRecordDao;
    private final ItemBeanDao itemBeanDao;
    private final ItemClassBeanDao itemClassBeanDao;
    private final ItemMethodDao itemMethodDao;
    private final ItemMoreEatDao itemMoreEatDao;
    private final ItemPlanDao itemPlanDao;
    private final ItemRelationsPadDao itemRelationsPadDao;
    private final ItemSizeBeanDao itemSizeBeanDao;
    private final MenuDetailDao menuDetailDao;
    private final MenuModelDao menuModelDao;
    private final MenuPageDao menuPageDao;
    private final MethodClassDao methodClassDao;
    private final MethodGroupDao methodGroupDao;
    private final MethodGroupItemDao methodGroupItemDao;
    private final MethodGroupMenuDao methodGroupMenuDao;
    private final MethodGroupMethodDao methodGroupMethodDao;
    private final MethodLimitBeanDao methodLimitBeanDao;
    private final MethodMenuDao methodMenuDao;
    private final MethodPublicDao methodPublicDao;
    private final PartAssociatedClassDao partAssociatedClassDao;
    private final PayWayDao payWayDao;
    private final PicupInfoDao picupInfoDao;
    private final PointDao pointDao;
    private final PointGroupDao pointGroupDao;
    private final PointGroupItemDao pointGroupItemDao;
    private final PointTypeDao pointTypeDao;
    private final ReasonCancelDao reasonCancelDao;
    private final ReasonCheckDao reasonCheckDao;
    private final ReasonEntertainDao reasonEntertainDao;
    private final ReasonGiftDao reasonGiftDao;
    private final ReasonSkipDao reasonSkipDao;
    private final RecommendDao recommendDao;
    private final SelfFreeAssignBeanDao selfFreeAssignBeanDao;
    private final SelfFreeDetailBeanDao selfFreeDetailBeanDao;
    private final SelfFreeHideBeanDao selfFreeHideBeanDao;
    private final SelfFreePlanBeanDao selfFreePlanBeanDao;
    private final SelfFreeTicketBeanDao selfFreeTicketBeanDao;
    private final ServeWayDao serveWayDao;
    private final SetMealGroupDao setMealGroupDao;
    private final SetMealItemDao setMealItemDao;
    private final ShopDao shopDao;
    private final SizeRelationsDao sizeRelationsDao;
    private final StaffDao staffDao;
    private final StaffDutyDao staffDutyDao;
    private final SystemClassDao systemClassDao;
    private final ToOrderBeanDao toOrderBeanDao;
    private final UnitDao unitDao;

    /**
     * Builds the session in three passes: clone and initialise every config, construct every DAO
     * on its config, then register each DAO under its entity class. The map is only read through
     * get, and each value is cloned before anything changes, so the same map can be passed to
     * further sessions that each get their own identity scopes. The type argument is applied to
     * every config alike, so all tables in one session share one scope type. Every DAO class named
     * below must be a key of daoConfigMap: Map.get returns null for an absent key, the clone call
     * then throws NullPointerException, and no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession before any DAO exists. Each DAO below is
        // constructed with this session as its owner, and the base class holds both the database
        // and the entity-class registry that registerDao fills in at the end of this constructor.
        super(db);

        // Works on a clone so that initIdentityScope sets up a scope on this session's own copy.
        // Initialising the map's entry in place would make every session built from that map share
        // one identity scope. For example, with IdentityScopeType.Session, two sessions built from
        // the same map each keep their own cached object for the same row, because each one
        // initialised a separate clone.
        adVideoInfoDaoConfig = daoConfigMap.get(AdVideoInfoDao.class).clone();
        // Must run before the DAO is built in the construction pass. The DAO is handed this config
        // afterwards and takes its identity scope from it, so moving this call after construction
        // would leave that DAO without the scope.
        adVideoInfoDaoConfig.initIdentityScope(type);

        // The effect of type shows up here for each table. With IdentityScopeType.None no scope is
        // kept, so each load builds a new object. With IdentityScopeType.Session, a second load of
        // the same key returns the object from the first load until clear() runs.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        dinnerTypeBeanDaoConfig = daoConfigMap.get(DinnerTypeBeanDao.class).clone();
        dinnerTypeBeanDaoConfig.initIdentityScope(type);

        feastDefItemDaoConfig = daoConfigMap.get(FeastDefItemDao.class).clone();
        feastDefItemDaoConfig.initIdentityScope(type);

        fullmarkBeanDaoConfig = daoConfigMap.get(FullmarkBeanDao.class).clone();
        fullmarkBeanDaoConfig.initIdentityScope(type);

        hotpotDaoConfig = daoConfigMap.get(HotpotDao.class).clone();
        hotpotDaoConfig.initIdentityScope(type);

        hotpotItemDaoConfig = daoConfigMap.get(HotpotItemDao.class).clone();
        hotpotItemDaoConfig.initIdentityScope(type);

        imageFileRecordDaoConfig = daoConfigMap.get(ImageFileRecordDao.class).clone();
        imageFileRecordDaoConfig.initIdentityScope(type);

        itemBeanDaoConfig = daoConfigMap.get(ItemBeanDao.class).clone();
        itemBeanDaoConfig.initIdentityScope(type);

        itemClassBeanDaoConfig = daoConfigMap.get(ItemClassBeanDao.class).clone();
        itemClassBeanDaoConfig.initIdentityScope(type);

        itemMethodDaoConfig = daoConfigMap.get(ItemMethodDao.class).clone();
        itemMethodDaoConfig.initIdentityScope(type);

        itemMoreEatDaoConfig = daoConfigMap.get(ItemMoreEatDao.class).clone();
        itemMoreEatDaoConfig.initIdentityScope(type);

        itemPlanDaoConfig = daoConfigMap.get(ItemPlanDao.class).clone();
        itemPlanDaoConfig.initIdentityScope(type);

        itemRelationsPadDaoConfig = daoConfigMap.get(ItemRelationsPadDao.class).clone();
        itemRelationsPadDaoConfig.initIdentityScope(type);

        itemSizeBeanDaoConfig = daoConfigMap.get(ItemSizeBeanDao.class).clone();
        itemSizeBeanDaoConfig.initIdentityScope(type);

        menuDetailDaoConfig = daoConfigMap.get(MenuDetailDao.class).clone();
        menuDetailDaoConfig.initIdentityScope(type);

        menuModelDaoConfig = daoConfigMap.get(MenuModelDao.class).clone();
        menuModelDaoConfig.initIdentityScope(type);

        menuPageDaoConfig = daoConfigMap.get(MenuPageDao.class).clone();
        menuPageDaoConfig.initIdentityScope(type);

        methodClassDaoConfig = daoConfigMap.get(MethodClassDao.class).clone();
        methodClassDaoConfig.initIdentityScope(type);

        methodGroupDaoConfig = daoConfigMap.get(MethodGroupDao.class).clone();
        methodGroupDaoConfig.initIdentityScope(type);

        methodGroupItemDaoConfig = daoConfigMap.get(MethodGroupItemDao.class).clone();
        methodGroupItemDaoConfig.initIdentityScope(type);

        methodGroupMenuDaoConfig = daoConfigMap.get(MethodGroupMenuDao.class).clone();
        methodGroupMenuDaoConfig.initIdentityScope(type);

        methodGroupMethodDaoConfig = daoConfigMap.get(MethodGroupMethodDao.class).clone();
        methodGroupMethodDaoConfig.initIdentityScope(type);

        methodLimitBeanDaoConfig = daoConfigMap.get(MethodLimitBeanDao.class).clone();
        methodLimitBeanDaoConfig.initIdentityScope(type);

        methodMenuDaoConfig = daoConfigMap.get(MethodMenuDao.class).clone();
        methodMenuDaoConfig.initIdentityScope(type);

        methodPublicDaoConfig = daoConfigMap.get(MethodPublicDao.class).clone();
        methodPublicDaoConfig.initIdentityScope(type);

        partAssociatedClassDaoConfig = daoConfigMap.get(PartAssociatedClassDao.class).clone();
        partAssociatedClassDaoConfig.initIdentityScope(type);

        payWayDaoConfig = daoConfigMap.get(PayWayDao.class).clone();
        payWayDaoConfig.initIdentityScope(type);

        picupInfoDaoConfig = daoConfigMap.get(PicupInfoDao.class).clone();
        picupInfoDaoConfig.initIdentityScope(type);

        pointDaoConfig = daoConfigMap.get(PointDao.class).clone();
        pointDaoConfig.initIdentityScope(type);

        pointGroupDaoConfig = daoConfigMap.get(PointGroupDao.class).clone();
        pointGroupDaoConfig.initIdentityScope(type);

        pointGroupItemDaoConfig = daoConfigMap.get(PointGroupItemDao.class).clone();
        pointGroupItemDaoConfig.initIdentityScope(type);

        pointTypeDaoConfig = daoConfigMap.get(PointTypeDao.class).clone();
        pointTypeDaoConfig.initIdentityScope(type);

        reasonCancelDaoConfig = daoConfigMap.get(ReasonCancelDao.class).clone();
        reasonCancelDaoConfig.initIdentityScope(type);

        reasonCheckDaoConfig = daoConfigMap.get(ReasonCheckDao.class).clone();
        reasonCheckDaoConfig.initIdentityScope(type);

        reasonEntertainDaoConfig = daoConfigMap.get(ReasonEntertainDao.class).clone();
        reasonEntertainDaoConfig.initIdentityScope(type);

        reasonGiftDaoConfig = daoConfigMap.get(ReasonGiftDao.class).clone();
        reasonGiftDaoConfig.initIdentityScope(type);

        reasonSkipDaoConfig = daoConfigMap.get(ReasonSkipDao.class).clone();
        reasonSkipDaoConfig.initIdentityScope(type);

        recommendDaoConfig = daoConfigMap.get(RecommendDao.class).clone();
        recommendDaoConfig.initIdentityScope(type);

        // The same clone-then-initialise pair repeats for every entity. The class literal passed
        // to get must match the DAO type that is later built on the resulting config. A config
        // taken from another key would carry another table's name, columns and statements, and the
        // DAO would then work against the wrong table.
        selfFreeAssignBeanDaoConfig = daoConfigMap.get(SelfFreeAssignBeanDao.class).clone();
        selfFreeAssignBeanDaoConfig.initIdentityScope(type);

        selfFreeDetailBeanDaoConfig = daoConfigMap.get(SelfFreeDetailBeanDao.class).clone();
        selfFreeDetailBeanDaoConfig.initIdentityScope(type);

        selfFreeHideBeanDaoConfig = daoConfigMap.get(SelfFreeHideBeanDao.class).clone();
        selfFreeHideBeanDaoConfig.initIdentityScope(type);

        selfFreePlanBeanDaoConfig = daoConfigMap.get(SelfFreePlanBeanDao.class).clone();
        selfFreePlanBeanDaoConfig.initIdentityScope(type);

        selfFreeTicketBeanDaoConfig = daoConfigMap.get(SelfFreeTicketBeanDao.class).clone();
        selfFreeTicketBeanDaoConfig.initIdentityScope(type);

        serveWayDaoConfig = daoConfigMap.get(ServeWayDao.class).clone();
        serveWayDaoConfig.initIdentityScope(type);

        setMealGroupDaoConfig = daoConfigMap.get(SetMealGroupDao.class).clone();
        setMealGroupDaoConfig.initIdentityScope(type);

        setMealItemDaoConfig = daoConfigMap.get(SetMealItemDao.class).clone();
        setMealItemDaoConfig.initIdentityScope(type);

        shopDaoConfig = daoConfigMap.get(ShopDao.class).clone();
        shopDaoConfig.initIdentityScope(type);

        sizeRelationsDaoConfig = daoConfigMap.get(SizeRelationsDao.class).clone();
        sizeRelationsDaoConfig.initIdentityScope(type);

        staffDaoConfig = daoConfigMap.get(StaffDao.class).clone();
        staffDaoConfig.initIdentityScope(type);

        staffDutyDaoConfig = daoConfigMap.get(StaffDutyDao.class).clone();
        staffDutyDaoConfig.initIdentityScope(type);

        systemClassDaoConfig = daoConfigMap.get(SystemClassDao.class).clone();
        systemClassDaoConfig.initIdentityScope(type);

        toOrderBeanDaoConfig = daoConfigMap.get(ToOrderBeanDao.class).clone();
        toOrderBeanDaoConfig.initIdentityScope(type);

        // This is the last config set up, so every config is ready before the first DAO
        // constructor below runs. Keeping all initialisation ahead of all construction means no
        // DAO is built on a config whose identity scope has not yet been set.
        unitDaoConfig = daoConfigMap.get(UnitDao.class).clone();
        unitDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config and given this session, so it works against
        // this session's database and this session's identity scope for its table. The config
        // passed in must be the one cloned from the same DAO class's key; swapping two configs
        // here would compile but bind each DAO to the other's table.
        adVideoInfoDao = new AdVideoInfoDao(adVideoInfoDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        dinnerTypeBeanDao = new DinnerTypeBeanDao(dinnerTypeBeanDaoConfig, this);
        feastDefItemDao = new FeastDefItemDao(feastDefItemDaoConfig, this);
        fullmarkBeanDao = new FullmarkBeanDao(fullmarkBeanDaoConfig, this);
        hotpotDao = new HotpotDao(hotpotDaoConfig, this);
        hotpotItemDao = new HotpotItemDao(hotpotItemDaoConfig, this);
        imageFileRecordDao = new ImageFileRecordDao(imageFileRecordDaoConfig, this);
        itemBeanDao = new ItemBeanDao(itemBeanDaoConfig, this);
        itemClassBeanDao = new ItemClassBeanDao(itemClassBeanDaoConfig, this);
        itemMethodDao = new ItemMethodDao(itemMethodDaoConfig, this);
        itemMoreEatDao = new ItemMoreEatDao(itemMoreEatDaoConfig, this);
        itemPlanDao = new ItemPlanDao(itemPlanDaoConfig, this);
        itemRelationsPadDao = new ItemRelationsPadDao(itemRelationsPadDaoConfig, this);
        itemSizeBeanDao = new ItemSizeBeanDao(itemSizeBeanDaoConfig, this);
        menuDetailDao = new MenuDetailDao(menuDetailDaoConfig, this);
        menuModelDao = new MenuModelDao(menuModelDaoConfig, this);
        menuPageDao = new MenuPageDao(menuPageDaoConfig, this);
        methodClassDao = new MethodClassDao(methodClassDaoConfig, this);
        methodGroupDao = new MethodGroupDao(methodGroupDaoConfig, this);
        methodGroupItemDao = new MethodGroupItemDao(methodGroupItemDaoConfig, this);
        methodGroupMenuDao = new MethodGroupMenuDao(methodGroupMenuDaoConfig, this);
        methodGroupMethodDao = new MethodGroupMethodDao(methodGroupMethodDaoConfig, this);
        methodLimitBeanDao = new MethodLimitBeanDao(methodLimitBeanDaoConfig, this);
        methodMenuDao = new MethodMenuDao(methodMenuDaoConfig, this);
        methodPublicDao = new MethodPublicDao(methodPublicDaoConfig, this);
        partAssociatedClassDao = new PartAssociatedClassDao(partAssociatedClassDaoConfig, this);
        payWayDao = new PayWayDao(payWayDaoConfig, this);
        picupInfoDao = new PicupInfoDao(picupInfoDaoConfig, this);
        pointDao = new PointDao(pointDaoConfig, this);
        pointGroupDao = new PointGroupDao(pointGroupDaoConfig, this);
        pointGroupItemDao = new PointGroupItemDao(pointGroupItemDaoConfig, this);
        pointTypeDao = new PointTypeDao(pointTypeDaoConfig, this);
        reasonCancelDao = new ReasonCancelDao(reasonCancelDaoConfig, this);
        reasonCheckDao = new ReasonCheckDao(reasonCheckDaoConfig, this);
        reasonEntertainDao = new ReasonEntertainDao(reasonEntertainDaoConfig, this);
        reasonGiftDao = new ReasonGiftDao(reasonGiftDaoConfig, this);
        reasonSkipDao = new ReasonSkipDao(reasonSkipDaoConfig, this);
        recommendDao = new RecommendDao(recommendDaoConfig, this);
        selfFreeAssignBeanDao = new SelfFreeAssignBeanDao(selfFreeAssignBeanDaoConfig, this);
        selfFreeDetailBeanDao = new SelfFreeDetailBeanDao(selfFreeDetailBeanDaoConfig, this);
        selfFreeHideBeanDao = new SelfFreeHideBeanDao(selfFreeHideBeanDaoConfig, this);
        selfFreePlanBeanDao = new SelfFreePlanBeanDao(selfFreePlanBeanDaoConfig, this);
        selfFreeTicketBeanDao = new SelfFreeTicketBeanDao(selfFreeTicketBeanDaoConfig, this);
        serveWayDao = new ServeWayDao(serveWayDaoConfig, this);
        setMealGroupDao = new SetMealGroupDao(setMealGroupDaoConfig, this);
        setMealItemDao = new SetMealItemDao(setMealItemDaoConfig, this);
        shopDao = new ShopDao(shopDaoConfig, this);
        sizeRelationsDao = new SizeRelationsDao(sizeRelationsDaoConfig, this);
        staffDao = new StaffDao(staffDaoConfig, this);
        staffDutyDao = new StaffDutyDao(staffDutyDaoConfig, this);
        systemClassDao = new SystemClassDao(systemClassDaoConfig, this);
        toOrderBeanDao = new ToOrderBeanDao(toOrderBeanDaoConfig, this);
        // All DAO fields are assigned by this point. Because they are final, each must be assigned
        // exactly once in the constructor. A missing assignment therefore fails compilation rather
        // than leaving a getter that returns null.
        unitDao = new UnitDao(unitDaoConfig, this);

        // Registering maps each entity class to its DAO in the AbstractDaoSession registry. The
        // inherited generic methods, such as insert, update, delete and load, use that registry to
        // pick a DAO from an entity's class. An entity class left unregistered can still be used
        // through its getter but not through those generic methods.
        registerDao(AdVideoInfo.class, adVideoInfoDao);
        registerDao(Area.class, areaDao);
        registerDao(DinnerTypeBean.class, dinnerTypeBeanDao);
        registerDao(FeastDefItem.class, feastDefItemDao);
        registerDao(FullmarkBean.class, fullmarkBeanDao);
        registerDao(Hotpot.class, hotpotDao);
        registerDao(HotpotItem.class, hotpotItemDao);
        registerDao(ImageFileRecord.class, imageFileRecordDao);
        registerDao(ItemBean.class, itemBeanDao);
        registerDao(ItemClassBean.class, itemClassBeanDao);
        registerDao(ItemMethod.class, itemMethodDao);
        registerDao(ItemMoreEat.class, itemMoreEatDao);
        registerDao(ItemPlan.class, itemPlanDao);
        registerDao(ItemRelationsPad.class, itemRelationsPadDao);
        registerDao(ItemSizeBean.class, itemSizeBeanDao);
        registerDao(MenuDetail.class, menuDetailDao);
        registerDao(MenuModel.class, menuModelDao);
        registerDao(MenuPage.class, menuPageDao);
        registerDao(MethodClass.class, methodClassDao);
        registerDao(MethodGroup.class, methodGroupDao);
        registerDao(MethodGroupItem.class, methodGroupItemDao);
        registerDao(MethodGroupMenu.class, methodGroupMenuDao);
        registerDao(MethodGroupMethod.class, methodGroupMethodDao);
        registerDao(MethodLimitBean.class, methodLimitBeanDao);
        registerDao(MethodMenu.class, methodMenuDao);
        registerDao(MethodPublic.class, methodPublicDao);
        registerDao(PartAssociatedClass.class, partAssociatedClassDao);
        registerDao(PayWay.class, payWayDao);
        registerDao(PicupInfo.class, picupInfoDao);
        registerDao(Point.class, pointDao);
        registerDao(PointGroup.class, pointGroupDao);
        registerDao(PointGroupItem.class, pointGroupItemDao);
        registerDao(PointType.class, pointTypeDao);
        registerDao(ReasonCancel.class, reasonCancelDao);
        registerDao(ReasonCheck.class, reasonCheckDao);
        registerDao(ReasonEntertain.class, reasonEntertainDao);
        registerDao(ReasonGift.class, reasonGiftDao);
        registerDao(ReasonSkip.class, reasonSkipDao);
        registerDao(Recommend.class, recommendDao);
        registerDao(SelfFreeAssignBean.class, selfFreeAssignBeanDao);
        registerDao(SelfFreeDetailBean.class, selfFreeDetailBeanDao);
        registerDao(SelfFreeHideBean.class, selfFreeHideBeanDao);
        registerDao(SelfFreePlanBean.class, selfFreePlanBeanDao);
        registerDao(SelfFreeTicketBean.class, selfFreeTicketBeanDao);
        registerDao(ServeWay.class, serveWayDao);
        registerDao(SetMealGroup.class, setMealGroupDao);
        registerDao(SetMealItem.class, setMealItemDao);
        registerDao(Shop.class, shopDao);
        registerDao(SizeRelations.class, sizeRelationsDao);
        registerDao(Staff.class, staffDao);
        registerDao(StaffDuty.class, staffDutyDao);
        registerDao(SystemClass.class, systemClassDao);
        registerDao(ToOrderBean.class, toOrderBeanDao);
        // Each entity class appears once in this list, so the registry and the getter for a table
        // both lead to the same DAO instance and the same identity scope.
        registerDao(Unit.class, unitDao);
    }
    
    /**
     * Empties the identity scope of every config, dropping the entities this session has cached by
     * key. Later loads then build fresh objects from the database instead of returning instances
     * kept from earlier reads. Rows in the database are untouched and the DAOs stay usable
     * afterwards. Entity objects already held by callers keep their field values; they simply stop
     * being the instances that a later load of the same key returns.
     */
    public void clear() {
        adVideoInfoDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        dinnerTypeBeanDaoConfig.clearIdentityScope();
        feastDefItemDaoConfig.clearIdentityScope();
        fullmarkBeanDaoConfig.clearIdentityScope();
        hotpotDaoConfig.clearIdentityScope();
        hotpotItemDaoConfig.clearIdentityScope();
        imageFileRecordDaoConfig.clearIdentityScope();
        itemBeanDaoConfig.clearIdentityScope();
        itemClassBeanDaoConfig.clearIdentityScope();
        itemMethodDaoConfig.clearIdentityScope();
        itemMoreEatDaoConfig.clearIdentityScope();
        itemPlanDaoConfig.clearIdentityScope();
        itemRelationsPadDaoConfig.clearIdentityScope();
        itemSizeBeanDaoConfig.clearIdentityScope();
        menuDetailDaoConfig.clearIdentityScope();
        menuModelDaoConfig.clearIdentityScope();
        menuPageDaoConfig.clearIdentityScope();
        methodClassDaoConfig.clearIdentityScope();
        methodGroupDaoConfig.clearIdentityScope();
        methodGroupItemDaoConfig.clearIdentityScope();
        methodGroupMenuDaoConfig.clearIdentityScope();
        methodGroupMethodDaoConfig.clearIdentityScope();
        methodLimitBeanDaoConfig.clearIdentityScope();
        methodMenuDaoConfig.clearIdentityScope();
        // The order of these calls does not matter, because each one affects only its own config's
        // scope and no scope depends on another.
        methodPublicDaoConfig.clearIdentityScope();
        partAssociatedClassDaoConfig.clearIdentityScope();
        payWayDaoConfig.clearIdentityScope();
        picupInfoDaoConfig.clearIdentityScope();
        pointDaoConfig.clearIdentityScope();
        pointGroupDaoConfig.clearIdentityScope();
        pointGroupItemDaoConfig.clearIdentityScope();
        pointTypeDaoConfig.clearIdentityScope();
        reasonCancelDaoConfig.clearIdentityScope();
        reasonCheckDaoConfig.clearIdentityScope();
        reasonEntertainDaoConfig.clearIdentityScope();
        reasonGiftDaoConfig.clearIdentityScope();
        reasonSkipDaoConfig.clearIdentityScope();
        recommendDaoConfig.clearIdentityScope();
        selfFreeAssignBeanDaoConfig.clearIdentityScope();
        selfFreeDetailBeanDaoConfig.clearIdentityScope();
        selfFreeHideBeanDaoConfig.clearIdentityScope();
        selfFreePlanBeanDaoConfig.clearIdentityScope();
        selfFreeTicketBeanDaoConfig.clearIdentityScope();
        serveWayDaoConfig.clearIdentityScope();
        setMealGroupDaoConfig.clearIdentityScope();
        setMealItemDaoConfig.clearIdentityScope();
        shopDaoConfig.clearIdentityScope();
        sizeRelationsDaoConfig.clearIdentityScope();
        staffDaoConfig.clearIdentityScope();
        staffDutyDaoConfig.clearIdentityScope();
        systemClassDaoConfig.clearIdentityScope();
        toOrderBeanDaoConfig.clearIdentityScope();
        // This is the last scope cleared. A config field added to this class without a matching
        // line here would keep its cached entities across clear().
        unitDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO instance built once in the constructor, so repeated calls give
     * the same object. Every caller of a getter therefore shares this session's identity scope for
     * that table.
     */
    public AdVideoInfoDao getAdVideoInfoDao() {
        return adVideoInfoDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public DinnerTypeBeanDao getDinnerTypeBeanDao() {
        return dinnerTypeBeanDao;
    }

    public FeastDefItemDao getFeastDefItemDao() {
        return feastDefItemDao;
    }

    public FullmarkBeanDao getFullmarkBeanDao() {
        return fullmarkBeanDao;
    }

    public HotpotDao getHotpotDao() {
        return hotpotDao;
    }

    public HotpotItemDao getHotpotItemDao() {
        return hotpotItemDao;
    }

    public ImageFileRecordDao getImageFileRecordDao() {
        return imageFileRecordDao;
    }

    public ItemBeanDao getItemBeanDao() {
        return itemBeanDao;
    }

    public ItemClassBeanDao getItemClassBeanDao() {
        return itemClassBeanDao;
    }

    public ItemMethodDao getItemMethodDao() {
        return itemMethodDao;
    }

    public ItemMoreEatDao getItemMoreEatDao() {
        return itemMoreEatDao;
    }

    public ItemPlanDao getItemPlanDao() {
        return itemPlanDao;
    }

    public ItemRelationsPadDao getItemRelationsPadDao() {
        return itemRelationsPadDao;
    }

    public ItemSizeBeanDao getItemSizeBeanDao() {
        return itemSizeBeanDao;
    }

    public MenuDetailDao getMenuDetailDao() {
        return menuDetailDao;
    }

    public MenuModelDao getMenuModelDao() {
        return menuModelDao;
    }

    public MenuPageDao getMenuPageDao() {
        return menuPageDao;
    }

    public MethodClassDao getMethodClassDao() {
        return methodClassDao;
    }

    public MethodGroupDao getMethodGroupDao() {
        return methodGroupDao;
    }

    public MethodGroupItemDao getMethodGroupItemDao() {
        return methodGroupItemDao;
    }

    public MethodGroupMenuDao getMethodGroupMenuDao() {
        return methodGroupMenuDao;
    }

    public MethodGroupMethodDao getMethodGroupMethodDao() {
        return methodGroupMethodDao;
    }

    public MethodLimitBeanDao getMethodLimitBeanDao() {
        return methodLimitBeanDao;
    }

    public MethodMenuDao getMethodMenuDao() {
        return methodMenuDao;
    }

    public MethodPublicDao getMethodPublicDao() {
        return methodPublicDao;
    }

    public PartAssociatedClassDao getPartAssociatedClassDao() {
        return partAssociatedClassDao;
    }

    public PayWayDao getPayWayDao() {
        return payWayDao;
    }

    public PicupInfoDao getPicupInfoDao() {
        return picupInfoDao;
    }

    public PointDao getPointDao() {
        return pointDao;
    }

    public PointGroupDao getPointGroupDao() {
        return pointGroupDao;
    }

    public PointGroupItemDao getPointGroupItemDao() {
        return pointGroupItemDao;
    }

    public PointTypeDao getPointTypeDao() {
        return pointTypeDao;
    }

    public ReasonCancelDao getReasonCancelDao() {
        return reasonCancelDao;
    }

    public ReasonCheckDao getReasonCheckDao() {
        return reasonCheckDao;
    }

    public ReasonEntertainDao getReasonEntertainDao() {
        return reasonEntertainDao;
    }

    public ReasonGiftDao getReasonGiftDao() {
        return reasonGiftDao;
    }

    public ReasonSkipDao getReasonSkipDao() {
        return reasonSkipDao;
    }

    public RecommendDao getRecommendDao() {
        return recommendDao;
    }

    /**
     * These getters, like the rest, hand out DAOs bound to this session's caches. When the scope
     * type is Session, an object loaded through one of them is the same instance other callers of
     * this session receive for that key, until clear() runs.
     */
    public SelfFreeAssignBeanDao getSelfFreeAssignBeanDao() {
        return selfFreeAssignBeanDao;
    }

    public SelfFreeDetailBeanDao getSelfFreeDetailBeanDao() {
        return selfFreeDetailBeanDao;
    }

    public SelfFreeHideBeanDao getSelfFreeHideBeanDao() {
        return selfFreeHideBeanDao;
    }

    public SelfFreePlanBeanDao getSelfFreePlanBeanDao() {
        return selfFreePlanBeanDao;
    }

    public SelfFreeTicketBeanDao getSelfFreeTicketBeanDao() {
        return selfFreeTicketBeanDao;
    }

    public ServeWayDao getServeWayDao() {
        return serveWayDao;
    }

    public SetMealGroupDao getSetMealGroupDao() {
        return setMealGroupDao;
    }

    public SetMealItemDao getSetMealItemDao() {
        return setMealItemDao;
    }

    public ShopDao getShopDao() {
        return shopDao;
    }

    public SizeRelationsDao getSizeRelationsDao() {
        return sizeRelationsDao;
    }

    public StaffDao getStaffDao() {
        return staffDao;
    }

    public StaffDutyDao getStaffDutyDao() {
        return staffDutyDao;
    }

    public SystemClassDao getSystemClassDao() {
        return systemClassDao;
    }

    public ToOrderBeanDao getToOrderBeanDao() {
        return toOrderBeanDao;
    }

    /**
     * Like every getter here, returns the final field set in the constructor. It is never null
     * once the constructor has returned, since a failed config lookup throws before the session
     * exists.
     */
    public UnitDao getUnitDao() {
        return unitDao;
    }

}
