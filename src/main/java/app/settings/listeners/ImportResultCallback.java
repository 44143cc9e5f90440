/*
 * Completion callback for a data import: it receives the import's Boolean outcome, closes the
 * loading dialog and tells the user whether it worked.
 */
package app.settings.listeners;

import android.widget.Toast;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.ImportDataHelpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 导入数据回调
 */
public final class ImportResultCallback extends Lambda implements Function1 {
    public final LoadingDialog dialog;
    public final ImportDataHelpActivity activity;

    public ImportResultCallback(LoadingDialog dialog, ImportDataHelpActivity activity) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Unboxing a null argument would throw, so the caller must pass a Boolean.
        boolean result = (Boolean) o;
        dialog.dismiss();
        if (result) {
            Toast.makeText(activity, activity.getString(R.string.import_data_success), Toast.LENGTH_SHORT).show();
        } else {
            // Failure stays on screen longer than success because it uses a long toast.
            Toast.makeText(activity, activity.getString(R.string.import_data_failed), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
