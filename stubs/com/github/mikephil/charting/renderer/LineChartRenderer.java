// Stand-in for MPAndroidChart (not served by any registry): draws each line set as a line through
// its points with a dot on each, their values and a vertical line at a highlight.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;
    /**
     * The line is always 2dp wide and each dot 3dp in radius here, whatever the set says, unlike
     * MPAndroidChart, which takes the line width and circle radius from the LineDataSet.
     */
    private final float mLineWidth = Utils.convertDpToPixel(2f);
    private final float mCircleRadius = Utils.convertDpToPixel(3f);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    private MPPointF pixel(LineDataSet set, Entry e) {
        return mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                MPPointF p = pixel(set, set.getEntryForIndex(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(mLineWidth);
            mRenderPaint.setColor(set.getColor(0));
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            // A dot is drawn on every entry even when the set has circles turned off, unlike
            // MPAndroidChart, which checks isDrawCirclesEnabled first.
            for (int i = 0; i < set.getEntryCount(); i++) {
                MPPointF p = pixel(set, set.getEntryForIndex(i));
                mRenderPaint.setColor(set.getColor(i));
                c.drawCircle(p.x, p.y, mCircleRadius, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = pixel(set, e);
                if (mViewPortHandler.isInBoundsX(p.x)) {
                    drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - mCircleRadius * 2f,
                            set.getValueTextColor(i), 1f);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getData();
        for (Highlight h : indices) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            MPPointF p = pixel(set, e);
            h.setDraw(p.x, p.y);
            mHighlightPaint.setColor(set.getHighLightColor());
            c.drawLine(p.x, mViewPortHandler.contentTop(), p.x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}
