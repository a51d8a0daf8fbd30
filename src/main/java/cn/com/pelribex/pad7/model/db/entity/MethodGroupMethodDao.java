/*
 * Persists MethodGroupMethod objects in the three-column method_group_method table through
 * greenDAO's AbstractDao. bindValues writes groupId, methodId and an optional sortOrder into
 * statement parameters 1 to 3. readEntity rebuilds or refills an object from the cursor columns at
 * offset, offset+1 and offset+2. The table has no primary key, so the key type is Void and the key
 * methods return null or false. The Properties ordinals, the createTable column order and the bind
 * indexes must stay aligned.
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
 * DAO for table "method_group_method".
 */
public class MethodGroupMethodDao extends AbstractDao<MethodGroupMethod, Void> {

    public static final String TABLENAME = "method_group_method";

    /**
     * Properties of entity MethodGroupMethod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property GroupId = new Property(0, long.class, "groupId", false, "GROUP_ID");
        public final static Property MethodId = new Property(1, long.class, "methodId", false, "METHOD_ID");
        /**
         * A boxed Integer, so a NULL SORT_ORDER reads back as null rather than 0.
         */
        public final static Property SortOrder = new Property(2, Integer.class, "sortOrder", false, "SORT_ORDER");
    }


    public MethodGroupMethodDao(DaoConfig config) {
        super(config);
    }
    
    public MethodGroupMethodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so an existing table is left as it is
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"method_group_method\" (" + //
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 0: groupId
                "\"METHOD_ID\" INTEGER NOT NULL ," + // 1: methodId
                "\"SORT_ORDER\" INTEGER);"); // 2: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_group_method\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodGroupMethod entity) {
        // Clearing resets all parameters to NULL, so when sortOrder is null and parameter 3 is
        // skipped, a reused statement writes NULL rather than the previous entity's sort number.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupId());
        stmt.bindLong(2, entity.getMethodId());
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(3, sortOrder);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodGroupMethod entity) {
        // Does the same binding as the DatabaseStatement variant, but for a plain SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupId());
        stmt.bindLong(2, entity.getMethodId());
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(3, sortOrder);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MethodGroupMethod readEntity(Cursor cursor, int offset) {
        // Reads three consecutive columns starting at offset. For example, offset 0 reads GROUP_ID
        // from column 0, METHOD_ID from 1 and SORT_ORDER from 2, and sortOrder is null when that
        // column is NULL.
        MethodGroupMethod entity = new MethodGroupMethod( //
            cursor.getLong(offset + 0), // groupId
            cursor.getLong(offset + 1), // methodId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MethodGroupMethod entity, int offset) {
        entity.setGroupId(cursor.getLong(offset + 0));
        entity.setMethodId(cursor.getLong(offset + 1));
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MethodGroupMethod entity, long rowId) {
        // There is no key column, so the insert's row id is not kept on the entity.
        return null;
    }
    
    @Override
    public Void getKey(MethodGroupMethod entity) {
        return null;
    }

    @Override
    public boolean hasKey(MethodGroupMethod entity) {
        // Always false, since the table has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
