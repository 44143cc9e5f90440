/*
 * Implements the weight record DAO on Room's runtime helpers. Three statement adapters built in
 * the constructor turn a WeightRecord into insert, update and delete SQL, and getAll maps a cursor
 * back into records. The insert and update statements bind the five data columns through
 * bindColumns in the same order, so the column lists in their SQL must keep that order. Each write
 * first checks that no suspending transaction is open and then runs in its own transaction; getAll
 * closes its cursor even when mapping throws.
 */
package com.torbedor.bpmanager.modules.weight.data;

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
 * Room style DAO implementation for weight_record; each write runs in its own transaction and each read
 * closes its cursor and releases its query.
 */
public final class WeightRecordDao_Impl implements WeightRecordDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WeightRecord> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<WeightRecord> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<WeightRecord> updateAdapter;

    public WeightRecordDao_Impl(RoomDatabase database) {
        this.database = database;
        // Any id other than 0 is inserted as given, and if a row with that _id already exists the
        // statement aborts with a constraint error.
        this.insertAdapter = new EntityInsertionAdapter<WeightRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the _id of a record that was never stored.
                return "INSERT OR ABORT INTO `weight_record` (`weight`,`height`,`time`,`notes`,`long_note`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeightRecord entity) {
                bindColumns(statement, entity);
                // Slot 6 is the id that nullif reads.
                statement.bindLong(6, entity.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<WeightRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `weight_record` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeightRecord entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WeightRecord>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `weight_record` SET `weight` = ?,`height` = ?,`time` = ?,`notes` = ?,`long_note` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WeightRecord entity) {
                bindColumns(statement, entity);
                // The id is bound twice: once to rewrite _id with the same value and once in WHERE
                // to pick the row.
                statement.bindLong(6, entity.getId());
                statement.bindLong(7, entity.getId());
            }
        };
    }

    /**
     * Slots 1 to 5 follow the column lists of both the INSERT and the UPDATE SQL: weight, height,
     * time, notes (the tag list) and long_note (the free text). Swapping notes and long_note here
     * would swap the two texts on disk.
     */
    private static void bindColumns(SupportSQLiteStatement statement, WeightRecord entity) {
        statement.bindDouble(1, entity.getWeight());
        statement.bindDouble(2, entity.getHeight());
        statement.bindLong(3, entity.getTime());
        statement.bindString(4, entity.getNoteItems());
        statement.bindString(5, entity.getNote());
    }

    @Override
    public long insert(WeightRecord record) {
        // Throws when called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(record);
            // Without setTransactionSuccessful, endTransaction rolls the write back, so an insert
            // that throws leaves nothing behind.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(WeightRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the statement once; an id that matches no row changes nothing and does not
            // throw.
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(WeightRecord record) {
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
    public List<WeightRecord> getAll() {
        // The query is borrowed from Room's pool and is returned in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_record ORDER BY time", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Looks each column up by name once, so the table's column order does not matter; a
            // missing column throws before any row is read.
            int weight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int note = CursorUtil.getColumnIndexOrThrow(cursor, "long_note");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            List<WeightRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the WeightRecord constructor: long_note feeds note and notes
                // feeds noteItems, the reverse of the order the indexes were looked up above.
                list.add(new WeightRecord(cursor.getFloat(weight), cursor.getFloat(height), cursor.getLong(time),
                        cursor.getString(note), cursor.getString(notes), cursor.getInt(id)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * There are no type converters, because every column is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
