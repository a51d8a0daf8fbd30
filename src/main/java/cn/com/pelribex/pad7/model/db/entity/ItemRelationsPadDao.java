/*
 * Maps ItemRelationsPad objects to the item_relations_pad table, whose rows pair a CLASS_CUSTOM_ID
 * with an ITEM_ID and a sort order. It also supports loading the linked ItemBean in the same
 * query. The plain methods convert the four columns to and from statement and cursor positions.
 * attachEntity gives each loaded entity the DAO session, which its getItemBean, update, refresh
 * and delete need. The deep methods build one SELECT that LEFT JOINs items_pad on ITEM_ID, read
 * the relation columns first and the item columns after them, and set the item on the entity.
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
 * 自定义分类与菜品对应关系
 * DAO for table "item_relations_pad".
*/
public class ItemRelationsPadDao extends AbstractDao<ItemRelationsPad, Long> {

    /**
     * Table name also written literally in createTable, dropTable and the deep SELECT.
     */
    public static final String TABLENAME = "item_relations_pad";

    /**
     * Properties of entity ItemRelationsPad.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long key in _id: null means not yet inserted.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        /**
         * Ordinals 1 to 3 must match the CREATE TABLE order and the bind and cursor positions
         * below.
         */
        public final static Property ClassCustomId = new Property(1, long.class, "classCustomId", false, "CLASS_CUSTOM_ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property SortOrder = new Property(3, int.class, "sortOrder", false, "SORT_ORDER");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so the deep methods fail with NullPointerException and attached entities get no session.
     */
    private DaoSession daoSession;

    public ItemRelationsPadDao(DaoConfig config) {
        super(config);
    }
    
    public ItemRelationsPadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here as well as in the base class because attachEntity and the deep joins need the
        // typed session to reach ItemBeanDao.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id auto-increments when left unbound. The other three columns are NOT NULL, matching
        // their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"item_relations_pad\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"CLASS_CUSTOM_ID\" INTEGER NOT NULL ," + // 1: classCustomId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 3: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_relations_pad\"";
        db.execSQL(sql);
    }

    /**
     * Parameter numbers are the Properties ordinals plus one, so sortOrder (ordinal 3) binds to
     * parameter 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemRelationsPad entity) {
        // Clearing keeps a reused statement from carrying over the previous entity's _id when this
        // one has none.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            // Skipping a null key leaves it NULL, and on insert SQLite picks the row id.
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getClassCustomId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getSortOrder());
    }

    /**
     * SQLiteStatement twin of the overload above. Both must keep the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemRelationsPad entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getClassCustomId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getSortOrder());
    }

    /**
     * The base class is handled first, and then the session is handed over. Without this step,
     * getItemBean and the entity's own update, refresh and delete throw DaoException for being
     * detached.
     */
    @Override
    protected final void attachEntity(ItemRelationsPad entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemRelationsPad readEntity(Cursor cursor, int offset) {
        // offset lets this read run on joined rows where these columns do not start at 0.
        ItemRelationsPad entity = new ItemRelationsPad( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // classCustomId
            cursor.getLong(offset + 2), // itemId
            cursor.getInt(offset + 3) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemRelationsPad entity, int offset) {
        // Refills an existing instance in the same column order as the constructor call above.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassCustomId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setSortOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemRelationsPad entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemRelationsPad entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemRelationsPad entity) {
        // True once uniqueId is set, either by the caller or after insert.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Cached deep SELECT text, built once per DAO instance on first use.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Lazy build: the first call needs daoSession to get ItemBeanDao's column list.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Relation columns come first with alias T, so loadCurrentDeep can read them at offset
            // 0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Item columns follow with alias T0, starting right after the four relation columns.
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemBeanDao().getAllColumns());
            builder.append(" FROM item_relations_pad T");
            // A LEFT JOIN keeps relation rows whose ITEM_ID matches no item, returning NULL item
            // columns for them.
            builder.append(" LEFT JOIN items_pad T0 ON T.\"ITEM_ID\"=T0.\"_id\"");
            // The trailing space lets callers append WHERE or other clauses directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row. The relation comes from offset 0, and the item starts at
     * getAllColumns().length, which is 4 here.
     */
    protected ItemRelationsPad loadCurrentDeep(Cursor cursor, boolean lock) {
        ItemRelationsPad entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // Can yield null, for example when the join found no item. setItemBean throws on null, so
        // the check below is needed. getItemBean can still load the item lazily later.
        ItemBean itemBean = loadCurrentOther(daoSession.getItemBeanDao(), cursor, offset);
         if(itemBean != null) {
            entity.setItemBean(itemBean);
        }

        return entity;    
    }

    /**
     * Loads one relation with its item in a single query, or returns null for a null key or no
     * match.
     */
    public ItemRelationsPad loadDeep(Long key) {
        // Throws unless the table has exactly one primary-key column, because only one value is
        // bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's _id with a placeholder, which is filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty cursor means no row has that key.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // A second row would mean the key is not unique, so this fails instead of picking
                // one row.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ItemRelationsPad objects. */
    public List<ItemRelationsPad> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list for the cursor's row count. An empty cursor returns an empty list without
        // taking the lock.
        int count = cursor.getCount();
        List<ItemRelationsPad> list = new ArrayList<ItemRelationsPad>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole loop and sized ahead for count
                // rows.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because the scope lock is already held around the loop.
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
     * Same as loadAllDeepFromCursor, but closes the cursor even if reading fails.
     */
    protected List<ItemRelationsPad> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ItemRelationsPad> queryDeep(String where, String... selectionArg) {
        // where is pasted directly after the select's trailing space, so it must begin with a
        // clause such as WHERE and use the T or T0 aliases. For example, where WHERE
        // T."CLASS_CUSTOM_ID"=? with argument "5" returns the links for class 5 along with their
        // items.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
