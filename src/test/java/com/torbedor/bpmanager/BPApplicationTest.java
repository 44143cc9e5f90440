/*
 * Boots the app under Robolectric and checks three things. BPApplication is the application, both
 * base classes share one config, and the channel is the default. It also checks that the
 * agreed-policy flag written through HBPolicyHelper can be read straight back from the MMKV store.
 */
package com.torbedor.bpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.calvidex.cnframework.HBApplication;
import com.calvidex.cnframework.common.HBPolicyHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.util.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class BPApplicationTest {
    @Test
    public void bootsAndReadsBackWhatItStores() {
        Application app = RuntimeEnvironment.getApplication();
        // This runs the tasks the application posted to the main looper during start-up before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(app instanceof BPApplication);
        // both bases hold the same config; no channel is packed into the test APK
        assertTrue(HBApplication.config == AppContextHolder.Companion.getConfig());
        assertEquals("huawei", HBApplication.channelId);

        HBPolicyHelper.INSTANCE.setAgreedPolicy(true);
        // a fresh read: the store is opened anew from what was written
        MMKV.initialize(app);
        // This reads the store by its ID and key directly, without going through HBPolicyHelper.
        assertTrue(MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).getBoolean("MMKV_HAS_AGREED_POLICY", false));
        assertTrue(HBPolicyHelper.INSTANCE.getAgreedPolicy());
    }
}
