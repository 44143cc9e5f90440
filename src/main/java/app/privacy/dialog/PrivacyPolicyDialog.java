/*
 * The privacy policy consent dialog shown on a BaseActivity. onCreate builds a titled,
 * non-cancelable layout. It attaches listeners for the terms link, the privacy link, the disagree
 * button and the agree button, each receiving this dialog so it can reach the activity and
 * dismissCallback. On one specific channel, an agree checkbox is shown with its own label text;
 * elsewhere the checkbox is hidden. This must match the check in AgreeClickListener.
 */
package app.privacy.dialog;

import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torbedor.bpmanager.R;

import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseActivity;
import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDialog extends BaseDialog {

    public final BaseActivity activity;
    /**
     * Run only by AgreeClickListener after agreement is stored. The disagree and reopen paths copy
     * it between dialogs so it is not lost.
     */
    public Function0<Unit> dismissCallback;

    public PrivacyPolicyDialog(BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
    }

    @Override // app.dialog.util.BaseDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558483);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        // The dialog cannot be closed by back or outside taps, so agreeing or declining are the
        // only ways to leave it.
        setCancelable(false);
        String string = this.activity.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.app_name)");
        ((AppCompatTextView) findViewById(2131362155)).setText(this.activity.getString(2131886637, string));
        ((AppCompatTextView) findViewById(2131362772)).setOnClickListener(new OpenTermsClickListener(this));
        ((AppCompatTextView) findViewById(2131362557)).setOnClickListener(new OpenPrivacyPolicyClickListener(this));
        ((AppCompatButton) findViewById(2131362114)).setOnClickListener(new DisagreeClickListener(this));
        // This must match the check in AgreeClickListener. If the box were hidden on the channel
        // where that check applies, the user could never agree. The label text also changes with
        // the channel.
        if (Intrinsics.areEqual(AppContextHolder.Companion.readChannel(), "xiaomi")) {
            ((CheckBox) findViewById(androidx.appcompat.R.id.checkbox)).setVisibility(0);
            ((AppCompatTextView) findViewById(2131362531)).setText(2131886565);
        } else {
            ((CheckBox) findViewById(androidx.appcompat.R.id.checkbox)).setVisibility(8);
            ((AppCompatTextView) findViewById(2131362531)).setText(2131886564);
        }
        ((AppCompatButton) findViewById(2131361902)).setOnClickListener(new AgreeClickListener(this));
    }
}
