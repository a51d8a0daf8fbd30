/*
 * Maps PayWay objects to the PAY_WAY table through greenDAO's AbstractDao, keyed by the primitive
 * long id. bindValues fills seven statement slots in Properties order, and readEntity reads the
 * same seven columns from a cursor offset, so the two and createTable must stay aligned. The
 * remark and reason fields of PayWay are not part of this mapping. Booleans travel as 1 or 0 in
 * INTEGER columns.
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
 * 支付方式
 * DAO for table "PAY_WAY".
*/
public class PayWayDao extends AbstractDao<PayWay, Long> {

    public static final String TABLENAME = "PAY_WAY";

    /**
     * Properties of entity PayWay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals column position and cursor offset; the bind index is ordinal plus one, so
         * Id binds at 1 and IsUseAlone at 7.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property TypeId = new Property(3, int.class, "typeId", false, "TYPE_ID");
        public final static Property TicketValue = new Property(4, double.class, "ticketValue", false, "TICKET_VALUE");
        public final static Property IsEnableTicketClass = new Property(5, boolean.class, "isEnableTicketClass", false, "IS_ENABLE_TICKET_CLASS");
        public final static Property IsUseAlone = new Property(6, boolean.class, "isUseAlone", false, "IS_USE_ALONE");
    }

    public PayWayDao(DaoConfig config) {
        super(config);
    }
    
    public PayWayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a NOT NULL INTEGER PRIMARY KEY, so it is the SQLite rowid; CODE and NAME are the
        // only nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_WAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 3: typeId
                "\"TICKET_VALUE\" REAL NOT NULL ," + // 4: ticketValue
                "\"IS_ENABLE_TICKET_CLASS\" INTEGER NOT NULL ," + // 5: isEnableTicketClass
                "\"IS_USE_ALONE\" INTEGER NOT NULL );"); // 6: isUseAlone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_WAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayWay entity) {
        // Cleared first so a null code or name, which is skipped below, binds as NULL rather than
        // a value left from the previous entity.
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
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindDouble(5, entity.getTicketValue());
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsEnableTicketClass() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsUseAlone() ? 1L: 0L);
    }

    /**
     * Same bindings for the Android statement type; keep them in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PayWay entity) {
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
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindDouble(5, entity.getTicketValue());
        stmt.bindLong(6, entity.getIsEnableTicketClass() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsUseAlone() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Id is column 0 of the row segment at offset and is never NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PayWay readEntity(Cursor cursor, int offset) {
        // Only code and name are checked for NULL; the other columns are NOT NULL and read
        // directly.
        PayWay entity = new PayWay( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // typeId
            cursor.getDouble(offset + 4), // ticketValue
            cursor.getShort(offset + 5) != 0, // isEnableTicketClass
            cursor.getShort(offset + 6) != 0 // isUseAlone
        );
        return entity;
    }
     
    /**
     * Refills an existing PayWay from the row; remark, dis_name, reasonId, card_no and type_id
     * keep whatever they held.
     */
    @Override
    public void readEntity(Cursor cursor, PayWay entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeId(cursor.getInt(offset + 3));
        entity.setTicketValue(cursor.getDouble(offset + 4));
        entity.setIsEnableTicketClass(cursor.getShort(offset + 5) != 0);
        entity.setIsUseAlone(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PayWay entity, long rowId) {
        // Since _id is the rowid, the row id returned by the insert is the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PayWay entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so even 0 counts as
        // a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayWay entity) {
        // The primitive id cannot be absent, so this DAO has no way to mark an entity as unsaved;
        // calling hasKey only throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored PayWay rows.
        return true;
    }
    
}
