/*
 * Selects the weixin channel in the payment sheet. It stores PayChannel.WEIXIN in the activity's
 * payWay, which PayWayClickListener reads on confirm, and restyles the sheet: the weixin check is
 * on, the alipay check is off and the pay button gets the green background.
 */
package app.removead.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import app.net.PayChannel;

import kotlin.jvm.internal.Intrinsics;

public final class SelectWeixinClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;
    public final View rootView;

    public SelectWeixinClickListener(RemoveAdsActivity removeAdsActivity, View view) {
        this.activity = removeAdsActivity;
        // The view lookups run on this root view rather than on the activity's own layout.
        this.rootView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        View view2 = this.rootView;
        String source = RemoveAdsActivity.fromSource;
        Intrinsics.checkNotNullParameter(removeAdsActivity, "this$0");
        // The state is written before the visuals. Both check icons are set on each tap, so
        // switching back and forth always leaves exactly one option marked.
        removeAdsActivity.payWay = PayChannel.WEIXIN;
        ((ImageView) view2.findViewById(R.id.select_weixin_view)).setImageResource(R.drawable.link_checked);
        ((ImageView) view2.findViewById(R.id.select_alipay_view)).setImageResource(R.drawable.link_unchecked);
        ((TextView) view2.findViewById(R.id.try_pay_btn)).setBackgroundResource(R.drawable.recharge_green_bg);
    }
}
