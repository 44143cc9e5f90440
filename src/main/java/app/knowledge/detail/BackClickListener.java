/*
 * Click handler that triggers the detail screen's back action, just as the system back key would.
 */
package app.knowledge.detail;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final KnowledgeDetailActivity activity;

    public BackClickListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final ComponentActivity knowledgeDetailActivity = this.activity;
        final int defaultValue = KnowledgeDetailActivity.defaultValue;
        // Throws if the activity is null, before onBackPressed can be reached.
        Intrinsics.checkNotNullParameter(knowledgeDetailActivity, "this$0");
        // Goes through the activity's normal back handling, so any override of it in the activity
        // applies here too.
        knowledgeDetailActivity.onBackPressed();
    }
}
