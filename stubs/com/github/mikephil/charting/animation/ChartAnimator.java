// Stand-in for MPAndroidChart (not served by any registry): animation phases; charts appear at
// once, so both phases stay complete.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /**
     * This is always 1 because there is no animateX or animateY here, whereas in MPAndroidChart
     * those run this phase from 0 to 1.
     */
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
