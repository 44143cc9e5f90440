/*
 * Opens the knowledge detail screen from the blood pressure guide dialog, passing a fixed
 * knowledge entry and the position captured when the listener was built.
 */
package app.track.ui;

import android.content.Context;
import android.view.View;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.torbedor.bpmanager.main.knowledge.KnowledgeLocalData;
import com.calvidex.cnframework.common.SingleTopIntent;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeDetailClickListener implements View.OnClickListener {
    public final BloodPressureGuideDialog dialog;
    /**
     * Sent unchanged as "EXTRA_KNOWLEDGE_POSITION"; the entry sent alongside it is the same
     * whatever the position.
     */
    public final int position;

    public KnowledgeDetailClickListener(BloodPressureGuideDialog bloodPressureGuideDialog, int i) {
        this.dialog = bloodPressureGuideDialog;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BloodPressureGuideDialog this$0 = this.dialog;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Built on every click from fixed string, drawable and color resources with the flag
        // false, so every position sends identical entry data.
        KnowledgeLocalData knowledgeLocalData = new KnowledgeLocalData(R.string.what_is_health_blood_pressure, R.string.health_blood_pressure_desc, R.drawable.ic_knowledge_bp01, R.color.colors_bp_orange_quarter, false);
        Context context = this$0.getContext();
        Context context2 = this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The dialog's context both builds the intent and starts it.
        context.startActivity(new SingleTopIntent(context2, KnowledgeDetailActivity.class).putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", knowledgeLocalData).putExtra("EXTRA_KNOWLEDGE_POSITION", i));
    }
}
