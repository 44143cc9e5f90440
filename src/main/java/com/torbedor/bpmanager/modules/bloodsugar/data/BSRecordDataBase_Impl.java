/*
 * Room's concrete BSRecordDataBase. createOpenHelper supplies the delegate that RoomOpenHelper
 * calls when the file is created, opened, validated or destructively migrated. The invalidation
 * tracker watches bs_record, and bsRecordDao hands out one lazily built DAO. The identity hash
 * written to room_master_table on creation is the same first hash passed to RoomOpenHelper, which
 * compares the two when the file opens. The CREATE statement, the entity and onValidateSchema must
 * all describe the same columns.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the blood-sugar database: creates, validates and drops bs_record and hands
 * out a single DAO.
 */
public final class BSRecordDataBase_Impl extends BSRecordDataBase {
    /**
     * volatile so that the unlocked read in bsRecordDao sees a fully built DAO.
     */
    private volatile BSRecordDao _bsRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version and must equal the version in the @Database annotation.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL. _id uses AUTOINCREMENT, so ids of deleted rows are not
                // handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bs_record` (`value` REAL NOT NULL, `status` INTEGER NOT NULL, `time` INTEGER NOT NULL, `notes` TEXT NOT NULL, `note` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below, or the
                // identity check fails when the file opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c3e2f7a9d4c0b8e6f1a2d3c4b5a69')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used for destructive migration; the callbacks are told after the table has been
                // dropped.
                db.execSQL("DROP TABLE IF EXISTS `bs_record`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection for RoomDatabase and sets up invalidation tracking on
                // it before the user callbacks see the database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected shape: each column's type and NOT NULL flag, with _id at
                // primary-key position 1 and the others at 0.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                columns.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                columns.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                TableInfo expected = new TableInfo("bs_record", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "bs_record");
                // Any difference, such as a renamed or nullable column, fails the open with the
                // expected and found tables in the message.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "bs_record(com.torbedor.bpmanager.modules.bloodsugar.data.BSRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1c3e2f7a9d4c0b8e6f1a2d3c4b5a69", "9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b");
        // The context and file name come from Room's configuration, which the builder in
        // BSRecordDataBase fills.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables; only bs_record is observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "bs_record");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, unlike the DAO calls, which the builder allows there.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `bs_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log, then vacuums outside any transaction so the space
            // of the deleted rows leaves the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(BSRecordDao.class, BSRecordDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public BSRecordDao bsRecordDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the locked
        // check stops two threads from each building one.
        if (_bsRecordDao != null) {
            return _bsRecordDao;
        }
        synchronized (this) {
            if (_bsRecordDao == null) {
                _bsRecordDao = new BSRecordDao_Impl(this);
            }
            return _bsRecordDao;
        }
    }
}
