/*
 * Chains the next step when a star's animation ends. If the star has an end listener, it must be a
 * StarCheckListener: its dialog and position pick a star from the dialog's list, and a
 * StarAnimationTask for that dialog is posted on that star's view 500 ms later. The star's
 * glowAnimator field is then set to null.
 */
package app.ui.dialog.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torbedor.bpmanager.main.settings.view.StarCheckView;

import app.settings.listeners.RateDialog;
import app.settings.listeners.StarAnimationTask;
import app.settings.listeners.StarCheckListener;
import kotlin.jvm.internal.Intrinsics;

public class StarChainEndListener extends AnimatorListenerAdapter {
    public final StarCheckView starView;

    public StarChainEndListener(StarCheckView starView) {
        this.starView = starView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        StarCheckView.OnAnimationEndListener listener = starView.animationEndListener;
        if (listener != null) {
            // The listener is cast without a type check, so any other OnAnimationEndListener type
            // throws a ClassCastException here.
            StarCheckListener checkListener = (StarCheckListener) listener;
            RateDialog dialog = checkListener.fragment;
            int position = checkListener.position;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.starViews.get(position).postDelayed(new StarAnimationTask(dialog), 500L);
        }
        // Cleared whether or not a listener was set.
        starView.glowAnimator = null;
    }
}
