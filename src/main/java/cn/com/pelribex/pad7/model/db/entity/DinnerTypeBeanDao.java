/*
 * Maps DinnerTypeBean to the dinner_type table through greenDAO. createTable and dropTable manage
 * the schema, the two bindValues methods copy a bean into statement parameters by position, and
 * the two readEntity methods rebuild a bean from a cursor row. The _id key is supplied by the bean
 * and has no AUTOINCREMENT, so an id must be set before insert. Column order (0 id, 1 name, 2
 * sortOrder) is shared by Properties, the CREATE statement, the bind indexes (position plus one)
 * and the cursor offsets, so all four must change together.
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
 * 餐别
 * DAO for table "dinner_type".
*/
public class DinnerTypeBeanDao extends AbstractDao<DinnerTypeBean, Long> {

    public static final String TABLENAME = "dinner_type";

    /**
     * Properties of entity DinnerTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark id as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SortOrder = new Property(2, int.class, "sortOrder", false, "SORT_ORDER");
    }

    public DinnerTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DinnerTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"dinner_type\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 2: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dinner_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DinnerTypeBean entity) {
        // Clears the values bound for the previous bean first, so a null name on a reused
        // statement binds as NULL instead of keeping the last name.
        stmt.clearBindings();
        // Unboxes getId(), so a null id throws NullPointerException here. Parameter 1 matches
        // column 0.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        // A null name is skipped and stays NULL after clearBindings.
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSortOrder());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the Android SQLiteStatement
     * path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DinnerTypeBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check, because _id is NOT NULL. offset is where this entity's columns start in
        // the cursor; for example, it is 3 when they follow another entity's three columns.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DinnerTypeBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from columns offset to offset+2. NAME is the only nullable column, so
        // it alone is checked with isNull.
        DinnerTypeBean entity = new DinnerTypeBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DinnerTypeBean entity, int offset) {
        // Overwrites an existing bean in place instead of creating one, using the same column
        // order.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortOrder(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DinnerTypeBean entity, long rowId) {
        // Copies the SQLite row id back into the bean after insert, so the bean matches the stored
        // _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DinnerTypeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DinnerTypeBean entity) {
        // Always throws UnsupportedOperationException for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity.
        return true;
    }
    
}
