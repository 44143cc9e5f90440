/*
 * Builds the Room database for weight records on top of SQLite: it creates, checks and opens the
 * one `weight_record` table, then hands out a DAO bound to this database. `createOpenHelper` wraps
 * an anonymous delegate in a `RoomOpenHelper`, and the platform open helper calls it back to
 * create, migrate, validate or open the file. Each lifecycle step also forwards to any registered
 * `mCallbacks` in order. The invalidation tracker and `clearAllTables` both act on that same
 * single table, and the DAO is created lazily once and then shared.
 */
package com.torbedor.bpmanager.modules.weight.data;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WeightRecordDataBase_Impl extends WeightRecordDataBase {
    /**
     * Holds the one shared DAO. It is volatile so the unlocked null check in `getWeightRecordDao`
     * sees a fully published instance made by another thread.
     */
    public volatile WeightRecordDao _weightRecordDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1. The two hash strings passed after it let
        // `RoomOpenHelper` check the stored identity of an existing file against this schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `_id` is an autoincrement primary key. Every other column is NOT NULL, so both
                // note columns need a non-null string, even an empty one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `weight_record` (`weight` REAL NOT NULL, `height` REAL NOT NULL, `time` INTEGER NOT NULL, `notes` TEXT NOT NULL, `long_note` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps exactly one identity row, even if
                // table creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f3d65a7e6f1abf40b15ea8ce0791ec8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped before callbacks learn of the destructive migration, so
                // they observe an already emptied schema.
                _db.execSQL("DROP TABLE IF EXISTS `weight_record`");
                if (WeightRecordDataBase_Impl.this.mCallbacks != null) {
                    Iterator it = WeightRecordDataBase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WeightRecordDataBase_Impl.this.mCallbacks != null) {
                    Iterator it = WeightRecordDataBase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // `mDatabase` is set first so the invalidation tracker and the user callbacks that
                // follow already work against the opened database.
                WeightRecordDataBase_Impl.this.mDatabase = _db;
                WeightRecordDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (WeightRecordDataBase_Impl.this.mCallbacks != null) {
                    Iterator it = WeightRecordDataBase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so that migration statements do not fire FTS sync
                // triggers on the tables they change.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Describes the expected table as six columns, each NOT NULL and without a
                // default. Only `_id` has primary-key position 1, and the empty sets below mean no
                // foreign keys and no indices.
                HashMap hashMap = new HashMap(6);
                hashMap.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                hashMap.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                hashMap.put("long_note", new TableInfo.Column("long_note", "TEXT", true, 0, null, 1));
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("weight_record", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(db, "weight_record");
                // `TableInfo.equals` compares the expected description with the table as SQLite
                // reports it. On any mismatch, the failure text shows both descriptions for
                // diagnosis.
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "weight_record(com.torbedor.bpmanager.modules.weight.data.WeightRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "3f3d65a7e6f1abf40b15ea8ce0791ec8", "e8760eb03a9bd305f0fc824cdb49fd36");
        // `roomOpenHelper` becomes the SQLite callback, so opening the named database file drives
        // the delegate methods above.
        SupportSQLiteOpenHelper.Configuration configurationBuild = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(configurationBuild);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap map = new HashMap(0);
        // The two maps are empty because no shadow tables or views need mapping, so only
        // `weight_record` is watched for changes.
        return new InvalidationTracker(this, hashMap, map, "weight_record");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Blocking disk work is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so a failure rolls back and leaves the rows in
            // place.
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `weight_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint moves the deleted pages into the main file. VACUUM runs only
            // outside a transaction, because SQLite rejects it inside one, such as when an outer
            // caller still holds a transaction open.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so schema changes rely on manual migrations or on
        // destructive recreation.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Room checks this map against the converters supplied at build time, keyed by the DAO
        // interface that needs them.
        map.put(WeightRecordDao.class, WeightRecordDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.torbedor.bpmanager.modules.weight.data.WeightRecordDataBase
    public WeightRecordDao getWeightRecordDao() {
        WeightRecordDao weightRecordDao;
        // The fast path skips locking once the DAO exists. The second null check inside the lock
        // stops two racing threads from each creating their own instance.
        if (this._weightRecordDao != null) {
            return this._weightRecordDao;
        }
        synchronized (this) {
            if (this._weightRecordDao == null) {
                this._weightRecordDao = new WeightRecordDao_Impl(this);
            }
            weightRecordDao = this._weightRecordDao;
        }
        return weightRecordDao;
    }
}
