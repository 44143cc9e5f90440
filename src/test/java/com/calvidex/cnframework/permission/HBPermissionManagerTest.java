/*
 * Checks the permission manager's two-step request. The first request asks the system and records
 * that it asked. A second request while permission is still denied opens the app's details
 * settings screen with a toast instead. Granting then makes both checks pass.
 */
package com.calvidex.cnframework.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.calvidex.cnframework.HBActivity;
import com.calvidex.cnframework.mmkv.HBMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HBPermissionManagerTest {
    /**
     * Order matters, because assertArrayEquals compares the requested array element by element.
     */
    private static final String[] CALENDAR = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    @Test
    public void asksOnceThenSendsToTheSettingsScreen() {
        HBActivity activity = Robolectric.buildActivity(HBActivity.class).setup().get();
        Application app = activity.getApplication();
        HBPermissionManager manager = HBPermissionManager.INSTANCE;
        assertFalse(manager.isPermissionGranted(CALENDAR));

        manager.requestPermission(activity, CALENDAR);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(HBPermissionManager.PERMISSION_REQUEST_CODE, request.requestCode);
        assertArrayEquals(CALENDAR, request.requestedPermissions);
        // The manager records the request in HBMMKV under "requested." plus the permission name.
        assertTrue(HBMMKV.INSTANCE.getBoolean("requested." + Manifest.permission.READ_CALENDAR, false));
        // Robolectric records the system permission screen as a started activity, and reading it
        // also takes it off the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        // denied for good: the system dialog would not show again
        manager.requestPermission(activity, CALENDAR);
        // The same request object means no new system request was made.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals("请在系统设置中授予APP权限", ShadowToast.getTextOfLatestToast());
        // Nothing else was started after the settings screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(CALENDAR);
        // Granting through the shadow application makes both checks true.
        assertTrue(manager.isPermissionGranted(CALENDAR));
        assertTrue(manager.isCalendarPermissionGranted());
    }
}
