/*
 * Runnable that plays the checked animation of one rate-dialog star. For the last star it first
 * attaches a StarCheckListener, so the end of the sequence can animate the logo.
 */
package app.settings.listeners;

/**
 * 评论选择星星的回调。
 */
public final class StarAnimationRunnable implements Runnable {
    public final int position;
    public final RateDialog fragment;

    public StarAnimationRunnable(int position, RateDialog fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int position = this.position;
        RateDialog fragment = this.fragment;
        if (position == fragment.starViews.size() - 1) {
            fragment.starViews.get(position).setOnAnimationEnd(new StarCheckListener(fragment, position));
        }
        fragment.starViews.get(position).animate(true, true);
    }
}
