/*
 * Maps ItemClassBean objects to and from the item_classes_pad table through greenDAO. Properties
 * names each column with its ordinal, and createTable and dropTable manage the schema. The
 * bindValues pair writes an entity into a prepared statement, and the readEntity pair rebuilds one
 * from a cursor. The id is the table's own primary key, so an insert writes it as given and the
 * row id is copied back afterwards. When the DAO is built with a DaoSession, each entity the base
 * class attaches receives that session, which ItemClassBean needs before its item list, delete,
 * refresh or update can work.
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
 * 自定义分类
 * DAO for table "item_classes_pad".
*/
public class ItemClassBeanDao extends AbstractDao<ItemClassBean, Long> {

    public static final String TABLENAME = "item_classes_pad";

    /**
     * Properties of entity ItemClassBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and one less than the bind index. The id field maps
         * to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property SortOrder = new Property(3, Integer.class, "sortOrder", false, "SORT_ORDER");
    }

    /**
     * Stays null when the one-argument constructor is used, and then attached entities get no
     * session.
     */
    private DaoSession daoSession;

    public ItemClassBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ItemClassBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is empty unless ifNotExists is set, so creating a table that already exists
        // then fails instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind and read positions
        // below, because both sides address columns by position.
        db.execSQL("CREATE TABLE " + constraint + "\"item_classes_pad\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"SORT_ORDER\" INTEGER);"); // 3: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"item_classes_pad\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemClassBean entity) {
        // Clearing first means a null code, name or sortOrder, which is simply left unbound, goes
        // in as SQL NULL rather than carrying over the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // SortOrder has ordinal 3 but lands at bind index 4, because statement parameters
            // start at 1.
            stmt.bindLong(4, sortOrder);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for the plain Android statement type; the
     * two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemClassBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(4, sortOrder);
        }
    }

    @Override
    protected final void attachEntity(ItemClassBean entity) {
        super.attachEntity(entity);
        // Hands the DAO's session to the entity so that ItemClassBean can resolve getItemList and
        // run delete, refresh and update. A null session leaves those methods throwing
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ItemClassBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from a wider cursor: with offset 5, id comes from column
        // 5 and sortOrder from column 8. Nullable columns are tested with isNull first, because
        // getInt would otherwise turn NULL into 0.
        ItemClassBean entity = new ItemClassBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemClassBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemClassBean entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is the SQLite row id, so copying rowId keeps
        // the entity's id equal to its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemClassBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemClassBean entity) {
        // The key is a primitive long and is therefore always present; asking whether an entity
        // has one throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the key back and attach the entity after an
        // insert.
        return true;
    }
    
}
