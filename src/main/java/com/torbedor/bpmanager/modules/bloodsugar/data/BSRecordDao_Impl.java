/*
 * Implements BSRecordDao over a RoomDatabase with prepared statements. Three adapters hold the
 * insert, update and delete SQL and bind a record's fields to the placeholders. Each write method
 * wraps its adapter call in a transaction. getAll maps cursor columns back to BSRecord by name.
 * Insert and update share bindColumns, so placeholders 1 to 5 must stay value, status, time,
 * notes, note in both statements.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room style DAO implementation for bs_record; each write runs in its own transaction and each read
 * closes its cursor and releases its query.
 */
public final class BSRecordDao_Impl implements BSRecordDao {
    /**
     * The database this DAO works on; all three adapters compile their statements against it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BSRecord> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<BSRecord> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<BSRecord> updateAdapter;

    public BSRecordDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BSRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the _id of a record that was never stored.
                return "INSERT OR ABORT INTO `bs_record` (`value`,`status`,`time`,`notes`,`note`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            // Index 6 is the nullif argument. An id of 0 becomes NULL and SQLite picks a new _id.
            // Any other id is kept, and if that id already exists the insert aborts.
            @Override
            public void bind(SupportSQLiteStatement statement, BSRecord entity) {
                bindColumns(statement, entity);
                statement.bindLong(6, entity.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BSRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bs_record` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BSRecord entity) {
                // Only the key is bound; the rest of the record plays no part.
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BSRecord>(database) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose _id matches, _id included. Both
                // placeholders get the same id, so the key itself never changes.
                return "UPDATE OR ABORT `bs_record` SET `value` = ?,`status` = ?,`time` = ?,`notes` = ?,`note` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BSRecord entity) {
                bindColumns(statement, entity);
                statement.bindLong(6, entity.getId());
                // Index 7 is the WHERE key; index 6 writes the same value back to _id.
                statement.bindLong(7, entity.getId());
            }
        };
    }

    private static void bindColumns(SupportSQLiteStatement statement, BSRecord entity) {
        // The Float value is widened to double for the REAL column.
        statement.bindDouble(1, entity.getValue());
        statement.bindLong(2, entity.getStatus());
        statement.bindLong(3, entity.getTime());
        // The Kotlin fields are non-null, which matches the NOT NULL columns.
        statement.bindString(4, entity.getNotes());
        statement.bindString(5, entity.getNote());
    }

    @Override
    public long insert(BSRecord record) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the rowid SQLite assigned, or the given id when it was not 0.
            long id = insertAdapter.insertAndReturnId(record);
            // Without this mark, endTransaction rolls the insert back. An exception skips the
            // mark, so a failed insert leaves no row.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(BSRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the statement once for the record. A record whose _id matches no row
            // updates nothing and raises no error.
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(BSRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<BSRecord> getAll() {
        // The query has no bind arguments, hence 0. The object comes from a pool and must be
        // released.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bs_record ORDER BY time", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory; null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up by name once, so the code does not depend on the column
            // order of SELECT *. A missing column throws.
            int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int note = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            List<BSRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new BSRecord(cursor.getFloat(value), cursor.getInt(status), cursor.getLong(time),
                        cursor.getString(notes), cursor.getString(note), cursor.getInt(id)));
            }
            // An empty table gives an empty list, never null.
            return list;
        } finally {
            // Runs on success and on failure, so a mapping error still closes the cursor and
            // returns the query to the pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * bs_record needs no type converters because every column is a plain type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
