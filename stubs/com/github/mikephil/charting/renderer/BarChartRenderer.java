// Stand-in for MPAndroidChart (not served by any registry): draws bars (a stacked bar's values
// in turn), the set's colours in turn, one per bar or stack segment, their values and highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;
    protected final RectF mBarRect = new RectF();
    protected final float mValueOffset = Utils.convertDpToPixel(4.5f);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        for (int i = 0, pos = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (!e.isStacked()) {
                fillBar(c, barRect(trans, e.getX(), 0f, e.getY()), dataSet.getColor(pos++));
                continue;
            }
            for (int k = 0; k < e.getYVals().length; k++) {
                float[] range = e.stackRange(k);
                fillBar(c, barRect(trans, e.getX(), range[0], range[1]), dataSet.getColor(pos++));
            }
        }
    }

    /** pixel rectangle of the bar at x from y1 to y2 (values); reused between calls */
    protected RectF barRect(Transformer trans, float x, float y1, float y2) {
        float half = mChart.getData().getBarWidth() / 2f;
        float phase = mAnimator.getPhaseY();
        mBarRect.set(x - half, Math.max(y1, y2) * phase, x + half, Math.min(y1, y2) * phase);
        trans.rectValueToPixel(mBarRect);
        return mBarRect;
    }

    protected boolean isVisible(RectF r) {
        return r.right >= mViewPortHandler.contentLeft() && r.left <= mViewPortHandler.contentRight();
    }

    private void fillBar(Canvas c, RectF r, int color) {
        if (isVisible(r)) {
            mRenderPaint.setColor(color);
            c.drawRect(r, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            ValueFormatter formatter = set.getValueFormatter();
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!e.isStacked()) {
                    RectF r = barRect(trans, e.getX(), 0f, e.getY());
                    if (mViewPortHandler.isInBoundsX(r.centerX())) {
                        boolean up = e.getY() >= 0f;
                        drawValue(c, formatter.getFormattedValue(e.getY()), r.centerX(),
                                up ? r.top - mValueOffset : r.bottom + mValueOffset, set.getValueTextColor(i), up ? 1f : 0f);
                    }
                    continue;
                }
                float[] vals = e.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float[] range = e.stackRange(k);
                    RectF r = barRect(trans, e.getX(), range[0], range[1]);
                    if (mViewPortHandler.isInBoundsX(r.centerX())) {
                        // Stack values are centred in their segment here; the library sets each
                        // one at its segment's top edge with the value offset.
                        drawValue(c, formatter.getBarStackedLabel(vals[k], e), r.centerX(), r.centerY(), set.getValueTextColor(i), 0.5f);
                    }
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getData();
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            RectF r;
            if (e.isStacked() && !mChart.isHighlightFullBarEnabled() && h.getStackIndex() >= 0) {
                float[] range = e.stackRange(h.getStackIndex());
                r = barRect(trans, e.getX(), range[0], range[1]);
            } else {
                r = barRect(trans, e.getX(), -e.getNegativeSum(), e.getPositiveSum());
            }
            h.setDraw(r.centerX(), r.top);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(r, mHighlightPaint);
        }
    }
}
