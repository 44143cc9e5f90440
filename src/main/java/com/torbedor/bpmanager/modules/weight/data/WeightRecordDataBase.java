/*
 * Provides the single Room database of weight records, built on first use with main-thread queries
 * allowed, as WeightRecordHelper calls the DAO from the UI thread. getInstance and release are
 * synchronized on the class, so building a new instance never overlaps closing the old one.
 */
package com.torbedor.bpmanager.modules.weight.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calvidex.cnframework.HBApplication;

/**
 * The weight records database, "WeightRecord.db". instance is built on first use and set back to
 * null when a restore replaces the file, so the next use opens the new one.
 */
@Database(entities = {WeightRecord.class}, version = 1, exportSchema = false)
public abstract class WeightRecordDataBase extends RoomDatabase {
    public static final String NAME = "WeightRecord.db";
    private static volatile WeightRecordDataBase instance;

    public abstract WeightRecordDao getWeightRecordDao();

    public static synchronized WeightRecordDataBase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(HBApplication.Companion.getContext(), WeightRecordDataBase.class, NAME)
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
