/*
 * Implements RemindDao on a RoomDatabase by pairing reusable SQL statements with bind code. Each
 * write method wraps one adapter call in its own transaction, so a failed statement rolls back and
 * nothing is committed. The two list methods run a fixed SELECT, map each cursor row to a data
 * object by column name, and free the cursor and pooled query in finally. Inserts, updates and
 * deletes key rows by the _id taken from the object's id field.
 */
package e.j.a.k.remind.helper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

import java.util.ArrayList;
import java.util.List;

public final class RemindDaoImpl implements RemindDao {

    /**
     * Database shared by every adapter and transaction below; all statements compile and run
     * against it.
     */
    public final RoomDatabase __db;

    /**
     * Insertion adapters hold one reusable statement each, built from createQuery, and call bind
     * for every object before executing.
     */
    public final EntityInsertionAdapter<PillRemindData> __insertionAdapterOfPillRemindData;

    public final EntityInsertionAdapter<BPMeasureRemindData> __insertionAdapterOfBPMeasureRemindData;

    /**
     * Deletion adapters bind only the id, so the other field values on the passed object have no
     * effect on which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<PillRemindData> __deletionAdapterOfPillRemindData;

    public final EntityDeletionOrUpdateAdapter<BPMeasureRemindData> __deletionAdapterOfBPMeasureRemindData;

    /**
     * Update adapters rewrite every column of the row whose _id equals the object's id; an
     * unmatched id updates nothing and raises no error.
     */
    public final EntityDeletionOrUpdateAdapter<PillRemindData> __updateAdapterOfPillRemindData;

    public final EntityDeletionOrUpdateAdapter<BPMeasureRemindData> __updateAdapterOfBPMeasureRemindData;

