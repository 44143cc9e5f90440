package app.settings.listeners;

import android.animation.ValueAnimator;

import com.torbedor.bpmanager.main.settings.view.StarCheckView;

/**
 * Turns every star of the rate dialog to the animator's current angle, so the row wobbles as one.
 */
public final class RotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RateDialog dialog;

    public RotationListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float angle = (Float) animation.getAnimatedValue();
        for (StarCheckView starView : dialog.starViews) {
            starView.setRotation(angle);
        }
    }
}
