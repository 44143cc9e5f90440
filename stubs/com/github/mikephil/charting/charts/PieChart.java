// Stand-in for MPAndroidChart (not served by any registry): a pie or ring chart with centre text;
// dragging turns it, a tap selects the slice under the finger.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent;
    private int mHoleColor;
    private boolean mDrawHole;
    private CharSequence mCenterText;
    private boolean mDrawCenterText;
    private TextPaint mCenterTextPaint;
    private boolean mDrawEntryLabels;
    private float mRotationAngle;
    private boolean mRotationEnabled;
    private float mSelectionShift;
    private MPPointF mCenter;
    private float mRadius;
    private float mTouchStartAngle;
    private float mRotationAtTouch;
    private MPPointF mTouchStart;
    private boolean mRotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mHoleRadiusPercent = 50f;
        mHoleColor = Color.WHITE;
        mDrawHole = true;
        mCenterText = "";
        mDrawCenterText = true;
        mCenterTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDrawEntryLabels = true;
        mRotationAngle = 270f;
        mRotationEnabled = true;
        mSelectionShift = Utils.convertDpToPixel(6f);
        mCenter = new MPPointF();
        mTouchStart = new MPPointF();
    }

    /**
     * Empty here; MPAndroidChart's PieChart works out each slice's drawing angle in this step.
     */
    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void calculateOffsets() {
        float legend = mLegendRenderer.computeSize();
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        mViewPortHandler.restrainViewPort(0f, top ? legend : 0f, 0f, (top ? 0f : legend) + mExtraBottomOffset);
        mCenter = mViewPortHandler.getContentCenter();
        mRadius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - mSelectionShift);
    }

    @Override
    protected void drawChart(Canvas c) {
        mRenderer.drawData(c);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(c, mIndicesToHighlight);
        }
        mRenderer.drawExtras(c);
        mRenderer.drawValues(c);
    }

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCenter.y, x - mCenter.x));
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        double distance = Math.hypot(x - mCenter.x, y - mCenter.y);
        if (distance > mRadius || mDrawHole && distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float sum = mData.getYValueSum();
        float angle = ((angleOf(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle < end) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /**
     * A drag turns the pie only while the finger moves; MPAndroidChart's pie chart by default
     * keeps turning with decelerating momentum after release, which this stub leaves out.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStart.x = x;
                mTouchStart.y = y;
                mTouchStartAngle = angleOf(x, y);
                mRotationAtTouch = mRotationAngle;
                mRotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRotating && Math.hypot(x - mTouchStart.x, y - mTouchStart.y) > mTouchSlop) {
                    mRotating = true;
                }
                if (mRotating && mRotationEnabled) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mRotationAngle = mRotationAtTouch + angleOf(x, y) - mTouchStartAngle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mRotating) {
                    performTap(x, y);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public MPPointF getCenterCircleBox() {
        return mCenter;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** hole radius in percent of the pie's radius */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public TextPaint getCenterTextPaint() {
        return mCenterTextPaint;
    }

    public Typeface getCenterTextTypeface() {
        return mCenterTextPaint.getTypeface();
    }

    public void setCenterTextTypeface(Typeface tf) {
        mCenterTextPaint.setTypeface(tf);
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** size in dp */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }
}
