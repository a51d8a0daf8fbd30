/*
 * Maps MethodPublic objects to the methods_pub SQLite table through greenDAO's AbstractDao, keyed
 * by the primitive long id. Writes go through bindValues, which fills statement slots in the order
 * of the Properties ordinals. Reads go through readEntity, which takes the same columns from a
 * cursor starting at a given offset; both must stay aligned with createTable. attachEntity hands
 * the session to each entity so it can resolve its parent. The deep-load methods build one SELECT
 * that left-joins method_class, read the MethodPublic columns first and a MethodClass from the
 * columns after them, then attach it as the entity's parent.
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
 * 公共做法
 * DAO for table "methods_pub".
*/
public class MethodPublicDao extends AbstractDao<MethodPublic, Long> {

    /**
     * The same name is written literally in createTable, dropTable and the deep SELECT, so a
     * rename must touch all of them.
     */
    public static final String TABLENAME = "methods_pub";

    /**
     * Properties of entity MethodPublic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its cursor offset; bindValues
         * uses ordinal plus one as the SQLite bind index, so Id binds at 1 and FeePercentage at
         * 12.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property ParentId = new Property(4, long.class, "parentId", false, "PARENT_ID");
        public final static Property BoxId = new Property(5, long.class, "boxId", false, "BOX_ID");
        public final static Property Fee = new Property(6, double.class, "fee", false, "FEE");
        public final static Property IsRelaCount = new Property(7, int.class, "isRelaCount", false, "IS_RELA_COUNT");
        public final static Property SortOrder = new Property(8, int.class, "sortOrder", false, "SORT_ORDER");
        public final static Property IsNeedFee = new Property(9, boolean.class, "isNeedFee", false, "IS_NEED_FEE");
        public final static Property FeeType = new Property(10, int.class, "feeType", false, "FEE_TYPE");
        public final static Property FeePercentage = new Property(11, double.class, "feePercentage", false, "FEE_PERCENTAGE");
    }

    /**
     * Only set by the two-argument constructor; attachEntity and every deep query read it, so
     * those need a DAO built with a session.
     */
    private DaoSession daoSession;

    public MethodPublicDao(DaoConfig config) {
        super(config);
    }
    
