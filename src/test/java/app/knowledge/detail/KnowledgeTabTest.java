/*
 * Builds the real MainActivity under Robolectric, switches to the knowledge page and checks the
 * card grid, then opens cards the way a click would. openCard takes the intent the click asked
 * for, writes it to a Parcel and reads it back before starting KnowledgeDetailActivity, so the
 * KnowledgeLocalData extra has to survive parcelling just as on a device. The policy flag, and
 * where needed the membership flag, are written to MMKV before any activity is built, so each test
 * starts past the policy step as a member or a non-member.
 */
package app.knowledge.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.knowledge.KnowledgeLocalData;
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.torbedor.bpmanager.modules.removead.RemoveAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Knowledge tab of the main screen and the article each of its cards opens. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTabTest {
    private MMKV mmkv;

    @Before
    public void agreedToPolicy() {
        // Opens the store by its ID so the flag is written where the app reads its flags from.
        mmkv = MMKV.mmkvWithID("hbmmkv_file_default", MMKV.MULTI_PROCESS_MODE);
        mmkv.putBoolean("MMKV_HAS_AGREED_POLICY", true);
    }

    /** Opens the Knowledge tab from the bottom bar and returns its grid. */
    private static RecyclerView knowledgeGrid(MainActivity main) {
        // The bottom-bar tap should move the pager to page 1; the looper is idled so the switch
        // has run before the check.
        main.findViewById(R.id.knowledge).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.getViewpager().getCurrentItem());
        // The grid is looked up among the pager's current views, so it exists only once that page
        // has been created.
        return allRowsLaidOut(main.getViewpager().findViewById(R.id.knowledgeRecyclerView));
    }

    /** Lays a list out tall enough to hold all its rows. */
    private static RecyclerView allRowsLaidOut(RecyclerView list) {
        // An exact height of 20000 px leaves room for every row, so
        // findViewHolderForAdapterPosition finds a holder for every position; rows that are not
        // laid out have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** Clicks the card at position and starts the screen it asked for, its intent parcelled as a device would. */
    private static Activity openCard(MainActivity main, RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity returns the intent Robolectric recorded; nothing is started by
        // it, so the detail screen is built below.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), sent.getComponent().getClassName());
        // The round trip through a Parcel makes the extras really be written and read, so a
        // KnowledgeLocalData that can't be parcelled fails here and not only on a device.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras read back from a Parcel need a class loader that knows KnowledgeLocalData, or
        // reading the extra fails with a class-not-found error.
        intent.setExtrasClassLoader(KnowledgeLocalData.class.getClassLoader());
        // setup runs create, start and resume, and visible attaches the window so views get real
        // sizes.
        Activity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    private static String title(Activity detail) {
        return ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString();
    }

    @Test
    public void theGridShows27CardsAndAnOpenCardOpensItsWholeArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView grid = knowledgeGrid(main);
        assertEquals(27, grid.getAdapter().getItemCount());
        int badges = 0;
        // Every position has a holder only because allRowsLaidOut made all 27 cards fit.
        for (int i = 0; i < 27; i++) {
            View card = grid.findViewHolderForAdapterPosition(i).itemView;
            if (card.findViewById(R.id.userVIPLayout).getVisibility() == View.VISIBLE) {
                badges++;
            }
        }
        // 24 of the 27 cards carry the badge, which leaves three without it.
        assertEquals(24, badges);
        String cardTitle = ((TextView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.knowledgeTextView)).getText().toString();

        // Position 1 opens in full for a non-member, so its unlock layout stays hidden.
        Activity detail = openCard(main, grid, 1);
        assertEquals(cardTitle, title(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.removeAdLayout).getVisibility());
        RecyclerView rows = detail.findViewById(R.id.knowledgeDetailRecycler);
        // A positive height shows the activity laid the list out on its own before the test lays
        // it out again.
        assertTrue(rows.getHeight() > 0);
        allRowsLaidOut(rows);
        // "|" lines are headings and the "&" line is the table of the six categories
        View heading = rows.findViewHolderForAdapterPosition(3).itemView;
        // Row 3 is a heading row; the check reads its bold text view.
        assertEquals("血压分级", ((TextView) heading.findViewById(R.id.boldContent1TextView)).getText().toString());
        // Row 5 holds a nested list whose adapter has one entry per category.
        RecyclerView table = rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, table.getVisibility());
        assertEquals(6, table.getAdapter().getItemCount());
        // a non-member gets the banner place; no ad is available, so it stays empty and the article
        // keeps the screen
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomContainer).getVisibility());
        // No children: nothing was added to the banner container.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.bannerAdContainer)).getChildCount());
    }

    @Test
    public void aLockedCardOffersANonMemberTheUnlock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView grid = knowledgeGrid(main);
        // Position 5 is a locked card, which the lock flag read back from the started intent
        // confirms.
        Activity detail = openCard(main, grid, 5);
        KnowledgeLocalData data = detail.getIntent().getParcelableExtra("EXTRA_KNOWLEDGE_LOCAL_DATA");
        assertTrue(data.lock);
        // A locked card still shows its title, taken from titleResId.
        assertEquals(detail.getString(data.titleResId), title(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.removeAdLayout).getVisibility());
        // Only two rows are bound while the card is locked; the member test expects more than two.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.knowledgeDetailRecycler)).getAdapter().getItemCount());

        detail.findViewById(R.id.unlockTextView).performClick();
        Intent unlock = shadowOf(detail).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("home_unlock_knowledge", unlock.getStringExtra("from"));
        // resolveActivity checks that the manifest declares RemoveAdsActivity, so this intent
        // would really start on a device.
        assertNotNull(detail.getPackageManager().resolveActivity(unlock, 0));
    }

    @Test
    public void aLockedCardOpensTheWholeArticleForAMember() {
        // Membership is stored before MainActivity is built, so the detail screen reads it when
        // the card opens.
        mmkv.putBoolean("MMKV_IS_MEMBER_USER", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Activity detail = openCard(main, knowledgeGrid(main), 5);
        assertEquals(View.GONE, detail.findViewById(R.id.removeAdLayout).getVisibility());
        assertTrue(((RecyclerView) detail.findViewById(R.id.knowledgeDetailRecycler)).getAdapter().getItemCount() > 2);
    }
}
