/*
 * Declares the four database operations the weight records need; WeightRecordHelper calls them and
 * reloads the full list after each write.
 */
package com.torbedor.bpmanager.modules.weight.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO for weight_record; WeightRecordDao_Impl implements it by hand and must keep the same SQL.
 */
@Dao
public interface WeightRecordDao {
    /** Returns the new row id. */
    @Insert
    long insert(WeightRecord record);

    /**
     * Matches the stored row by _id; a record with id 0 matches no row.
     */
    @Update
    void update(WeightRecord record);

    /**
     * Deletes by _id only; the other fields are not compared.
     */
    @Delete
    void delete(WeightRecord record);

    /** Ascending by time, oldest first. */
    @Query("SELECT * FROM weight_record ORDER BY time")
    List<WeightRecord> getAll();
}
