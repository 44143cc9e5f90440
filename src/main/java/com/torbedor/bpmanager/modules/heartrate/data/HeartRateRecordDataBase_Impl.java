/*
 * Room's concrete database class. createOpenHelper wires a RoomOpenHelper delegate whose hooks the
 * framework calls while the file is opened: table setup on a new file, schema checks, and the open
 * step that records the database and starts invalidation tracking before user callbacks run.
 * heartRateRecordDao builds the single DAO lazily, and clearAllTables empties the table and then
 * reclaims its space.
 */
package com.torbedor.bpmanager.modules.heartrate.data;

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
 * Room implementation of the heart-rate database: creates, validates and drops heartrate_record and hands
 * out a single DAO.
 */
public final class HeartRateRecordDataBase_Impl extends HeartRateRecordDataBase {
    /**
     * Written once under the instance lock. volatile lets the unlocked fast path in
     * heartRateRecordDao see a fully built DAO.
     */
    private volatile HeartRateRecordDao _heartRateRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite never reuses the id of
                // a deleted row for a later insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `heartrate_record` (`pulse` INTEGER NOT NULL, `hrv` INTEGER NOT NULL, `time` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash equals the first hash passed to RoomOpenHelper below.
                // Room compares the two when it opens an existing file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c2e4a6b1d3f5a7c9e0b2d4f6a8c1e3b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `heartrate_record`");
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
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback's onOpen can already query through Room.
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
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                // Every column is expected as a non-null INTEGER with no default. Only _id has
                // primary-key position 1; the others have 0.
                columns.put("pulse", new TableInfo.Column("pulse", "INTEGER", true, 0, null, 1));
                columns.put("hrv", new TableInfo.Column("hrv", "INTEGER", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                TableInfo expected = new TableInfo("heartrate_record", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "heartrate_record");
                // Any difference yields a failed result carrying both schemas, and Room refuses to
                // open the file. Examples are a table that lacks hrv or that lets pulse be null.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "heartrate_record(com.torbedor.bpmanager.modules.heartrate.data.HeartRateRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8c2e4a6b1d3f5a7c9e0b2d4f6a8c1e3b", "1f3e5d7c9b2a4f6e8d0c2b4a6f8e1d3c");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only heartrate_record, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "heartrate_record");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `heartrate_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete, the WAL checkpoint copies committed pages into the main file.
            // VACUUM cannot run inside a transaction in SQLite, so it runs only when no outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Version 1 has no earlier schema, so there is nothing to migrate automatically.
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Pairs the DAO class with its empty converter list from HeartRateRecordDao_Impl.
        map.put(HeartRateRecordDao.class, HeartRateRecordDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public HeartRateRecordDao heartRateRecordDao() {
        // Double-checked locking: the common case returns without locking. The second check inside
        // synchronized stops two threads from each building a DAO.
        if (_heartRateRecordDao != null) {
            return _heartRateRecordDao;
        }
        synchronized (this) {
            if (_heartRateRecordDao == null) {
                _heartRateRecordDao = new HeartRateRecordDao_Impl(this);
            }
            return _heartRateRecordDao;
        }
    }
}
