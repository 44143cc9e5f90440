/*
 * Sends orders to WXManager and AliPayManager with neither WeChat nor Alipay present. It also
 * feeds a cancelled WeChat pay response straight to the pay entry activity. Each test checks the
 * toast shown by the failure path and that UserInfoManager still reports no membership. Before
 * each test a fresh HBActivity is built and the user is reset to an empty UserInfo, so no state
 * carries over between tests.
 */
package com.calvidex.cnframework.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvidex.cnframework.HBActivity;
import com.calvidex.cnframework.alipay.AliPayManager;
import com.calvidex.cnframework.weixin.HBWXPayEntryActivity;
import com.calvidex.cnframework.weixin.PayData;
import com.calvidex.cnframework.weixin.WXManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Neither WeChat nor Alipay is installed on the host: every order ends in the apps' own failure
 * paths, and nobody becomes a member.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /** HBRequestManager keeps the address the app boots with: the test server's, in every test class. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    /**
     * notAMember rebuilds this before every test.
     */
    private HBActivity activity;

    @Before
    public void notAMember() {
        activity = Robolectric.buildActivity(HBActivity.class).setup().get();
        // An empty UserInfo makes the user a non-member before each test starts.
        UserInfoManager.INSTANCE.setUserInfo(new UserInfo());
    }

    @Test
    public void weixinPayWithoutWeixinSaysSo() {
        // an order as buy_member/ returns it
        PayData order = new Gson().fromJson("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pre\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":1700000000,\"sign\":\"s\",\"type\":3}", PayData.class);
        // This uses a one-year trade type and the "remove_ads" tag. With WeChat absent, the
        // manager shows a toast saying so and leaves the user unchanged.
        WXManager.INSTANCE.tryToPay(activity, order, UserInfoManager.TRADE_TYPE_1YEAR, "remove_ads");
        assertEquals("您的设备没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
    }

    @Test
    public void cancelledWeixinPayLeavesTheUserAsHeWas() {
        // The entry activity is built directly and given a response by hand, in the way WeChat
        // would deliver it.
        HBWXPayEntryActivity entry = Robolectric.buildActivity(HBWXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is -2 in the WeChat SDK, which is the code the toast text shows.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);

        assertEquals("微信支付失败（errCode:-2）", ShadowToast.getTextOfLatestToast());
        // The activity finishes itself once it has handled the response.
        assertTrue(entry.isFinishing());
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
    }

    @Test
    public void alipayWithoutAlipayReportsTheFailure() throws Exception {
        AliPayManager.INSTANCE.tryToPay(activity, "app_id=1&biz_content=%7B%7D&sign=x", UserInfoManager.TRADE_TYPE_PERMANENT, "remove_ads");
        // the pay call runs on its own thread and answers on the main one
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The toast text doubles as the failure message if the prefix check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付宝支付失败："));
        assertFalse(UserInfoManager.INSTANCE.isMemberUser());
        assertFalse(UserInfoManager.INSTANCE.isPermanentMemberUser());
    }
}
