/*
 * Logs in through the WeChat entry activity against the test server and waits until the session
 * reports a login. It then opens the account screen and checks its rows: the nickname, and the
 * privacy-policy page, which opens with the configured URL. Finally it confirms the delete-account
 * dialog and checks that the session and its cookie are cleared. The test relies on that login
 * state, so the order of its steps matters.
 */
package com.torbedor.bpmanager.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torbedor.bpmanager.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.util.AppContextHolder;
import app.net.TestServer;
import app.net.UserSession;
import app.net.interceptor.CommonParams;
import app.wxapi.WXEntryActivity;
import app.wxapi.WxCustomerServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // TestServer is obtained once before any test in the class, so the login request below has
        // a server to reach.
        TestServer.get();
    }

    @Test
    public void showsTheAccountOpensItsPagesAndLogsOutAfterConfirming() throws Exception {
        // signed in through WeChat against the server replacement
        WxCustomerServiceHelper.authState = "wx_login_state_1";
        // resp.state must equal the auth state set just above for the entry activity to go on with
        // the code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wx_login_state_1";
        resp.code = "code-user-info";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The login finishes off the main thread, so the test waits on the session's logged-in
        // check and does not check just once.
        TestServer.await(UserSession.instance::isLoggedIn);

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The account screen lists four rows; row 1 shows the logged-in user's nickname.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(UserSession.userInfo.nickName, ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.moreDesc)).getText().toString());

        // Row 2 opens the privacy policy in the shared web-view screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_policy), page.getStringExtra("EXTRA_KEY_TITLE"));
        assertEquals(AppContextHolder.Companion.getConfig().getPrivacyPolicyUrl(), page.getStringExtra("EXTRA_KEY_URL"));

        // "注销账号" asks first; its "注销" button logs out
        activity.findViewById(R.id.deleteTextView).performClick();
        // The confirming button of this dialog is the view whose id is cancelButton.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertFalse(UserSession.instance.isLoggedIn());
        // Logging out also empties the stored cookie.
        assertEquals("", CommonParams.instance.getCookie());
    }
}
