/*
 * A non-cancelable dialog shown after the user declines the privacy policy. Its title is the app
 * name formatted into a string resource. One button reopens a new PrivacyPolicyDialog, carrying
 * the dismiss callback over; the other finishes the activity. The two buttons are the only way
 * out, because back and outside taps are disabled.
 */
package app.privacy.dialog;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseActivity;
import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmDialog extends BaseDialog {

    public final BaseActivity activity;
    /**
     * Set by DisagreeClickListener before the dialog is shown. It is never run here, only
     * forwarded to the reopened policy dialog.
     */
    public Function0<Unit> dismissCallback;

    public ExitConfirmDialog(BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
    }

    @Override // app.dialog.util.BaseDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558481);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        // With this off, back presses and outside taps cannot close the dialog, so the user must
        // pick one of the two buttons.
        setCancelable(false);
        // The app name is read at creation time and passed as the format argument of the title
        // string.
        String string = this.activity.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.app_name)");
        ((AppCompatTextView) findViewById(R.id.title)).setText(this.activity.getString(2131886525, string));
        ((AppCompatButton) findViewById(2131361902)).setOnClickListener(new OpenPolicyDialogClickListener(this));
        ((AppCompatButton) findViewById(2131362114)).setOnClickListener(new CloseAppClickListener(this));
    }
}
