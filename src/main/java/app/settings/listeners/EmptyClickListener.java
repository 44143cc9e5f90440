/*
 * Provides one shared View.OnClickListener whose onClick has no effect; reuse instance instead of
 * creating new listeners.
 */
package app.settings.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Consumes the click without any action.
        int i = RateDialog.DEFAULT_VALUE;
    }
}
