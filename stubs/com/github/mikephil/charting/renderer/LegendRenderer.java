// Stand-in for MPAndroidChart (not served by any registry): builds the legend's items from the
// data and lays them out in rows (wrapped to the chart width if asked) above or below the chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegendRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Legend mLegend;
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<List<LegendEntry>> mRows = new ArrayList<>();
    private float mRowHeight;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
    }

    /** items from the data: one per slice of a pie, else one per labelled data set */
    public void computeLegend(ChartData<?> data) {
        List<LegendEntry> entries = new ArrayList<>();
        // Each slice gets one item with the cycled set colour; the library stops at the fewer of
        // colours and slices and adds the set's label as a last item.
        if (data instanceof PieData) {
            PieDataSet set = ((PieData) data).getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), null, Float.NaN, 0f, null, set.getColor(i)));
            }
        } else {
            for (DataSet<?> set : data.getDataSets()) {
                // Unlabelled sets are skipped and only the first colour is shown; the library
                // gives a set with several colours one item per colour, labelling only the last.
                if (!TextUtils.isEmpty(set.getLabel())) {
                    entries.add(new LegendEntry(set.getLabel(), null, Float.NaN, 0f, null, set.getColor(0)));
                }
            }
        }
        mLegend.setComputedEntries(entries);
    }

    private void preparePaint() {
        mLabelPaint.setTypeface(mLegend.getTypeface());
        mLabelPaint.setTextSize(mLegend.getTextSize());
        mLabelPaint.setColor(mLegend.getTextColor());
    }

    private float formSize(LegendEntry e) {
        return Float.isNaN(e.formSize) ? mLegend.getFormSize() : Utils.convertDpToPixel(e.formSize);
    }

    private float itemWidth(LegendEntry e) {
        return formSize(e) + mLegend.getFormToTextSpace() + (e.label == null ? 0f : mLabelPaint.measureText(e.label));
    }

    /** lays the items out in rows for the chart width; returns the height they take (0 if disabled) */
    public float computeSize() {
        mRows.clear();
        if (!mLegend.isEnabled() || mLegend.getEntries().isEmpty()) {
            return 0f;
        }
        preparePaint();
        float maxWidth = mViewPortHandler.getChartWidth() - mLegend.getXOffset() * 2f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<LegendEntry> row = new ArrayList<>();
        float width = 0f;
        for (LegendEntry e : mLegend.getEntries()) {
            float w = itemWidth(e);
            if (!row.isEmpty() && (vertical || mLegend.isWordWrapEnabled() && width + mLegend.getXEntrySpace() + w > maxWidth)) {
                mRows.add(row);
                row = new ArrayList<>();
                width = 0f;
            }
            width += (row.isEmpty() ? 0f : mLegend.getXEntrySpace()) + w;
            row.add(e);
        }
        mRows.add(row);
        mRowHeight = Utils.calcTextHeight(mLabelPaint);
        return mRows.size() * mRowHeight + (mRows.size() - 1) * mLegend.getYEntrySpace() + mLegend.getYOffset() * 2f;
    }

    public void renderLegend(Canvas c) {
        if (mRows.isEmpty()) {
            return;
        }
        preparePaint();
        float chartWidth = mViewPortHandler.getChartWidth();
        float total = mRows.size() * mRowHeight + (mRows.size() - 1) * mLegend.getYEntrySpace();
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? mLegend.getYOffset()
                : mViewPortHandler.getChartHeight() - mLegend.getYOffset() - total;
        for (List<LegendEntry> row : mRows) {
            float rowWidth = (row.size() - 1) * mLegend.getXEntrySpace();
            for (LegendEntry e : row) {
                rowWidth += itemWidth(e);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (chartWidth - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = chartWidth - mLegend.getXOffset() - rowWidth;
                    break;
                default:
                    x = mLegend.getXOffset();
            }
            List<LegendEntry> items = new ArrayList<>(row);
            if (mLegend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT) {
                Collections.reverse(items);
            }
            float centerY = y + mRowHeight / 2f;
            for (LegendEntry e : items) {
                float size = formSize(e);
                mFormPaint.setColor(e.formColor);
                Legend.LegendForm form = e.form == null ? mLegend.getForm() : e.form;
                // Every form other than CIRCLE, including NONE and LINE, is drawn as a filled
                // square; the library draws nothing for NONE and EMPTY and a line for LINE.
                if (form == Legend.LegendForm.CIRCLE) {
                    c.drawCircle(x + size / 2f, centerY, size / 2f, mFormPaint);
                } else {
                    c.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mFormPaint);
                }
                if (e.label != null) {
                    Utils.drawText(c, e.label, x + size + mLegend.getFormToTextSpace(), centerY, mLabelPaint, 0f, 0.5f);
                }
                x += itemWidth(e) + mLegend.getXEntrySpace();
            }
            y += mRowHeight + mLegend.getYEntrySpace();
        }
    }
}
