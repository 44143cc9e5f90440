/*
 * Declares the four operations on bs_record that BSRecordHelper uses: insert, update and delete of
 * one record, and a read of all rows.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO for bs_record; BSRecordDao_Impl implements it by hand and must keep the same SQL.
 */
@Dao
public interface BSRecordDao {
    /** Returns the new row id. */
    @Insert
    long insert(BSRecord record);

    /**
     * Matches the row by _id alone.
     */
    @Update
    void update(BSRecord record);

    /**
     * Deletes by _id; all other fields are ignored.
     */
    @Delete
    void delete(BSRecord record);

    /** Ascending by time, oldest first. */
    @Query("SELECT * FROM bs_record ORDER BY time")
    List<BSRecord> getAll();
}
