// Stand-in for MPAndroidChart (not served by any registry): draws the x axis' labels (above,
// below or on both sides of the content), its vertical grid lines and its line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
    }

    /** height one row of labels needs outside the content, in pixels */
    public float computeSize() {
        prepareLabelPaint();
        mXAxis.mLabelHeight = Utils.calcTextHeight(mAxisLabelPaint);
        return mXAxis.mLabelHeight + mXAxis.getYOffset();
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        prepareLabelPaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        // Any position other than TOP and BOTTOM, TOP_INSIDE and BOTTOM_INSIDE included, gets a
        // row of labels outside both edges here, unlike MPAndroidChart, which draws the inside
        // positions within the content on one side only.
        if (position != XAxis.XAxisPosition.BOTTOM) {
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), 1f, mXAxis.getValueFormatter());
        }
        if (position != XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), 0f, mXAxis.getValueFormatter());
        }
    }

    /** one row of labels at height pos (anchorY 1: row ends at pos, 0: row starts at pos) */
    protected void drawLabels(Canvas c, float pos, float anchorY, ValueFormatter formatter) {
        float[] pt = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pt[0] = mXAxis.mEntries[i];
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsX(pt[0])) {
                continue;
            }
            String label = formatter.getAxisLabel(mXAxis.mEntries[i], mXAxis);
            if (label != null && !label.isEmpty()) {
                Utils.drawText(c, label, pt[0], pos, mAxisLabelPaint, 0.5f, anchorY);
            }
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        prepareGridPaint();
        float[] pt = new float[2];
        Path path = new Path();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pt[0] = mXAxis.mEntries[i];
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (mViewPortHandler.isInBoundsX(pt[0])) {
                path.moveTo(pt[0], mViewPortHandler.contentBottom());
                path.lineTo(pt[0], mViewPortHandler.contentTop());
            }
        }
        c.drawPath(path, mGridPaint);
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        prepareAxisLinePaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        // As with the labels, the inside positions draw the line on both edges here.
        if (position != XAxis.XAxisPosition.BOTTOM) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(),
                    mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (position != XAxis.XAxisPosition.TOP) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(),
                    mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
