/*
 * Dialog for choosing the app's text scale. On creation it inflates the font-size layout and logs
 * whether the system font scale is exactly 1.0. It then preselects the radio button that matches
 * the app's current scale. Finally it wires the confirm and close controls to listeners that
 * receive this dialog. Applying the chosen scale is left to those listeners.
 */
package app.settings.listeners;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.torbedor.bpmanager.R;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseDialog;
import com.torbedor.bpmanager.BaseActivity;

/**
 * 字号修改对话框。
 */
public final class FontSizeDialog extends BaseDialog {

    public FontSizeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.edit_text_size_dialog);
        float fontScale = AppContextHolder.Companion.getContext().getResources().getConfiguration().fontScale;
        // This is an exact float comparison. At a system scale of 1.0, the normal option would
        // pick the same scale as the as-system option, so the normal option is removed with GONE
        // (8).
        if (fontScale == 1.0f) {
            ((RadioButton) findViewById(R.id.radioFontNormal)).setVisibility(8);
            Context context = getContext();
            MobclickAgent.onEvent(context, "text_size_setting", "system_font_nochange");
        } else {
            Context context = getContext();
            MobclickAgent.onEvent(context, "text_size_setting", "system_font_changed");
        }
        float textScale = BaseActivity.getFontScale();
        // The as-system check runs first and wins, so with system 1.25 and app 1.25 the as-system
        // button is checked, not large. A scale matching no branch, such as 1.1, leaves every
        // button unchecked.
        if (textScale == AppContextHolder.Companion.getContext().getResources().getConfiguration().fontScale) {
            ((RadioButton) findViewById(R.id.radioFontAsSystem)).setChecked(true);
        } else if (textScale == 1.0f) {
            ((RadioButton) findViewById(R.id.radioFontNormal)).setChecked(true);
        } else if (textScale == 1.25f) {
            ((RadioButton) findViewById(R.id.radioFontLarge)).setChecked(true);
        } else if (textScale == 1.5f) {
            ((RadioButton) findViewById(R.id.radioFontLargest)).setChecked(true);
        }
        ((AppCompatButton) findViewById(R.id.btnConfirm)).setOnClickListener(new TextSizeClickListener2(this));
        ((AppCompatImageView) findViewById(R.id.btnClose)).setOnClickListener(new TextSizeCloseListener(this));
        Context viewedContext = getContext();
        MobclickAgent.onEvent(viewedContext, "text_size_setting", "viewed");
    }
}
