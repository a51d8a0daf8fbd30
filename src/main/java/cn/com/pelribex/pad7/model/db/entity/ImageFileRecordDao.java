/*
 * Maps ImageFileRecord objects to the item_image table through greenDAO, storing up to four
 * optional text values per row keyed by itemId. The key column is declared NOT NULL and is always
 * bound from a primitive long, so callers supply the id rather than letting the database pick one.
 * ItemBean resolves its image record by loading this table with its own id, so the two tables
 * share key values. createTable and dropTable manage the schema, bindValues fills statements, and
 * readKey and readEntity read rows back in Properties ordinal order.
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
 * 保存图片数据表
 * DAO for table "item_image".
*/
public class ImageFileRecordDao extends AbstractDao<ImageFileRecord, Long> {

    public static final String TABLENAME = "item_image";

    /**
     * Properties of entity ImageFileRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a primitive long, so every entity carries some key value and it is written
         * exactly as given, including 0.
         */
        public final static Property ItemId = new Property(0, long.class, "itemId", true, "_id");
        public final static Property Normal = new Property(1, String.class, "normal", false, "NORMAL");
        public final static Property Vertical = new Property(2, String.class, "vertical", false, "VERTICAL");
        public final static Property Big = new Property(3, String.class, "big", false, "BIG");
        public final static Property Gif = new Property(4, String.class, "gif", false, "GIF");
    }


    public ImageFileRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ImageFileRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike hotpot_item, the key has no AUTOINCREMENT, so the _id bound by bindValues is kept
        // as the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"item_image\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: itemId
                "\"NORMAL\" TEXT," + // 1: normal
                "\"VERTICAL\" TEXT," + // 2: vertical
                "\"BIG\" TEXT," + // 3: big
                "\"GIF\" TEXT);"); // 4: gif
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_image\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageFileRecord entity) {
        stmt.clearBindings();
        // The key is bound unconditionally at index 1, so every insert uses the caller's itemId.
        stmt.bindLong(1, entity.getItemId());
 
        String normal = entity.getNormal();
        // Null strings are skipped, and because clearBindings ran first their slots stay NULL. An
        // empty string is still bound as an empty string, not as NULL.
        if (normal != null) {
            stmt.bindString(2, normal);
        }
 
        String vertical = entity.getVertical();
        if (vertical != null) {
            stmt.bindString(3, vertical);
        }
 
        String big = entity.getBig();
        if (big != null) {
            stmt.bindString(4, big);
        }
 
        String gif = entity.getGif();
        if (gif != null) {
            stmt.bindString(5, gif);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageFileRecord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemId());
 
        String normal = entity.getNormal();
        if (normal != null) {
            stmt.bindString(2, normal);
        }
 
        String vertical = entity.getVertical();
        if (vertical != null) {
            stmt.bindString(3, vertical);
        }
 
        String big = entity.getBig();
        if (big != null) {
            stmt.bindString(4, big);
        }
 
        String gif = entity.getGif();
        if (gif != null) {
            stmt.bindString(5, gif);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is made here because _id is declared NOT NULL; offset + 0 is this
        // entity's first cursor column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImageFileRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow Properties ordinals 0 to 4, and each text column is checked with isNull
        // so an SQL NULL comes back as a Java null.
        ImageFileRecord entity = new ImageFileRecord( //
            cursor.getLong(offset + 0), // itemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // normal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vertical
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // big
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // gif
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImageFileRecord entity, int offset) {
        entity.setItemId(cursor.getLong(offset + 0));
        entity.setNormal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVertical(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBig(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGif(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImageFileRecord entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value itself, so this
        // normally writes back the same itemId that was inserted.
        entity.setItemId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImageFileRecord entity) {
        if(entity != null) {
            // getItemId returns a primitive long, so for any non-null entity the key returned here
            // is never null.
            return entity.getItemId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImageFileRecord entity) {
        // The primary key column is declared non-null, so this check is not supported.
      throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
