/*
 * Walks through the first-run privacy policy dialog. Agreeing stores consent and calls the
 * listener once. Disagreeing opens a confirm dialog that can return to the policy or, on a second
 * refusal, finish the activity without consent. The terms link opens CommonWebViewActivity.
 * showPolicy shows a fresh HBPolicyAlert on a new HBActivity, and shown idles the main looper
 * before taking the latest dialog, since each click may post the next one.
 */
package com.calvidex.cnframework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvidex.cnframework.HBActivity;
import com.calvidex.cnframework.HBApplication;
import com.calvidex.cnframework.R;
import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.main.settings.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HBPolicyAlertTest {
    /**
     * Counts calls of the agree listener; JUnit makes a new test instance per test, so each test
     * starts it at zero.
     */
    private int agreed;

    private HBActivity showPolicy() {
        HBActivity activity = Robolectric.buildActivity(HBActivity.class).setup().get();
        HBPolicyAlert alert = new HBPolicyAlert(activity);
        alert.setAgreeListener(() -> {
            agreed++;
            // The listener is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // showDialog must report that the dialog was shown.
        assertTrue(activity.showDialog(alert));
        return activity;
    }

    private static Dialog shown() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresConsent() {
        showPolicy();
        Dialog policy = shown();
        assertTrue(((TextView) policy.findViewById(R.id.explanation)).getText().toString().contains("血压管家"));
        // No consent is stored before the agree button is pressed.
        assertFalse(HBPolicyHelper.INSTANCE.getAgreedPolicy());

        policy.findViewById(R.id.agreeButton).performClick();

        assertFalse(policy.isShowing());
        assertEquals(1, agreed);
        // Consent lands in the same MMKV file and key that the other tests set directly.
        assertTrue(MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE).getBoolean("MMKV_HAS_AGREED_POLICY", false));
    }

    @Test
    public void disagreeAsksAgainThenClosesOrReopensThePolicy() {
        HBActivity activity = showPolicy();
        shown().findViewById(R.id.disagreeButton).performClick();
        Dialog confirm = shown();
        assertTrue(confirm instanceof HBConfirmDisagreePolicyAlert);
        assertTrue(((TextView) confirm.findViewById(R.id.title)).getText().toString().contains("血压管家"));

        // back to the policy: agreeing there reaches the first caller's listener
        confirm.findViewById(R.id.agreeButton).performClick();
        Dialog policy = shown();
        assertTrue(policy instanceof HBPolicyAlert);
        policy.findViewById(R.id.disagreeButton).performClick();
        // declining a second time closes the screen without consent
        shown().findViewById(R.id.disagreeButton).performClick();
        assertTrue(activity.isFinishing());
        // After the refusal there is neither a listener call nor stored consent.
        assertEquals(0, agreed);
        assertFalse(HBPolicyHelper.INSTANCE.getAgreedPolicy());
    }

    @Test
    public void termsLinkOpensTheWebPageWithTitleAndUrl() {
        HBActivity activity = showPolicy();
        shown().findViewById(R.id.termsOfServiceTextView).performClick();

        // The start is recorded on the application, and the page is built from that same intent,
        // so it sees whatever the alert put into it.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();

        assertEquals("服务协议", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        WebView webView = page.findViewById(R.id.guide_content);
        assertEquals(HBApplication.config.getTermsOfServiceUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
