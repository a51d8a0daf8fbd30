/*
 * Maps SetMealItem to the setmeal_item table with greenDAO, and adds deep loading that fetches
 * each item with its ItemBean in one query. Plain reads and writes go through bindValues, readKey
 * and readEntity over twelve columns. attachEntity passes the session to each entity so its lazy
 * relation and active methods work. Deep queries use one SELECT that left joins items_pad on
 * ITEM_ID. They read the item from the first columns of each row and the ItemBean from the columns
 * after them, then set the bean on the item so getItemBean needs no further query. Only the
 * two-argument constructor sets daoSession, which attachEntity and every deep method use.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.List;
import java.util.ArrayList;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * 套餐明细
 * DAO for table "setmeal_item".
*/
public class SetMealItemDao extends AbstractDao<SetMealItem, Long> {

    public static final String TABLENAME = "setmeal_item";

    /**
     * Properties of entity SetMealItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match readEntity's cursor indices and the bind positions minus one;
         * changeLimitedQty has no property.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PkgId = new Property(1, long.class, "pkgId", false, "PKG_ID");
        public final static Property PkgClassId = new Property(2, long.class, "pkgClassId", false, "PKG_CLASS_ID");
        public final static Property ItemId = new Property(3, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(4, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property DefaultQty = new Property(5, double.class, "defaultQty", false, "DEFAULT_QTY");
        public final static Property LimitedQty = new Property(6, double.class, "limitedQty", false, "LIMITED_QTY");
        public final static Property RaisePrice = new Property(7, double.class, "raisePrice", false, "RAISE_PRICE");
        public final static Property IsRaiseByQty = new Property(8, int.class, "isRaiseByQty", false, "IS_RAISE_BY_QTY");
        public final static Property IsRequired = new Property(9, int.class, "isRequired", false, "IS_REQUIRED");
        public final static Property ApportionFlg = new Property(10, boolean.class, "apportionFlg", false, "APPORTION_FLG");
        public final static Property SortOrder = new Property(11, int.class, "sortOrder", false, "SORT_ORDER");
    }

    /**
     * Set only by the two-argument constructor, and dereferenced by getSelectDeep and
     * loadCurrentDeep.
     */
    private DaoSession daoSession;

    public SetMealItemDao(DaoConfig config) {
        super(config);
    }
    
    public SetMealItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite assigns _id when it is left unbound. Every other column is NOT NULL, and
        // APPORTION_FLG holds the boolean as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"setmeal_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PKG_ID\" INTEGER NOT NULL ," + // 1: pkgId
                "\"PKG_CLASS_ID\" INTEGER NOT NULL ," + // 2: pkgClassId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 3: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 4: itemSizeId
                "\"DEFAULT_QTY\" REAL NOT NULL ," + // 5: defaultQty
                "\"LIMITED_QTY\" REAL NOT NULL ," + // 6: limitedQty
                "\"RAISE_PRICE\" REAL NOT NULL ," + // 7: raisePrice
                "\"IS_RAISE_BY_QTY\" INTEGER NOT NULL ," + // 8: isRaiseByQty
                "\"IS_REQUIRED\" INTEGER NOT NULL ," + // 9: isRequired
                "\"APPORTION_FLG\" INTEGER NOT NULL ," + // 10: apportionFlg
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 11: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"setmeal_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SetMealItem entity) {
        // Clearing is required because uniqueId is bound only when it is non-null; otherwise a key
        // left from the previous entity would be written.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getPkgClassId());
        stmt.bindLong(4, entity.getItemId());
        stmt.bindLong(5, entity.getItemSizeId());
        stmt.bindDouble(6, entity.getDefaultQty());
        stmt.bindDouble(7, entity.getLimitedQty());
        stmt.bindDouble(8, entity.getRaisePrice());
        stmt.bindLong(9, entity.getIsRaiseByQty());
        stmt.bindLong(10, entity.getIsRequired());
        // The boolean is stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(11, entity.getApportionFlg() ? 1L: 0L);
        stmt.bindLong(12, entity.getSortOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SetMealItem entity) {
        // Binds exactly as the overload above, but for the platform SQLiteStatement, so the two
        // must stay identical.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPkgId());
        stmt.bindLong(3, entity.getPkgClassId());
        stmt.bindLong(4, entity.getItemId());
        stmt.bindLong(5, entity.getItemSizeId());
        stmt.bindDouble(6, entity.getDefaultQty());
        stmt.bindDouble(7, entity.getLimitedQty());
        stmt.bindDouble(8, entity.getRaisePrice());
        stmt.bindLong(9, entity.getIsRaiseByQty());
        stmt.bindLong(10, entity.getIsRequired());
        stmt.bindLong(11, entity.getApportionFlg() ? 1L: 0L);
        stmt.bindLong(12, entity.getSortOrder());
    }

