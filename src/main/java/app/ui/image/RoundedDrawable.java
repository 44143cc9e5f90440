/*
 * Drawable that paints a bitmap through a BitmapShader into a rectangle, an oval, or a rounded
 * rectangle with per-corner control, with an optional stroked border. Each bounds change runs
 * updateImageMatrix. That method uses the scale type to derive the shader matrix, the image area
 * destRect and the border path borderRect, and marks the shader dirty. draw rebuilds the shader
 * only while that flag is set. wrap converts other drawables into this class, so the shape can be
 * applied to any image source.
 */
package app.ui.image;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.analytics.EventTracker;

/**
 * 圆角绘制
 */
public class RoundedDrawable extends Drawable {

    /**
     * cornerRadius equal to this value means no rounding, and drawSquareCorners skips its work.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Last bounds passed to onBoundsChange; the input to updateImageMatrix.
     */
    public final RectF viewBounds = new RectF();
    /**
     * Area the bitmap is painted into; every scale type sets it equal to borderRect.
     */
    public final RectF destRect = new RectF();
    /**
     * The bitmap's own size placed at the origin; the source rect for every matrix mapping.
     */
    public final RectF imageRect = new RectF();
    /**
     * Path of the border stroke, inset by half the border width so the centred stroke's outer edge
     * lands on the image or view edge. For bounds 0..100 and width 4, the rect is 2..98 and the
     * stroke covers 0..4 and 96..100.
     */
    public final RectF borderRect = new RectF();
    public final Bitmap bitmap;
    public final int bitmapWidth, bitmapHeight;
    public final Matrix imageMatrix = new Matrix();
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    public Shader.TileMode tileModeX = Shader.TileMode.CLAMP;
    public Shader.TileMode tileModeY = Shader.TileMode.CLAMP;
    public final RectF tempRect = new RectF();

    /**
     * Set by updateImageMatrix and cleared by draw once it has built a new shader.
     */
    public boolean shaderDirty = true;

