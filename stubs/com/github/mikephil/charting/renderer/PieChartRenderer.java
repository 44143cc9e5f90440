// Stand-in for MPAndroidChart (not served by any registry): draws the slices (a ring when the
// pie has a hole), their values, the hole with the centre text, and a highlighted slice pulled out.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    private final Path mPath = new Path();
    private final RectF mBox = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    protected float holeRadius() {
        return mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : 0f;
    }

    /** sweep angle of slice i, in degrees */
    protected float sweep(PieDataSet set, int i) {
        float sum = mChart.getData().getYValueSum();
        return sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f * mAnimator.getPhaseY();
    }

    /** start angle of slice i, in degrees clockwise from 3 o'clock */
    protected float startAngle(PieDataSet set, int i) {
        float angle = mChart.getRotationAngle();
        for (int j = 0; j < i; j++) {
            angle += sweep(set, j);
        }
        return angle;
    }

    @Override
    public void drawData(Canvas c) {
        drawDataSet(c, mChart.getData().getDataSet());
    }

    protected void drawDataSet(Canvas c, PieDataSet dataSet) {
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float sweep = sweep(dataSet, i);
            // Slices are drawn edge to edge here, with no gap from the set's slice space, unlike
            // MPAndroidChart, which leaves that space between slices.
            drawSlice(c, angle, sweep, mChart.getRadius(), holeRadius(), dataSet.getColor(i));
            angle += sweep;
        }
    }

    /** one slice (a ring piece if inner > 0) around the pie's centre */
    protected void drawSlice(Canvas c, float start, float sweep, float outer, float inner, int color) {
        if (sweep <= 0f) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        mPath.reset();
        if (sweep >= 360f) {
            mPath.addCircle(center.x, center.y, outer, Path.Direction.CW);
            if (inner > 0f) {
                mPath.addCircle(center.x, center.y, inner, Path.Direction.CCW);
            }
        } else {
            mBox.set(center.x - outer, center.y - outer, center.x + outer, center.y + outer);
            mPath.arcTo(mBox, start, sweep);
            if (inner > 0f) {
                mBox.set(center.x - inner, center.y - inner, center.x + inner, center.y + inner);
                mPath.arcTo(mBox, start + sweep, -sweep);
            } else {
                mPath.lineTo(center.x, center.y);
            }
            mPath.close();
        }
        mRenderPaint.setColor(color);
        c.drawPath(mPath, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        PieDataSet set = data.getDataSet();
        MPPointF center = mChart.getCenterCircleBox();
        // Values always sit inside the slices here, midway across the ring or at 70% of the
        // radius, unlike MPAndroidChart, where the set's value position can put them outside the
        // slice with a value line.
        float radius = mChart.isDrawHoleEnabled() ? (mChart.getRadius() + holeRadius()) / 2f : mChart.getRadius() * 0.7f;
        applyValueTextStyle(set);
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweep(set, i);
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = center.x + radius * (float) Math.cos(mid);
            float y = center.y + radius * (float) Math.sin(mid);
            angle += sweep;
            int color = set.getValueTextColor(i);
            boolean label = mChart.isDrawEntryLabelsEnabled() && !TextUtils.isEmpty(e.getLabel());
            if (set.isDrawValuesEnabled()) {
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), x, y, color, label ? 1f : 0.5f);
            }
            if (label) {
                drawValue(c, e.getLabel(), x, y, color, set.isDrawValuesEnabled() ? 0f : 0.5f);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieDataSet set = mChart.getData().getDataSet();
        MPPointF center = mChart.getCenterCircleBox();
        for (Highlight h : indices) {
            int i = (int) h.getX();
            if (i < 0 || i >= set.getEntryCount() || !set.isHighlightEnabled()) {
                continue;
            }
            float start = startAngle(set, i);
            float sweep = sweep(set, i);
            float outer = mChart.getRadius() + mChart.getSelectionShift();
            drawSlice(c, start, sweep, outer, holeRadius(), set.getColor(i));
            double mid = Math.toRadians(start + sweep / 2f);
            h.setDraw(center.x + outer * (float) Math.cos(mid), center.y + outer * (float) Math.sin(mid));
        }
    }

    /** the hole's fill and the centre text */
    @Override
    public void drawExtras(Canvas c) {
        // Only the hole and the centre text are drawn here, unlike MPAndroidChart, which also
        // draws the translucent circle around the hole from the chart's transparent circle radius.
        MPPointF center = mChart.getCenterCircleBox();
        float hole = holeRadius();
        if (hole > 0f && Color.alpha(mChart.getHoleColor()) > 0) {
            mRenderPaint.setColor(mChart.getHoleColor());
            c.drawCircle(center.x, center.y, hole, mRenderPaint);
        }
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || TextUtils.isEmpty(text)) {
            return;
        }
        int width = (int) Math.max(1f, (hole > 0f ? hole : mChart.getRadius()) * 1.4f);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mChart.getCenterTextPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        int saveId = c.save();
        c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restoreToCount(saveId);
    }
}
