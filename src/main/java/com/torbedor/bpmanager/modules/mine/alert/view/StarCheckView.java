/*
 * Draws a star check mark: a tinted unchecked star, the tinted checked star on top when checked,
 * and, while an animation runs, an expanding ripple behind them. setCheck(true, true) starts three
 * animators together. onDraw reads the live animators to decide scale, alpha and whether the
 * ripple is drawn, and treats a null field as "not running". The end listener is told when the
 * ripple animator ends. Both star bitmaps are loaded once per instance and tinted in place through
 * loadTintedBitmap and tintBitmap.
 */
package com.torbedor.bpmanager.modules.mine.alert.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torbedor.bpmanager.R;
import com.calvidex.cnframework.HBApplication;

public class StarCheckView extends View {

    /**
     * Receives the ripple animator's end event; null means nobody is told.
     */
    public OnAnimationEndListener animationEndListener;

    public interface OnAnimationEndListener {
         void onAnimationEnd(Animator animation);
     }
    /**
     * Stored by setPosition and read nowhere in this class.
     */
    public int position = 0;
    /**
     * Decides in onDraw whether the checked star is drawn over the unchecked one.
     */
    public boolean checked = false;
    public Bitmap checkedBitmap;
    public Bitmap uncheckedBitmap;
    public Paint bitmapPaint;
    /**
     * Each animator field is non-null only between start and its end or cancel, and onDraw uses
     * that as the running flag.
     */
    public ValueAnimator appearAnimator;
    public ValueAnimator scaleAnimator;
    public ValueAnimator rippleAnimator;
    public Paint ripplePaint;

    public StarCheckView(Context context) {
        super(context);
        initResources();
    }

