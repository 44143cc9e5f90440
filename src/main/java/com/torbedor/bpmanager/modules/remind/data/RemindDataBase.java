/*
 * Declares the Room database that holds both reminder tables at schema version 3, along with the
 * SQL steps that upgrade older files and one process-wide instance. DatabaseHolder's static block
 * builds the database the first time that class is touched. RemindDataBase's static block then
 * copies it into instance, so AppContextHolder must already supply a context before either class
 * is used.
 */
package com.torbedor.bpmanager.modules.remind.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import e.j.a.k.remind.helper.RemindDao;
import app.dialog.util.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

@Database(entities = {com.torbedor.bpmanager.modules.remind.data.PillRemindData.class, com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData.class}, version = 3, exportSchema = false)
public abstract class RemindDataBase extends RoomDatabase {
    public static final RemindDataBase Companion = null;
    // Version 1 had only pill_remind_data; this migration adds the blood-pressure table and gives
    // every existing pill row enable = 1.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `bp_measure_remind_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remind_time` TEXT NOT NULL, `remind_desc` TEXT NOT NULL, `enable` INTEGER NOT NULL)");
            supportSQLiteDatabase.execSQL("ALTER TABLE pill_remind_data ADD COLUMN enable INTEGER DEFAULT 1 NOT NULL;");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
            // Existing rows in both tables get a repeat value that lists all seven weekdays.
            supportSQLiteDatabase.execSQL("ALTER TABLE bp_measure_remind_data ADD COLUMN repeat TEXT DEFAULT 'SU,MO,TU,WE,TH,FR,SA' NOT NULL;");
            supportSQLiteDatabase.execSQL("ALTER TABLE pill_remind_data ADD COLUMN repeat TEXT DEFAULT 'SU,MO,TU,WE,TH,FR,SA' NOT NULL;");
        }
    };
    public static final RemindDataBase instance;

    public static final class DatabaseHolder {
        public static final DatabaseHolder INSTANCE = null;
        public static final RemindDataBase database;

        static {
            // The listed migrations run in order, so a version 1 file goes through both. A file
            // with no migration path is dropped and rebuilt empty because of the destructive
            // fallback.
            RoomDatabase build = Room.databaseBuilder(AppContextHolder.Companion.getContext(), RemindDataBase.class, "PillRemindData.db").fallbackToDestructiveMigration().addMigrations(RemindDataBase.MIGRATION_1_2, RemindDataBase.MIGRATION_2_3).allowMainThreadQueries().build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(HBApplic…inThreadQueries().build()");
            database = (RemindDataBase) build;
        }
    }

    public abstract RemindDao reminderDao();

    static {
        DatabaseHolder databaseHolder = DatabaseHolder.INSTANCE;
        instance = DatabaseHolder.database;
    }
}