    /**
     * Creates the six adapters once, each tied to the same database, so every later call reuses
     * them instead of building SQL again.
     */
    public RemindDaoImpl(RoomDatabase remindDatabase) {
        this.__db = remindDatabase;
        this.__insertionAdapterOfPillRemindData = new EntityInsertionAdapter<PillRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a clash on _id fail the statement with an exception; nullif turns
                // id 0 into NULL while id 7 stays 7, so an object with id 0 never inserts the
                // literal key 0.
                return "INSERT OR ABORT INTO `pill_remind_data` (`pill_name`,`pill_type`,`dose`,`remind_time`,`repeat`,`enable`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            // Placeholders are numbered from 1 in the column order of createQuery; reordering
            // either side without the other writes values into the wrong columns.
            public void bind(SupportSQLiteStatement statement, PillRemindData remindData) {
                String str = remindData.pillName;
                // A null field is bound with bindNull so the column stores NULL; the same pattern
                // repeats for every String field below.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = remindData.pillType;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = remindData.dose;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                String str4 = remindData.remindTime;
                if (str4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str4);
                }
                String str5 = remindData.repeat;
                if (str5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str5);
                }
                // enable is an int widened to long for bindLong; no range check is made, so any
                // int value is stored as it is.
                statement.bindLong(6, (long) remindData.enable);
                // Bound into nullif(?, 0) at position 7, so the zero case in createQuery applies
                // here.
                statement.bindLong(7, (long) remindData.id);
            }
        };
        this.__insertionAdapterOfBPMeasureRemindData = new EntityInsertionAdapter<BPMeasureRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Same OR ABORT and nullif rules as the pill insert, with five columns and the id
                // last at position 5.
                return "INSERT OR ABORT INTO `bp_measure_remind_data` (`remind_desc`,`remind_time`,`repeat`,`enable`,`_id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            public void bind(SupportSQLiteStatement statement, BPMeasureRemindData bPMeasureRemindData) {
                String str = bPMeasureRemindData.remindDesc;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = bPMeasureRemindData.remindTime;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = bPMeasureRemindData.repeat;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                statement.bindLong(4, (long) bPMeasureRemindData.enable);
                // The id at position 5 feeds nullif, so 0 leaves the key choice to the database.
                statement.bindLong(5, (long) bPMeasureRemindData.id);
            }
        };
        this.__deletionAdapterOfPillRemindData = new EntityDeletionOrUpdateAdapter<PillRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches a single row by _id; if no row has that id the delete affects nothing.
                return "DELETE FROM `pill_remind_data` WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, PillRemindData remindData) {
                // Only the id is bound; a PillRemindData with the right id and outdated other
                // fields still deletes its row.
                statement.bindLong(1, (long) remindData.id);
            }
        };
        this.__deletionAdapterOfBPMeasureRemindData = new EntityDeletionOrUpdateAdapter<BPMeasureRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `bp_measure_remind_data` WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, BPMeasureRemindData bPMeasureRemindData) {
                // The BP variant also keys purely on id; an id of 0 matches nothing unless a row
                // really has key 0.
                statement.bindLong(1, (long) bPMeasureRemindData.id);
            }
        };
        this.__updateAdapterOfPillRemindData = new EntityDeletionOrUpdateAdapter<PillRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Sets _id to itself and filters on it, so the row keeps its key; OR ABORT turns a
                // constraint clash into an exception.
                return "UPDATE OR ABORT `pill_remind_data` SET `pill_name` = ?,`pill_type` = ?,`dose` = ?,`remind_time` = ?,`repeat` = ?,`enable` = ?,`_id` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, PillRemindData remindData) {
                String str = remindData.pillName;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = remindData.pillType;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = remindData.dose;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                String str4 = remindData.remindTime;
                if (str4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str4);
                }
                String str5 = remindData.repeat;
                if (str5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str5);
                }
                statement.bindLong(6, (long) remindData.enable);
                statement.bindLong(7, (long) remindData.id);
                // Position 7 writes the new _id and position 8 selects the row; both take the same
                // id, so for id 3 the statement reads SET `_id` = 3 WHERE `_id` = 3.
                statement.bindLong(8, (long) remindData.id);
            }
        };
        this.__updateAdapterOfBPMeasureRemindData = new EntityDeletionOrUpdateAdapter<BPMeasureRemindData>(remindDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `bp_measure_remind_data` SET `remind_desc` = ?,`remind_time` = ?,`repeat` = ?,`enable` = ?,`_id` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, BPMeasureRemindData bPMeasureRemindData) {
                String str = bPMeasureRemindData.remindDesc;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = bPMeasureRemindData.remindTime;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = bPMeasureRemindData.repeat;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                statement.bindLong(4, (long) bPMeasureRemindData.enable);
                statement.bindLong(5, (long) bPMeasureRemindData.id);
                // As with pills, positions 5 and 6 both get the id, keeping the key unchanged
                // while locating the row.
                statement.bindLong(6, (long) bPMeasureRemindData.id);
            }
        };
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void insertPillRemind(PillRemindData remindData) {
        // Room rejects a blocking call made inside a suspending transaction; this check throws
        // before any work starts.
        this.__db.assertNotSuspendingTransaction();
        // Begin, mark successful, end: endTransaction commits only when setTransactionSuccessful
        // ran, so an insert exception such as an OR ABORT clash rolls back and propagates to the
        // caller.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPillRemindData.insert(remindData);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on every path so the transaction is closed even when insert throws.
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void insertBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same begin, commit and end pattern as insertPillRemind; only the adapter differs.
            this.__insertionAdapterOfBPMeasureRemindData.insert(bPMeasureRemindData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void deletePillRemind(PillRemindData remindData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle executes the DELETE for this one object; the affected-row count it returns is
            // dropped, so deleting a missing id is silent.
            this.__deletionAdapterOfPillRemindData.handle(remindData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void deleteBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Mirrors deletePillRemind for the BP table, with the same silent outcome for an
            // unknown id.
            this.__deletionAdapterOfBPMeasureRemindData.handle(bPMeasureRemindData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void updatePillRemind(PillRemindData remindData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Updates the row whose _id equals remindData.id inside its own transaction; the
            // returned count is ignored, so a missing row is not reported.
            this.__updateAdapterOfPillRemindData.handle(remindData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public void updateBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same as updatePillRemind, targeting bp_measure_remind_data.
            this.__updateAdapterOfBPMeasureRemindData.handle(bPMeasureRemindData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public List<BPMeasureRemindData> getBpMeasureRemindList() {
        // Acquires a pooled query object with zero bound arguments; it must be released in finally
        // so the pool can reuse it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bp_measure_remind_data ORDER BY _id", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal; the cursor must be closed after reading.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException instead of reading wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "remind_desc");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remind_time");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "repeat");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "enable");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the constructor order desc, time, repeat, enable, id; String
                // columns keep NULL as null, while enable and _id use getInt, which reads a NULL
                // as 0.
                arrayList.add(new BPMeasureRemindData(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            // Closing the cursor before releasing the query frees both even if mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override // e.j.a.k.remind.helper.RemindDao
    public List<PillRemindData> getPillRemindList() {
        // Same pooled-query pattern as getBpMeasureRemindList, over the pill table in _id order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pill_remind_data ORDER BY _id", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "pill_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pill_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dose");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "remind_time");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "repeat");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "enable");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Seven columns map in constructor order name, type, dose, time, repeat, enable,
                // id; a row with enable 1 and _id 4 becomes a PillRemindData holding those two
                // ints.
                arrayList.add(new PillRemindData(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // Released in finally, as above, whatever happens in the loop.
            query.close();
            acquire.release();
        }
    }
}
