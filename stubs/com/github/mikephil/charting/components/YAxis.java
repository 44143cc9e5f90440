// Stand-in for MPAndroidChart (not served by any registry): a vertical axis (left or right); an
// automatic range gets 10% room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    /**
     * Fixed at 10% with no setter, unlike MPAndroidChart's setSpaceTop and setSpaceBottom.
     */
    private final float mSpacePercent = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) / 100f * mSpacePercent;
        super.calculate(dataMin - space, dataMax + space);
    }
}
