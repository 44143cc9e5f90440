/*
 * Room DAO declaring reads, inserts, deletes and updates for the two reminder tables;
 * RemindDaoImpl implements each method, and the remind tasks in this package call them through
 * RemindDataHelper.dao.
 */
package e.j.a.k.remind.helper;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.torbedor.bpmanager.modules.remind.data.BPMeasureRemindData;
import com.torbedor.bpmanager.modules.remind.data.PillRemindData;

import java.util.List;

@Dao
public interface RemindDao {
    /**
     * Both list queries sort by _id ascending; the same SQL text appears in RemindDaoImpl, which
     * then reads the columns by name.
     */
    @Query("SELECT * FROM bp_measure_remind_data ORDER BY _id")
    List<BPMeasureRemindData> getBpMeasureRemindList();

    @Query("SELECT * FROM pill_remind_data ORDER BY _id")
    List<PillRemindData> getPillRemindList();

    @Delete
    void deleteBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData);

    @Delete
    void deletePillRemind(PillRemindData pillRemindData);

    @Insert
    void insertBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData);

    @Insert
    void insertPillRemind(PillRemindData pillRemindData);

    @Update
    void updateBpMeasureRemind(BPMeasureRemindData bPMeasureRemindData);

    @Update
    void updatePillRemind(PillRemindData pillRemindData);
}
