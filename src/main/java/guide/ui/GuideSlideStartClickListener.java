/*
 * Click handler for the slide guide's start button, which doubles as a next button. It reads the
 * ViewPager2's current page; on pages 0 and 1 it scrolls smoothly to the next page, and on any
 * other page it opens MainActivity, finishes the activity and logs the Umeng event
 * guide_slide/start.
 */
package guide.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.guide.GuideSlideActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

public final class GuideSlideStartClickListener implements View.OnClickListener {

    public final GuideSlideActivity slideActivity;

    public GuideSlideStartClickListener(GuideSlideActivity guideSlideActivity) {
        this.slideActivity = guideSlideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideSlideActivity guideSlideActivity = this.slideActivity;
        int zeroIndex = GuideSlideActivity.ZERO_INDEX;
        // The index is read fresh on each click, so pages reached by swiping count too; for
        // example, on page 1 a click moves to page 2 and the next click exits.
        int currentItem = ((ViewPager2) guideSlideActivity.findViewCached(R.id.guide_view_pager)).getCurrentItem();
        // The first two pages advance the pager; the last one leaves the guide.
        if (currentItem == 0 || currentItem == 1) {
            ((ViewPager2) guideSlideActivity.findViewCached(R.id.guide_view_pager)).setCurrentItem(((ViewPager2) guideSlideActivity.findViewCached(R.id.guide_view_pager)).getCurrentItem() + 1, true);
            // Returning here keeps the exit steps from running while pages remain.
            return;
        }
        guideSlideActivity.startActivity(new SingleTopIntent(guideSlideActivity, MainActivity.class));
        guideSlideActivity.finish();
        MobclickAgent.onEvent(guideSlideActivity, "guide_slide", "start");
    }
}
