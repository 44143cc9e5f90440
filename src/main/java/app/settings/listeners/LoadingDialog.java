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

    public LoadingDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);
        // Tapping outside closes the dialog, so the caller cannot count on it staying up until
        // dismiss() is called.
        setCanceledOnTouchOutside(true);
    }
}
