/*
 * Opens the device screen's popup menu. Each click builds a new PopupMenu anchored on the tapped
 * view, fills it from main_activity_iot_menu, and sends item choices to an
 * IotMenuItemClickListener bound to the same activity.
 */
package app.track.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.IOTActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IOTMenuClickListener implements android.view.View.OnClickListener {
    public final IOTActivity activity;

    public IOTMenuClickListener(IOTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IOTActivity activity = this.activity;
        int idleState = IOTActivity.IDLE_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Anchoring on v places the popup next to the view that was tapped.
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.main_activity_iot_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new IotMenuItemClickListener(activity));
        popup.show();
    }
}
