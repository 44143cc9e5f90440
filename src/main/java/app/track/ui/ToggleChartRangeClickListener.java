/*
 * Advances the tracking screen's chart display type, held as static state on TrackFragment, to the
 * next type and refreshes the summary.
 */
package app.track.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleChartRangeClickListener implements View.OnClickListener {
    public final TrackFragment controller;

    public ToggleChartRangeClickListener(TrackFragment trackFragment) {
        this.controller = trackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackFragment this$0 = this.controller;
        int i = TrackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i2 = 2;
        // cycles 0 -> 2 -> 3 -> 4 -> 1 -> 0; other values are left unchanged
        switch (TrackFragment.getDisplayType()) {
            case 0:
                TrackFragment.setDisplayType(i2);
                break;
            case 1:
                TrackFragment.setDisplayType(0);
                break;
            case 2:
                TrackFragment.setDisplayType(3);
                break;
            case 3:
                TrackFragment.setDisplayType(4);
                break;
            case 4:
                TrackFragment.setDisplayType(1);
                break;
        }
        // Called on every tap, including for values outside 0 to 4, which the switch leaves as
        // they are.
        this$0.updateSummary();
    }
}
