package com.calvidex.cnframework.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvidex.cnframework.mmkv.HBMMKV;
import com.calvidex.cnframework.request.HBRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {
    private static final UserInfoManager USERS = UserInfoManager.INSTANCE;
    private int logouts;

    @Subscribe
    public void onLogout(HBEventLogout event) {
        logouts++;
    }

    @Test
    public void membershipFollowsTheMemberTypeAndLogoutClearsIt() {
        USERS.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_NOT, 0, 0));
        assertFalse(USERS.isMemberUser());
        assertTrue(USERS.isNormalUser());

        HBRequestManager.INSTANCE.setCookie("sid=7");
        USERS.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_TIME_LIMIT, System.currentTimeMillis() + 86_400_000L, 0));
        assertTrue(USERS.isLogin());
        assertTrue(USERS.isMemberUser());
        assertFalse(USERS.isPermanentMemberUser());
        // the flags are what the rest of the app reads
        assertTrue(HBMMKV.INSTANCE.getBoolean(UserInfoManager.MMKV_IS_MEMBER_USER, false));

        USERS.setUserInfo(new UserInfo(7, "小王", 1, "", UserInfoManager.MEMBER_TYPE_PERMANENT, 0, 0));
        assertTrue(USERS.isPermanentMemberUser());

        EventBus.getDefault().register(this);
        try {
            // no server answers here: the device forgets the user all the same
            USERS.logout();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, logouts);
        assertFalse(USERS.isLogin());
        assertFalse(USERS.isMemberUser());
        assertFalse(USERS.isPermanentMemberUser());
        assertEquals("", HBRequestManager.INSTANCE.getCookie());
    }
}
