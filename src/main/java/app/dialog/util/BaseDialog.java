/*
 * AlertDialog base that drops the themed window background and ignores taps outside the dialog.
 */
package app.dialog.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // An empty BitmapDrawable replaces the window background, so only the content view's
            // own background shows.
            window.setBackgroundDrawable(new BitmapDrawable());
        }
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("PrivateApi")
    public final void setDismissCallback(Function1<? super DialogInterface, Unit> listener) {
        // Replaces any dismiss listener set earlier; the Kotlin callback is passed through
        // DialogDismissListener.
        setOnDismissListener(new DialogDismissListener(listener));
    }
}
