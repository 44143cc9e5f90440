package app.track.ui.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Track tab's blood-pressure bars. Each entry stacks {diastolic, systolic - diastolic}: the first
 * stack only lifts the bar, so a reading shows as a rounded column from diastolic to systolic in
 * the colour of its band (the data set holds one colour per entry). Stack labels go at the ends
 * of the column: the systolic one above it, the diastolic one below it, each given the value at
 * its end.
 */
public class CustomBarChartRenderer extends BarChartRenderer {

    public CustomBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /** the column of e from diastolic to systolic, or null for a placeholder entry */
    private RectF column(Transformer trans, BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null || vals.length < 2 || e.getY() == 0f) {
            return null;
        }
        RectF r = barRect(trans, e.getX(), vals[0], e.getY());
        return isVisible(r) ? r : null;
    }

    @Override
    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            RectF r = column(trans, dataSet.getEntryForIndex(i));
            if (r != null) {
                float radius = r.width() / 2f;
                mRenderPaint.setColor(dataSet.getColor(i));
                c.drawRoundRect(r, radius, radius, mRenderPaint);
            }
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
                RectF r = column(trans, e);
                if (r == null || !mViewPortHandler.isInBoundsX(r.centerX())) {
                    continue;
                }
                float top = r.top;
                float bottom = r.bottom;
                int color = set.getValueTextColor(i);
                drawValue(c, formatter.getBarStackedLabel(e.getY(), e), r.centerX(), top - mValueOffset, color, 1f);
                drawValue(c, formatter.getBarStackedLabel(e.getYVals()[0], e), r.centerX(), bottom + mValueOffset, color, 0f);
            }
        }
    }
}
