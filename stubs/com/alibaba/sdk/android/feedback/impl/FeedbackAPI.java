/*
 * Stand-in for the Aliyun feedback SDK (com.alibaba.sdk.android.feedback), which no Maven registry
 * serves. There is no feedback service behind it: it records each request to open the feedback screen
 * (with the back icon set for it) and answers the unread count from unreadReplies, which only a test
 * sets (no reply ever arrives otherwise).
 */
package com.alibaba.sdk.android.feedback.impl;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackAPI {
    /** The back icon of each feedback screen opened, in order. */
    public static final List<Integer> openedScreens = new ArrayList<>();
    public static int unreadReplies;
    private static int backIcon;

    private FeedbackAPI() {
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void openFeedbackActivity() {
        openedScreens.add(backIcon);
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        // Answers at once and never through onError, which the SDK uses when the query fails.
        callback.onSuccess(unreadReplies);
    }
}
