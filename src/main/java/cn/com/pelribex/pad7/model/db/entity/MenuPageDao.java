/*
 * Maps MenuPage objects to the menu_page table through greenDAO's AbstractDao, keyed by pageId in
 * _id, with modeId, classId and orderNo as NOT NULL integer columns. createTable and dropTable
 * manage the schema. The base class calls bindValues when writing, readEntity and readKey when
 * reading cursor rows, and updateKeyAfterInsert after an insert. The details list of MenuPage is
 * never bound or read here, so pages loaded through this class have null details until something
 * else sets them.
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
 * 菜谱页
 * DAO for table "menu_page".
*/
public class MenuPageDao extends AbstractDao<MenuPage, Long> {

    /**
     * Must match the literal table name in createTable and dropTable, which repeat it instead of
     * using this constant.
     */
    public static final String TABLENAME = "menu_page";

    /**
     * Properties of entity MenuPage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PageId = new Property(0, long.class, "pageId", true, "_id");
        public final static Property ModeId = new Property(1, long.class, "modeId", false, "MODE_ID");
        public final static Property ClassId = new Property(2, long.class, "classId", false, "CLASS_ID");
        public final static Property OrderNo = new Property(3, int.class, "orderNo", false, "ORDER_NO");
    }

    public MenuPageDao(DaoConfig config) {
        super(config);
    }
    
    public MenuPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"menu_page\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: pageId
                "\"MODE_ID\" INTEGER NOT NULL ," + // 1: modeId
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 2: classId
                "\"ORDER_NO\" INTEGER NOT NULL );"); // 3: orderNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"menu_page\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuPage entity) {
        // All four values are primitives, so every parameter is bound on each call; clearing still
        // drops anything left on the reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());
        stmt.bindLong(2, entity.getModeId());
        stmt.bindLong(3, entity.getClassId());
        stmt.bindLong(4, entity.getOrderNo());
    }

    /**
     * Same bindings as the DatabaseStatement overload; keep the two in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuPage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());
        stmt.bindLong(2, entity.getModeId());
        stmt.bindLong(3, entity.getClassId());
        stmt.bindLong(4, entity.getOrderNo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MenuPage readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Properties ordinal, for example orderNo at offset +
        // 3. A caller whose cursor places this entity's columns after others passes their starting
        // column as offset.
        MenuPage entity = new MenuPage( //
            cursor.getLong(offset + 0), // pageId
            cursor.getLong(offset + 1), // modeId
            cursor.getLong(offset + 2), // classId
            cursor.getInt(offset + 3) // orderNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuPage entity, int offset) {
        entity.setPageId(cursor.getLong(offset + 0));
        entity.setModeId(cursor.getLong(offset + 1));
        entity.setClassId(cursor.getLong(offset + 2));
        entity.setOrderNo(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MenuPage entity, long rowId) {
        // _id is SQLite's rowid, so the returned row id is the pageId that was bound: inserting
        // pageId 4 gives rowId 4.
        entity.setPageId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MenuPage entity) {
        if(entity != null) {
            return entity.getPageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MenuPage entity) {
        // Always throws, because the primitive long pageId has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
