/*
 * Handles the agree button of the privacy policy dialog. On one specific distribution channel, the
 * checkbox must be ticked before agreement counts. If it is not ticked, a long toast asks the user
 * to tick it, and nothing is saved or dismissed. Once agreement is allowed, the listener stores it
 * in a multi-process MMKV store, closes the dialog, runs the dialog's dismiss callback if one is
 * set, and sends a "guide" analytics event with policy=agree.
 */
package app.privacy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.R;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.dialog.util.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgreeClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public AgreeClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // The checkbox is read only when the channel matches. On every other channel the dialog
        // hides the checkbox, and the first operand lets the click through without looking at it.
        if (!Intrinsics.areEqual(AppContextHolder.Companion.readChannel(), "xiaomi") || ((CheckBox) this.dialog.findViewById(R.id.checkbox)).isChecked()) {
            Intrinsics.checkNotNullParameter("MMKV_HAS_AGREED_POLICY", "key");
            // The agreed flag is written under this store id and key. Anything that reads the flag
            // must use the same pair, or it will not see the agreement.
            MMKV mmkv = MMKV.mmkvWithID("hbmmkv_file_default", 2);
            Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(HBMMKV_FILE_D\u2026 MMKV.MULTI_PROCESS_MODE)");
            mmkv.putBoolean("MMKV_HAS_AGREED_POLICY", true);
            // The dialog is dismissed before the callback runs, so the callback always runs after
            // the dialog has started closing.
            this.dialog.dismiss();
            Function0<Unit> function0 = this.dialog.dismissCallback;
            if (function0 != null) {
                function0.invoke();
            }
            Context context = this.dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("guide", "eventId");
            Intrinsics.checkNotNullParameter("policy", "eventKey");
            Intrinsics.checkNotNullParameter("agree", "eventValue");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("policy", "agree");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("guide", "eventId");
            Intrinsics.checkNotNullParameter(hashMap, "eventMap");
            // The map holds a single entry, policy=agree, sent under the "guide" event id. The
            // disagree and link listeners send other values under the same id and key.
            MobclickAgent.onEvent(context, "guide", hashMap);
            return;
        }
        // Reached only on the matching channel with the box unticked. The flag is not written and
        // the dialog stays open, so the user can tick the box and tap again.
        Toast.makeText(this.dialog.activity, "请勾选方框，证明您已阅读并同意隐私政策和用户协议", 1).show();
    }
}
