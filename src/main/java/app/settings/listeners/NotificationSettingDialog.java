/*
 * Dialog that plays a Lottie animation, shows a caller-supplied title and description, and wires a
 * confirm button and a close icon to their listeners. onCreate also logs a viewed analytics event,
 * and a dismiss callback cancels the animation. The Boolean action is stored, but nothing in this
 * class invokes it.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torbedor.bpmanager.R;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 落实通知提醒的自定义对话框
 */
public final class NotificationSettingDialog extends BaseDialog {

    public final String title;
    public final String desc;
    /**
     * Kept for other code that has access to the dialog; this class never calls it.
     */
    public final Function1<Boolean, Unit> action;

    /**
     * All four arguments must be non-null; a null throws before any field is set.
     */
    public NotificationSettingDialog(Context context, String title, String desc, Function1<? super Boolean, Unit> action) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(action, "action");
        this.title = title;
        this.desc = desc;
        // The cast narrows the accepted ? super Boolean type to the field's exact type; it is
        // unchecked and has no runtime effect.
        this.action = (Function1<Boolean, Unit>) action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_notification_setting);

        ((LottieAnimationView) findViewById(R.id.view_animator)).playAnimation();

        ((AppCompatTextView) findViewById(R.id.tvContent)).setText(title);
        ((AppCompatTextView) findViewById(R.id.tvDesc)).setText(desc);
        ((AppCompatButton) findViewById(R.id.btnConfirm)).setOnClickListener(new NotifyGoToSettingListener(this));
        ((AppCompatImageView) findViewById(R.id.ivClose)).setOnClickListener(new NotifyCloseListener(this));

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("notification_setting_alert", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        // Runs in onCreate, so the view event is logged when the dialog is first built, not on
        // every later show.
        MobclickAgent.onEvent(context, "notification_setting_alert", "viewed");

        // On dismiss, stops the animation that onCreate started.
        setDismissCallback(new DismissCallback());
    }

    /**
     * Dismiss listener body handed to BaseDialog; as an inner class, it reaches the outer dialog's
     * views through the implicit outer reference.
     */
    final class DismissCallback extends Lambda implements Function1 {
        DismissCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((DialogInterface) o, "it");

            ((LottieAnimationView) findViewById(R.id.view_animator)).cancelAnimation();
            return Unit.INSTANCE;
        }
    }
}
