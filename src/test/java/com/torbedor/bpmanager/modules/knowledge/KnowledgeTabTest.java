/*
 * Runs the knowledge fragment inside MainActivity for a user without membership, and checks what
 * happens when cards are tapped. The view is given a fixed size so that the tab strip and the
 * pager's first page of cards can bind. A free card starts the detail screen. A locked card shows
 * the ad-unlock dialog, then a loading dialog, which closes with the ad-failure toast and starts
 * no screen.
 */
package com.torbedor.bpmanager.modules.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.MainActivityTest;
import com.torbedor.bpmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.net.TestServer;

import loading.LoadingDialog;
import unlock.AdUnlockAlert;

/** The later version's Knowledge tab, hosted in MainActivity, for a non-member. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTabTest {

    @Test
    public void freeArticleOpensAndLockedOneAsksForARewardAdThatIsNotThere() throws Exception {
        KnowledgeFragment fragment = new KnowledgeFragment();
        MainActivity activity = MainActivityTest.host(fragment).get();
        View root = fragment.requireView();
        // A detached fragment view is never laid out on its own. Without this measure-and-layout
        // pass at 1080x1920, the RecyclerViews would create no view holders, and the position
        // lookups below would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs work posted during layout, such as adapter binding and the pager creating its first
        // page.
        ShadowLooper.idleMainLooper();

        RecyclerView tabs = root.findViewById(R.id.knowledgeTabRecyclerView);
        assertEquals(4, tabs.getAdapter().getItemCount());
        ViewPager2 pager = root.findViewById(R.id.knowledgeViewPager2);
        // ViewPager2's only child is its internal RecyclerView. The view at position 0 there is
        // the first page, which holds the list of article cards.
        RecyclerView cards = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        // Drops intents started while the fragment was hosted, so the next read returns only what
        // the card click started.
        shadowOf(activity).clearNextStartedActivities();

        // the first article is free: it opens at once
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the fourth is locked: a non-member is offered a reward ad
        View locked = cards.findViewHolderForAdapterPosition(3).itemView;
        // A visible VIP badge marks the card as locked. The click below should therefore go
        // through the unlock dialog and not open the article.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.userVIPLayout).getVisibility());
        locked.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof AdUnlockAlert);
        unlock.findViewById(R.id.adUnlockButton).performClick();
        // Runs the button's posted work so that the loading dialog is on screen before it is read.
        ShadowLooper.idleMainLooper();
        // the reward ad is fetched once the ad SDK started; none is there and the article stays closed
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The ad request completes away from the main thread. TestServer.await polls until the
        // failure toast appears, and only then is the dialog state checked.
        TestServer.await(() -> "广告加载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // The detail intent was already taken off the queue above, so null proves the locked click
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
