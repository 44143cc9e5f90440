/*
 * Receives the document the user picked for import. A missing or pathless result shows a prompt to
 * pick a CSV file. A file whose display name ends in .csv, in any letter case, is imported: a
 * CsvImportTask is posted to RecordHelper's worker handler while a progress dialog is shown. Any
 * other file gets a not-found toast that carries its path.
 */
package app.settings.listeners;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.ImportDataHelpActivity;

import app.bp.track.storage.CsvImportTask;
import app.bp.track.storage.RecordHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ImportFileResultCallback implements ActivityResultCallback {

    public final ImportDataHelpActivity activity;

    public ImportFileResultCallback(ImportDataHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String message;
        ImportDataHelpActivity activity = this.activity;
        // The picker result is a Uri, or null when the user backs out without choosing.
        Uri uri = (Uri) obj;
        int i = ImportDataHelpActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String path = uri == null ? null : uri.getPath();
        // Covers both a cancelled pick and a Uri that has no path part.
        if (path == null || path.length() == 0) {
            message = activity.getString(R.string.plz_select_csv_file);
        } else {
            // The extension is checked on the display name from DocumentFile, not on the Uri path,
            // which for a content Uri may not contain the file name.
            DocumentFile fromSingleUri = DocumentFile.fromSingleUri(activity, uri);
            boolean isCsv = false;
            if (fromSingleUri != null) {
                String name = fromSingleUri.getName();
                if (name != null) {
                    // Case is ignored: report.CSV and data.csv both pass, but data.txt does not.
                    isCsv = kotlin.text.StringsKt.endsWith(name, ".csv", true);
                }
            }
            if (isCsv) {
                // The progress dialog is shown before posting so it is on screen before
                // ImportResultCallback can close it.
                LoadingDialog progress = new LoadingDialog(activity);
                progress.show();
                RecordHelper recordHelper = RecordHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                ImportResultCallback resultListener = new ImportResultCallback(progress, activity);
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(resultListener, "listener");
                // The task runs on the worker handler's thread, so this method returns at once and
                // the toast below is skipped.
                RecordHelper.workerHandler.post(new CsvImportTask(uri, resultListener));
                return;
            }
            // stringPlus concatenates the two parts: for a path /document/x.txt, the toast is the
            // not-found text followed directly by that path.
            message = Intrinsics.stringPlus(activity.getString(R.string.file_not_found), uri.getPath());
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
