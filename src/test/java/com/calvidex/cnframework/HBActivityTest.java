/*
 * Checks that a language change reaches an HBActivity that is not in front only when it resumes,
 * and that the activity is then recreated once as a new instance.
 */
package com.calvidex.cnframework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.calvidex.cnframework.mmkv.HBMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HBActivityTest {
    @Test
    public void languageChangeRecreatesOnNextResume() {
        ActivityController<HBActivity> controller = Robolectric.buildActivity(HBActivity.class).setup();
        HBActivity first = controller.get();
        controller.pause();

        // Signals a change to the language key, and the idle lets any posted reaction run.
        HBMMKV.INSTANCE.notifyChange(first, "MMKV_LANGUAGE_COUNTRY");
        ShadowLooper.idleMainLooper();
        // a hidden activity is not rebuilt; it waits for its return
        assertFalse(first.isDestroyed());

        controller.resume();
        ShadowLooper.idleMainLooper();
        // back in front: rebuilt once, as a new instance
        assertTrue(first.isDestroyed());
        // controller.get() now returns the recreated instance.
        assertNotSame(first, controller.get());
        assertFalse(controller.get().isDestroyed());
    }
}
