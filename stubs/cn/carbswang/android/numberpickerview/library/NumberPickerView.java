/*
 * Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview), which no Maven registry serves:
 * a small working wheel picker written from the app's callers. It shows the selected value between two
 * dividers with its neighbours above and below, and changes the value by a vertical drag or fling or by
 * a tap above/below the middle row, telling the OnValueChangeListener. Values run from minValue to
 * maxValue; the text shown for a value is displayedValues[value - minValue] (the value itself if there
 * is none). XML attributes are ignored.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class NumberPickerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_COUNT = 3;
    /** A fling carries on for this many seconds' worth of its release speed. */
    private static final float FLING_SECONDS = 0.15f;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private final int minFlingVelocity;
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener listener;
    private float itemHeight;
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach View, but no picker attribute is read: sizes, colours and three shown rows
     * are fixed here, whereas the library's picker takes such settings from its own XML
     * attributes.
     */
    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(20 * sp);
        selectedPaint.setColor(0xFF222222);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(15 * sp);
        normalPaint.setColor(0xFF9E9E9E);
        dividerPaint.setColor(0xFFBDBDBD);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        itemHeight = selectedPaint.getTextSize() * 2;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        requestLayout();
        invalidate();
    }

    /** Shows new values from minValue on: maxValue follows their number and the value stays in range. */
    public void refreshByNewDisplayedValues(String[] values) {
        displayedValues = values;
        maxValue = minValue + values.length - 1;
        value = clamp(value);
        requestLayout();
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = clamp(value);
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Sets the value (kept within minValue..maxValue) without telling the listener. */
    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        invalidate();
    }

    public void setContentTextTypeface(Typeface typeface) {
        selectedPaint.setTypeface(typeface);
        normalPaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private int count() {
        return Math.max(0, maxValue - minValue + 1);
    }

    private int clamp(int v) {
        return maxValue < minValue ? v : Math.max(minValue, Math.min(maxValue, v));
    }

    private boolean wraps() {
        return wrapSelectorWheel && count() > SHOWN_COUNT;
    }

    private String label(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = selectedPaint.measureText("0000");
        for (int v = minValue; displayedValues != null && v <= maxValue; v++) {
            textWidth = Math.max(textWidth, selectedPaint.measureText(label(v)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + (int) selectedPaint.getTextSize();
        int height = (int) (SHOWN_COUNT * selectedPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float rows = (h - getPaddingTop() - getPaddingBottom()) / (float) SHOWN_COUNT;
        if (rows > 0) {
            itemHeight = rows;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        // position of the wheel in values: the value under the middle row, less what the finger moved
        float position = value - dragOffset / itemHeight;
        int first = (int) Math.floor(position) - SHOWN_COUNT / 2 - 1;
        for (int v = first; v <= first + SHOWN_COUNT + 2; v++) {
            int shown = v;
            if (wraps()) {
                shown = minValue + Math.floorMod(v - minValue, count);
            } else if (v < minValue || v > maxValue) {
                continue;
            }
            float y = centerY + (v - position) * itemHeight;
            Paint paint = Math.abs(v - position) < 0.5f ? selectedPaint : normalPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(label(shown), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                downY = y;
                lastY = y;
                dragging = false;
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += y - lastY;
                    if (!wraps()) {
                        // the wheel stops at its ends
                        dragOffset = Math.max((value - maxValue) * itemHeight, Math.min((value - minValue) * itemHeight, dragOffset));
                    }
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (dragging) {
                    float distance = dragOffset;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocity = velocityTracker.getYVelocity();
                        if (Math.abs(velocity) > minFlingVelocity) {
                            distance += velocity * FLING_SECONDS;
                        }
                    }
                    steps = -Math.round(distance / itemHeight);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    steps = y < centerY - itemHeight / 2 ? -1 : y > centerY + itemHeight / 2 ? 1 : 0;
                }
                endTouch();
                // The value jumps to its new row at once on release and the listener is told right
                // away, while the library's picker scrolls there with an animation.
                moveBy(steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        dragging = false;
        dragOffset = 0;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Turns the wheel by steps rows (positive: on to larger values) and tells the listener of a change. */
    private void moveBy(int steps) {
        int old = value;
        int target = value + steps;
        value = wraps() ? minValue + Math.floorMod(target - minValue, count()) : clamp(target);
        invalidate();
        if (value != old && listener != null) {
            listener.onValueChange(this, old, value);
        }
    }
}
