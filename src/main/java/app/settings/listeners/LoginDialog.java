/*
 * Login prompt dialog built on BaseDialog from the dialog_login layout. Its close image dismisses
 * it through AlertDismissListener, and its login text hands this dialog to
 * WeChatLoginClickListener.
 */
package app.settings.listeners;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoginDialog extends BaseDialog {
    public LoginDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the lookups that follow, or they would find no
        // views.
        setContentView(R.layout.dialog_login);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new AlertDismissListener(this));
        ((TextView) findViewById(R.id.login)).setOnClickListener(new WeChatLoginClickListener(this));
    }
}
