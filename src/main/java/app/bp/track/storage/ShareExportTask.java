/*
 * Opens the system share chooser for an exported file. The file is sent as a content URI from the
 * app's FileProvider, with a spreadsheet MIME type and the file name as subject.
 */
package app.bp.track.storage;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.torbedor.bpmanager.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareExportTask implements Runnable {

    public final Context context;

    public final File exportFile;

    public ShareExportTask(final Context context, final File exportFile) {
        this.context = context;
        this.exportFile = exportFile;
    }

    @Override
    public final void run() {
        Context context = this.context;
        File file = this.exportFile;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(file, "$exportFile");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // URI.
        intent.addFlags(1);
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if no such provider exists or the file lies outside the paths
        // it exposes.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".fileprovider"), file));
        intent.putExtra("android.intent.extra.SUBJECT", file.getName());
        intent.setType("application/vnd.ms-excel");
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.export_data)));
    }
}
