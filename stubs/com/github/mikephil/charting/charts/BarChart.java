// Stand-in for MPAndroidChart (not served by any registry): a bar chart; the x axis reaches half
// a bar beyond the first and last bar, a tap selects the nearest bar (and the stack under it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mHighlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // The range is always widened by half a bar, whereas MPAndroidChart does this only after
        // setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            MPPointF value = getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y);
            BarEntry e = set.isHighlightEnabled() ? set.getEntryForXValue(value.x) : null;
            if (e != null && Math.abs(e.getX() - value.x) < bestDistance) {
                bestDistance = Math.abs(e.getX() - value.x);
                best = new Highlight(e.getX(), e.getY(), i, stackIndex(e, value.y));
            }
        }
        return best;
    }

    /** the stack of e at value y (the nearest one if y is beside the bar); -1 for a plain bar */
    private static int stackIndex(BarEntry e, float y) {
        if (!e.isStacked()) {
            return -1;
        }
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int k = 0; k < e.getYVals().length; k++) {
            float[] r = e.stackRange(k);
            float distance = Math.max(0f, Math.max(Math.min(r[0], r[1]) - y, y - Math.max(r[0], r[1])));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = k;
            }
        }
        return best;
    }

    /**
     * The flag is only recorded, and getHighlightByTouchPoint always picks a single stack, whereas
     * MPAndroidChart highlights the whole bar when this is set.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }
}
