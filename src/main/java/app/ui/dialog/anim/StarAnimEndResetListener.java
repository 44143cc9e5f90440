/*
 * When an animation ends, runs the adapter's default handling and then sets the star view's
 * scaleAnimator field to null.
 */
package app.ui.dialog.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torbedor.bpmanager.main.settings.view.StarCheckView;

public class StarAnimEndResetListener extends AnimatorListenerAdapter {
    public final StarCheckView starView;

    public StarAnimEndResetListener(StarCheckView starView) {
        this.starView = starView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        starView.scaleAnimator = null;
    }
}
