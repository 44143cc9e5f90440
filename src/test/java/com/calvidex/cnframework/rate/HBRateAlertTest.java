/*
 * Drives the rate prompt through its companion entry point on a Robolectric-built HBActivity.
 * Between calls the tests rewrite the stored last-shown time and the rated flag in HBMMKV, which
 * steers the branch tryToShowRateAlert takes. The later tests open the dialog and let its star
 * intro play out on the main looper. They then click stars and check the dialog's texts, the
 * toasts and the stored rated flag.
 */
package com.calvidex.cnframework.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.calvidex.cnframework.HBActivity;
import com.calvidex.cnframework.R;
import com.calvidex.cnframework.mmkv.HBMMKV;
import com.torbedor.bpmanager.modules.mine.alert.view.StarCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HBRateAlertTest {
    /**
     * Three days in milliseconds: 3 × 24 × 3600 × 1000 = 259,200,000. The trailing L makes the
     * last product a long.
     */
    private static final long THREE_DAYS = 3 * 24 * 3600 * 1000L;

    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh activity.
     * setup() takes it through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(HBActivity.class).setup().get();

    @Test
    public void showsAtMostOnceInThreeDaysAndNeverAfterRating() {
        assertTrue(HBRateAlert.Companion.tryToShowRateAlert(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HBRateAlert);
        assertFalse(HBRateAlert.Companion.tryToShowRateAlert(activity));

        // The first successful show stored its time under this key. Moving that time back by a
        // little less or a little more than three days tests both sides of the window.
        long shownAt = HBMMKV.INSTANCE.getLong("LAST_SHOW_RATE_ALERT_TIME", 0);
        // This puts the last show one minute short of three days ago. That is still inside the
        // window, so the next call must refuse.
        HBMMKV.INSTANCE.putLong("LAST_SHOW_RATE_ALERT_TIME", shownAt - THREE_DAYS + 60_000);
        assertFalse(HBRateAlert.Companion.tryToShowRateAlert(activity));
        // This puts the last show one millisecond past three days ago. The window has passed, so
        // the prompt shows again.
        HBMMKV.INSTANCE.putLong("LAST_SHOW_RATE_ALERT_TIME", shownAt - THREE_DAYS - 1);
        assertTrue(HBRateAlert.Companion.tryToShowRateAlert(activity));

        // Once the app is rated, even a last-shown time of zero does not bring the prompt back.
        HBMMKV.INSTANCE.putBoolean("HAD_RATE_APP", true);
        HBMMKV.INSTANCE.putLong("LAST_SHOW_RATE_ALERT_TIME", 0);
        assertFalse(HBRateAlert.Companion.tryToShowRateAlert(activity));
    }

    @Test
    public void fourStarsAreThankedAndEndThePrompts() {
        HBRateAlert.Companion.tryToShowRateAlert(activity);
        Dialog alert = ShadowDialog.getLatestDialog();
        // the intro lights the stars one by one, then clears them again
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds of main-looper time lets the intro finish, so every star starts unchecked.
        StarCheckView fourth = alert.findViewById(R.id.starCheckView4);
        assertFalse(fourth.isChecked());

        // Clicking the fourth star checks stars one to four and leaves the fifth unchecked, as the
        // next assertions show.
        fourth.performClick();
        assertTrue(((StarCheckView) alert.findViewById(R.id.starCheckView1)).isChecked());
        assertTrue(fourth.isChecked());
        assertFalse(((StarCheckView) alert.findViewById(R.id.starCheckView5)).isChecked());
        assertEquals("我们也喜欢您！", ((TextView) alert.findViewById(R.id.rateResultTitleTextView)).getText().toString());

        // Submitting a four-star rating shows a thank-you toast, closes the dialog and stores the
        // rated flag.
        alert.findViewById(R.id.rateButtonLayout).performClick();
        assertEquals("已收到您的评价，非常感谢~", ShadowToast.getTextOfLatestToast());
        assertFalse(alert.isShowing());
        assertTrue(HBMMKV.INSTANCE.getBoolean("HAD_RATE_APP", false));
    }

    @Test
    public void fiveStarsGoToTheMarketOrSayThereIsNone() {
        HBRateAlert.Companion.tryToShowRateAlert(activity);
        Dialog alert = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // Five stars send the user toward an app market. With none found, the alert shows a toast
        // and relabels its button, and it still records the app as rated.
        alert.findViewById(R.id.starCheckView5).performClick();
        // no store app on this device
        assertEquals("没有找到可用的应用市场", ShadowToast.getTextOfLatestToast());
        assertEquals("去应用市场评分", ((TextView) alert.findViewById(R.id.rateTextView)).getText().toString());
        assertTrue(HBMMKV.INSTANCE.getBoolean("HAD_RATE_APP", false));
    }
}
