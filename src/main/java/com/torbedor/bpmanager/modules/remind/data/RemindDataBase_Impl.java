/*
 * Implements RemindDataBase on top of Room's open-helper machinery. createOpenHelper supplies a
 * delegate that creates, drops, opens and validates the two reminder tables; the other methods
 * wire in invalidation tracking, table clearing and the DAO. Room calls the delegate when the file
 * is opened. A fresh file goes through createAllTables and onCreate, an older one through
 * onPreMigrate, the migrations, onValidateSchema and onPostMigrate, and every open ends in onOpen.
 * reminderDao hands out one lazily made RemindDaoImpl bound to this database.
 */
package com.torbedor.bpmanager.modules.remind.data;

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

import e.j.a.k.remind.helper.RemindDao;
import e.j.a.k.remind.helper.RemindDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemindDataBase_Impl extends RemindDataBase {
    public static final int RESERVED_FLAG;
    /**
     * Volatile, so that the unlocked read in reminderDao sees a fully built DAO once another
     * thread has published it.
     */
    public volatile RemindDao _reminderDao;

    static {
        RESERVED_FLAG = 0;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The version given to the delegate matches the @Database version of 3, and the first hash
        // string passed after the delegate is the same value that createAllTables stores.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column order and NOT NULL flags follow the entity fields; this runs only when
                // the file has no tables yet or after a destructive drop.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pill_remind_data` (`pill_name` TEXT NOT NULL, `pill_type` TEXT NOT NULL, `dose` TEXT NOT NULL, `remind_time` TEXT NOT NULL, `repeat` TEXT NOT NULL, `enable` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `bp_measure_remind_data` (`remind_desc` TEXT NOT NULL, `remind_time` TEXT NOT NULL, `repeat` TEXT NOT NULL, `enable` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity, so that later opens can check whether the file
                // matches this schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca52f52463bb11d372d34d55b581bbdf')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used by the destructive fallback: both tables are dropped, then each registered
                // callback is told through onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pill_remind_data`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `bp_measure_remind_data`");
                int reservedFlag = RemindDataBase_Impl.RESERVED_FLAG;
                List<? extends RoomDatabase.Callback> list = RemindDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemindDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                int reservedFlag = RemindDataBase_Impl.RESERVED_FLAG;
                List<? extends RoomDatabase.Callback> list = RemindDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemindDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                int reservedFlag = RemindDataBase_Impl.RESERVED_FLAG;
                // The database reference and the invalidation tracker are set up before any onOpen
                // callback runs, so callbacks can already query through this instance.
                RemindDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                RemindDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = RemindDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemindDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any full-text-search sync triggers before migrations run; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of pill_remind_data: seven NOT NULL columns, _id at
                // primary-key position 1, and no foreign keys or indices. It then compares that
                // shape with what TableInfo.read finds in the file.
                HashMap hashMap = new HashMap(7);
                hashMap.put("pill_name", new TableInfo.Column("pill_name", "TEXT", true, 0, null, 1));
                hashMap.put("pill_type", new TableInfo.Column("pill_type", "TEXT", true, 0, null, 1));
                hashMap.put("dose", new TableInfo.Column("dose", "TEXT", true, 0, null, 1));
                hashMap.put("remind_time", new TableInfo.Column("remind_time", "TEXT", true, 0, null, 1));
                hashMap.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 0, null, 1));
                hashMap.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo = new TableInfo("pill_remind_data", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "pill_remind_data");
                // A mismatch returns false with an expected-versus-found message, which Room
                // reports as a failed migration instead of opening the file.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "pill_remind_data(com.torbedor.bpmanager.modules.remind.data.PillRemindData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // The blood-pressure table is checked the same way with its five columns; both
                // tables must match before true is returned.
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("remind_desc", new TableInfo.Column("remind_desc", "TEXT", true, 0, null, 1));
                hashMap2.put("remind_time", new TableInfo.Column("remind_time", "TEXT", true, 0, null, 1));
                hashMap2.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 0, null, 1));
                hashMap2.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo2 = new TableInfo("bp_measure_remind_data", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "bp_measure_remind_data");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "bp_measure_remind_data(com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ca52f52463bb11d372d34d55b581bbdf", "dfd950ea1a0b29201f99339ae2e07cf6");
        // The open helper is named after the configured file and uses the RoomOpenHelper above as
        // its callback, so every create, upgrade and open event goes through the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Tracks changes to only the two tables, with no shadow tables or views, so observers of
        // either table are notified after writes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "pill_remind_data", "bp_measure_remind_data");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's main-thread check; the builder's allowMainThreadQueries setting lets it pass on
        // the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied only if both
            // statements succeed.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `pill_remind_data`");
            writableDatabase.execSQL("DELETE FROM `bp_measure_remind_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file. VACUUM runs only when no outer transaction is still open, because SQLite
            // refuses VACUUM inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.torbedor.bpmanager.modules.remind.data.RemindDataBase
    public RemindDao reminderDao() {
        RemindDao remindDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside synchronized keeps two threads from each creating one.
        if (this._reminderDao != null) {
            return this._reminderDao;
        }
        synchronized (this) {
            if (this._reminderDao == null) {
                this._reminderDao = new RemindDaoImpl(this);
            }
            remindDao = this._reminderDao;
        }
        return remindDao;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations exist; upgrades rely only on MIGRATION_1_2 and MIGRATION_2_3.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RemindDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(RemindDao.class, Collections.emptyList());
        return hashMap;
    }
}
