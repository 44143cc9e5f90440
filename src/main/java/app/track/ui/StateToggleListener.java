/*
 * Advances the fragment's shared static display type on each tap, then refreshes the summary to
 * match.
 */
package app.track.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StateToggleListener implements View.OnClickListener {
    public final TrackFragment fragment;

    public StateToggleListener(TrackFragment trackFragment) {
        this.fragment = trackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackFragment trackFragment = this.fragment;
        int defaultIndex = TrackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackFragment, "this$0");
        // Cycles the display type 0 -> 1 -> 4 -> 3 -> 2 -> 0
        int displayType = TrackFragment.getDisplayType();
        // Values outside 0 to 4 are left unchanged, but the summary is still refreshed.
        if (displayType != 0) {
            if (displayType == 1) {
                TrackFragment.setDisplayType(4);
            } else if (displayType != 2) {
                if (displayType == 3) {
                    TrackFragment.setDisplayType(2);
                } else if (displayType == 4) {
                    TrackFragment.setDisplayType(3);
                }
            } else {
                TrackFragment.setDisplayType(0);
            }
        } else {
            TrackFragment.setDisplayType(1);
        }
        // Called after the type is updated so the summary reads the new value.
        trackFragment.updateSummary();
    }
}
