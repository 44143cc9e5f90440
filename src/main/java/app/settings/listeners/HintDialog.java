/*
 * Notice dialog that closes when the user touches outside it; a constructor flag picks which of
 * two messages it shows.
 */
package app.settings.listeners;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseDialog;

/**
 * 登录提示对话框。
 */
public final class HintDialog extends BaseDialog {
    public final boolean showAlternate;

    public HintDialog(Context context, boolean showAlternate) {
        super(context);
        this.showAlternate = showAlternate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_got_it_notice);
        setCanceledOnTouchOutside(true);
        // True shows anony_hint_already and false shows anony_auto_to_upload_hint; both branches
        // write to the same text view.
        if (this.showAlternate) {
            ((TextView) findViewById(2131362093)).setText(getContext().getString(R.string.anony_hint_already));
        } else {
            ((TextView) findViewById(2131362093)).setText(getContext().getString(R.string.anony_auto_to_upload_hint));
        }
    }
}
