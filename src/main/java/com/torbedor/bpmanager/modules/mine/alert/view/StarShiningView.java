package com.torbedor.bpmanager.modules.mine.alert.view;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torbedor.bpmanager.R;
import com.calvidex.cnframework.HBApplication;

/**
 * Draws only the shining bitmap, placed at the top right of a star assumed centered in the view;
 * starBitmap is used only for its size.
 */
public class StarShiningView extends View {
    public Bitmap starBitmap;      // star bitmap with transparent background.
    public Bitmap shiningBitmap;   // shining bitmap with transparent background.
    public Paint paint;
    /**
     * Only stored; onDraw always places the shining on the right.
     */
    public boolean rtl;            // direction flag, only stored.

    public StarShiningView(Context context) {
        super(context);
        initResources();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    public final void initResources() {
        starBitmap = loadTintedBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_star, new int[]{HBApplication.Companion.getContext().getColor(R.color.light_yellow)});
        shiningBitmap = loadTintedBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_shining_right, new int[]{HBApplication.Companion.getContext().getColor(R.color.light_yellow)});
        paint = new Paint();
    }

    /**
     * Loads a drawable as a mutable bitmap and tints it.
     * @param drawable drawable resource id
     * @param tintColor tint color array
     */
    public static Bitmap loadTintedBitmap(Context context, @DrawableRes int drawable, int[] tintColor) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), drawable).copy(Bitmap.Config.ARGB_8888, true);
        return tintBitmap(srcBitmap, tintColor);
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int[] color) {
        if (color == null || color.length == 0) {
            color = new int[] {Color.parseColor("#ff9900"), Color.parseColor("#ff9900")};
        } else if (color.length == 1) {
            color = new int[] {color[0], color[0]};
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, w, h, color, null,
                Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }

    /**
     * This function is used to draw the shining at the top right of the star.
     * @param canvas draw canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        float x, y;

        // basic algorithm.
        // 1. start at the top right corner of the star.
        // 2. make sure the shining bitmap is drawn inside the view.
        // 3. keep the shining on the 45 deg diagonal from the view center.
        // 4. the shining bitmap is placed by its left-bottom corner.
        x = width / 2f;
        x += starBitmap.getWidth() / 2f;    // right side of star.

        y = height / 2f;
        y -= starBitmap.getHeight() / 2f;   // top side of star.

        // Clamps the right edge inside the view; this can move x left of the star's right side.
        if (x + shiningBitmap.getWidth() > width) {
            x = width - shiningBitmap.getWidth();
        }

        // y is the bitmap's bottom edge, so it must be at least the bitmap height to keep the top
        // inside the view.
        if (y - shiningBitmap.getHeight() < 0) { // top border.
            y = shiningBitmap.getHeight();
        }

        // Both branches put (x, y) on the up-right diagonal through the center, where x - cx == cy
        // - y, taking the point nearer the center. Example: view 200x200, star 40, shining 30
        // gives x = 120, y = 80, already on the diagonal.
        if (x - width / 2f > height / 2f - y) {
            // move x back onto the diagonal
            x = width / 2f + height / 2f - y;
        } else {
            y = height / 2f - (x - width / 2f); // modify y to ensure the angle is 45deg.
        }

        // The drawing top is y minus the height because y is the bottom-left anchor.
        canvas.drawBitmap(shiningBitmap, x, y - shiningBitmap.getHeight(), paint); // draw shining above star.
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
}