    public MethodPublicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no column for qty or isDefault, so those fields are never persisted.
        db.execSQL("CREATE TABLE " + constraint + "\"methods_pub\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PINYIN\" TEXT," + // 3: pinyin
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 4: parentId
                "\"BOX_ID\" INTEGER NOT NULL ," + // 5: boxId
                "\"FEE\" REAL NOT NULL ," + // 6: fee
                "\"IS_RELA_COUNT\" INTEGER NOT NULL ," + // 7: isRelaCount
                "\"SORT_ORDER\" INTEGER NOT NULL ," + // 8: sortOrder
                "\"IS_NEED_FEE\" INTEGER NOT NULL ," + // 9: isNeedFee
                "\"FEE_TYPE\" INTEGER NOT NULL ," + // 10: feeType
                "\"FEE_PERCENTAGE\" REAL NOT NULL );"); // 11: feePercentage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"methods_pub\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodPublic entity) {
        // Clearing first matters because null strings are skipped below; without it a reused
        // statement would carry the previous entity's string into that slot instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
        stmt.bindLong(5, entity.getParentId());
        stmt.bindLong(6, entity.getBoxId());
        stmt.bindDouble(7, entity.getFee());
        stmt.bindLong(8, entity.getIsRelaCount());
        stmt.bindLong(9, entity.getSortOrder());
        // Booleans are stored as 1 or 0 in an INTEGER column, and readEntity treats any non-zero
        // value as true.
        stmt.bindLong(10, entity.getIsNeedFee() ? 1L: 0L);
        stmt.bindLong(11, entity.getFeeType());
        stmt.bindDouble(12, entity.getFeePercentage());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android statement type; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodPublic entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
        stmt.bindLong(5, entity.getParentId());
        stmt.bindLong(6, entity.getBoxId());
        stmt.bindDouble(7, entity.getFee());
        stmt.bindLong(8, entity.getIsRelaCount());
        stmt.bindLong(9, entity.getSortOrder());
        stmt.bindLong(10, entity.getIsNeedFee() ? 1L: 0L);
        stmt.bindLong(11, entity.getFeeType());
        stmt.bindDouble(12, entity.getFeePercentage());
    }

    @Override
    protected final void attachEntity(MethodPublic entity) {
        super.attachEntity(entity);
        // Gives the entity the session so that getParent, delete, refresh and update work on it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first column of the row segment starting at offset and cannot be NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MethodPublic readEntity(Cursor cursor, int offset) {
        // Text columns become null when NULL; the numeric columns are NOT NULL, so they are read
        // directly.
        MethodPublic entity = new MethodPublic( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.getLong(offset + 4), // parentId
            cursor.getLong(offset + 5), // boxId
            cursor.getDouble(offset + 6), // fee
            cursor.getInt(offset + 7), // isRelaCount
            cursor.getInt(offset + 8), // sortOrder
            cursor.getShort(offset + 9) != 0, // isNeedFee
            cursor.getInt(offset + 10), // feeType
            cursor.getDouble(offset + 11) // feePercentage
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the row, touching only the twelve stored fields; qty,
     * isDefault and any cached parent keep their values.
     */
    @Override
    public void readEntity(Cursor cursor, MethodPublic entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentId(cursor.getLong(offset + 4));
        entity.setBoxId(cursor.getLong(offset + 5));
        entity.setFee(cursor.getDouble(offset + 6));
        entity.setIsRelaCount(cursor.getInt(offset + 7));
        entity.setSortOrder(cursor.getInt(offset + 8));
        entity.setIsNeedFee(cursor.getShort(offset + 9) != 0);
        entity.setFeeType(cursor.getInt(offset + 10));
        entity.setFeePercentage(cursor.getDouble(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MethodPublic entity, long rowId) {
        // The SQLite rowid becomes the id; since _id is an INTEGER PRIMARY KEY the two are the
        // same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MethodPublic entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so an id of 0 is
        // returned as 0, not null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MethodPublic entity) {
        // The id is primitive and so always present; calling hasKey on this DAO only throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;

    protected String getSelectDeep() {
        // Built once per DAO instance and reused; the string ends with a space so callers can
        // append WHERE directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T prefixes the methods_pub columns and T0 the method_class columns, in that order,
            // which fixes where loadCurrentDeep starts reading the parent.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMethodClassDao().getAllColumns());
            builder.append(" FROM methods_pub T");
            // LEFT JOIN keeps methods whose PARENT_ID matches no class; their class columns come
            // back NULL.
            builder.append(" LEFT JOIN method_class T0 ON T.\"PARENT_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MethodPublic loadCurrentDeep(Cursor cursor, boolean lock) {
        // The MethodPublic columns start at offset 0; lock is passed on to loadCurrent's
        // identity-scope handling.
        MethodPublic entity = loadCurrent(cursor, 0, lock);
        // The parent columns start right after the twelve methods_pub columns, at offset 12.
        int offset = getAllColumns().length;

        MethodClass parent = loadCurrentOther(daoSession.getMethodClassDao(), cursor, offset);
         // Skipped when no class row was joined, since setParent throws on null; parentId then
         // keeps the value read from the row.
         if(parent != null) {
            entity.setParent(parent);
        }

        return entity;    
    }

    public MethodPublic loadDeep(Long key) {
        // Deep load by key only works for a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key with a placeholder, bound to the key string
        // below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row yields null; more than one row is treated as an error rather than picking
            // one.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MethodPublic objects. */
    public List<MethodPublic> loadAllDeepFromCursor(Cursor cursor) {
        // Pre-sizes the list to the row count; an empty cursor skips the loop and returns an empty
        // list.
        int count = cursor.getCount();
        List<MethodPublic> list = new ArrayList<MethodPublic>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch with room reserved for count
            // entries, so each row below is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocked in finally so an exception while reading a row does not leave the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MethodPublic> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when reading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MethodPublic> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the join, so it must begin with a clause keyword such
        // as WHERE; selectionArg fills its placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
