package com.torbedor.bpmanager.main.track.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bp.track.storage.BpRecordDao;
import app.dialog.util.AppContextHolder;

/**
 * The records database, "BPRecord.db". instance is built on first use and is set back to null
 * when a restore replaces the file, so the next use opens the new one.
 */
@Database(entities = {BPRecord.class}, version = 1, exportSchema = false)
public abstract class BPRecordDataBase extends RoomDatabase {
    // volatile makes an instance assigned on one thread visible to others. Setting it back to null
    // makes the next getInstance build a new database.
    public static volatile BPRecordDataBase instance;
    public static final DatabaseCompanion Companion = new DatabaseCompanion();

    public abstract BpRecordDao recordDao();

    public static final class DatabaseCompanion {
        public BPRecordDataBase getInstance() {
            // The lock is the single Companion object, so two threads cannot both find null and
            // build two databases.
            synchronized (this) {
                if (instance == null) {
                    // Builds the database with the context held by AppContextHolder, so a context
                    // must be set before the first call.
                    instance = Room.databaseBuilder(AppContextHolder.Companion.getContext(), BPRecordDataBase.class, "BPRecord.db").build();
                }
                return instance;
            }
        }
    }
}