    @Override
    protected final void attachEntity(SetMealItem entity) {
        // After the library registers the entity, this gives it the session so getItemBean,
        // delete, refresh and update work on it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SetMealItem readEntity(Cursor cursor, int offset) {
        // The deep query puts these twelve columns first, at offset 0. Only _id is checked for
        // NULL, since every other column is NOT NULL.
        SetMealItem entity = new SetMealItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pkgId
            cursor.getLong(offset + 2), // pkgClassId
            cursor.getLong(offset + 3), // itemId
            cursor.getLong(offset + 4), // itemSizeId
            cursor.getDouble(offset + 5), // defaultQty
            cursor.getDouble(offset + 6), // limitedQty
            cursor.getDouble(offset + 7), // raisePrice
            cursor.getInt(offset + 8), // isRaiseByQty
            cursor.getInt(offset + 9), // isRequired
            cursor.getShort(offset + 10) != 0, // apportionFlg
            cursor.getInt(offset + 11) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SetMealItem entity, int offset) {
        // Refills every persisted field, leaving changeLimitedQty and the cached ItemBean as they
        // are; getItemBean reloads only if itemId changed.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgId(cursor.getLong(offset + 1));
        entity.setPkgClassId(cursor.getLong(offset + 2));
        entity.setItemId(cursor.getLong(offset + 3));
        entity.setItemSizeId(cursor.getLong(offset + 4));
        entity.setDefaultQty(cursor.getDouble(offset + 5));
        entity.setLimitedQty(cursor.getDouble(offset + 6));
        entity.setRaisePrice(cursor.getDouble(offset + 7));
        entity.setIsRaiseByQty(cursor.getInt(offset + 8));
        entity.setIsRequired(cursor.getInt(offset + 9));
        entity.setApportionFlg(cursor.getShort(offset + 10) != 0);
        entity.setSortOrder(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SetMealItem entity, long rowId) {
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SetMealItem entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SetMealItem entity) {
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * SELECT prefix for deep queries, built once on first use and then reused.
     */
    private String selectDeep;

    /**
     * Lists this table's columns under alias T, then all ItemBean columns under alias T0. The
     * trailing space lets callers append WHERE directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemBeanDao().getAllColumns());
            builder.append(" FROM setmeal_item T");
            // LEFT JOIN keeps items whose ITEM_ID matches no items_pad row; their T0 columns come
            // back NULL.
            builder.append(" LEFT JOIN items_pad T0 ON T.\"ITEM_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SetMealItem loadCurrentDeep(Cursor cursor, boolean lock) {
        SetMealItem entity = loadCurrent(cursor, 0, lock);
        // The bean's columns start right after the item's, so with twelve item columns the first
        // ItemBean column is at index 12.
        int offset = getAllColumns().length;

        // When no bean is read, setItemBean is skipped, since it throws on null, and resolving the
        // relation is left to getItemBean.
        ItemBean itemBean = loadCurrentOther(daoSession.getItemBeanDao(), cursor, offset);
         if(itemBean != null) {
            entity.setItemBean(itemBean);
        }

        return entity;    
    }

    public SetMealItem loadDeep(Long key) {
        // Deep loading by key needs a single-column primary key, and a null key returns null
        // without a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the _id column compared with a placeholder, so the key is passed as a bound
        // argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row returns null, and more than one row throws. The finally block closes the
            // cursor on every path.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SetMealItem objects. */
    public List<SetMealItem> loadAllDeepFromCursor(Cursor cursor) {
        // For a non-empty cursor, reserves room in the identity scope for all rows and holds its
        // lock across the loop, so each row is read with lock false. An empty cursor returns an
        // empty list without locking.
        int count = cursor.getCount();
        List<SetMealItem> list = new ArrayList<SetMealItem>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * The cursor is closed even if reading throws, so callers must not use it afterwards.
     */
    protected List<SetMealItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SetMealItem> queryDeep(String where, String... selectionArg) {
        // where is appended as is to the SELECT prefix. It must start with its own keyword and
        // name columns through aliases T and T0, for example WHERE T.PKG_ID=? with the package id
        // as the one argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
