/*
 * Holds one process-wide Room database for heart-rate records, built from the application context.
 * getInstance and release both lock the class, so a release cannot interleave with a build.
 */
package com.torbedor.bpmanager.modules.heartrate.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calvidex.cnframework.HBApplication;

/**
 * The heart-rate records database, "HeartRateRecord.db". instance is built on first use and set back to
 * null when a restore replaces the file, so the next use opens the new one.
 */
@Database(entities = {HeartRateRecord.class}, version = 1, exportSchema = false)
public abstract class HeartRateRecordDataBase extends RoomDatabase {
    public static final String NAME = "HeartRateRecord.db";
    private static volatile HeartRateRecordDataBase instance;

    public abstract HeartRateRecordDao heartRateRecordDao();

    public static synchronized HeartRateRecordDataBase getInstance() {
        if (instance == null) {
            // allowMainThreadQueries is needed because HeartRateRecordHelper runs DAO calls on the
            // main thread, for example changed() after an import.
            instance = Room.databaseBuilder(HBApplication.Companion.getContext(), HeartRateRecordDataBase.class, NAME)
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    /** Closes the database so that its file can be replaced; the next getInstance() reopens it. */
    public static synchronized void release() {
        // Releasing twice, or before any use, does nothing.
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