    public float cornerRadius = 0f;
    /**
     * Corner flags in the order top-left, top-right, bottom-right, bottom-left, matching the
     * coordinates used in drawSquareCorners.
     */
    public final boolean[] roundedCorners =
            new boolean[]{true, true, true, true};
    public boolean oval = false;
    public float borderWidth = 0f;
    public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * Returns null for null, and the same object for an instance of this class. A LayerDrawable is
     * returned as the same object after each layer is wrapped in place. A BitmapDrawable reuses
     * its bitmap. Any other drawable is rasterized at its intrinsic size, raised to at least 2
     * pixels per side because sizeless drawables report -1. If rasterizing throws, the original
     * drawable is returned unwrapped.
     */
    public static Drawable wrap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int layerSize = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < layerSize; i++) {
                Drawable orgDrawable = layerDrawable.getDrawable(i);
                Drawable newDrawable = wrap(orgDrawable);
                layerDrawable.setDrawableByLayerId(layerDrawable.getId(i),
                        newDrawable);
            }
            return layerDrawable;
        }
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int bitmapWidth = drawable.getIntrinsicWidth();
            int bitmapHeight = drawable.getIntrinsicHeight();
            bitmapWidth = Math.max(bitmapWidth, 2);
            bitmapHeight = Math.max(bitmapHeight, 2);

            try {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        if (bitmap != null) {
            drawable = new RoundedDrawable(bitmap);
        }
        return drawable;
    }

    public void draw(@NonNull Canvas canvas) {
        if (shaderDirty) {
            BitmapShader bitmapShader = new BitmapShader(bitmap,
                    tileModeX, tileModeY);
            // The local matrix is applied only when both axes use CLAMP. With repeating tile
            // modes, the bitmap tiles unscaled from the origin.
            if (tileModeX == Shader.TileMode.CLAMP &&
                    tileModeY == Shader.TileMode.CLAMP) {
                bitmapShader.setLocalMatrix(imageMatrix);
            }
            bitmapPaint.setShader(bitmapShader);
            shaderDirty = false;
        }
        if (oval) {
            if (borderWidth > 0) {
                // The border is drawn after the image so the stroke covers the image edge.
                canvas.drawOval(destRect, bitmapPaint);
                canvas.drawOval(borderRect, borderPaint);
            } else {
                canvas.drawOval(destRect, bitmapPaint);
            }
        } else {
            boolean hasRoundedCorner = false;
            // The rounded path is used when any corner flag is set; corners whose flag is false
            // are squared off afterwards by drawSquareCorners.
            for (boolean hasRoundedCornfer : roundedCorners) {
                if (hasRoundedCornfer) {
                    hasRoundedCorner = true;
                    break;
                }
            }
            if (hasRoundedCorner) {
                float radius = this.cornerRadius;
                if (borderWidth > 0) {
                    canvas.drawRoundRect(destRect, radius,
                            radius, bitmapPaint);
                    canvas.drawRoundRect(borderRect, radius,
                            radius, borderPaint);
                    drawSquareCorners(canvas);
                    // 为非圆角的角补画边框
                    if (isAllFalse(roundedCorners) || cornerRadius == 0) {
                        return;
                    }
                    float left = destRect.left;
                    float top = destRect.top;
                    float right = left + destRect.width();
                    float bottom = top + destRect.height();
                    float halfBorder = borderWidth / 2;
                    if (!roundedCorners[0]) {
                        canvas.drawLine(left - halfBorder, top, left + radius, top, borderPaint);
                        canvas.drawLine(left, top - halfBorder, left, top + radius, borderPaint);
                    }
                    if (!roundedCorners[1]) {
                        canvas.drawLine(right - radius - halfBorder, top, right, top, borderPaint);
                        canvas.drawLine(right, top - halfBorder, right, top + radius, borderPaint);
                    }
                    if (!roundedCorners[2]) {
                        canvas.drawLine(right - radius - halfBorder, bottom, right + halfBorder, bottom, borderPaint);
                        canvas.drawLine(right, bottom - radius, right, bottom, borderPaint);
                    }
                    if (!roundedCorners[3]) {
                        canvas.drawLine(left - halfBorder, bottom, left + radius, bottom, borderPaint);
                        canvas.drawLine(left, bottom - radius, left, bottom, borderPaint);
                    }
                } else {
                    canvas.drawRoundRect(destRect, radius,
                            radius, bitmapPaint);
                    drawSquareCorners(canvas);
                }
            } else {
                // No corner is rounded, so plain rectangles are drawn for the image and the
                // border.
                canvas.drawRect(destRect, bitmapPaint);
                if (borderWidth > 0) {
                    canvas.drawRect(borderRect, borderPaint);
                }
            }
        }
    }

    public static boolean isAllFalse(boolean[] array) {
        for (boolean b : array) {
            if (b) {
                return false;
            }
        }
        return true;
    }

    /**
     * Paints the bitmap again as a radius-sized square over each corner whose flag is false,
     * filling the curve cut by drawRoundRect. With destRect 0..100 and radius 10, a square
     * top-right corner fills 90,0 to 100,10. Nothing is drawn when all flags are false or the
     * radius is zero.
     */
    public final void drawSquareCorners(Canvas canvas) {
        if (isAllFalse(roundedCorners)) {
            return;
        }

        if (cornerRadius == DEFAULT_VALUE) {
            return;
        }
        float left = destRect.left;
        float top = destRect.top;
        float right = left + destRect.width();
        float bottom = top + destRect.height();
        float radius = cornerRadius;

        if (!roundedCorners[0]) {
            tempRect.set(left, top, left + radius, top + radius);
            canvas.drawRect(tempRect, bitmapPaint);
        }
        if (!roundedCorners[1]) {
            tempRect.set(right - radius, top, right, top + radius);
            canvas.drawRect(tempRect, bitmapPaint);
        }
        if (!roundedCorners[2]) {
            tempRect.set(right - radius, bottom - radius, right, bottom);
            canvas.drawRect(tempRect, bitmapPaint);
        }
        if (!roundedCorners[3]) {
            tempRect.set(left, bottom - radius, left + radius, bottom);
            canvas.drawRect(tempRect, bitmapPaint);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because oval and rounded shapes leave transparent pixels at the
        // edges.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // Only the border color reacts to state, so statefulness follows borderColors.
        return borderColors.isStateful();
    }

    @Override
    public int getAlpha() {
        return bitmapPaint.getAlpha();
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        viewBounds.set(bounds);
        updateImageMatrix();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Falls back to 0, fully transparent, when no state matches. Returning true on a color
        // change tells the caller that the appearance changed.
        int newColor = borderColors.getColorForState(state, 0);
        if (borderPaint.getColor() != newColor) {
            borderPaint.setColor(newColor);
            return true;
        } else {
            return super.onStateChange(state);
        }
    }

    public void setFilterBitmap(boolean filter) {
        bitmapPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    public void setDither(boolean dither) {
        bitmapPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    public ColorFilter getColorFilter() {
        return bitmapPaint.getColorFilter();
    }

    /**
     * The border paint starts with width 0 and the color for the current state, falling back to
     * black. bitmapPaint has no shader until the first draw.
     */
    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        imageRect.set(0, 0, bitmapWidth, bitmapHeight);
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColors.getColorForState(getState(),
                Color.BLACK));
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Computes the shader matrix and the two rects used by draw from the current scaleType,
     * viewBounds and borderWidth. Within this class only onBoundsChange calls it, so changes to
     * those fields take effect at the next bounds change.
     */
    public final void updateImageMatrix() {
        shaderDirty = true;
        switch (scaleType) {
            case CENTER:
                borderRect.set(viewBounds);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.reset();
                // The bitmap keeps its size and is shifted by offsets from
                // EventTracker.calcOffset, both with factors 0.5 and truncated to whole pixels.
                float translateX =
                        (int) EventTracker.calcOffset(borderRect.width()
                                        , bitmapWidth
                                , 0.5f, 0.5f);
                float translateY =
                        (int) EventTracker.calcOffset(borderRect.height()
                                        , bitmapHeight
                                , 0.5f, 0.5f);
                imageMatrix.setTranslate(translateX, translateY);
                destRect.set(borderRect);
                break;
            case CENTER_CROP:
                borderRect.set(viewBounds);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.reset();
                float dx = 0;
                float dy = 0;
                float scale;
                // Cross-multiplication compares aspect ratios without dividing. A relatively wider
                // bitmap is scaled by height, and its overflowing width is centred. For a 100x50
                // bitmap in a 100x100 rect, 10000 > 5000, so scale is 2 and dx is -50 before
                // rounding.
                if (bitmapWidth * borderRect.height() >
                        borderRect.width() * bitmapHeight) {
                    scale = borderRect.height() / bitmapHeight;
                    dx = (borderRect.width() - bitmapWidth * scale) * 0.5f;
                } else {
                    scale = borderRect.width() / bitmapWidth;
                    dy = (borderRect.height() - bitmapHeight * scale) * 0.5f;
                }
                imageMatrix.setScale(scale, scale);
                // Half the border width is added because borderRect was inset from viewBounds by
                // that amount.
                imageMatrix.postTranslate((int) (dx + 0.5f) + borderWidth / 2,
                        (int) (dy + 0.5f) + borderWidth / 2);
                destRect.set(borderRect);
                break;
            case FIT_START:
                // Maps the image into viewBounds with the given alignment to find where it lands,
                // then insets that rect by half the border width. The matrix is then set to fill
                // that rect exactly, so the border hugs the fitted image rather than the view.
                // FIT_END and the default case work the same way.
                borderRect.set(imageRect);
                imageMatrix.setRectToRect(imageRect, viewBounds,
                        Matrix.ScaleToFit.START);
                imageMatrix.mapRect(borderRect);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageRect, borderRect,
                        Matrix.ScaleToFit.FILL);
                destRect.set(borderRect);
                break;
            case FIT_END:
                borderRect.set(imageRect);
                imageMatrix.setRectToRect(imageRect, viewBounds,
                        Matrix.ScaleToFit.END);
                imageMatrix.mapRect(borderRect);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageRect, borderRect,
                        Matrix.ScaleToFit.FILL);
                destRect.set(borderRect);
                break;
            case FIT_CENTER:
            // MATRIX is the only scale type not listed, and it is handled like FIT_CENTER.
            default:
                borderRect.set(imageRect);
                imageMatrix.setRectToRect(imageRect, viewBounds,
                        Matrix.ScaleToFit.CENTER);
                imageMatrix.mapRect(borderRect);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageRect, borderRect,
                        Matrix.ScaleToFit.FILL);
                destRect.set(borderRect);
                break;
            case FIT_XY:
                // Stretches the bitmap to the inset view bounds, ignoring its aspect ratio.
                borderRect.set(viewBounds);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.reset();
                imageMatrix.setRectToRect(imageRect, borderRect,
                        Matrix.ScaleToFit.FILL);
                destRect.set(borderRect);
                break;
            case CENTER_INSIDE:
                imageMatrix.reset();
                float mScale;
                // Scales down only; a bitmap that already fits keeps scale 1. For a 200x100 bitmap
                // in 100x100 bounds, the scale is min(0.5, 1) = 0.5, dx1 is 0 and dy1 is (int)(25
                // + 0.5) = 25.
                if (bitmapWidth <= viewBounds.width() &&
                        bitmapHeight <= viewBounds.height()) {
                    mScale = 1.0f;
                } else {
                    mScale = Math.min(viewBounds.width() / (float) bitmapWidth,
                            viewBounds.height() / (float) bitmapHeight);
                }
                float dx1 = (int) ((viewBounds.width() - bitmapWidth * mScale) *
                        0.5f + 0.5f);
                float dy1 = (int) ((viewBounds.height() -
                        bitmapHeight * mScale) * 0.5f + 0.5f);
                imageMatrix.setScale(mScale, mScale);
                imageMatrix.postTranslate(dx1, dy1);
                borderRect.set(imageRect);
                imageMatrix.mapRect(borderRect);
                borderRect.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageRect, borderRect,
                        Matrix.ScaleToFit.FILL);
                destRect.set(borderRect);
                break;
        }
    }
}
