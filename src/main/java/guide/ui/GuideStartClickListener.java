/*
 * Click handler for the guide's start button: it stores defaultRecord, filled by the picker
 * listeners, through RecordHelper, then opens MainActivity with EXTRA_START_FROM_GUIDE_ADD_RECORD
 * set to true, finishes the guide and logs guide/start_now.
 */
package guide.ui;

import android.view.View;

import app.bp.track.storage.RecordHelper;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.modules.guide.GuideActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

public final class GuideStartClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuideStartClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        int defaultIndex = GuideActivity.defaultIndex;
        // The record is added first; if addRecord throws, no navigation or logging happens.
        RecordHelper.INSTANCE.addRecord(guideActivity.defaultRecord);
        guideActivity.startActivity(new SingleTopIntent(guideActivity, MainActivity.class).putExtra("EXTRA_START_FROM_GUIDE_ADD_RECORD", true));
        guideActivity.finish();
        MobclickAgent.onEvent(guideActivity, "guide", "start_now");
    }
}
