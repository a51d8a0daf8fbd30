/*
 * Maps ServeWay to the serve_way table through greenDAO's AbstractDao, using the entity's own id
 * as the _id key. bindValues writes id, code, name and pinyin as parameters 1 to 4, and readEntity
 * reads columns offset to offset plus 3 in that order. isSelected is never written or read. The id
 * is bound on every insert, so callers assign it before saving.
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
 * 上菜方式
 * DAO for table "serve_way".
*/
public class ServeWayDao extends AbstractDao<ServeWay, Long> {

    public static final String TABLENAME = "serve_way";

    /**
     * Properties of entity ServeWay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only four properties exist; isSelected has none, so it cannot be used in queries built
         * from these constants.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
    }

    public ServeWayDao(DaoConfig config) {
        super(config);
    }
    
    public ServeWayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, and CODE, NAME and PINYIN are nullable
        // text.
        db.execSQL("CREATE TABLE " + constraint + "\"serve_way\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PINYIN\" TEXT);"); // 3: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"serve_way\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServeWay entity) {
        stmt.clearBindings();
        // The id is always bound because it is a primitive long; an unset id is stored as 0.
        stmt.bindLong(1, entity.getId());
 
        // Each null string leaves its parameter unbound, which clearBindings has reset to NULL, so
        // that column stores SQL NULL.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServeWay entity) {
        stmt.clearBindings();
        // Same parameter order as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check because _id is NOT NULL and maps to a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ServeWay readEntity(Cursor cursor, int offset) {
        // With offset 1, id comes from column 1 and pinyin from column 4; each NULL text column
        // becomes a null string.
        ServeWay entity = new ServeWay( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pinyin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ServeWay entity, int offset) {
        // Because isSelected is not among the columns, filling an existing instance keeps whatever
        // selection it already had.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ServeWay entity, long rowId) {
        // The row id of an INTEGER PRIMARY KEY row equals its _id, so this leaves the bound id
        // unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ServeWay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServeWay entity) {
        // Always throws, because a primitive long key has no null state to tell a new ServeWay
        // from a stored one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
