/*
 * Click handler for the slide guide's later option: it opens MainActivity via SingleTopIntent,
 * finishes GuideSlideActivity and logs the Umeng event guide_slide/later, skipping any pages not
 * yet shown.
 */
package guide.ui;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.guide.GuideSlideActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

public final class GuideSlideLaterClickListener implements View.OnClickListener {

    public final GuideSlideActivity slideActivity;

    public GuideSlideLaterClickListener(GuideSlideActivity guideSlideActivity) {
        this.slideActivity = guideSlideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideSlideActivity guideSlideActivity = this.slideActivity;
        int zeroIndex = GuideSlideActivity.ZERO_INDEX;
        guideSlideActivity.startActivity(new SingleTopIntent(guideSlideActivity, MainActivity.class));
        // Finishing after starting MainActivity means back does not return to the slides.
        guideSlideActivity.finish();
        MobclickAgent.onEvent(guideSlideActivity, "guide_slide", "later");
    }
}
