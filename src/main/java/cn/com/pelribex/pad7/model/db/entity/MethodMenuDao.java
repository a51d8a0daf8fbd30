/*
 * Persists MethodMenu objects in the five-column method_menu table through greenDAO's AbstractDao.
 * bindValues writes itemId, groupId, methodId, the default flag and an optional sortOrder into
 * parameters 1 to 5. readEntity rebuilds or refills an object from the columns offset through
 * offset+4. The table has no primary key, so the key type is Void and each key method returns null
 * or false. The Properties ordinals, the createTable column order and the bind indexes have to
 * stay aligned.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "method_menu".
 */
public class MethodMenuDao extends AbstractDao<MethodMenu, Void> {

    public static final String TABLENAME = "method_menu";

    /**
     * Properties of entity MethodMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ItemId = new Property(0, long.class, "itemId", false, "ITEM_ID");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property MethodId = new Property(2, long.class, "methodId", false, "METHOD_ID");
        /**
         * Stored as INTEGER 1 or 0 in IS_DEFAULT_SELECT; reading treats any nonzero value as true.
         */
        public final static Property IsDefaultSelect = new Property(3, boolean.class, "isDefaultSelect", false, "IS_DEFAULT_SELECT");
        /**
         * A boxed Integer, so a NULL SORT_ORDER reads back as null rather than 0.
         */
        public final static Property SortOrder = new Property(4, Integer.class, "sortOrder", false, "SORT_ORDER");
    }


    public MethodMenuDao(DaoConfig config) {
        super(config);
    }
    
    public MethodMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so running it against an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"method_menu\" (" + //
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 0: itemId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"METHOD_ID\" INTEGER NOT NULL ," + // 2: methodId
                "\"IS_DEFAULT_SELECT\" INTEGER NOT NULL ," + // 3: isDefaultSelect
                "\"SORT_ORDER\" INTEGER);"); // 4: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_menu\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodMenu entity) {
        // Clearing first resets every parameter to NULL, so a skipped null sortOrder writes NULL
        // instead of whatever a reused statement last held.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getMethodId());
        // true binds 1L and false binds 0L; readEntity maps any nonzero value back to true.
        stmt.bindLong(4, entity.getIsDefaultSelect() ? 1L: 0L);
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(5, sortOrder);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodMenu entity) {
        // Does the same binding as the DatabaseStatement variant, but for a plain SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getMethodId());
        stmt.bindLong(4, entity.getIsDefaultSelect() ? 1L: 0L);
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(5, sortOrder);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MethodMenu readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns from offset. For example, offset 3 takes ITEM_ID from
        // column 3 and SORT_ORDER from column 7, and sortOrder is null when that column is NULL.
        MethodMenu entity = new MethodMenu( //
            cursor.getLong(offset + 0), // itemId
            cursor.getLong(offset + 1), // groupId
            cursor.getLong(offset + 2), // methodId
            cursor.getShort(offset + 3) != 0, // isDefaultSelect
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MethodMenu entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets and null rules as
        // the constructing readEntity.
        entity.setItemId(cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setMethodId(cursor.getLong(offset + 2));
        entity.setIsDefaultSelect(cursor.getShort(offset + 3) != 0);
        entity.setSortOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MethodMenu entity, long rowId) {
        // There is no key column, so the insert's row id is not kept on the entity.
        return null;
    }
    
    @Override
    public Void getKey(MethodMenu entity) {
        return null;
    }

    @Override
    public boolean hasKey(MethodMenu entity) {
        // Always false, since the table has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
