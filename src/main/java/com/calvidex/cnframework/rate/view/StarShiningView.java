/*
 * Draws a small shine mark up and to the right of where a centered star would sit, keeping the
 * mark inside the view and on the 45-degree line through the center. Both bitmaps are tinted once
 * at construction by getGradientBitmap, which decodes a resource, makes a mutable ARGB_8888 copy
 * and has addGradient paint a diagonal gradient into its visible pixels. onDraw uses the star
 * bitmap only for its size and draws only the shine bitmap.
 */
package com.calvidex.cnframework.rate.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calvidex.cnframework.HBApplication;
import com.calvidex.cnframework.R;

public class StarShiningView extends View {
    private boolean isRtl;
    private Bitmap starBitmap;
    private Bitmap shiningBitmap;
    private Paint bitmapPaint;

    public StarShiningView(Context context) {
        super(context);
        init();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }

    /**
     * Paints a gradient from top-left to bottom-right into src itself and returns that same
     * object, so src must be mutable. LinearGradient needs at least two colors, so shorter arrays
     * are padded: no colors gives a fixed fallback pair, and one color is doubled into a flat
     * tint. SRC_IN keeps the gradient only where src already has alpha, so the icon's shape
     * survives and transparent areas stay clear.
     */
    public static Bitmap addGradient(Bitmap src, int[] colors) {
        if (colors == null || colors.length == 0) {
            colors = new int[]{Color.parseColor("#ff9900"), Color.parseColor("#ff9900")};
        } else if (colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }

        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmap = src;
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    public static Bitmap getGradientBitmap(Context context, int drawable, int[] colors) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        // The mutable copy is needed because a Canvas cannot draw into the immutable bitmap that
        // decodeResource returns by default.
        Bitmap bitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888,true);
        return addGradient(bitmap, colors);
    }

    private void init() {
        // Resources and the tint color come from the context returned by HBApplication.Companion,
        // not from the context passed to the constructor.
        starBitmap = getGradientBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_star, new int[]{HBApplication.Companion.getContext().getColor(R.color.lib_rate_star_color)});
        shiningBitmap = getGradientBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_shining_right, new int[]{HBApplication.Companion.getContext().getColor(R.color.lib_rate_star_color)});
        bitmapPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Starts just right of a centered star's right edge and level with its top. For example, a
        // 200x200 view with a 40x40 star gives x=120 and y=80.
        float x = getWidth() / 2.0f + starBitmap.getWidth() / 2f;
        float y = getHeight() / 2.0f - starBitmap.getHeight() / 2f;
        // Clamps the shine so that its right edge, and its top edge, which is drawn at y minus its
        // height, stay inside the view.
        if (x + shiningBitmap.getWidth() > getWidth()) {
            x = getWidth() - shiningBitmap.getWidth();
        }

        if (y - shiningBitmap.getHeight() < 0) {
            y = shiningBitmap.getHeight();
        }

        // keep the shine on the diagonal through the center
        if (x - getWidth() / 2.0f > (getHeight() / 2.0f - y)) {
            // The offset right of center is larger than the offset above it, so x is pulled back
            // to match. For example, a 100x60 view with a 40x40 star and a 30x30 shine clamps to
            // x=70, y=30, giving offsets 20 and 0, so x becomes 50.
            x = getHeight() / 2.0f + getWidth() / 2.0f - y;
        } else {
            // Otherwise y is raised to match the horizontal offset. In the 200x200 example both
            // offsets are 20, so y stays at 80.
            y = getHeight() / 2.0f - (x - getWidth() / 2.0f);
        }

        // y marks the shine's bottom-left corner, so the bitmap is drawn from y minus its height.
        canvas.drawBitmap(shiningBitmap, x, y - shiningBitmap.getHeight(), bitmapPaint);
    }
}
