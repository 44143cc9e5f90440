/*
 * Drives the data-import help screen the way a user would. A helper writes a CSV text into the
 * app's files directory and turns it into a provider URI. A second helper taps the import button
 * and answers the captured document-picker request with that URI, then runs the worker looper and
 * afterwards the main looper so the parsed rows are stored and the toast is shown. The stored rows
 * are counted through the same worker handler before and after each pick, so the assertions
 * compare growth and not absolute totals.
 */
package com.torbedor.bpmanager.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.torbedor.bpmanager.main.track.data.BPRecordDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bp.track.storage.RecordHelper;

@RunWith(RobolectricTestRunner.class)
public class ImportDataHelpActivityTest {

    @Before
    public void freshFileProvider() {
        // The provider's cached roots point at an earlier test's data directory, so they are
        // dropped before getUriForFile runs here.
        FileProviderRoots.forget();
    }

    /** Writes a file where the app's file provider serves it, as a document picker would hand it over. */
    private static Uri document(Activity activity, String name, String text) throws IOException {
        // getUriForFile throws IllegalArgumentException for a file that no configured root covers,
        // so the document goes under files/export.
        File dir = new File(activity.getFilesDir(), "export");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        // The authority is built from the package name, so it matches the provider declared for
        // whichever application id the test runs under.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** Taps the import button and answers the system document picker with this document. */
    private static void pick(ImportDataHelpActivity activity, Uri uri) {
        activity.findViewById(R.id.importButton).performClick();
        // The click must have started an activity for a result; this takes that request, which is
        // also the intent the result has to be paired with.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // the file is read on the worker thread, the result shown on the main thread
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        // The main looper runs after the worker, because the toast is posted from work the worker
        // finishes.
        ShadowLooper.idleMainLooper();
    }

    /** What BPRecord.db holds, read on the worker thread as the app reads it. */
    private static List<BPRecord> stored() {
        List<BPRecord> records = new ArrayList<>();
        // The query runs on the worker handler, and idling that looper runs it at once, so the
        // list is filled before it is returned.
        RecordHelper.workerHandler.post(() -> records.addAll(BPRecordDataBase.Companion.getInstance().recordDao().getAll()));
        shadowOf(RecordHelper.workerHandler.getLooper()).idle();
        return records;
    }

    @Test
    public void importsTheRowsOfAPickedCsvFile() throws IOException {
        ImportDataHelpActivity activity = Robolectric.buildActivity(ImportDataHelpActivity.class).setup().get();
        // The database instance is shared across tests in the process, so only the growth in rows
        // is checked.
        int before = stored().size();
        // Five lines go in: the header, a full row, a row with an empty time and no note, a row
        // whose systolic value is "abc", and a two-field line; the assertions below expect exactly
        // two new rows.
        pick(activity, document(activity, "records.csv",
                "日期,时间,收缩压,舒张压,脉搏,备注\n"
                        + "2024.05.01,08:30,128,82,70,晨起\n"
                        + "2024.05.02,,135,88,75,\n"
                        + "2024.05.03,21:00,abc,80,70,坏行\n"
                        + "short,line\n"));
        assertEquals(activity.getString(R.string.import_data_success), ShadowToast.getTextOfLatestToast());

        // the header, the row with a non-number and the short line are skipped
        List<BPRecord> records = stored();
        assertEquals(before + 2, records.size());
        StringBuilder rows = new StringBuilder();
        for (BPRecord record : records) {
            rows.append(record.systolicBP).append('/').append(record.diastolicBP).append('/').append(record.pulse).append(record.notes).append(';');
        }
        // The note follows the pulse with no separator, so the row with an empty note appears as
        // "135/88/75;" and the other as "128/82/70晨起;".
        assertTrue(rows.toString(), rows.indexOf("128/82/70晨起;") >= 0 && rows.indexOf("135/88/75;") >= 0);
    }

    @Test
    public void refusesAFileThatIsNotCsv() throws IOException {
        ImportDataHelpActivity activity = Robolectric.buildActivity(ImportDataHelpActivity.class).setup().get();
        int before = stored().size();
        // The content is a valid row, so the refusal can only come from the file name not ending
        // in .csv.
        pick(activity, document(activity, "records.txt", "2024.05.01,08:30,128,82,70,晨起\n"));
        // Only the start of the toast is compared, so extra text after the not-found message does
        // not fail the test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.file_not_found)));
        assertEquals(before, stored().size());

        // a cancelled picker asks for a CSV file
        activity.findViewById(R.id.importButton).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled picker returns no data intent, hence the null.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.plz_select_csv_file), ShadowToast.getTextOfLatestToast());
    }
}
