/*
 * Maps MethodGroupMenu objects to rows of the method_group_menu table through greenDAO's
 * AbstractDao. AbstractDao calls the bindValues methods to write an object's eight fields into a
 * statement, and the readEntity methods to build or refill an object from a cursor row. The
 * Properties ordinals, the column order in createTable, the bind indexes (ordinal plus one) and
 * the cursor offsets (offset plus ordinal) all line up, so they must be changed together. The
 * table has no primary key, so the key type is Void and every key method returns null or false.
 * GROUP_NAME and LIMITED_QTY are the only nullable columns, and each is skipped when binding if
 * its value is null.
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
 * DAO for table "method_group_menu".
 */
public class MethodGroupMenuDao extends AbstractDao<MethodGroupMenu, Void> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "method_group_menu";

    /**
     * Properties of entity MethodGroupMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ItemId = new Property(0, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(1, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property GroupId = new Property(2, long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Kept as INTEGER 1 or 0 in IS_NEED; reading treats any nonzero value as true.
         */
        public final static Property IsNeed = new Property(4, boolean.class, "isNeed", false, "IS_NEED");
        public final static Property SelectModel = new Property(5, int.class, "selectModel", false, "SELECT_MODEL");
        /**
         * A boxed Integer, so a NULL LIMITED_QTY reads back as null rather than 0.
         */
        public final static Property LimitedQty = new Property(6, Integer.class, "limitedQty", false, "LIMITED_QTY");
        public final static Property SortOrder = new Property(7, int.class, "sortOrder", false, "SORT_ORDER");
    }


    public MethodGroupMenuDao(DaoConfig config) {
        super(config);
    }
    
    public MethodGroupMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "method_group_menu"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"method_group_menu\" (" + //
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 0: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 1: itemSizeId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupId
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"IS_NEED\" INTEGER NOT NULL ," + // 4: isNeed
                "\"SELECT_MODEL\" INTEGER NOT NULL ," + // 5: selectModel
                "\"LIMITED_QTY\" INTEGER," + // 6: limitedQty
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 7: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"method_group_menu\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MethodGroupMenu entity) {
        // Clearing first sets every parameter to NULL, so when groupName or limitedQty is null and
        // its bind is skipped, a reused statement writes NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getItemSizeId());
        stmt.bindLong(3, entity.getGroupId());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        // The boolean becomes 1L for true and 0L for false, matching the NOT NULL INTEGER column.
        stmt.bindLong(5, entity.getIsNeed() ? 1L: 0L);
        stmt.bindLong(6, entity.getSelectModel());
 
        Integer limitedQty = entity.getLimitedQty();
        if (limitedQty != null) {
            stmt.bindLong(7, limitedQty);
        }
        stmt.bindLong(8, entity.getSortOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MethodGroupMenu entity) {
        // Does the same binding as the DatabaseStatement variant above, but for a plain
        // SQLiteStatement; the two must be kept identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
        stmt.bindLong(2, entity.getItemSizeId());
        stmt.bindLong(3, entity.getGroupId());
 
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
        stmt.bindLong(8, entity.getSortOrder());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public MethodGroupMenu readEntity(Cursor cursor, int offset) {
        // Here offset is the cursor index of this entity's first column. For example, with offset
        // 2, itemId comes from column 2 and sortOrder from column 9.
        MethodGroupMenu entity = new MethodGroupMenu( //
            cursor.getLong(offset + 0), // itemId
            cursor.getLong(offset + 1), // itemSizeId
            cursor.getLong(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.getShort(offset + 4) != 0, // isNeed
            cursor.getInt(offset + 5), // selectModel
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // limitedQty
            cursor.getInt(offset + 7) // sortOrder
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, using the same offsets and null
     * rules as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, MethodGroupMenu entity, int offset) {
        entity.setItemId(cursor.getLong(offset + 0));
        entity.setItemSizeId(cursor.getLong(offset + 1));
        entity.setGroupId(cursor.getLong(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A stored IS_NEED of 2 would also read as true, since only 0 gives false.
        entity.setIsNeed(cursor.getShort(offset + 4) != 0);
        entity.setSelectModel(cursor.getInt(offset + 5));
        entity.setLimitedQty(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSortOrder(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MethodGroupMenu entity, long rowId) {
        // There is no key field, so the row id returned by the insert is not stored on the entity.
        return null;
    }
    
    @Override
    public Void getKey(MethodGroupMenu entity) {
        return null;
    }

    @Override
    public boolean hasKey(MethodGroupMenu entity) {
        // Always false, because the table has no key column to hold.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
