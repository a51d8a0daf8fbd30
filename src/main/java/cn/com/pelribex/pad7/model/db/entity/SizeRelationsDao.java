/*
 * Maps SizeRelations objects to the size_relations table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues pair writes an entity's fields into
 * statement slots 1 to 9, and the readEntity pair reads the columns back at the same positions.
 * The "deep" methods join each row with item_size on the ID column, so one query fills both the
 * entity and its ItemSizeBean. Column order is shared by Properties, createTable, bindValues and
 * readEntity, so adding or moving a column means changing all four. attachEntity hands the session
 * to each entity, which its relation and active-entity methods need.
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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * 菜品规格
 * DAO for table "size_relations".
*/
public class SizeRelationsDao extends AbstractDao<SizeRelations, Long> {

    public static final String TABLENAME = "size_relations";

    /**
     * Properties of entity SizeRelations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its "_id" column is the nullable row key, while
         * Id below is an ordinary column used as the link to item_size.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ItemId = new Property(2, long.class, "itemId", false, "ITEM_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property StdPrice = new Property(4, double.class, "stdPrice", false, "STD_PRICE");
        public final static Property MemberPrice = new Property(5, double.class, "memberPrice", false, "MEMBER_PRICE");
        public final static Property LimitQuantity = new Property(6, double.class, "limitQuantity", false, "LIMIT_QUANTITY");
        public final static Property SelloutFlg = new Property(7, int.class, "selloutFlg", false, "SELLOUT_FLG");
        public final static Property IsDefault = new Property(8, int.class, "isDefault", false, "IS_DEFAULT");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity and the deep methods read
     * it.
     */
    private DaoSession daoSession;

    /**
     * Built once by _queryItemBean_SizeList and reused by every later call.
     */
    private Query<SizeRelations> itemBean_SizeListQuery;

    public SizeRelationsDao(DaoConfig config) {
        super(config);
    }
    
    public SizeRelationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement begins "CREATE TABLE IF NOT EXISTS", so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" lets SQLite pick the key when none is bound; NAME is the only
        // column without NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"size_relations\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: itemId
                "\"NAME\" TEXT," + // 3: name
                "\"STD_PRICE\" REAL NOT NULL ," + // 4: stdPrice
                "\"MEMBER_PRICE\" REAL NOT NULL ," + // 5: memberPrice
                "\"LIMIT_QUANTITY\" REAL NOT NULL ," + // 6: limitQuantity
                "\"SELLOUT_FLG\" INTEGER NOT NULL ," + // 7: selloutFlg
                "\"IS_DEFAULT\" INTEGER NOT NULL );"); // 8: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"size_relations\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SizeRelations entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // name would leave the previous entity's name bound in slot 4.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null uniqueId leaves slot 1 as NULL, so SQLite assigns a new key on insert.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getItemId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindDouble(5, entity.getStdPrice());
        stmt.bindDouble(6, entity.getMemberPrice());
        stmt.bindDouble(7, entity.getLimitQuantity());
        stmt.bindLong(8, entity.getSelloutFlg());
        stmt.bindLong(9, entity.getIsDefault());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SizeRelations entity) {
        // Same slots and null handling as the DatabaseStatement overload above; the two must stay
        // identical.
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
        stmt.bindDouble(5, entity.getStdPrice());
        stmt.bindDouble(6, entity.getMemberPrice());
        stmt.bindDouble(7, entity.getLimitQuantity());
        stmt.bindLong(8, entity.getSelloutFlg());
        stmt.bindLong(9, entity.getIsDefault());
    }

    @Override
    protected final void attachEntity(SizeRelations entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a joined row; a NULL "_id" gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SizeRelations readEntity(Cursor cursor, int offset) {
        // Only uniqueId and name check isNull, because only those two fields can hold null.
        SizeRelations entity = new SizeRelations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // itemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getDouble(offset + 4), // stdPrice
            cursor.getDouble(offset + 5), // memberPrice
            cursor.getDouble(offset + 6), // limitQuantity
            cursor.getInt(offset + 7), // selloutFlg
            cursor.getInt(offset + 8) // isDefault
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SizeRelations entity, int offset) {
        // Overwrites an existing instance in place, using the same column positions as the
        // constructor path.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStdPrice(cursor.getDouble(offset + 4));
        entity.setMemberPrice(cursor.getDouble(offset + 5));
        entity.setLimitQuantity(cursor.getDouble(offset + 6));
        entity.setSelloutFlg(cursor.getInt(offset + 7));
        entity.setIsDefault(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SizeRelations entity, long rowId) {
        // Stores the SQLite row id as uniqueId, so the entity carries its key once inserted.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SizeRelations entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SizeRelations entity) {
        // A null uniqueId counts as having no key.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "sizeList" to-many relationship of ItemBean. */
    public List<SizeRelations> _queryItemBean_SizeList(long itemId) {
        // The lock guards lazy creation, so concurrent first calls build the query only once.
        synchronized (this) {
            if (itemBean_SizeListQuery == null) {
                QueryBuilder<SizeRelations> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call sets the real item id below.
                queryBuilder.where(Properties.ItemId.eq(null));
                itemBean_SizeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb the query on other threads. For example, itemId 12 runs with ITEM_ID = 12 and
        // returns every size row of that item.
        Query<SizeRelations> query = itemBean_SizeListQuery.forCurrentThread();
        query.setParameter(0, itemId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built on first use and cached; the string ends with a space so a WHERE clause can be
        // appended directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemSizeBeanDao().getAllColumns());
            builder.append(" FROM size_relations T");
            // LEFT JOIN keeps a size row even when no item_size row matches; the T0 columns are
            // then NULL.
            builder.append(" LEFT JOIN item_size T0 ON T.\"ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SizeRelations loadCurrentDeep(Cursor cursor, boolean lock) {
        SizeRelations entity = loadCurrent(cursor, 0, lock);
        // The T columns come first, so the joined item_size columns start right after them. With
        // nine size_relations columns, the bean is read from position 9 on.
        int offset = getAllColumns().length;

        ItemSizeBean sizeBean = loadCurrentOther(daoSession.getItemSizeBeanDao(), cursor, offset);
         // Skips the link when the join found nothing, because setSizeBean throws on null.
         if(sizeBean != null) {
            entity.setSizeBean(sizeBean);
        }

        return entity;    
    }

    public SizeRelations loadDeep(Long key) {
        // appendColumnsEqValue below builds one equality, so the table must have exactly one key
        // column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the "_id" equality with a placeholder; the key travels as a string argument, so key
        // 42 becomes "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws IllegalStateException with the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true so the identity scope is locked for this single load; the cursor is
            // closed in finally on every path.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SizeRelations objects. */
    public List<SizeRelations> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list up front and tells the identity scope how much room to reserve.
        int count = cursor.getCount();
        List<SizeRelations> list = new ArrayList<SizeRelations>(count);
        
        // An empty cursor skips the loop and returns the empty list.
        if (cursor.moveToFirst()) {
            // The scope is locked once around the whole loop and each row is loaded with lock
            // false, instead of locking per row; finally unlocks even if a row fails.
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
    
    protected List<SizeRelations> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether reading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SizeRelations> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the select text, so it must carry its own keyword and
        // refer to columns through the aliases T and T0, for example "WHERE T.\"ITEM_ID\"=?" with
        // selectionArg "12".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
