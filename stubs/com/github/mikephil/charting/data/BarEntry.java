// Stand-in for MPAndroidChart (not served by any registry): a bar, plain (one y) or stacked
// (y values piled up from zero, positive ones upwards, negative ones downwards).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;
    private float mPositiveSum;
    private float mNegativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        for (float v : vals) {
            if (v >= 0f) {
                mPositiveSum += v;
            } else {
                mNegativeSum -= v;
            }
        }
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) {
            s += v;
        }
        return s;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public float getPositiveSum() {
        return mYVals == null ? Math.max(getY(), 0f) : mPositiveSum;
    }

    public float getNegativeSum() {
        return mYVals == null ? Math.max(-getY(), 0f) : mNegativeSum;
    }

    /** The y range {from, to} that stack value k covers. */
    public float[] stackRange(int k) {
        float pos = 0f;
        float neg = 0f;
        float from = 0f;
        float to = 0f;
        for (int j = 0; j <= k; j++) {
            float v = mYVals[j];
            if (v >= 0f) {
                from = pos;
                pos += v;
                to = pos;
            } else {
                from = neg;
                neg += v;
                to = neg;
            }
        }
        return new float[]{from, to};
    }
}
