/*
 * Implements the record DAO the way Room generates one. Three statement adapters, built in the
 * constructor, bind a BPRecord's fields into INSERT, DELETE and UPDATE statements. The two queries
 * map cursor rows back into BPRecord objects. Each write runs in its own transaction on the shared
 * RoomDatabase and commits only if the adapter call returns normally. Each read acquires a pooled
 * RoomSQLiteQuery and opens a cursor, then closes the cursor and releases the query in a finally
 * block. Every method blocks on the caller's thread.
 */
package app.bp.track.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.util.ArrayList;
import java.util.List;

public final class BpRecordDaoImpl implements BpRecordDao {

    /**
     * The adapters are created with this same instance, so their statements run inside the
     * transactions opened by insert, delete and update.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<BPRecord> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<BPRecord> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<BPRecord> updateAdapter;

    /**
     * The SQL and binding order for each operation are fixed here; changing a column means
     * changing both the query string and its bind method together.
     */
    public BpRecordDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BPRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a recordId of 0 into NULL, so a not-yet-saved record does not
                // store an explicit key of 0, while any other id is inserted as given. With OR
                // ABORT, a constraint conflict such as a repeated _id aborts the statement and the
                // insert call throws.
                return "INSERT OR ABORT INTO `bp_record` (`systolic_bp`,`diastolic_bp`,`pulse`,`time`,`notes`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, BPRecord bPRecord) {
                // Placeholders are 1-based and follow the column list: systolic, diastolic, pulse,
                // time, notes, then the id fed to nullif.
                supportSQLiteStatement.bindLong(1, (long) bPRecord.systolicBP);
                supportSQLiteStatement.bindLong(2, (long) bPRecord.diastolicBP);
                supportSQLiteStatement.bindLong(3, (long) bPRecord.pulse);
                supportSQLiteStatement.bindLong(4, bPRecord.time);
                String str = bPRecord.notes;
                // A missing note is stored as SQL NULL, and getLatest and getAll read it back as
                // null through isNull.
                if (str == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str);
                }
                supportSQLiteStatement.bindLong(6, (long) bPRecord.recordId);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BPRecord>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final BPRecord entity) {
                // Only the key is bound, so the record's other fields need not match the stored
                // row. An id that matches no row deletes nothing and raises no error.
                supportSQLiteStatement.bindLong(1, (long) entity.recordId);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `bp_record` WHERE `_id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BPRecord>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final BPRecord entity) {
                supportSQLiteStatement.bindLong(1, entity.systolicBP);
                supportSQLiteStatement.bindLong(2, entity.diastolicBP);
                supportSQLiteStatement.bindLong(3, entity.pulse);
                supportSQLiteStatement.bindLong(4, entity.time);
                if (entity.notes == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, entity.notes);
                }
                supportSQLiteStatement.bindLong(6, entity.recordId);
                // The id is bound twice, once for SET _id and once for WHERE _id. The row is found
                // by recordId and keeps that key; an id with no stored row updates nothing.
                supportSQLiteStatement.bindLong(7, entity.recordId);
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement, and the exception
                // propagates out of update.
                return "UPDATE OR ABORT `bp_record` SET `systolic_bp` = ?,`diastolic_bp` = ?,`pulse` = ?,`time` = ?,`notes` = ?,`_id` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public void insert(final BPRecord entity) {
        // This is Room's guard against calling a blocking method from inside a suspending
        // transaction; it throws before any work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            // Success is marked only after insert returns. If insert throws, this line is skipped
            // and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public BPRecord getLatest() {
        // The query has no bind arguments, hence a count of 0. The pooled object must be released,
        // which the finally block does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bp_record ORDER BY time DESC LIMIT 0,1", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks for no cursor copy and null passes no cancellation signal.
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on the table's column
            // order. A missing column throws IllegalArgumentException before any row is read.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "systolic_bp");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "diastolic_bp");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pulse");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "time");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "notes");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            BPRecord bpRecord;
            // moveToFirst is false on an empty table, so the method returns null, and callers must
            // handle that case.
            if (query.moveToFirst()) {
                // Constructor arguments run systolic, diastolic, pulse, time, notes, id, the same
                // order the insert binds.
                bpRecord = new BPRecord(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6));
            } else {
                bpRecord = null;
            }
            return bpRecord;
        } finally {
            // The cursor is closed before the query is released, so the pooled object is returned
            // only once the rows are no longer read.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void delete(final BPRecord entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<BPRecord> getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bp_record ORDER BY time", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "systolic_bp");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "diastolic_bp");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pulse");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "time");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "notes");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            // getCount sizes the list up front. An empty table yields an empty list, never null.
            final ArrayList<BPRecord> list = new ArrayList<BPRecord>(query.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in ascending
            // time order.
            while (query.moveToNext()) {
                list.add(new BPRecord(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void update(final BPRecord entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds and runs the UPDATE. Its row count is not used, so an update that
            // touches no row returns silently.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
