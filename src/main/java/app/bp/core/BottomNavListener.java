/*
 * Maps each bottom-bar menu item to a page index from MainActivity.tabIndex and moves the
 * ViewPager there; unknown items return false, which leaves them unselected.
 */
package app.bp.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;

/**
 * Bottom bar of MainActivity: each item shows its tab's page.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int page;
        int itemId = item.getItemId();
        // Items are matched by id, and each one resolves its page through the activity's tab names
        // rather than a fixed number.
        if (itemId == R.id.track) {
            page = activity.tabIndex("TAB_TRACK");
        } else if (itemId == R.id.knowledge) {
            page = activity.tabIndex("TAB_KNOWLEDGE");
        } else if (itemId == R.id.settings) {
            page = activity.tabIndex("TAB_SETTINGS");
        } else {
            return false;
        }
        // The page change listener selects the item again; the check stops the two from looping.
        if (activity.getViewpager().getCurrentItem() != page) {
            activity.getViewpager().setCurrentItem(page);
        }
        return true;
    }
}
