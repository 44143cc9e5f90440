/*
 * Writes records to a dated CSV file in the app's files directory and hands the file to
 * ShareExportTask on the main thread. RecordHelper.exporting is true for the whole run and is
 * reset in finally, whether or not writing succeeds. The file has a header of seven localized
 * column names, then one row per record: date, time, systolic, diastolic, pulse, note and a status
 * text. Any exception is only printed, and no share task is posted.
 */
package app.bp.track.storage;

import android.content.Context;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CsvExportTask implements Runnable {
    public final Context context;
    /** The records written: RecordHelper.records unless the caller names others. */
    public final List<BPRecord> records;

    public CsvExportTask(Context context) {
        // Passes the shared list itself, so the export sees whatever it holds when run iterates
        // it.
        this(context, RecordHelper.records);
    }

    public CsvExportTask(Context context, List<BPRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        RecordHelper.exporting = true;
        try {


            File exportDir = new File(context.getFilesDir().getAbsolutePath() + "/export");
            if (!exportDir.exists()) {
                exportDir.mkdir();
            }

            Calendar now = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1; none of the fields are zero-padded.
            String dateText = now.get(1) + "-" + (now.get(2) + 1) + "-" + now.get(5);
            final File csvFile = new File(exportDir.getAbsolutePath() + "/" + context.getString(R.string.export_file_name) + " (" + dateText + ").csv");


            // Exports on the same day share this name, so an earlier file from that day is
            // replaced.
            if (csvFile.exists()) {
                csvFile.delete();
            }

            csvFile.createNewFile();
            FileWriter writer = new FileWriter(csvFile);
            // UTF-8 BOM，方便表格软件识别编码
            writer.write(65279);
            writer.append(context.getString(R.string.chart_date)).append(",");
            writer.append(context.getString(R.string.remind_time)).append(",");
            writer.append(context.getString(R.string.systolic_abv)).append(",");
            writer.append(context.getString(R.string.diastolic_abv)).append(",");
            writer.append(context.getString(R.string.pulse_abv)).append(",");
            writer.append(context.getString(R.string.export_note)).append(",");
            writer.append(context.getString(R.string.level));

            for (BPRecord record : records) {
                writer.append("\n");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(record.time);
                writer.append(calendar.get(1) + "." + (calendar.get(2) + 1) + "." + calendar.get(5)).append(",");
                // Hour of day and minute are written unpadded, so 9:05 becomes 9:5;
                // CsvImportTask's parser still reads that form.
                writer.append(calendar.get(11) + ":" + calendar.get(12)).append(",");
                writer.append(String.valueOf(record.systolicBP)).append(",");
                writer.append(String.valueOf(record.diastolicBP)).append(",");
                writer.append(String.valueOf(record.pulse)).append(",");
                writer.append(record.notes == null ? "" : record.notes).append(",");
                writer.append(BloodPressureThresholdsKt.getStatusText(record.systolicBP, record.diastolicBP));
            }

            writer.close();

            RecordHelper.mainHandler.post(new ShareExportTask(context, csvFile));

        } catch (Exception hhh) {
            hhh.printStackTrace();
        } finally {
            RecordHelper.exporting = false;
        }
    }
}
