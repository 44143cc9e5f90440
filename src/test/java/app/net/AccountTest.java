/*
 * Runs login, purchase and logout through the app's own classes while BpManagerServer answers
 * requests, using TestServer.await for every asynchronous reply. setUp invokes LogoutAction, so
 * each test begins logged out whatever the last one left. Login passes a faked auth response to
 * WXEntryActivity, and purchases go through UserSession.pay or a WXPayEntryActivity answer.
 * Membership is always read from the MMKV flag the app sets from the user info.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

import app.net.interceptor.CommonParams;
import app.settings.listeners.LoginDialog;
import app.settings.listeners.LogoutAction;
import app.storage.MmkvStore;
import app.wxapi.WXEntryActivity;
import app.wxapi.WXPayEntryActivity;
import app.wxapi.WxCustomerServiceHelper;
import server.BpManagerServer;

/** Login, membership and logout through the app's own classes against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BpManagerServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once for the class so the server is up before the first test; setUp then gets the
        // same server again.
        TestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // the remove-ads screen pulses its price for ever: frames only run when a test asks
        ShadowChoreographer.setPaused(true);
        // Clears the session, cookie and member flag left by any earlier test.
        LogoutAction.instance.invoke();
    }

    private void weixinLogin(String code) throws InterruptedException {
        WxCustomerServiceHelper.authState = "wx_login_state_1";
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The response carries the same state as authState, as a genuine answer would.
        resp.state = "wx_login_state_1";
        resp.code = code;
        // onResp is called directly, in place of the call a real WeChat answer would trigger.
        activity.onResp(resp);
        // Login completes asynchronously; await returns once isLoggedIn turns true.
        TestServer.await(UserSession.instance::isLoggedIn);
    }

    private boolean member() {
        return MmkvStore.getMmkv().getBoolean("MMKV_IS_MEMBER_USER", false);
    }

    private void refreshUserInfo(int memberType) throws InterruptedException {
        // A fresh UserInfo sets userId back to 0, so the wait below can tell a new reply from the
        // old data.
        UserSession.userInfo = new com.calvidex.cnframework.user.UserInfo();
        // time passes between requests (the client drops a repeat of a URL within 10 ms)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        UserSession.instance.fetchUserInfo();
        // frames are paused (setUp), so a frame's time passes each round: a layout request's sync
        // barrier would otherwise hold the reply's callback for ever
        TestServer.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // userId != 0 shows that a reply has arrived, and memberType shows it is the expected
            // one; both have to hold.
            return UserSession.userInfo.userId != 0 && UserSession.userInfo.memberType == memberType;
        });
    }

    @Test
    public void membershipOnlyAfterPaidOrderAndLogoutClearsIt() throws Exception {
        weixinLogin("code-member");
        // Login stores a session cookie of the form sessionid=... in the common request
        // parameters.
        assertTrue(CommonParams.instance.getCookie().startsWith("sessionid="));
        assertEquals("微信用户", UserSession.userInfo.nickName);
        assertFalse(member());

        // buying: the order is made, but WeChat is not installed, so it stays unpaid
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        int ordersBefore = server.orders().size();
        UserSession.instance.pay(activity, "test", 3, PayChannel.WEIXIN.code);
        // The server's order count grows by one once the order arrives; the last element is then
        // taken as the new order.
        TestServer.await(() -> server.orders().size() == ordersBefore + 1);
        List<BpManagerServer.Order> orders = server.orders();
        BpManagerServer.Order order = orders.get(orders.size() - 1);
        assertFalse(order.paid);
        // Waits for a reply with member type 0: an unpaid order leaves the user a non-member.
        refreshUserInfo(0);
        assertFalse(member());

        // the payment app's part: the order is paid; the server's user info now makes a member
        server.markOrderPaid(order.id);
        // Once the order is paid the server reports member type 2, and the app sets its member
        // flag from that.
        refreshUserInfo(2);
        assertTrue(member());
        // 364 days at 86,400,000 ms each: membership has to run at least that long past now.
        assertTrue(UserSession.userInfo.memberExpiredDate > System.currentTimeMillis() + 364L * 86_400_000L);

        LogoutAction.instance.invoke();
        // Logout empties the cookie, clears the member flag and ends the login.
        assertEquals("", CommonParams.instance.getCookie());
        assertFalse(member());
        assertFalse(UserSession.instance.isLoggedIn());
    }

    /** The class that WeChat's answer reaches: it calls <package>.wxapi.<name>. */
    private static String wechatTarget(String name) {
        Context app = RuntimeEnvironment.getApplication();
        Intent answer = new Intent().setClassName(app, app.getPackageName() + ".wxapi." + name);
        // targetActivity is set only for an activity-alias, so both answer names have to be
        // declared as aliases pointing at the app's classes.
        return app.getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity;
    }

    @Test
    public void deliveredWeixinPaymentMakesMember() throws Exception {
        assertEquals(WXEntryActivity.class.getName(), wechatTarget("WXEntryActivity"));
        assertEquals(WXPayEntryActivity.class.getName(), wechatTarget("WXPayEntryActivity"));
        weixinLogin("code-pay");
        // Reset first, so only the paid answer below can set it to 1.
        WXPayEntryActivity.memberType = 0;
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp failed = new PayResp();
        failed.errCode = -2;
        pay.onResp(failed);
        // A failed answer leaves the member flag false.
        assertFalse(member());

        // A fresh activity for the second answer, since each answer starts its own.
        pay = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        pay.onResp(paid);
        assertTrue(member());
        // A delivered payment answer gives member type 1 here, where the server-confirmed order in
        // the other test gave 2.
        assertEquals(1, UserSession.userInfo.memberType);
    }

    @Test
    public void removeAdsShowsPricesAndAsksLoggedOutUserToLogIn() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class,
                new Intent().putExtra("from", "test")).setup().get();
        RecyclerView prices = activity.findViewById(R.id.purchase_recycle_view);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows gives 1080 by 600 px so
        // the price rows get views.
        prices.measure(0, 0);
        prices.layout(0, 0, 1080, 600);
        assertEquals(3, prices.getAdapter().getItemCount());
        TextView first = prices.getLayoutManager().findViewByPosition(0).findViewById(R.id.price_text_view);
        // The first tier's price text as the adapter formats it.
        assertEquals("￥256", first.getText().toString());

        activity.findViewById(R.id.vip_purchase_layout).performClick();
        // Idling lets the click's queued work run; a logged-out user then gets LoginDialog and no
        // order.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