    public StarCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }



    public StarCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }


    /**
     * Set animation end listener of this view.
     * The listener is called when the ripple animation started by setCheck(true, true) ends.
     */
    public void setOnAnimationEnd(OnAnimationEndListener l) {
         animationEndListener = l;
     }

    public final void initResources() {
        // Both stars get the same single light_yellow tint from the application context, so only
        // their shapes differ.
        uncheckedBitmap = loadTintedBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_star, new int[]{HBApplication.Companion.getContext().getColor(R.color.light_yellow)});
        checkedBitmap = loadTintedBitmap(HBApplication.Companion.getContext(), R.drawable.ic_rate_star_on, new int[]{HBApplication.Companion.getContext().getColor(R.color.light_yellow)});

        bitmapPaint = new Paint();

        // star ripple
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheck(boolean check) {
        setCheck(check, false);
    }

    /**
     * Only a checked state with animation requested starts the animators; any other call stops
     * them and redraws the static state at once.
     */
    public void setCheck(boolean check, boolean animation) {
        this.checked = check;
        if (check && animation) {
            startAnimations();
        } else {
            // On Android, cancel() also delivers onAnimationEnd, so a cancelled ripple still
            // reaches animationEndListener before its field is cleared here.
            if (appearAnimator != null) {
                appearAnimator.cancel();
                appearAnimator = null;
            }
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
                scaleAnimator = null;
            }
            if (rippleAnimator != null) {
                rippleAnimator.cancel();
                rippleAnimator = null;
            }

            // redraw the view
            postInvalidate();
        }
    }

    public final void invalidateOnUpdate(ValueAnimator animation) {
        // redraw the view
        invalidate();
    }

    /**
     * The three animators run in parallel from the same moment: appear for 1200 ms, scale for 400
     * ms and ripple for 1200 ms.
     */
    public final void startAnimations() {
        appearAnimator = ValueAnimator.ofFloat(0.4f, 1.0f);
        // Only this animator triggers redraws, and its 1200 ms also covers the shorter scale
        // animator and the equally long ripple.
        appearAnimator.addUpdateListener(animation -> {
            // redraw the view
            invalidateOnUpdate(animation);
        });
        appearAnimator.setDuration(1200);
        appearAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appearAnimator = null;
            }
        });
        // The overshoot lets the checked star grow briefly past full size before settling at 1.0.
        appearAnimator.setInterpolator(new OvershootInterpolator(2));
        appearAnimator.start();

        // Shrinks and fades the unchecked star from 1.0 to 0.4 while the checked star appears over
        // it.
        scaleAnimator = ValueAnimator.ofFloat(1f, 0.4f);
        scaleAnimator.setDuration(400);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleAnimator = null;
            }
        });
        scaleAnimator.setInterpolator(new OvershootInterpolator(2));
        scaleAnimator.start();

        // The ripple grows past the star's half-size, to 1.2 times it, while fading out.
        rippleAnimator = ValueAnimator.ofFloat(0.4f, 1.2f);
        rippleAnimator.setDuration(1200);
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(animation);
                }
                rippleAnimator = null;
            }
        });
        rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rippleAnimator.start();
    }

    /**
     * Draws the ripple while the ripple animation runs, the unchecked star
     * (scaled and faded while the scale animation runs) and, when checked,
     * the checked star (scaled and faded while the appear animation runs).
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before layout both sizes are 0, and there is nothing to centre on.
        if (getWidth() <= 0 || getHeight() <= 0) {
            // the width or height not be measured.
            // don't draw.
            return;
        }
        // the star center
        float centerX = getWidth() / 2;
        // Both centres come from integer division before widening, so a width of 101 gives 50.0.
        float centerY = getHeight()/2;

       // star ripple
         if (rippleAnimator != null) {
             float factor =  (Float) rippleAnimator.getAnimatedValue();

             // The radius uses the shorter side: in a 100x80 view it runs from 40*0.4=16 to
             // 40*1.2=48.
             float width = (getWidth() > getHeight() ? (getHeight()/2) : (getWidth()/2)) * factor;
             // The alpha falls linearly as the ripple grows. At factor 0.6 it is
             // (0.6/1.2)*255=127, doubled to 254, and at 1.2 it reaches 0.
             int alpha = (int) ((1.2f - factor) / 1.2f * 255f);
             alpha *= 2;
             ripplePaint.setAlpha(alpha);
             // With null positions the three colours are spread evenly from centre to rim, and the
             // last stop has the higher alpha byte, so the ring is strongest at its edge.
             ripplePaint.setShader(new RadialGradient(centerX,
                     centerY,
                     width,
                     new int[] {0x66FFDA21, 0x66FFDA21, 0xCCFFDA21},   //color set
                     null, Shader.TileMode.CLAMP));
             canvas.drawCircle(getWidth() / 2, getHeight() / 2, width, ripplePaint);
         }

        int uncheckedAlpha = 255;
        boolean unchangScale = true;
        // save and the matching restore keep this scale on the unchecked star only, so the checked
        // star is not shrunk with it.
        if (scaleAnimator != null) {
            float factor =  (Float) scaleAnimator.getAnimatedValue();
            uncheckedAlpha = (int) (255 * factor);
            unchangScale = false;
            canvas.save();
            canvas.scale(factor, factor, centerX, centerY);
        }

        // draw unchecked star bitmap
        drawStar(canvas, uncheckedBitmap, uncheckedAlpha);

        if (!unchangScale) {
            canvas.restore();
        }


        int checkedAlpha = 255;
        // This scale is never restored because the checked star is the last thing drawn.
        if (appearAnimator != null) {
            float factor =  (Float) appearAnimator.getAnimatedValue();
            checkedAlpha = (int) (255 *  factor);
            canvas.scale(factor, factor, centerX, centerY);
        }

        // draw checked star bitmap
        if (checked) {
            drawStar(canvas, checkedBitmap, checkedAlpha);
        }
    }

    /**
     * This function is used to draw a star bitmap centered in the view with the given alpha.
     * @param drawTarget target bitmap
     * @param alpha alpha
     */
    public final void drawStar(Canvas canvas, Bitmap drawTarget, int alpha) {
        if (drawTarget == null || canvas == null) {
            return;
        }

        // Overshoot pushes factors above 1, and 1.1 would give 280, so values are capped at 255.
        alpha = (alpha > 255 ? 255 : alpha);

        // Centres the bitmap: a 100-pixel view with a 60-pixel bitmap gives an offset of 20, and a
        // larger bitmap gets a negative offset and is cropped evenly.
        int starXOffset = (getWidth() - drawTarget.getWidth()) / 2;
        int starYOffset = (getHeight() - drawTarget.getHeight()) / 2;

        bitmapPaint.setAlpha(alpha);
         canvas.drawBitmap(drawTarget, starXOffset, starYOffset, bitmapPaint);
    }

    /**
     * Loads a drawable as a mutable bitmap and tints it with SRC_IN.
     *
     * @param drawable    drawable resource id
     * @param tintColor   tint color array. with one value or two values
     * @return tinted bitmap
     */
    public static Bitmap loadTintedBitmap(Context context, @DrawableRes int drawable, int[] tintColor) {
        // Canvas can only draw into a mutable bitmap, so the decoded resource is copied as mutable
        // ARGB_8888 before tinting.
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), drawable).copy(Bitmap.Config.ARGB_8888, true);
        return tintBitmap(srcBitmap, tintColor);
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int[] color) {
        // LinearGradient needs at least two colours, so an empty array falls back to two equal
        // default stops and a single colour is doubled.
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
        // SRC_IN keeps each pixel's alpha and replaces its colour with the gradient, so the star's
        // shape and edges survive the tint, which is written into the same bitmap that is
        // returned.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }

}
