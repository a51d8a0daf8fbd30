/*
 * Maps MethodGroup objects to the method_group table through greenDAO's AbstractDao. The key is a
 * nullable Long uniqueId in an INTEGER PRIMARY KEY AUTOINCREMENT column, so an entity can be
 * inserted without an id and get one from SQLite. updateKeyAfterInsert writes that id back, and
 * hasKey reports whether one is set. isNeed is stored as 0 or 1. The nullable groupCode, groupName
 * and limitedQty are written as NULL when absent and read back as null. Both bindValues overloads
 * and both readEntity methods must follow the Properties ordinals.
 */
package cn.com.pelribex.pad7.model.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * 做法组
 * DAO for table "method_group".
*/
public class MethodGroupDao extends AbstractDao<MethodGroup, Long> {

    /**
     * Must match the literal table name in createTable and dropTable, which repeat it instead of
     * using this constant.
     */
    public static final String TABLENAME = "method_group";

    /**
     * Properties of entity MethodGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared with the boxed Long class, so the key can be null before insertion.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupCode = new Property(2, String.class, "groupCode", false, "GROUP_CODE");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property IsNeed = new Property(4, boolean.class, "isNeed", false, "IS_NEED");
        public final static Property SelectModel = new Property(5, int.class, "selectModel", false, "SELECT_MODEL");
        public final static Property LimitedQty = new Property(6, Integer.class, "limitedQty", false, "LIMITED_QTY");
    }

    public MethodGroupDao(DaoConfig config) {
        super(config);
    }
    
    public MethodGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"method_group\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"GROUP_CODE\" TEXT," + // 2: groupCode
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"IS_NEED\" INTEGER NOT NULL ," + // 4: isNeed
                "\"SELECT_MODEL\" INTEGER NOT NULL ," + // 5: selectModel
                "\"LIMITED_QTY\" INTEGER);"); // 6: limitedQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_group\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodGroup entity) {
        // Clearing first is what makes a null uniqueId insert as NULL. The parameter stays
        // unbound, and SQLite assigns a new row id under AUTOINCREMENT instead of reusing a
        // previous entity's key.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getGroupId());
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        // Writes true as 1 and false as 0 into the NOT NULL IS_NEED column.
        stmt.bindLong(5, entity.getIsNeed() ? 1L: 0L);
        stmt.bindLong(6, entity.getSelectModel());
 
        // The Integer is unboxed and widened to long for binding. A null limitedQty leaves
        // parameter 7 unbound and stores NULL.
        Integer limitedQty = entity.getLimitedQty();
        if (limitedQty != null) {
            stmt.bindLong(7, limitedQty);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; keep the two in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodGroup entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getGroupId());
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        stmt.bindLong(5, entity.getIsNeed() ? 1L: 0L);
        stmt.bindLong(6, entity.getSelectModel());
 
        Integer limitedQty = entity.getLimitedQty();
        if (limitedQty != null) {
            stmt.bindLong(7, limitedQty);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than a number when the column is NULL, matching the boxed key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MethodGroup readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_NEED reads as true, so a stored 2 still gives isNeed true. A NULL
        // LIMITED_QTY comes back as null, not 0, keeping "unset" apart from a limit of zero.
        MethodGroup entity = new MethodGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.getShort(offset + 4) != 0, // isNeed
            cursor.getInt(offset + 5), // selectModel
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // limitedQty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MethodGroup entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setGroupCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsNeed(cursor.getShort(offset + 4) != 0);
        entity.setSelectModel(cursor.getInt(offset + 5));
        entity.setLimitedQty(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MethodGroup entity, long rowId) {
        // Example: inserting an entity with a null uniqueId when the largest id ever used in the
        // table is 11 gives rowId 12 under AUTOINCREMENT. The entity's uniqueId becomes 12, and
        // later updates and deletes find the row by it.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MethodGroup entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MethodGroup entity) {
        // Answers instead of throwing: false until the entity has been inserted or given a
        // uniqueId.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
