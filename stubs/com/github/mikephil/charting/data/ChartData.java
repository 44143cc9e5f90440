// Stand-in for MPAndroidChart (not served by any registry): the data sets of a chart, their
// ranges and shared value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<D extends DataSet<? extends Entry>> {
    protected final List<D> mDataSets;
    private float mXMin;
    private float mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    @SafeVarargs
    public ChartData(D... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        Arrays.fill(mYMin, Float.MAX_VALUE);
        Arrays.fill(mYMax, -Float.MAX_VALUE);
        for (D set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            int axis = set.getAxisDependency().ordinal();
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin[axis] = Math.min(mYMin[axis], set.getYMin());
            mYMax[axis] = Math.max(mYMax[axis], set.getYMax());
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** y range of the sets on this axis, or of the other axis' sets if it has none */
    public float getYMin(YAxis.AxisDependency axis) {
        int i = axis.ordinal();
        return mYMin[i] == Float.MAX_VALUE ? mYMin[1 - i] : mYMin[i];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        int i = axis.ordinal();
        return mYMax[i] == -Float.MAX_VALUE ? mYMax[1 - i] : mYMax[i];
    }

    public List<D> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public D getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(D set) {
        mDataSets.add(set);
        calcMinMax();
    }

    public int getEntryCount() {
        int n = 0;
        for (D set : mDataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    /**
     * This ignores the highlight's y, which the library uses to choose among entries that share an
     * x.
     */
    public Entry getEntryForHighlight(Highlight h) {
        D set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    public void setDrawValues(boolean enabled) {
        for (D set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextColors(List<Integer> colors) {
        for (D set : mDataSets) {
            set.setValueTextColors(colors);
        }
    }

    /** size in dp */
    public void setValueTextSize(float size) {
        for (D set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface tf) {
        for (D set : mDataSets) {
            set.setValueTypeface(tf);
        }
    }

    public void setValueFormatter(ValueFormatter f) {
        for (D set : mDataSets) {
            set.setValueFormatter(f);
        }
    }
}
