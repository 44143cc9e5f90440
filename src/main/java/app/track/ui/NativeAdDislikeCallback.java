/*
 * Hides an ad's container when the user picks a reason in its dislike dialog; the other dislike
 * events do nothing.
 */
package app.track.ui;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public final class NativeAdDislikeCallback implements GMDislikeCallback {

    public final ViewGroup container;

    public NativeAdDislikeCallback(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }

    @Override
    public void onSelected(int position, String reason) {
        // 8 is View.GONE, so the container also gives up its layout space.
        this.container.setVisibility(8);
    }

    @Override
    public void onShow() {
    }
}
