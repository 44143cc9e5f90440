package app.settings.listeners;

import android.content.Context;
import android.os.Bundle;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义加载对话框
 */
public final class LoadingDialog extends BaseDialog {

    public final boolean cancelable;

    public LoadingDialog(Context context) {
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);
        // A cancelable dialog closes on a tap outside or the back key, so the caller cannot count
        // on it staying up until dismiss() is called.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }
}
