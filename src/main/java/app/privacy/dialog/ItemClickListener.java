/*
 * Callback contract for a click that reports the clicked view together with an int.
 */
package app.privacy.dialog;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int i);
}
