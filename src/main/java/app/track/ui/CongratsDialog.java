/*
 * Shows the success dialog after a record is saved. It plays a capped animation, counts how many
 * consecutive calendar days back from today have a record, and fills in a congratulation line and
 * a random tip. onCreate and dismiss run the same ad check: members never get ads; otherwise a
 * per-channel "ad_enable" flag from the shared ad config is used, then the top-level flag, and the
 * default is true. onCreate renders a native ad into the dialog, and dismiss destroys the shared
 * cached ads and loader before starting a fresh preload.
 */
package app.track.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvidex.cnframework.analytics.HBAnalyticsKt;
import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseDialog;
import app.ads.AdConfigHolder;
import app.net.UserSession;
import app.bp.track.storage.RecordHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.data.BPRecord;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Calendar;
import java.util.NoSuchElementException;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CongratsDialog extends BaseDialog {

    /**
     * Stored from the constructor and not invoked anywhere in this class's own code.
     */
    public final Function0<Unit> action;

    @Override
    public void dismiss() {
        super.dismiss();
        ((LottieAnimationView) findViewById(R.id.lottieAnim)).cancelAnimation();
        // Starts as true, so a missing config or a parse exception leaves ads enabled for
        // non-members.
        boolean adEnabled = true;
        if (UserSession.instance.isMember()) {
            adEnabled = false;
        } else {
            try {
                JSONObject jSONObject = AdConfigHolder.adConfig;
                if (jSONObject != null) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("channel");
                    // Looks up the "channel" object, then the entry keyed by the channel name that
                    // AppContextHolder reads.
                    JSONObject optJSONObject2 = optJSONObject == null ? null : optJSONObject.optJSONObject(AppContextHolder.Companion.readChannel());
                    // optBoolean with a true default returns a value whenever the channel entry
                    // exists, so the top-level flag is read only when that entry is absent. For
                    // example, with {"ad_enable":false,"channel":{"x":{}}} on channel x the result
                    // is true.
                    Boolean optBoolean = optJSONObject2 == null ? null : optJSONObject2.optBoolean("ad_enable", true);
                    if (optBoolean != null) {
                        adEnabled = optBoolean.booleanValue();
                    } else {
                        JSONObject jSONObject2 = AdConfigHolder.adConfig;
                        adEnabled = jSONObject2 != null ? jSONObject2.optBoolean("ad_enable", true) : true;
                    }
                }
            } catch (Exception e) {
                HBAnalyticsKt.reportException(e);
            }
        }
        if (adEnabled) {
            NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
            // Each cached ad is destroyed before the list is cleared, so the shared cache holds no
            // released ads.
            for (GMNativeAd gMNativeAd : NativeAdManager.cachedAds) {
                gMNativeAd.destroy();
            }
            NativeAdManager.cachedAds.clear();
            GMUnifiedNativeAd gMUnifiedNativeAd = NativeAdManager.unifiedAd;
            if (gMUnifiedNativeAd != null) {
                gMUnifiedNativeAd.destroy();
            }
            // Preload only, with no activity or container. The cache was just emptied, so
            // showNativeAd goes down its load path and keeps the result cached for the next
            // screen.
            NativeAdManager.showNativeAdDefault$default(NativeAdManager.INSTANCE, true, null, null, 6);
        }
    }

    public CongratsDialog(Context context, Function0<Unit> function0) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function0, "action");
        this.action = function0;
    }

    @Override // app.dialog.util.BaseDialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_success_record);
        ((LottieAnimationView) findViewById(R.id.lottieAnim)).setMaxFrame(100);
        ((LottieAnimationView) findViewById(R.id.lottieAnim)).playAnimation();
        // Cursor that starts at the current moment and moves back one day for each matched day.
        Calendar instance = Calendar.getInstance();
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        // Counts consecutive days with a record, going back from today
        int streakDays = 0;
        // Walks newest first, which relies on RecordHelper.records being ordered oldest to newest.
        for (BPRecord bPRecord : (AbstractList<BPRecord>) (AbstractList) kotlin.collections.CollectionsKt.reversed(RecordHelper.records)) {
            long timeInMillis = instance.getTimeInMillis();
            long recordTime = bPRecord.time;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Days are compared as yyyy-MM-dd strings in the default time zone. A match moves the
            // cursor back one day (field 5 is Calendar.DATE). Example at today 10:00 with records
            // today 9:00, today 8:00 and yesterday 12:00: the first gives streak 1 and moves the
            // cursor to yesterday 10:00. Today 8:00 is later than the cursor, so it is skipped.
            // Yesterday 12:00 matches and gives 2. A record older than the cursor's day stops the
            // count at the gap.
            if (Intrinsics.areEqual(simpleDateFormat.format(Long.valueOf(timeInMillis)), simpleDateFormat.format(Long.valueOf(recordTime)))) {
                instance.add(5, -1);
                streakDays++;
            } else if (bPRecord.time < instance.getTimeInMillis()) {
                break;
            }
        }
        // Zero or one day shows the generic message instead of a streak.
        if (streakDays <= 1) {
            ((AppCompatTextView) findViewById(R.id.tvDesc)).setText(getContext().getResources().getString(R.string.congrats_for_record));
        } else {
            SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.keep_record_3_days, Integer.valueOf(streakDays)));
            // Bolds and enlarges the characters from index 5 to 5 plus the digit count, so the
            // formatted string must place the number at index 5. A streak of 12 styles characters
            // 5 to 7. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the size is 22 in dip units.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, String.valueOf(streakDays).length() + 5, 33);
            spannableString.setSpan(new AbsoluteSizeSpan(22, true), 5, String.valueOf(streakDays).length() + 5, 33);
            ((AppCompatTextView) findViewById(R.id.tvDesc)).setText(spannableString);
        }
        String[] stringArray = getContext().getResources().getStringArray(R.array.record_success_desc);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…rray.record_success_desc)");
        kotlin.random.Random random = kotlin.random.Random.Default;
        // Fails fast on an empty tip array rather than calling nextInt with a bound of zero.
        if (stringArray.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        ((AppCompatTextView) findViewById(R.id.tvSubTitle)).setText(Intrinsics.stringPlus("小贴士：", stringArray[random.nextInt(stringArray.length)]));
        ((AppCompatButton) findViewById(R.id.dismissDialog)).setOnClickListener(new CongratsDismissClickListener(this));
        boolean adEnabled = true;
        if (UserSession.instance.isMember()) {
            adEnabled = false;
        } else {
            try {
                JSONObject jSONObject = AdConfigHolder.adConfig;
                if (jSONObject != null) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("channel");
                    JSONObject optJSONObject2 = optJSONObject == null ? null : optJSONObject.optJSONObject(AppContextHolder.Companion.readChannel());
                    Boolean optBoolean = optJSONObject2 == null ? null : optJSONObject2.optBoolean("ad_enable", true);
                    if (optBoolean != null) {
                        adEnabled = optBoolean.booleanValue();
                    } else {
                        JSONObject jSONObject2 = AdConfigHolder.adConfig;
                        adEnabled = jSONObject2 != null ? jSONObject2.optBoolean("ad_enable", true) : true;
                    }
                }
            } catch (Exception e) {
                HBAnalyticsKt.reportException(e);
            }
        }
        if (adEnabled) {
            // Passes preloadOnly false, so a cached ad is rendered at once, or a new load renders
            // into adContainer when it arrives.
            NativeAdManager.INSTANCE.showNativeAd(false, getOwnerActivity(), (FrameLayout) findViewById(R.id.adContainer));
        }
        // Logged on every creation, whether or not an ad is shown.
        MobclickAgent.onEvent(getContext(), "congrats_alert", "viewed");
    }
}
