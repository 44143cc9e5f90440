/*
 * Forwards a tap to the fragment's btnAdd view, found through findViewCache, so this control runs
 * exactly the same action as the add button.
 */
package app.track.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbedor.bpmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryButtonClickListener implements View.OnClickListener {
    public final TrackFragment fragment;

    public PrimaryButtonClickListener(TrackFragment trackFragment) {
        this.fragment = trackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackFragment trackFragment = this.fragment;
        int defaultIndex = TrackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(trackFragment, "this$0");
        ((ConstraintLayout) trackFragment.findViewCache(R.id.btnAdd)).callOnClick();
    }
}
