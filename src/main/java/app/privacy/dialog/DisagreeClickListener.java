/*
 * Handles the disagree button of the privacy policy dialog. It opens an exit-confirm dialog on the
 * same activity, passes the policy dialog's dismiss callback on to it, and sends a "guide"
 * analytics event with policy=disagree. The policy dialog itself is not dismissed by this
 * listener.
 */
package app.privacy.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DisagreeClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public DisagreeClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this.dialog.activity);
        // The callback is handed along so it still reaches a later PrivacyPolicyDialog. The exit
        // dialog passes it back when the user chooses to review the policy again, and
        // AgreeClickListener finally runs it.
        exitConfirmDialog.dismissCallback = this.dialog.dismissCallback;
        this.dialog.activity.showDialog(exitConfirmDialog);
        Context context = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter("policy", "eventKey");
        Intrinsics.checkNotNullParameter("disagree", "eventValue");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("policy", "disagree");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("guide", "eventId");
        Intrinsics.checkNotNullParameter(hashMap, "eventMap");
        // The event is sent after the dialog is shown, so it is recorded even if the user then
        // exits.
        MobclickAgent.onEvent(context, "guide", hashMap);
    }
}
