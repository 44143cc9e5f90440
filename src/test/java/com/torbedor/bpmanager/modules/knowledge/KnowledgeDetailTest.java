/*
 * Follows one article from the Knowledge tab to its detail screen and through its read-aloud,
 * share, feedback, rate and banner paths. The card's intent goes through a Parcel and back before
 * the detail activity is built from it. The Engine shadow supplies isSpeaking so the screen's
 * read/stop toggle can be exercised. The same ShadowTextToSpeech instance then shows reading
 * stopping when the screen is left and the engine shutting down on destroy. Whether a market app
 * is present is controlled through the shadow package manager, which starts with no handler for
 * the market intent.
 */
package com.torbedor.bpmanager.modules.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.net.TestServer;

/** The later version's article screen, opened by a free card of the Knowledge tab, for a non-member. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KnowledgeDetailTest.Engine.class)
public class KnowledgeDetailTest {

    /** Robolectric's engine has no isSpeaking: it speaks from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class Engine extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // Speaking here means speak() was called and stop() has not been called since, which
            // is all isStopped tracks.
            return !isStopped();
        }
    }

    @Test
    public void readsAloudSharesAndFindsNoWeixinMarketOrBannerAd() throws Exception {
        KnowledgeFragment fragment = new KnowledgeFragment();
        MainActivity main = MainActivityTest.host(fragment).get();
        View root = fragment.requireView();
        // Exact 1080x1920 specs give the pager and its card list a real size, so they create the
        // first page and its cards.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Lets posted work, such as the pager creating its page, finish before the views are
        // searched.
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = root.findViewById(R.id.knowledgeViewPager2);
        // The pager's own RecyclerView holds the pages, and page 0 contains the card list.
        RecyclerView cards = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        // Cleared so the next started activity read below is the one the card starts.
        shadowOf(main).clearNextStartedActivities();
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the card's intent, parcelled as a device would
        Parcel parcel = Parcel.obtain();
        // Writing the intent out and reading it back checks that its extras survive parcelling,
        // which handing the object over directly would skip.
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras' class loader must know KnowledgeData for the article extra to be
        // unparcelled.
        intent.setExtrasClassLoader(KnowledgeData.class.getClassLoader());
        // Waits on the ad SDK's isSdkReady before the detail screen, which asks for a banner, is
        // built.
        TestServer.await(TTAdSdk::isSdkReady);
        ActivityController<KnowledgeDetailActivity> controller = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup();
        KnowledgeDetailActivity detail = controller.get();
        ShadowLooper.idleMainLooper();
        String title = detail.getString(R.string.knowledge_name_2);
        assertEquals(title, ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());

        // read aloud: the button shows once the engine is ready for Chinese; a tap reads, the next one stops
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View read = detail.findViewById(R.id.actionButton);
        assertEquals(View.VISIBLE, read.getVisibility());
        read.performClick();
        // The text read starts with the title and a newline.
        assertTrue(tts.getLastSpokenText().startsWith(title + "\n"));
        assertFalse(tts.isStopped());
        read.performClick();
        assertTrue(tts.isStopped());
        // Left reading, so the stop that happens on leaving the screen can be checked.
        read.performClick(); // reading again

        // share: a chooser for a text; the screen says so on return, and reading stops while away
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.navigation_share, 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(detail.getString(R.string.share_with_friend_content, detail.getString(R.string.app_name)), send.getStringExtra(Intent.EXTRA_TEXT));
        // Pausing and stopping, as when the chooser takes over, stops the engine.
        controller.pause().stop();
        assertTrue(tts.isStopped());
        // Coming back to the screen brings the share_success toast.
        controller.restart().start().resume();
        assertEquals(detail.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        // feedback goes to WeChat's customer service, which is not installed here: nothing opens
        menu.performIdentifierAction(R.id.navigation_feedback, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        // rate: the app's page in a market, once there is one
        menu.performIdentifierAction(R.id.navigation_rate, 0);
        // No app resolves the market intent yet, so a toast says so and nothing opens.
        assertEquals(detail.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + detail.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        // Registering an activity for the market intent makes the second tap open it.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(market, store);
        menu.performIdentifierAction(R.id.navigation_rate, 0);
        assertEquals(market.getData(), shadowOf(detail).getNextStartedActivity().getData());

        // the banner is asked for and there is none: its place stays empty
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomContainer).getVisibility());
        // The container stays visible, but no banner view is added to it.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.bannerAdContainer)).getChildCount());
        controller.destroy();
        // Destroying the screen shuts the engine down.
        assertTrue(tts.isShutdown());
    }
}
