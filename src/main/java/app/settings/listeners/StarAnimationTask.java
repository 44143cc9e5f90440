/*
 * Resets every star in RateDialog to unchecked, then starts a new 800 ms animator on the dialog.
 * Its values swing 0, 22, 0, -22, 0 and are handed to a RotationListener for that dialog.
 */
package app.settings.listeners;

import android.animation.ValueAnimator;

import com.torbedor.bpmanager.main.settings.view.StarCheckView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class StarAnimationTask implements Runnable {

    public final RateDialog dialog;

    public StarAnimationTask(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void run() {
        RateDialog rateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        Iterator<StarCheckView> it = rateDialog.starViews.iterator();
        while (it.hasNext()) {
            it.next().setCheck(false);
        }
        // The five values sit at equal fractions, so 22 is reached a quarter of the way through
        // the animated fraction and -22 at three quarters.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 22.0f, 0.0f, -22.0f, 0.0f);
        // Stored on the dialog, replacing any earlier animator reference, so other code can reach
        // the one now running.
        rateDialog.animator = ofFloat;
        if (ofFloat != null) {
            ofFloat.addUpdateListener(new RotationListener(rateDialog));
        }
        ValueAnimator valueAnimator = rateDialog.animator;
        if (valueAnimator != null) {
            valueAnimator.setDuration(800L);
        }
        ValueAnimator valueAnimator2 = rateDialog.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.start();
        }
    }
}
