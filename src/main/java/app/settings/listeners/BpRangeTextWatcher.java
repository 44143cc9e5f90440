/*
 * Copies each edit of a text field into the bpDia field of the BpRangeItem it was built with, but
 * only once the text is non-empty and all digits.
 */
package app.settings.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity.BpRangeItem;

import kotlin.jvm.internal.Intrinsics;

public final class BpRangeTextWatcher implements TextWatcher {
    public final BpRangeItem host;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public BpRangeTextWatcher(BpRangeItem bpRangeItem) {
        this.host = bpRangeItem;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = null;
        if (editable != null) {
            str = editable.toString();
        }
        // Empty, null or non-digit text (a minus sign, say) is skipped, so bpDia keeps its last
        // value; a digit string beyond int range still makes parseInt throw.
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
            BpRangeItem bpRangeItem = this.host;
            Intrinsics.checkNotNull(str);
            bpRangeItem.bpDia = Integer.parseInt(str);
        }
    }
}
