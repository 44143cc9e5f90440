/*
 * Reacts to a tap on a price option in the purchase list. The tapped position becomes the
 * activity's selectedIndex, the list is redrawn, and the buy button's label and price views are
 * switched to match the chosen plan. PayWayClickListener later reads the same selectedIndex to
 * pick the member type to pay for.
 */
package app.removead.animation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import app.privacy.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSelectListener implements ItemClickListener {
    public final RemoveAdsActivity activity;

    public MemberSelectListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // app.privacy.dialog.ItemClickListener
    public void onItemClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        RemoveAdsActivity removeAdsActivity = this.activity;
        // Stored before notifyDataSetChanged so rows rebound by the adapter can see the new index;
        // the position is not range-checked, so it must lie within priceList or the get below
        // throws.
        removeAdsActivity.selectedIndex = i;
        RecyclerView.Adapter adapter = ((RecyclerView) removeAdsActivity.findCachedView(R.id.purchase_recycle_view)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The layout is chosen by the discount price of the selected entry, not by its index.
        int discountPrice = this.activity.priceList.get(this.activity.selectedIndex).getDiscountPrice();
        // A price of 68 or 198 hides the original-price row and the price description and shows
        // the plain price, with a different label for each; 256 does the reverse. Visibility 8 is
        // GONE and 0 is VISIBLE. Any other price leaves all four views as the previous selection
        // left them.
        if (discountPrice == 68) {
            ((TextView) this.activity.findCachedView(R.id.ads_descri)).setText("立即开通");
            ((LinearLayout) this.activity.findCachedView(R.id.origin_price_ll)).setVisibility(8);
            ((TextView) this.activity.findCachedView(R.id.ads_price)).setVisibility(0);
            ((TextView) this.activity.findCachedView(R.id.ads_price_desc)).setVisibility(8);
        } else if (discountPrice == 198) {
            ((TextView) this.activity.findCachedView(R.id.ads_descri)).setText("限时优惠 立即开通");
            ((LinearLayout) this.activity.findCachedView(R.id.origin_price_ll)).setVisibility(8);
            ((TextView) this.activity.findCachedView(R.id.ads_price)).setVisibility(0);
            ((TextView) this.activity.findCachedView(R.id.ads_price_desc)).setVisibility(8);
        } else if (discountPrice == 256) {
            ((TextView) this.activity.findCachedView(R.id.ads_descri)).setText("限时活动 立即开通");
            ((LinearLayout) this.activity.findCachedView(R.id.origin_price_ll)).setVisibility(0);
            ((TextView) this.activity.findCachedView(R.id.ads_price)).setVisibility(8);
            ((TextView) this.activity.findCachedView(R.id.ads_price_desc)).setVisibility(0);
        }
    }
}
