/*
 * Checks that the Home fragment's tab strip and ViewPager2 are rebuilt from the home-function
 * switches saved in HBMMKV. All three optional functions are enabled in storage before the
 * fragment is hosted. save then drives HomeFuncSettingAlert as a user would, turning them off step
 * by step. Blood pressure stays first in every case, and after a change the selection falls back
 * to it.
 */
package com.torbedor.bpmanager.modules.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.google.android.material.tabs.TabLayout;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.mine.alert.HomeFuncSettingAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The later version's Home tab, hosted in MainActivity: its sub-tabs follow the home-function switches. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Joins the tab texts, each followed by a bar, so four tabs read as a|b|c|d| and any change of
     * order fails the comparison.
     */
    private static String tabs(TabLayout tabLayout) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.append(tabLayout.getTabAt(i).getText()).append('|');
        }
        return names.toString();
    }

    private static void save(MainActivity activity, boolean bloodSugar, boolean heartRate, boolean weight) {
        HomeFuncSettingAlert alert = new HomeFuncSettingAlert(activity);
        // Shown before the switches are looked up, since the dialog's views exist only once it is
        // shown.
        alert.show();
        ((CompoundButton) alert.findViewById(R.id.bloodsugarToggleSwitch)).setChecked(bloodSugar);
        ((CompoundButton) alert.findViewById(R.id.heartrateToggleSwitch)).setChecked(heartRate);
        ((CompoundButton) alert.findViewById(R.id.weightToggleSwitch)).setChecked(weight);
        alert.findViewById(R.id.confirmButton).performClick();
        // Runs what the confirm posted, so the fragment has rebuilt its tabs before the caller
        // checks them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void subTabsFollowTheHomeFunctionSwitches() {
        for (String func : new String[]{"BLOODSUGAR", "HEARTRATE", "WEIGHT"}) {
            // Written before the fragment is created, so its first set of tabs has all four pages.
            HBMMKV.INSTANCE.putBoolean("MMKV_HOME_FUNC_" + func + "_ENABLE", true);
        }
        HomeFragment fragment = new HomeFragment();
        MainActivity activity = MainActivityTest.host(fragment).get();
        View root = fragment.requireView();
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        ViewPager2 pager = root.findViewById(R.id.viewPager);

        String bp = activity.getString(R.string.bloodpressure), bs = activity.getString(R.string.bloodsugar);
        String hr = activity.getString(R.string.heartrate), weight = activity.getString(R.string.weight);
        assertEquals(bp + "|" + bs + "|" + hr + "|" + weight + "|", tabs(tabLayout));
        tabLayout.getTabAt(3).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(3, pager.getCurrentItem());

        // heart rate switched off: weight moves up to the third place and blood pressure is current again
        save(activity, true, false, true);
        assertEquals(bp + "|" + bs + "|" + weight + "|", tabs(tabLayout));
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, tabLayout.getSelectedTabPosition());
        tabLayout.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());

        // only blood pressure left: a plain title replaces the tab strip
        save(activity, false, false, false);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, tabLayout.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.titleLayout).getVisibility());
    }
}
