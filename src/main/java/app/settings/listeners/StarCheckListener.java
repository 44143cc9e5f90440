/*
 * Animation-end callback for one rate-dialog star: if that star is still unchecked when its
 * animation ends, the logo image pulses its alpha from 0.5 back to 1.0.
 */
package app.settings.listeners;

import android.animation.ObjectAnimator;
import android.view.animation.OvershootInterpolator;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.view.StarCheckView;

/**
 * 评论分数选择动画的回调。
 */
public final class StarCheckListener implements StarCheckView.OnAnimationEndListener {
    public final RateDialog fragment;
    public final int position;

    public StarCheckListener(RateDialog fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd() {
        if (!fragment.starViews.get(position).checked) {
            ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(fragment.findViewById(R.id.logoImage), "alpha", 0.5f, 1.0f);
            logoAnimator.setDuration(100L);
            // Runs for 100 ms; the overshoot interpolator (tension 2.0) lets the value run past
            // 1.0 before it settles back.
            logoAnimator.setInterpolator(new OvershootInterpolator(2.0f));
            logoAnimator.start();
        }
    }
}
