/*
 * Declares the Room access methods for bp_record rows: insert, update or delete one BPRecord, list
 * all rows by time, or fetch the newest.
 */
package app.bp.track.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.util.List;

@Dao
public interface BpRecordDao {
    @Insert
    void insert(BPRecord bPRecord);

    /**
     * LIMIT 0,1 keeps at most the one row with the largest time.
     */
    @Query("SELECT * FROM bp_record ORDER BY time DESC LIMIT 0,1")
    BPRecord getLatest();

    @Delete
    void delete(BPRecord bPRecord);

    @Query("SELECT * FROM bp_record ORDER BY time")
    List<BPRecord> getAll();

    @Update
    void update(BPRecord bPRecord);
}
