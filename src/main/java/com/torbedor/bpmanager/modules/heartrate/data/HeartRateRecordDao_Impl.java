/*
 * Implements the heart-rate DAO with three statement adapters, one per write, built once in the
 * constructor, plus a cursor read for getAll. Each write asserts that no suspending transaction is
 * active, opens a transaction, runs its adapter and marks success. An exception therefore ends the
 * transaction without committing. Insert and update fill their first three slots through the
 * shared bindColumns and differ only in their SQL and trailing id slots.
 */
package com.torbedor.bpmanager.modules.heartrate.data;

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
 * Room style DAO implementation for heartrate_record; each write runs in its own transaction and each read
 * closes its cursor and releases its query.
 */
public final class HeartRateRecordDao_Impl implements HeartRateRecordDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<HeartRateRecord> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<HeartRateRecord> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<HeartRateRecord> updateAdapter;

    public HeartRateRecordDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR ABORT makes a record whose non-zero id already exists raise a constraint error
        // instead of replacing that row.
        this.insertAdapter = new EntityInsertionAdapter<HeartRateRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the _id of a record that was never stored.
                return "INSERT OR ABORT INTO `heartrate_record` (`pulse`,`hrv`,`time`,`_id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateRecord entity) {
                bindColumns(statement, entity);
                statement.bindLong(4, entity.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HeartRateRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `heartrate_record` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateRecord entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // The id is bound twice, once to set _id and once in WHERE, so the key never changes. A
        // record with id 0 matches no row, and nothing is updated.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HeartRateRecord>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `heartrate_record` SET `pulse` = ?,`hrv` = ?,`time` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeartRateRecord entity) {
                bindColumns(statement, entity);
                statement.bindLong(4, entity.getId());
                statement.bindLong(5, entity.getId());
            }
        };
    }

    /**
     * Fills slots 1 to 3 with pulse, hrv and time. Both SQL strings that use it must therefore
     * list those three columns first, in that order.
     */
    private static void bindColumns(SupportSQLiteStatement statement, HeartRateRecord entity) {
        statement.bindLong(1, entity.getPulse());
        statement.bindLong(2, entity.getHrv());
        statement.bindLong(3, entity.getTime());
    }

    @Override
    public long insert(HeartRateRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId gives the new rowid. For a record with id 0, this is the key that
            // SQLite assigned.
            long id = insertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(HeartRateRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(HeartRateRecord record) {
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
    public List<HeartRateRecord> getAll() {
        // The query takes no bound arguments, hence 0. The release in finally returns it to Room's
        // pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM heartrate_record ORDER BY time", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indexes are looked up by name once, so the read does not depend on the column order
            // of SELECT *. A missing column throws before any row is read.
            int pulse = CursorUtil.getColumnIndexOrThrow(cursor, "pulse");
            int hrv = CursorUtil.getColumnIndexOrThrow(cursor, "hrv");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            // Sized from the row count. An empty table gives an empty list, never null.
            List<HeartRateRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new HeartRateRecord(cursor.getInt(pulse), cursor.getInt(hrv), cursor.getLong(time), cursor.getInt(id)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Every column is a plain integer, so no type converters are needed.
     * HeartRateRecordDataBase_Impl reports this empty list for the DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
