/*
 * Persists ItemMoreEat links in the item_more_eat table through greenDAO. Columns are addressed by
 * position: Properties ordinals 0 to 2, bind indexes 1 to 3 and cursor offsets offset+0 to
 * offset+2 must stay aligned with the CREATE TABLE order. uniqueId is an autoincrement key that
 * SQLite fills when it is left null. updateKeyAfterInsert then copies that key back into the
 * entity.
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
 * 加吃菜品
 * DAO for table "item_more_eat".
*/
public class ItemMoreEatDao extends AbstractDao<ItemMoreEat, Long> {

    public static final String TABLENAME = "item_more_eat";

    /**
     * Properties of entity ItemMoreEat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UniqueId is the only nullable property; ItemId and MoreEatId are primitives whose
         * columns are NOT NULL.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property MoreEatId = new Property(2, long.class, "moreEatId", false, "MORE_EAT_ID");
    }

    public ItemMoreEatDao(DaoConfig config) {
        super(config);
    }
    
    public ItemMoreEatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"item_more_eat\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"MORE_EAT_ID\" INTEGER NOT NULL );"); // 2: moreEatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_more_eat\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemMoreEat entity) {
        // Clearing first makes a null uniqueId go in as NULL, which lets SQLite assign the next
        // autoincrement value.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getMoreEatId());
    }

    /**
     * Same bindings for the Android statement type; keep it in step with the version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemMoreEat entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getMoreEatId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemMoreEat readEntity(Cursor cursor, int offset) {
        // With offset 3 in a joined cursor, uniqueId is read from column 3, itemId from column 4
        // and moreEatId from column 5.
        ItemMoreEat entity = new ItemMoreEat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // itemId
            cursor.getLong(offset + 2) // moreEatId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemMoreEat entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setMoreEatId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemMoreEat entity, long rowId) {
        // Writes the generated key back so the same object can later be updated or deleted by key.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemMoreEat entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemMoreEat entity) {
        // False until the entity has been inserted or loaded, because only then is uniqueId set.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
