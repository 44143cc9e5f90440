/*
 * Takes measurement and connection events from a blood pressure device and uses them to drive
 * IOTActivity's hint text, animations and single state button. Connection changes decide whether
 * the button starts a measurement or reconnects. Detection data either offers a retry or, for
 * result codes, parses systolic, diastolic and pulse values from JSON and passes them to
 * EditRecordActivity before closing this screen. Each event that shows the button also replaces
 * its click listener, so the button acts on the latest such event.
 */
package app.track.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.track.EditRecordActivity;
import com.torbedor.bpmanager.main.track.IOTActivity;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import org.json.JSONObject;

import device.receive.MeasureCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateCallback implements MeasureCallback {
    public final IOTActivity activity;

    public DeviceStateCallback(IOTActivity iOTActivity) {
        this.activity = iOTActivity;
    }

    @Override
    public void onDetectionStateChange(SNDevice sNDevice, DeviceDetectionState deviceDetectionState) {
        Intrinsics.checkNotNullParameter(sNDevice, "device");
        Intrinsics.checkNotNullParameter(deviceDetectionState, "state");
        String str = "DeviceDetectionState Status: " + deviceDetectionState.status.statusDes + ", DeviceDetectionState ExtraData: " + deviceDetectionState.extraData;
        ((TextView) this.activity.getCachedView(R.id.hintTextView)).setText(deviceDetectionState.status.statusDes);
    }

    @Override
    public void onDetectionData(final SNDevice sNDevice, final BaseDetectionData baseDetectionData) {
        Intrinsics.checkNotNullParameter(sNDevice, "device");
        Intrinsics.checkNotNullParameter(baseDetectionData, "data");
        Intrinsics.stringPlus("BaseDetectionData Data: ", baseDetectionData.data);
        ((TextView) this.activity.getCachedView(R.id.hintTextView)).setText(baseDetectionData.msg);
        String str = baseDetectionData.code;
        if (str != null) {
            // 1538, 1540 and 1541 are the hash codes of "02", "04" and "05"
            int hashCode = str.hashCode();
            // Code "02" turns the state button into a retry that measures again on the same
            // device.
            if (hashCode == 1538) {
                if (!str.equals("02")) {
                    return;
                }
                ((Button) this.activity.getCachedView(R.id.stateBtn)).setVisibility(0);
                ((Button) this.activity.getCachedView(R.id.stateBtn)).setText("重新测量");
                ((Button) this.activity.getCachedView(R.id.stateBtn)).setOnClickListener(new RetryDeviceClickListener(this.activity, sNDevice));
            } else if ((hashCode == 1540 && str.equals("04")) || (hashCode == 1541 && str.equals("05"))) {
                // Codes "04" and "05" carry a result, and a missing systolic, diastolic or pulse
                // object falls back to 100, 75 or 70. For example, data
                // {"result":{"BloodMeasureHigh":{"value":"128"}}} gives 128, 75 and 70.
                try {
                    JSONObject jSONObject = new JSONObject(baseDetectionData.data);
                    JSONObject optJSONObject = jSONObject.optJSONObject("result");
                    JSONObject highObject = optJSONObject == null ? null : optJSONObject.optJSONObject("BloodMeasureHigh");
                    // optString returns an empty string when the object has no "value", which
                    // makes parseInt throw and leads to the error branch.
                    String optString = highObject == null ? null : highObject.optString("value");
                    int parseInt = optString == null ? 100 : Integer.parseInt(optString);
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("result");
                    JSONObject lowObject = optJSONObject2 == null ? null : optJSONObject2.optJSONObject("BloodMeasureLow");
                    String optString2 = lowObject == null ? null : lowObject.optString("value");
                    int parseInt2 = optString2 == null ? 75 : Integer.parseInt(optString2);
                    JSONObject optJSONObject3 = jSONObject.optJSONObject("result");
                    JSONObject pulseObject = optJSONObject3 == null ? null : optJSONObject3.optJSONObject("P");
                    String optString3 = pulseObject == null ? null : pulseObject.optString("value");

                    // Opens EditRecordActivity with the three readings as extras, then finishes
                    // this activity.
                    this.activity.startActivity(new SingleTopIntent(this.activity, EditRecordActivity.class).putExtra("EXTRA_MEASURED_SYSTOLIC_BP", parseInt)
                            .putExtra("EXTRA_MEASURED_DIASTOLIC_BP", parseInt2)
                            .putExtra("EXTRA_MEASURED_PULSE", optString3 == null ? 70 : Integer.parseInt(optString3)));

                    this.activity.finish();
                } catch (Exception e2) {
                    e2.printStackTrace();

                    ((TextView) this.activity.getCachedView(R.id.hintTextView)).setText("数据解析错误");
                    ((Button) this.activity.getCachedView(R.id.stateBtn)).setVisibility(View.VISIBLE);
                    ((Button) this.activity.getCachedView(R.id.stateBtn)).setText("重新测量");
                    ((Button) this.activity.getCachedView(R.id.stateBtn)).setOnClickListener(new RetryMeasureClickListener(this.activity, sNDevice));
                }
            } else {
                // Other codes return here, so only "02", "04" and "05" reach resetScanUi.
                return;
            }
            // Runs after both the retry branch and the result branch, even after finish on
            // success.
            this.activity.resetScanUi();
        }
    }

    @Override
    public void onDeviceStateChange(final SNDevice sNDevice, BoothDeviceConnectState sNState) {
        Intrinsics.checkNotNullParameter(sNDevice, "device");
        Intrinsics.checkNotNullParameter(sNState, "state");
        CharSequence charSequence = sNState.description;
        // An empty or null description keeps the previous hint text.
        boolean z = charSequence == null || charSequence.length() == 0;
        if (!z) {
            ((TextView) this.activity.getCachedView(R.id.hintTextView)).setText(sNState.description);
        }
        // State 2 fades the scanning animation out, fades the measuring animation in and makes the
        // button start a measurement. Any other state makes the button reconnect, which rescans.
        if (sNState.state == 2) {
            ((LottieAnimationView) this.activity.getCachedView(R.id.scanAnim)).animate().alpha(0.0f).withEndAction(new HideAnimationRunnable(this.activity)).start();

            ((LottieAnimationView) this.activity.getCachedView(R.id.measureAnim)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) this.activity.getCachedView(R.id.measureAnim)).setAlpha(0.0f);
            ((LottieAnimationView) this.activity.getCachedView(R.id.measureAnim)).animate().alpha(1.0f).start();
            ((LottieAnimationView) this.activity.getCachedView(R.id.measureAnim)).setProgress(1.0f);

            ((Button) this.activity.getCachedView(R.id.stateBtn)).setVisibility(View.VISIBLE);
            ((Button) this.activity.getCachedView(R.id.stateBtn)).setText("开始测量");
            ((Button) this.activity.getCachedView(R.id.stateBtn)).setOnClickListener(new StartMeasureClickListener(this.activity, sNDevice));
        } else {
            ((Button) this.activity.getCachedView(R.id.stateBtn)).setVisibility(View.VISIBLE);
            ((Button) this.activity.getCachedView(R.id.stateBtn)).setText("连接设备");
            ((Button) this.activity.getCachedView(R.id.stateBtn)).setOnClickListener(new ConnectDeviceClickListener(this.activity));
        }
        // Called on every state change, whichever branch ran.
        this.activity.resetScanUi();
    }
}
