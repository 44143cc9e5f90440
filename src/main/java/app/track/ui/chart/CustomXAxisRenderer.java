package app.track.ui.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Track tab's x axis (placed on both sides): the dates of the axis formatter below the bars, and
 * the year, from the year formatter (YearLabelFormatter), above the first bar of each year.
 */
public class CustomXAxisRenderer extends XAxisRenderer {
    private final ValueFormatter yearFormatter;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, ValueFormatter yearFormatter) {
        super(viewPortHandler, xAxis, trans);
        this.yearFormatter = yearFormatter;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        prepareLabelPaint();
        drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), 1f, yearFormatter);
        drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), 0f, mXAxis.getValueFormatter());
    }
}
