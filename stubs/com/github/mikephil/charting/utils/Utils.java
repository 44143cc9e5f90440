// Stand-in for MPAndroidChart (not served by any registry): dp conversion and anchored text drawing.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Draws text so that the point (anchorX, anchorY), as fractions of its box, lies at (x, y). */
    public static void drawText(Canvas c, String text, float x, float y, Paint paint, float anchorX, float anchorY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.LEFT);
        c.drawText(text, x - anchorX * paint.measureText(text), y - anchorY * (fm.descent - fm.ascent) - fm.ascent, paint);
    }
}
