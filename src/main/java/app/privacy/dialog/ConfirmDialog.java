/*
 * A generic two-button confirm dialog. The constructor takes the message, the confirm label and an
 * optional cancel label. onCreate puts them into the layout and attaches ConfirmClickListener and
 * CancelClickListener, which run the matching callbacks and then close the dialog depending on
 * dismissOnClick. The callbacks can be set at any time before a click, because the listeners read
 * them when the click happens.
 */
package app.privacy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends BaseDialog {
    public final String cancelButtonText;
    /**
     * Null by default, in which case tapping cancel only dismisses the dialog (when dismissOnClick
     * is true).
     */
    public Function0<Unit> cancelCallback;
    public final String confirmButtonText;
    public Function0<Unit> confirmCallback;
    /**
     * Shared by both buttons. When false, neither click closes the dialog, and closing is left to
     * the callbacks.
     */
    public boolean dismissOnClick;
    public final String descText;

    /**
     * The message and confirm label must be non-null, or the constructor throws. The cancel label
     * is not checked: null means the dialog has no cancel button.
     */
    public ConfirmDialog(Context context, String descText, String confirmButtonText, String cancelButtonText) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(descText, "descText");
        Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
        this.descText = descText;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
        this.dismissOnClick = true;
    }

    @Override // app.dialog.util.BaseDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558484);
        ((TextView) findViewById(2131362093)).setText(this.descText);
        ((TextView) findViewById(2131362044)).setText(this.confirmButtonText);
        ((TextView) findViewById(2131362044)).setOnClickListener(new ConfirmClickListener(this));
        // A null cancel label hides the cancel view with GONE, so it takes up no space and no
        // cancel listener is attached.
        if (this.cancelButtonText == null) {
            ((TextView) findViewById(2131361978)).setVisibility(8);
            return;
        }
        ((TextView) findViewById(2131361978)).setVisibility(0);
        ((TextView) findViewById(2131361978)).setText(this.cancelButtonText);
        ((TextView) findViewById(2131361978)).setOnClickListener(new CancelClickListener(this));
    }
}
