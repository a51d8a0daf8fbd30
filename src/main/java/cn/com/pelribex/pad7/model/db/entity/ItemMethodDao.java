/*
 * Stores ItemMethod objects in the item_methods table through greenDAO and answers the per-item
 * lookup behind ItemBean's methodList relation. The bindValues pair writes fields into a statement
 * by position, and the readEntity pair reads them back at the same positions. updateKeyAfterInsert
 * then copies the row id into uniqueId. uniqueId is an autoincrement key, so leaving it null on
 * insert lets SQLite pick it, and hasKey reports whether one is set. qty has no column, so it is
 * neither saved nor restored.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * 菜品专有做法
 * DAO for table "item_methods".
*/
public class ItemMethodDao extends AbstractDao<ItemMethod, Long> {

    public static final String TABLENAME = "item_methods";

    /**
     * Properties of entity ItemMethod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 9 and must agree with the CREATE TABLE order, with the bind
         * indexes (ordinal + 1) and with the cursor offsets.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Fee = new Property(5, double.class, "fee", false, "FEE");
        public final static Property IsRelaCount = new Property(6, int.class, "isRelaCount", false, "IS_RELA_COUNT");
        /**
         * Declared boolean here but stored in an INTEGER column holding 1 or 0.
         */
        public final static Property IsNeedFee = new Property(7, boolean.class, "isNeedFee", false, "IS_NEED_FEE");
        public final static Property FeeType = new Property(8, int.class, "feeType", false, "FEE_TYPE");
        public final static Property FeePercentage = new Property(9, double.class, "feePercentage", false, "FEE_PERCENTAGE");
    }

    /**
     * Built once on first use and then reused; each thread works on its own copy obtained through
     * forCurrentThread.
     */
    private Query<ItemMethod> itemBean_MethodListQuery;

    public ItemMethodDao(DaoConfig config) {
        super(config);
    }
    
    public ItemMethodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing a row id freed by a deletion, so uniqueId values
        // only grow.
        db.execSQL("CREATE TABLE " + constraint + "\"item_methods\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"NAME\" TEXT," + // 3: name
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"FEE\" REAL NOT NULL ," + // 5: fee
                "\"IS_RELA_COUNT\" INTEGER NOT NULL ," + // 6: isRelaCount
                "\"IS_NEED_FEE\" INTEGER NOT NULL ," + // 7: isNeedFee
                "\"FEE_TYPE\" INTEGER NOT NULL ," + // 8: feeType
                "\"FEE_PERCENTAGE\" REAL NOT NULL );"); // 9: feePercentage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_methods\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemMethod entity) {
        // Clearing first makes an unset uniqueId bind as NULL, which the autoincrement key turns
        // into a fresh id. It also keeps a null name or pinyin from inheriting an earlier row's
        // value.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getItemId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindDouble(6, entity.getFee());
        stmt.bindLong(7, entity.getIsRelaCount());
        // true becomes 1 and false becomes 0, matching the getShort != 0 test used when reading.
        stmt.bindLong(8, entity.getIsNeedFee() ? 1L: 0L);
        stmt.bindLong(9, entity.getFeeType());
        stmt.bindDouble(10, entity.getFeePercentage());
    }

    /**
     * Mirror of the DatabaseStatement version for the Android statement type; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemMethod entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getItemId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindDouble(6, entity.getFee());
        stmt.bindLong(7, entity.getIsRelaCount());
        stmt.bindLong(8, entity.getIsNeedFee() ? 1L: 0L);
        stmt.bindLong(9, entity.getFeeType());
        stmt.bindDouble(10, entity.getFeePercentage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemMethod readEntity(Cursor cursor, int offset) {
        // With offset 0, column 7 holding 1 gives isNeedFee true and holding 0 gives false. qty is
        // not read and stays 0.0.
        ItemMethod entity = new ItemMethod( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // itemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.getDouble(offset + 5), // fee
            cursor.getInt(offset + 6), // isRelaCount
            cursor.getShort(offset + 7) != 0, // isNeedFee
            cursor.getInt(offset + 8), // feeType
            cursor.getDouble(offset + 9) // feePercentage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemMethod entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFee(cursor.getDouble(offset + 5));
        entity.setIsRelaCount(cursor.getInt(offset + 6));
        entity.setIsNeedFee(cursor.getShort(offset + 7) != 0);
        entity.setFeeType(cursor.getInt(offset + 8));
        entity.setFeePercentage(cursor.getDouble(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemMethod entity, long rowId) {
        // Copies the new row id into uniqueId so that a later update or delete of the same object
        // addresses the inserted row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemMethod entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemMethod entity) {
        // A null uniqueId means the object has not yet been stored or loaded.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "methodList" to-many relationship of ItemBean. */
    public List<ItemMethod> _queryItemBean_MethodList(long itemId) {
        // The lock keeps two threads from building the shared query at the same time; only the
        // first call builds it.
        synchronized (this) {
            if (itemBean_MethodListQuery == null) {
                QueryBuilder<ItemMethod> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0, so the same query can be reused for any item
                // id.
                queryBuilder.where(Properties.ItemId.eq(null));
                itemBean_MethodListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb another thread running the same lookup.
        Query<ItemMethod> query = itemBean_MethodListQuery.forCurrentThread();
        query.setParameter(0, itemId);
        // For example, itemId 42 returns every stored method whose ITEM_ID is 42, or an empty list
        // when there are none.
        return query.list();
    }
}
