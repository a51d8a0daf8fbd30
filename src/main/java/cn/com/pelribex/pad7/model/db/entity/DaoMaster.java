/*
 * Ties the whole local database schema together at version 33. It registers one DAO class per
 * table, creates or drops every table in one pass, and opens sessions that share its database and
 * DAO configurations. A database is opened through an OpenHelper subclass and wrapped in a
 * DaoMaster. newSession then hands out a DaoSession, through which the DAOs are reached.
 * OpenHelper creates all tables when the file is new, while DevOpenHelper meets an upgrade by
 * dropping and recreating every table, which discards all stored rows.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 33): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helpers. Raising it makes an existing
     * database file trigger onUpgrade, which under DevOpenHelper drops every table.
     */
    public static final int SCHEMA_VERSION = 33;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // This list, dropAllTables and the constructor name the same 54 DAOs in the same order. A
        // new table needs an entry in all three. With ifNotExists false, as onCreate passes it, a
        // table that already exists makes its call fail.
        AdVideoInfoDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        DinnerTypeBeanDao.createTable(db, ifNotExists);
        FeastDefItemDao.createTable(db, ifNotExists);
        FullmarkBeanDao.createTable(db, ifNotExists);
        HotpotDao.createTable(db, ifNotExists);
        HotpotItemDao.createTable(db, ifNotExists);
        ImageFileRecordDao.createTable(db, ifNotExists);
        ItemBeanDao.createTable(db, ifNotExists);
        ItemClassBeanDao.createTable(db, ifNotExists);
        ItemMethodDao.createTable(db, ifNotExists);
        ItemMoreEatDao.createTable(db, ifNotExists);
        ItemPlanDao.createTable(db, ifNotExists);
        ItemRelationsPadDao.createTable(db, ifNotExists);
        ItemSizeBeanDao.createTable(db, ifNotExists);
        MenuDetailDao.createTable(db, ifNotExists);
        MenuModelDao.createTable(db, ifNotExists);
        MenuPageDao.createTable(db, ifNotExists);
        MethodClassDao.createTable(db, ifNotExists);
        MethodGroupDao.createTable(db, ifNotExists);
        MethodGroupItemDao.createTable(db, ifNotExists);
        MethodGroupMenuDao.createTable(db, ifNotExists);
        MethodGroupMethodDao.createTable(db, ifNotExists);
        MethodLimitBeanDao.createTable(db, ifNotExists);
        MethodMenuDao.createTable(db, ifNotExists);
        MethodPublicDao.createTable(db, ifNotExists);
        PartAssociatedClassDao.createTable(db, ifNotExists);
        PayWayDao.createTable(db, ifNotExists);
        PicupInfoDao.createTable(db, ifNotExists);
        PointDao.createTable(db, ifNotExists);
        PointGroupDao.createTable(db, ifNotExists);
        PointGroupItemDao.createTable(db, ifNotExists);
        PointTypeDao.createTable(db, ifNotExists);
        ReasonCancelDao.createTable(db, ifNotExists);
        ReasonCheckDao.createTable(db, ifNotExists);
        ReasonEntertainDao.createTable(db, ifNotExists);
        ReasonGiftDao.createTable(db, ifNotExists);
        ReasonSkipDao.createTable(db, ifNotExists);
        RecommendDao.createTable(db, ifNotExists);
        SelfFreeAssignBeanDao.createTable(db, ifNotExists);
        SelfFreeDetailBeanDao.createTable(db, ifNotExists);
        SelfFreeHideBeanDao.createTable(db, ifNotExists);
        SelfFreePlanBeanDao.createTable(db, ifNotExists);
        SelfFreeTicketBeanDao.createTable(db, ifNotExists);
        ServeWayDao.createTable(db, ifNotExists);
        SetMealGroupDao.createTable(db, ifNotExists);
        SetMealItemDao.createTable(db, ifNotExists);
        ShopDao.createTable(db, ifNotExists);
        SizeRelationsDao.createTable(db, ifNotExists);
        StaffDao.createTable(db, ifNotExists);
        StaffDutyDao.createTable(db, ifNotExists);
        SystemClassDao.createTable(db, ifNotExists);
        ToOrderBeanDao.createTable(db, ifNotExists);
        UnitDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true skips missing tables. With false, a missing table is an error, for example
        // after a create that stopped partway.
        AdVideoInfoDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        DinnerTypeBeanDao.dropTable(db, ifExists);
        FeastDefItemDao.dropTable(db, ifExists);
        FullmarkBeanDao.dropTable(db, ifExists);
        HotpotDao.dropTable(db, ifExists);
        HotpotItemDao.dropTable(db, ifExists);
        ImageFileRecordDao.dropTable(db, ifExists);
        ItemBeanDao.dropTable(db, ifExists);
        ItemClassBeanDao.dropTable(db, ifExists);
        ItemMethodDao.dropTable(db, ifExists);
        ItemMoreEatDao.dropTable(db, ifExists);
        ItemPlanDao.dropTable(db, ifExists);
        ItemRelationsPadDao.dropTable(db, ifExists);
        ItemSizeBeanDao.dropTable(db, ifExists);
        MenuDetailDao.dropTable(db, ifExists);
        MenuModelDao.dropTable(db, ifExists);
        MenuPageDao.dropTable(db, ifExists);
        MethodClassDao.dropTable(db, ifExists);
        MethodGroupDao.dropTable(db, ifExists);
        MethodGroupItemDao.dropTable(db, ifExists);
        MethodGroupMenuDao.dropTable(db, ifExists);
        MethodGroupMethodDao.dropTable(db, ifExists);
        MethodLimitBeanDao.dropTable(db, ifExists);
        MethodMenuDao.dropTable(db, ifExists);
        MethodPublicDao.dropTable(db, ifExists);
        PartAssociatedClassDao.dropTable(db, ifExists);
        PayWayDao.dropTable(db, ifExists);
        PicupInfoDao.dropTable(db, ifExists);
        PointDao.dropTable(db, ifExists);
        PointGroupDao.dropTable(db, ifExists);
        PointGroupItemDao.dropTable(db, ifExists);
        PointTypeDao.dropTable(db, ifExists);
        ReasonCancelDao.dropTable(db, ifExists);
        ReasonCheckDao.dropTable(db, ifExists);
        ReasonEntertainDao.dropTable(db, ifExists);
        ReasonGiftDao.dropTable(db, ifExists);
        ReasonSkipDao.dropTable(db, ifExists);
        RecommendDao.dropTable(db, ifExists);
        SelfFreeAssignBeanDao.dropTable(db, ifExists);
        SelfFreeDetailBeanDao.dropTable(db, ifExists);
        SelfFreeHideBeanDao.dropTable(db, ifExists);
        SelfFreePlanBeanDao.dropTable(db, ifExists);
        SelfFreeTicketBeanDao.dropTable(db, ifExists);
        ServeWayDao.dropTable(db, ifExists);
        SetMealGroupDao.dropTable(db, ifExists);
        SetMealItemDao.dropTable(db, ifExists);
        ShopDao.dropTable(db, ifExists);
        SizeRelationsDao.dropTable(db, ifExists);
        StaffDao.dropTable(db, ifExists);
        StaffDutyDao.dropTable(db, ifExists);
        SystemClassDao.dropTable(db, ifExists);
        ToOrderBeanDao.dropTable(db, ifExists);
        UnitDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first if needed.
        // The session returned may therefore sit on freshly emptied tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and continues with the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the configuration map that registerDaoClass fills below.
        // Sessions read that map, so every DAO must be registered here before newSession is
        // called.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdVideoInfoDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(DinnerTypeBeanDao.class);
        registerDaoClass(FeastDefItemDao.class);
        registerDaoClass(FullmarkBeanDao.class);
        registerDaoClass(HotpotDao.class);
        registerDaoClass(HotpotItemDao.class);
        registerDaoClass(ImageFileRecordDao.class);
        registerDaoClass(ItemBeanDao.class);
        registerDaoClass(ItemClassBeanDao.class);
        registerDaoClass(ItemMethodDao.class);
        registerDaoClass(ItemMoreEatDao.class);
        registerDaoClass(ItemPlanDao.class);
        registerDaoClass(ItemRelationsPadDao.class);
        registerDaoClass(ItemSizeBeanDao.class);
        registerDaoClass(MenuDetailDao.class);
        registerDaoClass(MenuModelDao.class);
        registerDaoClass(MenuPageDao.class);
        registerDaoClass(MethodClassDao.class);
        registerDaoClass(MethodGroupDao.class);
        registerDaoClass(MethodGroupItemDao.class);
        registerDaoClass(MethodGroupMenuDao.class);
        registerDaoClass(MethodGroupMethodDao.class);
        registerDaoClass(MethodLimitBeanDao.class);
        registerDaoClass(MethodMenuDao.class);
        registerDaoClass(MethodPublicDao.class);
        registerDaoClass(PartAssociatedClassDao.class);
        registerDaoClass(PayWayDao.class);
        registerDaoClass(PicupInfoDao.class);
        registerDaoClass(PointDao.class);
        registerDaoClass(PointGroupDao.class);
        registerDaoClass(PointGroupItemDao.class);
        registerDaoClass(PointTypeDao.class);
        registerDaoClass(ReasonCancelDao.class);
        registerDaoClass(ReasonCheckDao.class);
        registerDaoClass(ReasonEntertainDao.class);
        registerDaoClass(ReasonGiftDao.class);
        registerDaoClass(ReasonSkipDao.class);
        registerDaoClass(RecommendDao.class);
        registerDaoClass(SelfFreeAssignBeanDao.class);
        registerDaoClass(SelfFreeDetailBeanDao.class);
        registerDaoClass(SelfFreeHideBeanDao.class);
        registerDaoClass(SelfFreePlanBeanDao.class);
        registerDaoClass(SelfFreeTicketBeanDao.class);
        registerDaoClass(ServeWayDao.class);
        registerDaoClass(SetMealGroupDao.class);
        registerDaoClass(SetMealItemDao.class);
        registerDaoClass(ShopDao.class);
        registerDaoClass(SizeRelationsDao.class);
        registerDaoClass(StaffDao.class);
        registerDaoClass(StaffDutyDao.class);
        registerDaoClass(SystemClassDao.class);
        registerDaoClass(ToOrderBeanDao.class);
        registerDaoClass(UnitDao.class);
    }

    public DaoSession newSession() {
        // Session scope means that loading the same key twice within one session returns the same
        // cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None, where each load
        // builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform compares this version with the one stored in the file to choose between
            // onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only on a new file, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs for an upgrade from any older version, for example 32 to 33, with no migration,
            // so all rows are lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because an older schema may lack some of the current tables.
            dropAllTables(db, true);
            // Rebuilds the current schema on the emptied file through the same path as a fresh
            // install.
            onCreate(db);
        }
    }

}
