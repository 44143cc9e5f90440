/*
 * Starts a CSV export of the stored records when the settings item is tapped, unless one is
 * already running, and logs the tap.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.MainActivity;

import app.bp.track.storage.CsvExportTask;
import app.bp.track.storage.RecordHelper;
import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ExportRecordListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public ExportRecordListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment this$0 = fragment;
        int defaultValue = SettingsFragment.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        Context activity = this$0.activity;
        // The fragment's activity must be set before a click; a null activity throws instead of
        // exporting.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        // While RecordHelper.exporting is set, another tap shows a string-resource toast instead
        // of queuing a second export.
        if (RecordHelper.exporting) {
            Toast.makeText(activity, activity.getString(2131886549), Toast.LENGTH_SHORT).show();
        } else {
            // The export task is posted to RecordHelper's worker handler rather than run inside
            // onClick.
            RecordHelper.workerHandler.post(new CsvExportTask(activity));
        }

        MainActivity context = this$0.activity;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Logged on both branches, even when an export was already running.
        EventTracker.logEvent(context, "context", "settings_fragment", "eventId", "export_record", "eventValue", context, "settings_fragment", "export_record");
    }
}
