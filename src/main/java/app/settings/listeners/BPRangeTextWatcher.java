/*
 * Keeps a blood-pressure range item in sync with an edit field. After each edit, text made only of
 * digits is parsed into the item's bpSys value, and other text leaves that value unchanged.
 */
package app.settings.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity;

public final class BPRangeTextWatcher implements TextWatcher {

    public final SettingBPRangeActivity.BpRangeItem target;

    public BPRangeTextWatcher(SettingBPRangeActivity.BpRangeItem target) {
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s == null ? null : s.toString();
        // The empty check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string, which parseInt would then reject.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            target.bpSys = Integer.parseInt(value);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
