// Stand-in for MPAndroidChart (not served by any registry): base of the renderers that draw a
// chart's data, its value texts and its highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** drawn over data and highlights, under the value texts */
    public void drawExtras(Canvas c) {
    }

    protected void applyValueTextStyle(DataSet<?> set) {
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    /** draws a value text centred on x; anchorY 0 hangs it below y, 1 sets it on y, 0.5 centres it */
    protected void drawValue(Canvas c, String text, float x, float y, int color, float anchorY) {
        // Null or empty text is skipped; the library's drawValue has no anchor and puts the text's
        // baseline on y.
        if (text == null || text.isEmpty()) {
            return;
        }
        mValuePaint.setColor(color);
        Utils.drawText(c, text, x, y, mValuePaint, 0.5f, anchorY);
    }
}
