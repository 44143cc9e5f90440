/*
 * Draws a shine image at the upper-right corner of where a centred idle star would sit, kept
 * inside the view and on the 45-degree line up and right from the view centre. The idle bitmap is
 * decoded only for its size and is never drawn.
 */
package com.torbedor.bpmanager.main.settings.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torbedor.bpmanager.R;

public class StarShiningView extends View {

    public Bitmap baseBitmap;
    public Bitmap shiningBitmap;
    public Paint paint;

    public StarShiningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        baseBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_star_idle);
        shiningBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_star_shining);
        paint = new Paint();
    }

    public void setRtl(boolean rtl) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Starts at the base star's top-right corner, then clamps x so the shine fits inside the
        // right edge and y so the shine, drawn above y, stays below the top.
        float x = getWidth() / 2.0f + baseBitmap.getWidth() / 2.0f;
        float y = getHeight() / 2.0f - baseBitmap.getHeight() / 2.0f;
        if (x + shiningBitmap.getWidth() > getWidth()) {
            x = getWidth() - shiningBitmap.getWidth();
        }
        if (y - shiningBitmap.getHeight() < 0) {
            y = shiningBitmap.getHeight();
        }
        // Shrinks the larger offset from centre to match the smaller: in a 100x100 view with a
        // 40-px base and 20-px shine, x=70 and y=30 give offsets 20 and 20, so y stays 30 and the
        // shine is drawn at (70, 10).
        if (x - getWidth() / 2.0f > getHeight() / 2.0f - y) {
            x = getHeight() / 2.0f + getWidth() / 2.0f - y;
        } else {
            y = (getHeight() / 2.0f) - (x - getWidth() / 2.0f);
        }
        canvas.drawBitmap(shiningBitmap, x, y - shiningBitmap.getHeight(), paint);
    }
}
