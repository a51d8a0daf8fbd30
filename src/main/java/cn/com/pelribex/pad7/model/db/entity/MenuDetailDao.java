/*
 * Maps MenuDetail objects to the menu_detail table, where each row places an ITEM_ID on a PAGE_ID
 * at an ORDER_NO. It can also load the referenced ItemBean in the same query. The plain methods
 * convert the four columns to and from statement and cursor positions. attachEntity hands each
 * loaded entity the DAO session, which its getItemBean, update, refresh and delete calls need. The
 * deep methods share one cached SELECT that LEFT JOINs items_pad on ITEM_ID, reading detail
 * columns first and item columns after them.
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
 * 菜谱页明细
 * DAO for table "menu_detail".
*/
public class MenuDetailDao extends AbstractDao<MenuDetail, Long> {

    /**
     * Table name also used literally in createTable, dropTable and the deep SELECT.
     */
    public static final String TABLENAME = "menu_detail";

    /**
     * Properties of entity MenuDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long key stored in _id: null marks a detail that has not been inserted yet.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        /**
         * Ordinals 1 to 3 must follow the CREATE TABLE order and the bind and cursor positions
         * below.
         */
        public final static Property PageId = new Property(1, long.class, "pageId", false, "PAGE_ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property OrderNo = new Property(3, int.class, "orderNo", false, "ORDER_NO");
    }

    /**
     * Only the two-argument constructor sets this. If it is left null, the deep methods throw
     * NullPointerException and attachEntity leaves entities without a session.
     */
    private DaoSession daoSession;

    public MenuDetailDao(DaoConfig config) {
        super(config);
    }
    
    public MenuDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id auto-increments when left unbound. PAGE_ID, ITEM_ID and ORDER_NO are NOT NULL,
        // matching their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"menu_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 1: pageId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"ORDER_NO\" INTEGER NOT NULL );"); // 3: orderNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"menu_detail\"";
        db.execSQL(sql);
    }

    /**
     * Parameter numbers are the ordinals plus one, so orderNo (ordinal 3) binds to parameter 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuDetail entity) {
        // Clearing stops a reused statement from keeping the previous entity's _id when this one
        // has none.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key stays NULL, and SQLite assigns the row id on insert.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPageId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getOrderNo());
    }

    /**
     * SQLiteStatement version of the binding above. Keep both in the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuDetail entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPageId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getOrderNo());
    }

    /**
     * The session is handed over after the base class is done. Without it, the entity's own
     * getItemBean, update, refresh and delete throw DaoException.
     */
    @Override
    protected final void attachEntity(MenuDetail entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MenuDetail readEntity(Cursor cursor, int offset) {
        // offset allows reading from joined rows where these columns do not start at index 0.
        MenuDetail entity = new MenuDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // pageId
            cursor.getLong(offset + 2), // itemId
            cursor.getInt(offset + 3) // orderNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuDetail entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setOrderNo(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MenuDetail entity, long rowId) {
        // Writes SQLite's row id into the entity so later update or delete calls can find the row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MenuDetail entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MenuDetail entity) {
        // True once uniqueId is set, by the caller or after insert.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Deep SELECT text, built once per DAO instance on first use.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Built lazily, because it needs daoSession to reach ItemBeanDao's columns.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Detail columns under alias T come first, so loadCurrentDeep can read them at offset
            // 0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Item columns under alias T0 follow after the four detail columns.
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemBeanDao().getAllColumns());
            builder.append(" FROM menu_detail T");
            // With a LEFT JOIN, a detail whose ITEM_ID has no matching item still comes back, with
            // NULL item columns.
            builder.append(" LEFT JOIN items_pad T0 ON T.\"ITEM_ID\"=T0.\"_id\"");
            // The trailing space lets WHERE or other clauses be appended directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row. The detail starts at offset 0 and the item starts at
     * getAllColumns().length, which is 4.
     */
    protected MenuDetail loadCurrentDeep(Cursor cursor, boolean lock) {
        MenuDetail entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // Can be null, for example when the join found no item. setItemBean throws on null, hence
        // the check below. The item can still be loaded lazily later through getItemBean.
        ItemBean itemBean = loadCurrentOther(daoSession.getItemBeanDao(), cursor, offset);
         if(itemBean != null) {
            entity.setItemBean(itemBean);
        }

        return entity;    
    }

    /**
     * Fetches one detail and its item in a single query. It returns null for a null key or when no
     * row matches.
     */
    public MenuDetail loadDeep(Long key) {
        // Throws unless the table has exactly one primary-key column, since only one value is
        // bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on T's _id with a placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No first row means the key is absent.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one row means the key matched several rows, and that is treated as an
                // error rather than choosing one.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because this lone load is not already holding the identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MenuDetail objects. */
    public List<MenuDetail> loadAllDeepFromCursor(Cursor cursor) {
        // Presizes the list. An empty cursor returns an empty list and never takes the lock.
        int count = cursor.getCount();
        List<MenuDetail> list = new ArrayList<MenuDetail>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole loop and reserves room for count
                // entries.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes false because the scope lock is already held here.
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
     * Wraps loadAllDeepFromCursor and always closes the cursor, even if reading throws.
     */
    protected List<MenuDetail> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MenuDetail> queryDeep(String where, String... selectionArg) {
        // where follows the select's trailing space, so it must begin with a clause such as WHERE
        // and refer to the T or T0 aliases. For example, where WHERE T."PAGE_ID"=? ORDER BY
        // T."ORDER_NO" with argument "3" lists page 3's details in position order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
