/*
 * Checks how UserInfoManager derives login and membership from the UserInfo it is given, and what
 * logout clears. It then runs a full WeChat login and member purchase against the shared test
 * server. The login starts by handing HBWXEntryActivity a SendAuth response that carries the state
 * WXManager was given. TestServer.await then waits out each server round trip. Logout events are
 * counted through an EventBus subscription on this test object, which is registered only around
 * the logout call.
 */
package com.calvidex.cnframework.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.calvidex.cnframework.request.HBRequestManager;

import com.calvidex.cnframework.HBActivity;
import com.calvidex.cnframework.weixin.HBWXEntryActivity;
import com.calvidex.cnframework.weixin.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.PayChannel;
import app.net.TestServer;
import server.BpManagerServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {
    /**
     * This counts HBEventLogout events received while this object is registered on the default
     * EventBus.
     */
    private int logouts;

    /** The app reads the server address when it boots: the server comes first. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    /**
     * EventBus calls this once for each posted HBEventLogout.
     */
    @Subscribe
    public void onLogout(HBEventLogout event) {
        logouts++;
    }

    @Test
    public void membershipFollowsTheMemberTypeAndLogoutClearsIt() {
        // MEMBER_TYPE_NOT gives a normal user who is not a member.
        UserInfoManager.INSTANCE.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_NOT, 0, 0));
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
        assertTrue(UserInfoManager.INSTANCE.isNormalUser());

        HBRequestManager.INSTANCE.setCookie("sid=7");
        // This is a time-limited membership that ends one day ahead (86,400,000 ms). With the
        // cookie set, the user also counts as logged in.
        UserInfoManager.INSTANCE.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_TIME_LIMIT, System.currentTimeMillis() + 86_400_000L, 0));
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        assertTrue(UserInfoManager.INSTANCE.isMemberUser());
        assertFalse(UserInfoManager.INSTANCE.isPermanentMemberUser());
        // the flags are what the rest of the app reads
        assertTrue(HBMMKV.INSTANCE.getBoolean(UserInfoManager.MMKV_IS_MEMBER_USER, false));

        // The permanent type makes isPermanentMemberUser true even with a zero end time.
        UserInfoManager.INSTANCE.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_PERMANENT, 0, 0));
        assertTrue(UserInfoManager.INSTANCE.isPermanentMemberUser());

        // The subscriber is registered only for the logout. The finally block unregisters it even
        // if logout throws, so no subscriber is left behind.
        EventBus.getDefault().register(this);
        try {
            // no server answers here: the device forgets the user all the same
            UserInfoManager.INSTANCE.logout();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one logout event was posted.
        assertEquals(1, logouts);
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
        assertFalse(UserInfoManager.INSTANCE.isPermanentMemberUser());
        // Logout also empties the stored cookie.
        assertEquals("", HBRequestManager.INSTANCE.getCookie());
    }

    @Test
    public void weixinLoginKeepsTheSessionAndOnlyAPaidOrderMakesAMember() throws Exception {
        // This is the same server startServer brought up. It is used here to list orders and mark
        // one as paid.
        BpManagerServer server = TestServer.get();
        HBActivity activity = Robolectric.buildActivity(HBActivity.class).setup().get();
        // This starts the test logged out, whatever earlier tests left behind.
        UserInfoManager.INSTANCE.logout();

        // The same state string is given here and on the response below. The entry activity is
        // only created, not started, before onResp is called.
        WXManager.INSTANCE.setWxLoginState("wx_login_state_1");
        HBWXEntryActivity entry = Robolectric.buildActivity(HBWXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wx_login_state_1";
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // This waits until the server's answer marks the user as logged in.
        TestServer.await(UserInfoManager.INSTANCE::isLogin);
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());

        // an order is made, but WeChat is not there to pay it
        UserInfoManager.INSTANCE.buyMember(activity, "test", UserInfoManager.TRADE_TYPE_PERMANENT, PayChannel.WEIXIN.code, null);
        TestServer.await(() -> "您的设备没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());

        // paid elsewhere: the server now answers a new order with the member it made
        server.markOrderPaid(server.orders().get(server.orders().size() - 1).id);
        // The clock moves one second, well past the 10 ms in which the client cancels a repeat of
        // one URL.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        UserInfoManager.INSTANCE.buyMember(activity, "test", UserInfoManager.TRADE_TYPE_PERMANENT, PayChannel.WEIXIN.code, null);
        // This waits until the reply to the new order makes the user a permanent member.
        TestServer.await(UserInfoManager.INSTANCE::isPermanentMemberUser);
        assertTrue(UserInfoManager.INSTANCE.isMemberUser());
    }
}
