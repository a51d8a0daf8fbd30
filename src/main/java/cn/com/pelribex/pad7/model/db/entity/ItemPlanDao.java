/*
 * Maps ItemPlan objects to rows of the item_plan table for the greenDAO AbstractDao base class.
 * The Properties entries give each field's column ordinal and name, createTable and dropTable
 * manage the schema, and the bind, read and key methods convert between entity fields and
 * statement or cursor positions. All of these share one column order: the nullable auto-increment
 * _id, then two long ids, six doubles and one int. A cursor column at offset+n therefore matches
 * statement parameter n+1. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert.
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
 * 菜品价格方案
 * DAO for table "item_plan".
*/
public class ItemPlanDao extends AbstractDao<ItemPlan, Long> {

    /**
     * Table name that createTable and dropTable also spell out literally, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "item_plan";

    /**
     * Properties of entity ItemPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key stored in _id. The key is a Long
         * rather than a long, so a new entity can carry no key until SQLite assigns one.
         */
        public final static Property UniqueId = new Property(0, Long.class, "uniqueId", true, "_id");
        /**
         * Ordinals 1 to 9 must follow the CREATE TABLE column order and the bind and cursor
         * positions below. Reordering one without the others puts values in the wrong columns.
         */
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property ItemSizeId = new Property(2, long.class, "itemSizeId", false, "ITEM_SIZE_ID");
        public final static Property PriceOne = new Property(3, double.class, "priceOne", false, "PRICE_ONE");
        public final static Property PriceTwo = new Property(4, double.class, "priceTwo", false, "PRICE_TWO");
        public final static Property PriceThree = new Property(5, double.class, "priceThree", false, "PRICE_THREE");
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property SalePrice = new Property(7, double.class, "salePrice", false, "SALE_PRICE");
        public final static Property PromotePrice = new Property(8, double.class, "promotePrice", false, "PROMOTE_PRICE");
        public final static Property PriceType = new Property(9, int.class, "priceType", false, "PRICE_TYPE");
    }

    public ItemPlanDao(DaoConfig config) {
        super(config);
    }
    
    public ItemPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has the table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite choose _id when it is left unbound. Every other column is NOT
        // NULL, matching Java primitives that cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"item_plan\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uniqueId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"ITEM_SIZE_ID\" INTEGER NOT NULL ," + // 2: itemSizeId
                "\"PRICE_ONE\" REAL NOT NULL ," + // 3: priceOne
                "\"PRICE_TWO\" REAL NOT NULL ," + // 4: priceTwo
                "\"PRICE_THREE\" REAL NOT NULL ," + // 5: priceThree
                "\"PRICE\" REAL NOT NULL ," + // 6: price
                "\"SALE_PRICE\" REAL NOT NULL ," + // 7: salePrice
                "\"PROMOTE_PRICE\" REAL NOT NULL ," + // 8: promotePrice
                "\"PRICE_TYPE\" INTEGER NOT NULL );"); // 9: priceType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_plan\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameters are 1-based, one above each
     * Properties ordinal: itemId (ordinal 1) goes to parameter 2, and priceType (ordinal 9) goes
     * to parameter 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemPlan entity) {
        // Statements are reused across entities, so clearing first stops a previous entity's _id
        // from staying bound when this one has none.
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        // A null key leaves parameter 1 as NULL, so on insert SQLite assigns the next row id.
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindDouble(4, entity.getPriceOne());
        stmt.bindDouble(5, entity.getPriceTwo());
        stmt.bindDouble(6, entity.getPriceThree());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getSalePrice());
        stmt.bindDouble(9, entity.getPromotePrice());
        // The int priceType is widened to long because SQLite binds integers as longs.
        stmt.bindLong(10, entity.getPriceType());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemPlan entity) {
        stmt.clearBindings();
 
        Long uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindLong(1, uniqueId);
        }
        stmt.bindLong(2, entity.getItemId());
        stmt.bindLong(3, entity.getItemSizeId());
        stmt.bindDouble(4, entity.getPriceOne());
        stmt.bindDouble(5, entity.getPriceTwo());
        stmt.bindDouble(6, entity.getPriceThree());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getSalePrice());
        stmt.bindDouble(9, entity.getPromotePrice());
        stmt.bindLong(10, entity.getPriceType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. A NULL _id gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemPlan readEntity(Cursor cursor, int offset) {
        // Only uniqueId is null-checked, because every other column is NOT NULL. For example, with
        // offset 0, column 6 fills price and column 9 fills priceType.
        ItemPlan entity = new ItemPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // itemId
            cursor.getLong(offset + 2), // itemSizeId
            cursor.getDouble(offset + 3), // priceOne
            cursor.getDouble(offset + 4), // priceTwo
            cursor.getDouble(offset + 5), // priceThree
            cursor.getDouble(offset + 6), // price
            cursor.getDouble(offset + 7), // salePrice
            cursor.getDouble(offset + 8), // promotePrice
            cursor.getInt(offset + 9) // priceType
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same column order as the constructor call
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, ItemPlan entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setItemSizeId(cursor.getLong(offset + 2));
        entity.setPriceOne(cursor.getDouble(offset + 3));
        entity.setPriceTwo(cursor.getDouble(offset + 4));
        entity.setPriceThree(cursor.getDouble(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setSalePrice(cursor.getDouble(offset + 7));
        entity.setPromotePrice(cursor.getDouble(offset + 8));
        entity.setPriceType(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemPlan entity, long rowId) {
        // Copies the SQLite-assigned row id back into the entity so that later update or delete
        // calls can find the row.
        entity.setUniqueId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemPlan entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemPlan entity) {
        // True once the entity has a key, whether set by the caller or copied in by
        // updateKeyAfterInsert.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes to existing rows and refill entities
        // through readEntity.
        return true;
    }
    
}
