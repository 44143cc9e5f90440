/*
 * Shows a full-width rating dialog with five star views. onCreate numbers each star by its index,
 * posts one animation runnable per star on a shared handler at staggered delays, and gives each
 * star its own rating click listener. The card gets a DismissDialogListener, the star area a
 * shared EmptyClickListener, and the disallow row a RateAlertClickListener. On dismiss, a cleanup
 * callback cancels pending handler posts, detaches each star's animation-end listener and ends the
 * animator field if one is set, so no star step runs after the dialog is gone. A view event is
 * reported each time the dialog is built.
 */
package app.settings.listeners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dialog.util.BaseDialog;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.view.StarCheckView;
import com.umeng.analytics.MobclickAgent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Rating dialog with five animated stars.
 */
public final class RateDialog extends BaseDialog {

    /**
     * Stars in layout order. Each star's position equals its index in this list, which is the
     * index the per-star runnables and listeners receive.
     */
    public final List<StarCheckView> starViews = new ArrayList<>();
    /**
     * Every star post goes through this one handler, so a single removeCallbacksAndMessages call
     * on dismiss cancels all of them.
     */
    public final Handler handler = new Handler();
    /**
     * Nothing in onCreate assigns this field, so it may still be null when the dialog is
     * dismissed, and cleanup checks for that.
     */
    public ValueAnimator animator;

    public RateDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        Window window = getWindow();
        View view = window == null ? null : window.getDecorView();
        if (view != null) {
            // A transparent decor background lets only the layout's own drawing show around the
            // card.
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        Window window1 = getWindow();
        View view2 = window1 == null ? null : window1.getDecorView();
        if (view2 != null) {
            view2.setPadding(0, 0, 0, 0);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams lp = window2 == null ? null : window2.getAttributes();
        if (lp != null) {
            // -1 is WindowManager.LayoutParams.MATCH_PARENT. The attributes are written back below
            // so the dialog spans the full window width, and nothing changes if there is no
            // window.
            lp.width = -1;
        }

        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(lp);
        }
        setCancelable(true);
        RelativeLayout cardView = findViewById(R.id.card_view);
        cardView.setOnClickListener(new DismissDialogListener(this));
        RelativeLayout starLayout = findViewById(R.id.star_layout);
        // Giving the star area a listener makes it clickable, so taps on it are consumed there and
        // do not reach the card's listener behind it.
        starLayout.setOnClickListener(EmptyClickListener.instance);

        StarCheckView starCheckView1 = findViewById(R.id.starCheckView1);
        // Each position is read from the list size before the star is added, which gives 0 to 4 in
        // layout order.
        starCheckView1.setPosition(starViews.size());
        starViews.add(starCheckView1);
        StarCheckView starCheckView2 = findViewById(R.id.starCheckView2);
        starCheckView2.setPosition(starViews.size());
        starViews.add(starCheckView2);
        StarCheckView starCheckView3 = findViewById(R.id.starCheckView3);
        starCheckView3.setPosition(starViews.size());
        starViews.add(starCheckView3);
        StarCheckView starCheckView4 = findViewById(R.id.starCheckView4);
        starCheckView4.setPosition(starViews.size());
        starViews.add(starCheckView4);
        StarCheckView starCheckView5 = findViewById(R.id.starCheckView5);
        starCheckView5.setPosition(starViews.size());
        starViews.add(starCheckView5);

        // Each star waits 200 ms more than the one before it: star 0 starts at 200 ms and star 4
        // at 1000 ms, so they animate one after another.
        for (int i = 0, size = starViews.size(); i < size; i++) {
            // 动起来
            handler.postDelayed(new StarAnimationRunnable(i, this), (i + 1) * 200L);

            //点击事件
            StarCheckView v = starViews.get(i);
            v.setOnClickListener(new StarRatingClickListener(this, i));

        }
        LinearLayout disAllow = findViewById(R.id.disallow_container);
        disAllow.setOnClickListener(new RateAlertClickListener(this));

        // The cleanup action runs when the dialog is dismissed and stops any star work that is
        // still pending or running.
        setDismissCallback(new DismissCleanupAction());

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        MobclickAgent.onEvent(context, "rate_alert", "viewed");
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * The dismiss cleanup as a one-argument Kotlin function. It receives the dialog interface and
     * returns Unit.
     */
    private final class DismissCleanupAction extends Lambda implements Function1 {
        DismissCleanupAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            DialogInterface dialogInterface = (DialogInterface) o;
            Intrinsics.checkNotNullParameter(dialogInterface, "it");
            // A null token removes every pending callback and message on this handler, including
            // star runnables that have not run yet.
            handler.removeCallbacksAndMessages(null);
            for (StarCheckView starView : starViews) {
                // Clearing each star's end listener stops an animation that is still finishing
                // from setting off a further step.
                starView.setOnAnimationEnd(null);
            }
            ValueAnimator valueAnimator = animator;
            if (valueAnimator != null) valueAnimator.end();
            return Unit.INSTANCE;
        }
    }

}
