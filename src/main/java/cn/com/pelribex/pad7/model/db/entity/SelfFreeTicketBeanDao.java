/*
 * Maps SelfFreeTicketBean to the six-column self_ticket table through greenDAO's AbstractDao.
 * bindValues writes the fields as parameters 1 to 6, and readEntity reads cursor columns offset to
 * offset plus 5 in the same order. The nullable uniqueId and name are the only fields that may be
 * skipped on write and null-checked on read. updateKeyAfterInsert stores SQLite's new row id on
 * the entity, after which hasKey is true.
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
 * 自助方案就餐券
 * DAO for table "self_ticket".
*/
public class SelfFreeTicketBeanDao extends AbstractDao<SelfFreeTicketBean, Long> {

    public static final String TABLENAME = "self_ticket";

    /**
     * Properties of entity SelfFreeTicketBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is _id. Each other ordinal is the column's cursor position relative to the
         * offset and is one less than its bind index.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property PromoteId = new Property(1, long.class, "promoteId", false, "PROMOTE_ID");
        public final static Property EaterTypeId = new Property(2, long.class, "eaterTypeId", false, "EATER_TYPE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ItemId = new Property(4, long.class, "itemId", false, "ITEM_ID");
        public final static Property SizeId = new Property(5, long.class, "sizeId", false, "SIZE_ID");
    }

    public SelfFreeTicketBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SelfFreeTicketBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is the only column without NOT NULL; the rest hold primitive longs or the
        // auto-increment key.
        db.execSQL("CREATE TABLE " + constraint + "\"self_ticket\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"PROMOTE_ID\" INTEGER NOT NULL ," + // 1: promoteId
                "\"EATER_TYPE_ID\" INTEGER NOT NULL ," + // 2: eaterTypeId
                "\"NAME\" TEXT," + // 3: name
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 4: itemId
                "\"SIZE_ID\" INTEGER NOT NULL );"); // 5: sizeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"self_ticket\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelfFreeTicketBean entity) {
        // Clearing stops a reused statement from carrying the previous row's _id or NAME into this
        // one when either is null here.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPromoteId());
        stmt.bindLong(3, entity.getEaterTypeId());
 
        // A null name stays unbound and is stored as SQL NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getItemId());
        stmt.bindLong(6, entity.getSizeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelfFreeTicketBean entity) {
        // Same parameters as the DatabaseStatement overload, for Android's SQLiteStatement; keep
        // both in step.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getPromoteId());
        stmt.bindLong(3, entity.getEaterTypeId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getItemId());
        stmt.bindLong(6, entity.getSizeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SelfFreeTicketBean readEntity(Cursor cursor, int offset) {
        // With offset 0, uniqueId is column 0, name is column 3 and sizeId is column 5. NULL in
        // column 0 or 3 becomes null, and the other columns are read directly.
        SelfFreeTicketBean entity = new SelfFreeTicketBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // promoteId
            cursor.getLong(offset + 2), // eaterTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getLong(offset + 4), // itemId
            cursor.getLong(offset + 5) // sizeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelfFreeTicketBean entity, int offset) {
        // Refills an existing instance from the same columns instead of allocating a new one.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromoteId(cursor.getLong(offset + 1));
        entity.setEaterTypeId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemId(cursor.getLong(offset + 4));
        entity.setSizeId(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelfFreeTicketBean entity, long rowId) {
        // The new row id replaces the null key, so hasKey and getKey now report it.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelfFreeTicketBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelfFreeTicketBean entity) {
        // Dereferences the entity directly, so a null entity is not accepted here.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
