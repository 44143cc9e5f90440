/*
 * Click handler on the detail screen that opens RemoveAdsActivity with the "from" extra set to
 * "home_unlock_knowledge", then sets custom open animations for that switch.
 */
package app.knowledge.detail;

import android.app.Activity;
import android.view.View;

import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockClickListener implements View.OnClickListener {
    public final KnowledgeDetailActivity activity;

    public UnlockClickListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final Activity activity = this.activity;
        final int defaultValue = KnowledgeDetailActivity.defaultValue;
        // The first two checks test the same activity reference; the third tests a literal, so it
        // can never fail.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter("home_unlock_knowledge", "from");
        // The "from" extra records that the purchase screen was opened to unlock knowledge
        // content.
        activity.startActivity(new SingleTopIntent(activity, RemoveAdsActivity.class).putExtra("from", "home_unlock_knowledge"));
        // This has to follow startActivity directly, so that the two animations apply to the
        // activity switch just started and not to a later one.
        activity.overridePendingTransition(2130771980, 2130771981);
    }
}
