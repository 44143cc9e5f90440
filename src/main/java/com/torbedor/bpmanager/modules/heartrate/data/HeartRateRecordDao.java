/*
 * Declares the four heart-rate record operations. Insert, update and delete pick their row by the
 * record's id, and getAll reads the whole table.
 */
package com.torbedor.bpmanager.modules.heartrate.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO for heartrate_record; HeartRateRecordDao_Impl implements it by hand and must keep the same SQL.
 */
@Dao
public interface HeartRateRecordDao {
    /** Returns the new row id. */
    @Insert
    long insert(HeartRateRecord record);

    /**
     * Update and delete match rows by _id only, so a record whose id is still 0 matches no row.
     */
    @Update
    void update(HeartRateRecord record);

    @Delete
    void delete(HeartRateRecord record);

    /** Ascending by time, oldest first. */
    @Query("SELECT * FROM heartrate_record ORDER BY time")
    List<HeartRateRecord> getAll();
}
