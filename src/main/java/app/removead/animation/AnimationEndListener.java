/*
 * Starts the activity's animatorSet each time the animator it listens to ends; attached to that
 * same set, this makes the set replay without end.
 */
package app.removead.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final RemoveAdsActivity activity;

    public AnimationEndListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The field is read at call time, so a set later replaced on the activity is the one
        // started.
        this.activity.animatorSet.start();
    }
}
