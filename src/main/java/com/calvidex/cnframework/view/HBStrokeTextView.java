/*
 * Draws outlined text by pairing this view with a private TextView whose paint strokes the glyphs
 * in black. onDraw paints that inner view first and the normal fill on top, so the outline shows
 * only around the letters. onMeasure copies the current text across. onMeasure, onLayout and
 * setLayoutParams pass the same specs, bounds and params to the inner view so both renderings line
 * up.
 */
package com.calvidex.cnframework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvidex.cnframework.R;

public class HBStrokeTextView extends AppCompatTextView {

    /**
     * Built from the same attributes as this view, so it shares text size and typeface. It is
     * never added to a parent and is drawn only through onDraw.
     */
    private final TextView strokeText;

    public HBStrokeTextView(Context context) {
        super(context);
        strokeText = new TextView(context);
        init(0);

    }

    public HBStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeText = new TextView(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HBStrokeTextView);
        // stroke_width is read in whole pixels and defaults to 0, which Paint draws as a one-pixel
        // hairline.
        float strokeWidth =  typedArray.getDimensionPixelSize(R.styleable.HBStrokeTextView_stroke_width, 0);
        typedArray.recycle();
        init(strokeWidth);
    }

    public HBStrokeTextView(Context context, AttributeSet attrs,  int defStyle) {
        super(context, attrs, defStyle);
        strokeText = new TextView(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HBStrokeTextView);
        float strokeWidth =  typedArray.getDimensionPixelSize(R.styleable.HBStrokeTextView_stroke_width, 0);
        typedArray.recycle();
        init(strokeWidth);
    }

    public void init(float strokeWidth){
        Paint strokePaint = strokeText.getPaint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeText.setTextColor(Color.BLACK);
        // Gravity is copied only here, so later setGravity calls on this view do not reach the
        // outline.
        strokeText.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        strokeText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeText.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence strokeTextStr = strokeText.getText();
        // Text is synced here rather than in setText, so the outline picks up new text only on the
        // next measure pass.
        if(strokeTextStr == null || !strokeTextStr.equals(getText())){
            strokeText.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeText.setLayoutParams(params);
    }
}
