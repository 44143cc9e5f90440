/*
 * Settings screen hosted by MainActivity. onAttach keeps the host, and onViewCreated registers
 * with EventBus, fills in the version line, wires each row and the ongoing-notification switch,
 * then draws the account card. onResume resyncs the switch, refreshes the feedback badge and logs
 * a view event. Login and membership events from EventBus redraw the card. Views come from
 * findViewByIdCached, and its cache lasts only as long as the view, since onDestroyView
 * unregisters from EventBus and clears it.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.EventTracker;
import app.net.LoginSuccessEvent;
import app.net.MemberUpdateEvent;
import app.net.UserSession;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SettingsFragment extends Fragment {
    public static final int defaultValue;
    /**
     * Host activity, set in onAttach; the methods throw the Kotlin uninitialized-property
     * exception when it is still null.
     */
    public MainActivity activity;
    public boolean pendingToast;
    /**
     * View lookups by resource id for the current view hierarchy; it is cleared in onDestroyView
     * so a recreated view never gets stale views.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    static {
        defaultValue = 0;
    }

    /**
     * Draws the account card from static UserSession state. Logged-in users get their avatar and
     * nickname; others get the default head and a login prompt. Then either the member row or the
     * become-member row is shown. Each call resets visibility and click listeners, so the EventBus
     * handlers can call it any number of times.
     */
    public final void updateUserCard() {
        UserSession userSession = UserSession.instance;
        String str;
        TextView textView;
        if (userSession.isLoggedIn()) {
            // Glide refuses loads on a detached fragment, so this throws a NullPointerException
            // with that message first when getContext is null.
            Objects.requireNonNull(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            // The placeholder shows until the head image arrives, and DiskCacheStrategy.ALL keeps
            // both the source and the transformed image on disk.
            RequestBuilder builder = Glide.with(this).load(UserSession.userInfo.headImgUrl);
            ((RequestBuilder) ((RequestBuilder) builder.placeholder(R.drawable.arkhom_default_head)).diskCacheStrategy(DiskCacheStrategy.ALL)).into((RoundedImageView) findViewByIdCached(R.id.avator));
            textView = (AppCompatTextView) findViewByIdCached(R.id.username_text_view);
            str = UserSession.userInfo.nickName;
        } else {
            ((RoundedImageView) findViewByIdCached(R.id.avator)).setImageResource(R.drawable.arkhom_default_head);
            textView = (AppCompatTextView) findViewByIdCached(R.id.username_text_view);
            str = getResources().getString(R.string.click_to_login);
        }
        textView.setText(str);
        if (userSession.isMember()) {
            ((LinearLayout) findViewByIdCached(R.id.vip_info_layout)).setVisibility(View.VISIBLE);
            // memberType 1 gets a fixed string instead of a countdown. Otherwise, days left are
            // (expiry − now) / 86,400,000 using integer division, plus 1. An expiry 36 hours away
            // gives 129,600,000 / 86,400,000 = 1, shown as 2 days; one 10 hours away gives 0,
            // shown as 1.
            if (UserSession.userInfo.memberType == 1) {
                ((TextView) findViewByIdCached(R.id.vip_expired_date)).setText("终身会员");
            } else {
                ((TextView) findViewByIdCached(R.id.vip_expired_date)).setText(((((long) UserSession.userInfo.memberExpiredDate) - System.currentTimeMillis()) / ((long) 86400000)) + 1 + "天");
            }
            ((LinearLayout) findViewByIdCached(R.id.vip_info_layout)).setOnClickListener(new RemoveAdsClickListener(this));
            ((ConstraintLayout) findViewByIdCached(R.id.become_member_layout)).setVisibility(View.GONE);
            // Clearing the hidden row's listener means a redraw after becoming a member leaves no
            // stale handler; the return skips the non-member layout below.
            findViewByIdCached(R.id.become_member_layout).setOnClickListener(null);
            return;
        }
        ((LinearLayout) findViewByIdCached(R.id.vip_info_layout)).setVisibility(View.GONE);
        ((ConstraintLayout) findViewByIdCached(R.id.become_member_layout)).setVisibility(View.VISIBLE);
        findViewByIdCached(R.id.become_member_layout).setOnClickListener(new RemoveAdClickListener(this));
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register in onViewCreated. Without it, EventBus would call
        // updateUserCard on a destroyed view, and the next onViewCreated would throw because
        // EventBus rejects a second register of the same subscriber.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch shows on only when the system allows notifications and the stored preference
        // (default true) is on. NotificationToggleListener is already attached, so a value that
        // differs from the current one fires it with the same effects as a tap.
        SwitchCompat switchCompat = (SwitchCompat) findViewByIdCached(R.id.enable_ongoing_notification);
        MainActivity activity = this.activity;
        if (activity != null) {
            Intrinsics.checkNotNullParameter((Context) activity, "context");
            boolean z = false;

            if (NotificationManagerCompat.from((Context) activity).areNotificationsEnabled()) {
                Intrinsics.checkNotNullParameter("MMKV_ENABLE_ONGOING_NOTIFICATION", "key");
                MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
                Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
                if (mmkv.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)) {
                    z = true;
                }
            }
            switchCompat.setChecked(z);
            // Show the feedback badge only while there are unread replies
            FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
                @Override
                public void onSuccess(final int unreadCount) {
                    View findViewById = SettingsFragment.this.findViewByIdCached(R.id.feedback_fragment_item_info_promt);
                    if (findViewById != null) {
                        findViewById.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onError(final int i, final String str) {
                    View findViewById = SettingsFragment.this.findViewByIdCached(R.id.feedback_fragment_item_info_promt);
                    if (findViewById != null) {
                        findViewById.setVisibility(View.GONE);
                    }
                }
            });
            MainActivity activity2 = this.activity;
            if (activity2 != null) {
                EventTracker.trackEvent(activity2, "context", "settings_fragment", "eventId", "viewed", "eventValue", activity2, "settings_fragment", "viewed");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // All setup sits in one try so that the checked NameNotFoundException from getPackageInfo,
        // and any other throwable, leaves through sneakyThrow unchanged.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            // Registered before the card is drawn, so a login or member event arriving later
            // redraws it.
            EventBus.getDefault().register(this);
            Activity activity = this.activity;
            if (activity != null) {
                String str = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                TextView textView = (TextView) findViewByIdCached(R.id.version_text_view);
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    String string = activity2.getString(R.string.version);
                    Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.version)");
                    // The version resource is a format string and versionName is its single
                    // argument: a format like "Version %s" with 1.2 gives "Version 1.2".
                    String format = String.format(string, Arrays.copyOf(new Object[]{str}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textView.setText(format);
                    ((ConstraintLayout) findViewByIdCached(R.id.about_layout)).setOnClickListener(new UserInfoClickListener(this));
                    ((LinearLayout) findViewByIdCached(R.id.fast_share_layout)).setOnClickListener(new ShareAppListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.importRecord)).setOnClickListener(new RestoreRecordsListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.pdf_export)).setOnClickListener(new ExportRecordListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.pdf_template)).setOnClickListener(new BackupClickListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.bp_range)).setOnClickListener(new BpRangeClickListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.reminder)).setOnClickListener(new MeasureRemindClickListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.fontSize)).setOnClickListener(new TextSizeClickListener(this));
                    ((RelativeLayout) findViewByIdCached(R.id.importHelp)).setOnClickListener(new ImportHelpClickListener(this));
                    // The switch is set before its listener is attached below, so this initial
                    // setChecked does not trigger NotificationToggleListener.
                    SwitchCompat switchCompat = (SwitchCompat) findViewByIdCached(R.id.enable_ongoing_notification);
                    MainActivity activity3 = this.activity;
                    if (activity3 != null) {
                        Intrinsics.checkNotNullParameter(activity3, "context");
                        boolean z = false;
                        if (NotificationManagerCompat.from((Context) activity3).areNotificationsEnabled()) {
                            Intrinsics.checkNotNullParameter("MMKV_ENABLE_ONGOING_NOTIFICATION", "key");
                            MMKV mmkv2 = MMKV.mmkvWithID("hbmmkv_file_default", 2);
                            Intrinsics.checkNotNullExpressionValue(mmkv2, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
                            if (mmkv2.getBoolean("MMKV_ENABLE_ONGOING_NOTIFICATION", true)) {
                                z = true;
                            }
                        }
                        switchCompat.setChecked(z);
                        ((SwitchCompat) findViewByIdCached(R.id.enable_ongoing_notification)).setOnCheckedChangeListener(new NotificationToggleListener(this));
                        ((LinearLayout) findViewByIdCached(R.id.live_chat_layout)).setOnClickListener(ServiceChatClickListener.instance);
                        ((LinearLayout) findViewByIdCached(R.id.rate_app_layout)).setOnClickListener(new RateClickListener(this));
                        ((LinearLayout) findViewByIdCached(R.id.fb_layout)).setOnClickListener(new FeedbackClickListener(this));
                        ((LinearLayout) findViewByIdCached(R.id.fb_exported)).setOnClickListener(new PillRemindClickListener(this));
                        ((LinearLayout) findViewByIdCached(R.id.guide_layout)).setOnClickListener(new PolicyClickListener(this));
                        ((LinearLayout) findViewByIdCached(R.id.platform_hot_topic)).setOnClickListener(new WebServiceClickListener(this));
                        updateUserCard();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Looks the view up in the fragment's root view and caches it by id
    public View findViewByIdCached(int i) {
        // A null result is not cached, so lookups before the view exists, or for ids absent from
        // the layout, return null and are retried on each call.
        View view = this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            view = view2 == null ? null : view2.findViewById(i);
            if (view != null) {
                this.viewCache.put(i, view);
            }
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any host other than
        // MainActivity.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginSuccessEvent loginSuccessEvent) {
        Intrinsics.checkNotNullParameter(loginSuccessEvent, "event");
        updateUserCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MemberUpdateEvent memberUpdateEvent) {
        Intrinsics.checkNotNullParameter(memberUpdateEvent, "event");
        updateUserCard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before the toast, so the toast shows once for each time the flag is
        // set.
        if (this.pendingToast) {
            this.pendingToast = false;
            Activity activity = this.activity;
            if (activity != null) {
                Toast.makeText((Context) activity, activity.getString(R.string.reminder_text), Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    // Rethrows a checked exception (from getPackageInfo) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
