/*
 * Draws a star bitmap centred in the view, choosing an idle, highlighted or checked image, and
 * plays a check animation over it. animate sets the checked flag and either starts three
 * ValueAnimators together or cancels and clears them. On every frame, onDraw reads whichever
 * animator fields are non-null to size and fade a glow circle, the unchecked star and the checked
 * star. A null animator field means that effect is off. Only the fade animator gets an update
 * listener here, so the other two values are sampled on the frames it triggers.
 */
package com.torbedor.bpmanager.main.settings.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.torbedor.bpmanager.R;

import app.ui.dialog.anim.StarAnimEndListener;
import app.ui.dialog.anim.StarAnimEndResetListener;
import app.ui.dialog.anim.StarChainEndListener;
import app.ui.dialog.anim.StarInvalidateListener;

public class StarCheckView extends View {

    /**
     * Chooses the bitmap onDraw paints: the checked star when true, otherwise the idle or
     * highlight star.
     */
    public boolean checked = false;
    /**
     * Only the value 4 matters in onDraw: it swaps the idle bitmap for the highlight bitmap while
     * unchecked, and the default 0 gives the idle one.
     */
    public int position = 0;
    /**
     * Non-null from an animated check until the next non-animated animate call; onDraw then draws
     * the checked star at full size and alpha.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Its value scales and fades the unchecked star in onDraw while non-null.
     */
    public ValueAnimator scaleAnimator;
    /**
     * Its value sets the glow radius and alpha in onDraw; while it is null, no glow is drawn.
     */
    public ValueAnimator glowAnimator;
    public Bitmap idleBitmap;
    public Bitmap highlightBitmap;
    public Bitmap checkedBitmap;
    public Paint bitmapPaint;
    public Paint glowPaint;
    public OnAnimationEndListener animationEndListener;

    /**
     * Decodes the three drawables once per view; drawCentered skips a null bitmap, so a failed
     * decode draws nothing instead of throwing.
     */
    public StarCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        idleBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_star_idle);
        highlightBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_star_highlight);
        checkedBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_star_checked);
        bitmapPaint = new Paint();
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Sets the flag first, so the next frame picks the right bitmap on either path. Checked with
     * animation starts fade (0.4 to 1.0 over 1200 ms), scale (1.0 to 0.4 over 400 ms) and glow
     * (0.4 to 1.2 over 1200 ms) together.
     */
    public void animate(boolean beCheck, boolean withAnimate) {
        checked = beCheck;
        if (beCheck && withAnimate) {
            fadeAnimator = ValueAnimator.ofFloat(0.4f, 1.0f);
            fadeAnimator.addUpdateListener(new StarInvalidateListener( this));
            fadeAnimator.setDuration(1200);
            fadeAnimator.addListener(new StarAnimEndListener(this));
            // OvershootInterpolator(2) carries the value past 1.0 before it settles, so the
            // checked star briefly grows above full size and its computed alpha exceeds 255, which
            // drawCentered clamps.
            fadeAnimator.setInterpolator(new OvershootInterpolator(2));
            fadeAnimator.start();

            scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.4f);
            scaleAnimator.setDuration(400);
            scaleAnimator.addListener(new StarAnimEndResetListener(this));
            scaleAnimator.setInterpolator(new OvershootInterpolator(2));
            scaleAnimator.start();

            glowAnimator = ValueAnimator.ofFloat(0.4f, 1.2f);
            glowAnimator.setDuration(1200);
            glowAnimator.addListener(new StarChainEndListener(this));
            glowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            glowAnimator.start();
        } else {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
                scaleAnimator = null;
            }
            if (glowAnimator != null) {
                glowAnimator.cancel();
                glowAnimator = null;
            }
            // postInvalidate may be called from any thread and schedules the redraw that shows the
            // static state.
            postInvalidate();
        }
    }

    /**
     * Centres with integer division: a 48-px bitmap in a 100-px view is drawn at offset 26.
     */
    public final void drawCentered(Canvas canvas, Bitmap bitmap, int bitmapAlpha) {
        if (bitmap == null || canvas == null) {
            return;
        }
        // Only the upper bound is clamped; a fade value of 1.1 gives alpha 280, which becomes 255.
        if (bitmapAlpha > 255) {
            bitmapAlpha = 255;
        }
        int x = (getWidth() - bitmap.getWidth()) / 2;
        int y = (getHeight() - bitmap.getHeight()) / 2;
        bitmapPaint.setAlpha(bitmapAlpha);
        canvas.drawBitmap(bitmap, x, y, bitmapPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-sized view, such as one not yet laid out, skips drawing; otherwise up to three
        // layers are painted in order: glow, unchecked star, checked star.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // getWidth() / 2 is integer division before widening, so a 101-px width gives 50.0, which
        // matches the integer offsets drawCentered uses.
        float centreX = getWidth() / 2;
        float centreY = getHeight() / 2;
        if (glowAnimator != null) {
            float scale = (float) glowAnimator.getAnimatedValue();
            // Half the shorter side, halved as an int, times the animated scale: a 100x80 view at
            // scale 0.8 gives 40 * 0.8 = 32.
            float radius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2 * scale;
            // Alpha falls as the glow grows and is then doubled: scale 0.8 gives 255 * 0.4 / 1.2 =
            // 85, doubled to 170, and scale 1.2 gives 0.
            int alpha = (int) (255 * ((1.2f - scale) / 1.2f));
            alpha = alpha * 2;
            glowPaint.setAlpha(alpha);
            // A new gradient is built each frame because the radius changes; null positions spread
            // the three colours evenly from centre to edge, with the outer stop the most opaque.
            glowPaint.setShader(new RadialGradient(centreX, centreY, radius, new int[]{0x66FFDA21, 0x66FFDA21, 0xCCFFDA21}, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, glowPaint);
        }
        int bitmapAlpha = 255;
        boolean isAnimating = false;
        // While scaleAnimator exists, the unchecked star is shrunk and faded by the same value
        // (scale 0.4 gives alpha 102); save and restore keep this transform off the checked star.
        if (scaleAnimator != null) {
            isAnimating = true;
            float scale = (float) scaleAnimator.getAnimatedValue();
            bitmapAlpha = (int) (255 * scale);
            canvas.save();
            canvas.scale(scale, scale, centreX, centreY);
        }
        if (!checked) {
            if (position == 4) {
                drawCentered(canvas, highlightBitmap, bitmapAlpha);
            } else {
                drawCentered(canvas, idleBitmap, bitmapAlpha);
            }
        }
        if (isAnimating) {
            canvas.restore();
        }
        // Alpha restarts at 255 for the checked star, independent of the scale phase.
        bitmapAlpha = 255;
        // Scales the checked star about the centre by the value that also sets its alpha: 0.7
        // gives 178.
        if (fadeAnimator != null) {
            float scale = (float) fadeAnimator.getAnimatedValue();
            bitmapAlpha = (int) (scale * bitmapAlpha);
            canvas.scale(scale, scale, centreX, centreY);
        }
        if (checked) {
            drawCentered(canvas, checkedBitmap, bitmapAlpha);
        }
    }

    /**
     * Sets the state without animation, which also cancels any running check animation and
     * redraws.
     */
    public void setCheck(boolean checked) {
        animate(checked, false);
    }

    public void setOnAnimationEnd(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

}
