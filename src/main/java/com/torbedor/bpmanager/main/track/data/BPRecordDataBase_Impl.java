/*
 * Room implementation of BPRecordDataBase. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates bp_record, runs registered callbacks on create, open and destructive migration, and
 * checks the schema on disk against the expected columns. recordDao lazily creates one
 * BpRecordDaoImpl and shares it. clearAllTables deletes every row, then checkpoints the
 * write-ahead log and vacuums the file. The invalidation tracker watches bp_record so observers
 * learn of changes.
 */
package com.torbedor.bpmanager.main.track.data;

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

import app.bp.track.storage.BpRecordDao;
import app.bp.track.storage.BpRecordDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the records database: creates, validates and drops bp_record and hands
 * out a single DAO.
 */
public final class BPRecordDataBase_Impl extends BPRecordDataBase {
    /**
     * volatile so the DAO assigned inside the lock in recordDao is visible to the unlocked
     * fast-path read.
     */
    public volatile BpRecordDao _recordDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version and matches version = 1 on @Database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The columns match the fields of BPRecord. Only notes may be NULL, which fits its
                // String type, while the int and long fields map to NOT NULL INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `bp_record` (`systolic_bp` INTEGER NOT NULL, `diastolic_bp` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `time` INTEGER NOT NULL, `notes` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same identity hash is passed to RoomOpenHelper below; Room compares the
                // stored value with it when the database opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1f0c2a2c4f4c1e9d3b8a7e5b0d9c11')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Dropping the table loses all records. The callbacks are then told of the
                // destructive migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `bp_record`");
                List<? extends RoomDatabase.Callback> list = BPRecordDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = BPRecordDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open database is stored, and the invalidation tracker is set up on it,
                // before the callbacks run, so callbacks already see a ready database.
                BPRecordDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                BPRecordDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = BPRecordDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before migrations. This database defines no FTS tables, so there are no
                // such triggers to drop.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected columns. true marks NOT NULL, and the 1 in the fourth position
                // marks _id as the first primary key column.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("systolic_bp", new TableInfo.Column("systolic_bp", "INTEGER", true, 0, null, 1));
                columns.put("diastolic_bp", new TableInfo.Column("diastolic_bp", "INTEGER", true, 0, null, 1));
                columns.put("pulse", new TableInfo.Column("pulse", "INTEGER", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                columns.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("bp_record", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "bp_record");
                // Any difference between the expected schema and the table on disk fails
                // validation, and the message lists both.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "bp_record(com.torbedor.bpmanager.main.track.data.BPRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6f1f0c2a2c4f4c1e9d3b8a7e5b0d9c11", "0b5d7b6f1f0e3e2d4c1a9b8e7d6c5f40");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The helper gets the configured file name, and the RoomOpenHelper acts as its callback
        // for create, open and migrate events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only bp_record is tracked; the empty maps mean no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "bp_record");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and the VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `bp_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, so they also run if the delete fails. The FULL
            // checkpoint moves logged pages into the main file before VACUUM compacts it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.torbedor.bpmanager.main.track.data.BPRecordDataBase
    public BpRecordDao recordDao() {
        // Fast path without a lock. The check is repeated inside the lock, so only one DAO is ever
        // created.
        if (this._recordDao != null) {
            return this._recordDao;
        }
        synchronized (this) {
            if (this._recordDao == null) {
                this._recordDao = new BpRecordDaoImpl(this);
            }
            return this._recordDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist for this single-version schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO is registered with an empty list, meaning it needs no type converters.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(BpRecordDao.class, Collections.emptyList());
        return map;
    }
}
