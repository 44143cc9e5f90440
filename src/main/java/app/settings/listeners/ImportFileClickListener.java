/*
 * Starts the file picker from the import help screen and logs the tap to Umeng as event
 * import_data with value clicked. The picker is the activity's importLauncher, which must be
 * registered before the first tap. If it is still null, the listener throws instead of opening
 * anything, and nothing is logged.
 */
package app.settings.listeners;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.torbedor.bpmanager.main.settings.ImportDataHelpActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class ImportFileClickListener implements View.OnClickListener {
    public final ImportDataHelpActivity activity;

    public ImportFileClickListener(ImportDataHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImportDataHelpActivity activity = this.activity;
        int i = ImportDataHelpActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityResultLauncher<String[]> activityResultLauncher = activity.importLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(new String[]{"*/*"});
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter("import_data", "eventId");
            Intrinsics.checkNotNullParameter("clicked", "eventValue");
            MobclickAgent.onEvent(activity, "import_data", "clicked");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("launcher");
        throw null;
    }
}
