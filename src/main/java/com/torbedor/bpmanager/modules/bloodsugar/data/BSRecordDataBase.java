/*
 * The Room database that holds only bs_record at schema version 1. It is reached through a
 * process-wide singleton built from the application context. Main-thread queries are allowed, so
 * callers can read and write from the UI thread.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calvidex.cnframework.HBApplication;

/**
 * The blood-sugar records database, "BSRecord.db". instance is built on first use and set back to
 * null when a restore replaces the file, so the next use opens the new one.
 */
@Database(entities = {BSRecord.class}, version = 1, exportSchema = false)
public abstract class BSRecordDataBase extends RoomDatabase {
    public static final String NAME = "BSRecord.db";
    private static volatile BSRecordDataBase instance;

    public abstract BSRecordDao bsRecordDao();

    // Synchronized together with release, so a reopen cannot interleave with a close.
    public static synchronized BSRecordDataBase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(HBApplication.Companion.getContext(), BSRecordDataBase.class, NAME)
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    /** Closes the database so that its file can be replaced; the next getInstance() reopens it. */
    public static synchronized void release() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
