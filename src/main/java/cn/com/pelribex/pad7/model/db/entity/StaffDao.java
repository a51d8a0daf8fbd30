/*
 * Maps Staff objects to the staff table through greenDAO's AbstractDao. createTable declares five
 * columns whose order is shared with Properties and both overloads of bindValues and readEntity.
 * The "_id" key is taken from the entity's id and bound on insert, not assigned by the database.
 * This DAO keeps no session and attaches none to its entities.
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
 * 员工
 * DAO for table "staff".
*/
public class StaffDao extends AbstractDao<Staff, Long> {

    public static final String TABLENAME = "staff";

    /**
     * Properties of entity Staff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; its value comes from Staff.id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property DutyId = new Property(3, long.class, "dutyId", false, "DUTY_ID");
        public final static Property Cellphone = new Property(4, String.class, "cellphone", false, "CELLPHONE");
    }

    public StaffDao(DaoConfig config) {
        super(config);
    }
    
    public StaffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is NOT NULL without AUTOINCREMENT, so each insert binds its key; CODE, NAME and
        // CELLPHONE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"staff\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"DUTY_ID\" INTEGER NOT NULL ," + // 3: dutyId
                "\"CELLPHONE\" TEXT);"); // 4: cellphone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"staff\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Staff entity) {
        // Cleared first because a null code, name or cellphone skips its bind and would otherwise
        // keep the previous entity's text in that slot.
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
        stmt.bindLong(4, entity.getDutyId());
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(5, cellphone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Staff entity) {
        // Same slot order and null handling as the overload above; the two must change together.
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
        stmt.bindLong(4, entity.getDutyId());
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(5, cellphone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" without an isNull check, since the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Staff readEntity(Cursor cursor, int offset) {
        // Text columns check isNull so a NULL becomes a Java null; id and dutyId are read as plain
        // longs.
        Staff entity = new Staff( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // dutyId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cellphone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Staff entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDutyId(cursor.getLong(offset + 3));
        entity.setCellphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Staff entity, long rowId) {
        // Writes the SQLite row id back; for an INTEGER PRIMARY KEY column this equals the bound
        // _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Staff entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Staff entity) {
        // Every call throws UnsupportedOperationException, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update write changed fields back to an existing row by its key.
        return true;
    }
    
}
