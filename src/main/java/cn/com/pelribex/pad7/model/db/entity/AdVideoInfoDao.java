/*
 * Maps AdVideoInfo objects to the ad_video_info SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable build the table DDL. The two bindValues overloads write an entity into
 * a statement at indexes 1 to 4. The readEntity overloads and readKey read a cursor row from a
 * given offset in the same column order. The key is the nullable uniqueId on the AUTOINCREMENT _id
 * column, which updateKeyAfterInsert writes back once SQLite has assigned it.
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
 * 广告视频
 * DAO for table "ad_video_info".
*/
public class AdVideoInfoDao extends AbstractDao<AdVideoInfo, Long> {

    public static final String TABLENAME = "ad_video_info";

    /**
     * Properties of entity AdVideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 3 match the cursor offsets used below, and each ordinal plus one
         * is its statement bind index. Only UniqueId is the primary key.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property VideoUrl = new Property(2, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property SortOrder = new Property(3, int.class, "sortOrder", false, "SORT_ORDER");
    }

    public AdVideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AdVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ad_video_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"CODE\" TEXT," + // 1: code
                "\"VIDEO_URL\" TEXT," + // 2: videoUrl
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 3: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ad_video_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdVideoInfo entity) {
        // Clearing first matters because a null field skips its bind. Without the clear, a reused
        // statement would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key is left unbound, so _id receives NULL and AUTOINCREMENT assigns the next row
        // id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
        // sortOrder is a primitive int and is always bound, which matches SORT_ORDER NOT NULL.
        stmt.bindLong(4, entity.getSortOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdVideoInfo entity) {
        // The same binding as the overload above, but for a raw SQLiteStatement. Both overloads
        // must change together when a column changes.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
        stmt.bindLong(4, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. A NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdVideoInfo readEntity(Cursor cursor, int offset) {
        // Columns are read by position, so they must keep the table's order. With offset 4, code
        // is read from column 5 and sortOrder from column 7.
        AdVideoInfo entity = new AdVideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoUrl
            cursor.getInt(offset + 3) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdVideoInfo entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without a null check because SORT_ORDER is NOT NULL.
        entity.setSortOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdVideoInfo entity, long rowId) {
        // Writes the SQLite row id back, so the entity carries its new key after the insert.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdVideoInfo entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdVideoInfo entity) {
        // A null key means the row is not stored yet. The entity itself must not be null here,
        // unlike getKey, which returns null for a null entity.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
