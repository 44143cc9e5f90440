/*
 * Closes the import help screen: a tap simply finishes ImportDataHelpActivity, and nothing else is
 * done or logged.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.main.settings.ImportDataHelpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImportHelpCloseListener implements View.OnClickListener {
    public final ImportDataHelpActivity activity;

    public ImportHelpCloseListener(ImportDataHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        int i = ImportDataHelpActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
