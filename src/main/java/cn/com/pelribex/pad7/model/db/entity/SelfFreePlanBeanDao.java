/*
 * Maps SelfFreePlanBean to the self_plan table through greenDAO's AbstractDao. Unlike the
 * auto-increment tables here, the key is the entity's own id, which is bound on every insert, so
 * the caller supplies it. bindValues and readEntity use the column order _id, NAME, IS_DEFAULT,
 * and updateKeyAfterInsert writes the row id back into id.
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
 * 自助方案
 * DAO for table "self_plan".
*/
public class SelfFreePlanBeanDao extends AbstractDao<SelfFreePlanBean, Long> {

    public static final String TABLENAME = "self_plan";

    /**
     * Properties of entity SelfFreePlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IsDefault = new Property(2, boolean.class, "isDefault", false, "IS_DEFAULT");
    }

    public SelfFreePlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SelfFreePlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT, so inserting a row whose id
        // already exists conflicts with that row rather than getting a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"self_plan\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IS_DEFAULT\" INTEGER NOT NULL );"); // 2: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"self_plan\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelfFreePlanBean entity) {
        stmt.clearBindings();
        // id is always bound, so a plan built without setting id is stored under key 0.
        stmt.bindLong(1, entity.getId());
 
        // A null name leaves parameter 2 unbound after clearBindings, which stores SQL NULL in the
        // nullable NAME column.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsDefault() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelfFreePlanBean entity) {
        stmt.clearBindings();
        // Same order as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsDefault() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because _id is NOT NULL and id is a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SelfFreePlanBean readEntity(Cursor cursor, int offset) {
        SelfFreePlanBean entity = new SelfFreePlanBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0 // isDefault
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelfFreePlanBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsDefault(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelfFreePlanBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id is the _id value, so this leaves the bound
        // id as it was.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelfFreePlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelfFreePlanBean entity) {
        // Always throws. With a primitive key there is no null state to tell stored entities from
        // unstored ones, so callers cannot use hasKey for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
