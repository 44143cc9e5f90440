/*
 * Drives the remove-ads screen for a user with no membership. A purchase tap asks for login, and a
 * back press asks to confirm leaving. A WeChat login completed against the test server then brings
 * up the pay-method sheet on its own. Confirming a payment without WeChat installed shows a toast
 * and leaves the user a non-member. Choreographer frames are paused, so the waits advance the main
 * looper one frame at a time while polling their condition.
 */
package com.torbedor.bpmanager.modules.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.calvidex.cnframework.request.HBRequestManager;
import com.calvidex.cnframework.user.UserInfo;
import com.calvidex.cnframework.user.UserInfoManager;
import com.calvidex.cnframework.weixin.HBWXEntryActivity;
import com.calvidex.cnframework.weixin.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.ad.alert.PayWayAlert;
import com.torbedor.bpmanager.modules.mine.alert.HuaweiLoginAlert;
import com.torbedor.bpmanager.modules.mine.alert.LoginAlert;
import com.calvidex.cnframework.HBApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.TestServer;

/** The later version's remove-ads screen for a user who is no member. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // TestServer is obtained once before the test, so the login and order requests below have
        // a server to reach.
        TestServer.get();
    }

    /** One frame's time passes; a view's layout, and what waits behind it on the main thread, goes on. */
    private static boolean frame() {
        // Returns true so it can lead an && condition, advancing one 16 ms frame each time the
        // await checks.
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        return true;
    }

    @Test
    public void purchaseAsksForLoginThenOffersThePayWaysAndTheOrderStaysUnpaid() throws Exception {
        // the price button pulses for ever: frames come only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        // no one is logged in (set here, no logout request left in flight)
        UserInfoManager.INSTANCE.setUserInfo(new UserInfo());
        // With an empty cookie and an empty UserInfo, the screen starts with no one logged in.
        HBRequestManager.INSTANCE.setCookie("");
        // The "from" extra names the settings row the screen was opened from.
        ActivityController<RemoveAdsActivity> controller = Robolectric.buildActivity(RemoveAdsActivity.class,
                new Intent().putExtra("from", "setting_remove_ad")).setup();
        RemoveAdsActivity activity = controller.get();

        // leaving is questioned while no membership is bought
        activity.findViewById(R.id.purchaseButtonLayout).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // The login dialog type depends on the channel: the huawei channel shows HuaweiLoginAlert,
        // and any other shows LoginAlert.
        assertTrue(String.valueOf(login), "huawei".equals(HBApplication.Companion.getChannelId()) ? login instanceof HuaweiLoginAlert : login instanceof LoginAlert);
        ShadowDialog.getLatestDialog().dismiss();
        // The back press raises RemoveAdsBackAlert instead of finishing, since no membership has
        // been bought.
        activity.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back instanceof RemoveAdsActivity.RemoveAdsBackAlert);
        assertFalse(activity.isFinishing());
        back.dismiss();

        // WeChat login: the pay sheet follows on its own
        WXManager.INSTANCE.setWxLoginState("wx_login_state_ads");
        // HBWXEntryActivity receives the auth response whose state matches the one set just above.
        HBWXEntryActivity entry = Robolectric.buildActivity(HBWXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wx_login_state_ads";
        resp.code = "wx-code-ads";
        entry.onResp(resp);
        // Each check moves one frame and then asks whether the login has landed, so the pulsing
        // price button cannot keep the looper from ever going idle.
        TestServer.await(() -> frame() && UserInfoManager.INSTANCE.isLogin());
        ShadowLooper.idleMainLooper();
        // Once logged in, the screen shows the pay-method sheet without any further tap.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof PayWayAlert);

        Dialog payWay = ShadowDialog.getLatestDialog();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        payWay.findViewById(R.id.confirmTextView).performClick();
        // The confirm tap sends the order, and the wait ends when the not-installed toast appears.
        TestServer.await(() -> frame() && "您的设备没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
        // The order stays unpaid, so the identity label still shows the unregistered text.
        assertEquals(activity.getString(R.string.vip_unregistered), ((android.widget.TextView) activity.findViewById(R.id.userIdentityTextView)).getText().toString());
    }
}
