/*
 * Maps PicupInfo objects to the picup_info SQLite table through greenDAO's AbstractDao. The row
 * key is the AUTOINCREMENT _id kept in the nullable uniqueId: a new entity leaves it null, SQLite
 * assigns it on insert, and updateKeyAfterInsert copies it back. bindValues writes fields to
 * parameters 1 to 4, and readEntity reads cursor columns offset+0 to offset+3. These indexes, the
 * Properties ordinals and the DDL follow one column order, so a column change must touch all of
 * them.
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
 * 待机画面图片
 * DAO for table "picup_info".
*/
public class PicupInfoDao extends AbstractDao<PicupInfo, Long> {

    public static final String TABLENAME = "picup_info";

    /**
     * Properties of entity PicupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property PicUrl = new Property(2, String.class, "picUrl", false, "PIC_URL");
        public final static Property SortOrder = new Property(3, int.class, "sortOrder", false, "SORT_ORDER");
    }

    public PicupInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PicupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "picup_info", so
        // running it where the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"picup_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"CODE\" TEXT," + // 1: code
                "\"PIC_URL\" TEXT," + // 2: picUrl
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 3: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"picup_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PicupInfo entity) {
        // Clearing resets every parameter to NULL, and the null checks below rely on that. A
        // skipped field must bind as NULL, not keep the value of the entity last bound to this
        // reused statement.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key leaves parameter 1 as NULL, so on insert SQLite picks the next AUTOINCREMENT
        // _id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
        // sortOrder is a primitive int and is bound every time, so a never-set value is stored as
        // 0.
        stmt.bindLong(4, entity.getSortOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PicupInfo entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(3, picUrl);
        }
        stmt.bindLong(4, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0, _id comes from
        // column 0, and a NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PicupInfo readEntity(Cursor cursor, int offset) {
        PicupInfo entity = new PicupInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picUrl
            cursor.getInt(offset + 3) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PicupInfo entity, int offset) {
        // Refills an existing object in place from the same columns the constructor form uses, and
        // sets uniqueId to null when _id is NULL.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PicupInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row; for example, an insert returning 7 sets
        // uniqueId to 7 and returns 7 as the key.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PicupInfo entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PicupInfo entity) {
        // False while uniqueId is null, meaning the entity has not yet been stored or given a key.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
