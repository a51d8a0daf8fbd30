/*
 * Maps Recommend objects to the recommend table through greenDAO's AbstractDao, with a nullable
 * Long uniqueId as the _id key and four NOT NULL long columns. The static createTable and
 * dropTable manage the schema, the bindValues overloads write an entity into numbered parameters,
 * and readKey and the readEntity overloads rebuild it from a cursor. An entity with a null
 * uniqueId gets its key from SQLite on insert and receives it through updateKeyAfterInsert.
 * Properties ordinals, the CREATE TABLE column order, bind indexes (ordinal plus one) and cursor
 * offsets are one layout; a new column must be added to all of them in the same position.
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
 * 推荐菜品
 * DAO for table "recommend".
*/
public class RecommendDao extends AbstractDao<Recommend, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "recommend";

    /**
     * Properties of entity Recommend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key: uniqueId, a boxed Long so it can be null, maps to _id at ordinal
         * 0.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(2, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        /**
         * Despite its name this is not the key: field id maps to column ID at ordinal 3, parameter
         * 4.
         */
        public final static Property Id = new Property(3, long.class, "id", false, "ID");
        public final static Property SizeId = new Property(4, long.class, "sizeId", false, "SIZE_ID");
    }

    public RecommendDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ids that are never reused
        // after deletion; the four value columns reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"recommend\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 2: itemSizeId
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"SIZE_ID\" INTEGER NOT NULL );"); // 4: sizeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"recommend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Recommend entity) {
        // Clearing matters because parameter 1 is bound only when a key exists; otherwise a reused
        // statement would insert with the previous entity's key.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // When uniqueId is null parameter 1 stays NULL and SQLite assigns the next id, e.g. 8 if
        // the largest id ever used is 7.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        // The remaining four fields are primitives and always bound, at their ordinal plus one:
        // itemId 2, itemSizeId 3, id 4, sizeId 5.
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getSizeId());
    }

    /**
     * Same binding for SQLiteStatement; both overloads must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Recommend entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getSizeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike the value columns the key is tested with isNull, so a cursor with a NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Recommend readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, e.g. with offset 0 itemId comes from column 1 and
        // sizeId from column 4.
        Recommend entity = new Recommend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // itemId
            cursor.getLong(offset + 2), // itemSizeId
            cursor.getLong(offset + 3), // id
            cursor.getLong(offset + 4) // sizeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Recommend entity, int offset) {
        // Refreshes all five fields of an existing entity in column order.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setItemSizeId(cursor.getLong(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
        entity.setSizeId(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Recommend entity, long rowId) {
        // Stores the id SQLite assigned, so an entity inserted with a null key holds that key
        // afterwards and later updates hit the same row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Recommend entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity not inserted yet.
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Recommend entity) {
        // Works here because the key is a nullable Long: null marks an entity that has not been
        // inserted, so greenDAO's save can choose insert over update.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Update and refresh are allowed for this entity.
        return true;
    }
    
}
