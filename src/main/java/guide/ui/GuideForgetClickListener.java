/*
 * Click handler for the guide's forget option: it opens MainActivity through a SingleTopIntent,
 * closes the GuideActivity and logs the Umeng event guide/forget. Unlike the start button, it
 * saves nothing from defaultRecord.
 */
package guide.ui;

import android.view.View;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.guide.GuideActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

public final class GuideForgetClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuideForgetClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        int defaultIndex = GuideActivity.defaultIndex;
        guideActivity.startActivity(new SingleTopIntent(guideActivity, MainActivity.class));
        // finish follows startActivity, so pressing back in MainActivity does not return to the
        // guide.
        guideActivity.finish();
        MobclickAgent.onEvent(guideActivity, "guide", "forget");
    }
}
