/*
 * Applies the font size picked in FontSizeDialog when the view it is attached to is tapped. The
 * checked radio button maps to a scale passed to BaseActivity.setFontScale. A text_size_setting
 * event records which option was chosen, and the dialog is dismissed either way.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.torbedor.bpmanager.R;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.AppContextHolder;
import com.torbedor.bpmanager.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeClickListener2 implements View.OnClickListener {
    public final FontSizeDialog dialog;

    public TextSizeClickListener2(FontSizeDialog fontSizeDialog) {
        this.dialog = fontSizeDialog;
    }

    @Override
    public final void onClick(View view) {
        FontSizeDialog fontSizeDialog = this.dialog;
        Intrinsics.checkNotNullParameter(fontSizeDialog, "this$0");
        Context context;
        String str;
        // The fixed options map to 1.5, 1.25 and 1.0. The system option copies fontScale from the
        // application context's current configuration, so a device set to 1.15 passes 1.15.
        switch (((RadioGroup) fontSizeDialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId()) {
            case R.id.radioFontLargest:
                BaseActivity.setFontScale(1.5f);
                context = fontSizeDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                str = "checked_big";
                break;
            case R.id.radioFontLarge:
                BaseActivity.setFontScale(1.25f);
                context = fontSizeDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                str = "checked_medium";
                break;
            case R.id.radioFontNormal:
                BaseActivity.setFontScale(1.0f);
                context = fontSizeDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                str = "checked_normal";
                break;
            case R.id.radioFontAsSystem:
                BaseActivity.setFontScale(AppContextHolder.Companion.getContext().getResources().getConfiguration().fontScale);
                context = fontSizeDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                str = "checked_system";
                break;
            // getCheckedRadioButtonId gives -1 when nothing is checked; that, and any other
            // unlisted id, dismisses the dialog without changing the scale or logging.
            default:
                fontSizeDialog.dismiss();
                return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("text_size_setting", "eventId");
        Intrinsics.checkNotNullParameter(str, "eventValue");
        // The event value is the checked_* label picked in the matching case above.
        MobclickAgent.onEvent(context, "text_size_setting", str);
        fontSizeDialog.dismiss();
    }
}
