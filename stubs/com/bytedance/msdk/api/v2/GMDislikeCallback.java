/* Stand-in for the GroMore (com.bytedance.msdk) ad SDK: the user's answer to an ad's dislike dialog. */
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onCancel();

    void onRefuse();

    void onSelected(int position, String reason);

    void onShow();
}
