/*
 * Animator update listener that calls invalidate on its star view on every update, so the view is
 * redrawn for each new animated value.
 */
package app.ui.dialog.anim;

import android.animation.ValueAnimator;

import com.torbedor.bpmanager.main.settings.view.StarCheckView;

public final class StarInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarCheckView starView;

    public StarInvalidateListener(StarCheckView starView) {
        this.starView = starView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        starView.invalidate();
    }
}
