/*
 * Validates the five blood-pressure rows on the settings screen and stores them as category
 * thresholds when the user saves. Rows are checked in order from index 0 to 4. Each row's systolic
 * must exceed its diastolic, and from row 1 on, both values must exceed the previous row's. Each
 * check that passes writes that row's thresholds before the next row is checked, so a later
 * failure leaves the earlier rows already stored. Success refreshes the rows, posts a
 * SyncPlaceholder event, shows a confirmation and logs an analytics event; any failure shows one
 * toast naming the row and the rule it broke.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.Toast;

import com.torbedor.bpmanager.main.settings.SettingBPRangeActivity;
import com.umeng.analytics.MobclickAgent;

import app.bp.track.storage.BloodPressureThresholdsKt;
import app.bp.track.storage.SyncPlaceholder;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * 保存血压范围监听器
 */
public final class BloodPressureRangeSaveListener implements View.OnClickListener {

    /**
     * Screen whose items list supplies the rows: index 0 feeds the hypotension setters, 1 the
     * elevated setters, and 2 to 4 hypertension levels one to three. The list needs at least five
     * entries, or get() throws.
     */
    public final SettingBPRangeActivity activity;

    public BloodPressureRangeSaveListener(SettingBPRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingBPRangeActivity this$0 = activity;
        int defaultValue = SettingBPRangeActivity.DEFAULT_FLAG;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Holds the error message for the final toast; every failing branch below assigns it, and
        // the success branch returns before it is read.
        String string = "";
        // Comparisons are strict, so a row with equal systolic and diastolic, such as 90/90, fails
        // here.
        if (this$0.items.get(0).bpDia < this$0.items.get(0).bpSys) {
            // Row 0 is stored exactly as entered, while rows 1 to 4 are stored one higher further
            // down.
            BloodPressureThresholdsKt.setHypotensionSystolic(this$0.items.get(0).bpSys);
            BloodPressureThresholdsKt.setHypotensionDiastolic(this$0.items.get(0).bpDia);
            if (this$0.items.get(1).bpDia < this$0.items.get(1).bpSys) {
                // Ordering check against the previous row: with row 0 at 90/60, row 1 passes only
                // if its systolic is above 90 and then its diastolic is above 60.
                if (this$0.items.get(0).bpSys < this$0.items.get(1).bpSys) {
                    if (this$0.items.get(0).bpDia < this$0.items.get(1).bpDia) {
                        // Stored with 1 added, so row 1 entered as 120/80 is saved as 121/81.
                        BloodPressureThresholdsKt.setElevatedSystolic(this$0.items.get(1).bpSys + 1);
                        BloodPressureThresholdsKt.setElevatedDiastolic(this$0.items.get(1).bpDia + 1);
                        if (this$0.items.get(2).bpDia < this$0.items.get(2).bpSys) {
                            if (this$0.items.get(1).bpSys < this$0.items.get(2).bpSys) {
                                if (this$0.items.get(1).bpDia < this$0.items.get(2).bpDia) {
                                    BloodPressureThresholdsKt.setHypertension1Systolic(this$0.items.get(2).bpSys + 1);
                                    BloodPressureThresholdsKt.setHypertension1Diastolic(this$0.items.get(2).bpDia + 1);
                                    if (this$0.items.get(3).bpDia < this$0.items.get(3).bpSys) {
                                        if (this$0.items.get(2).bpSys < this$0.items.get(3).bpSys) {
                                            if (this$0.items.get(2).bpDia < this$0.items.get(3).bpDia) {
                                                BloodPressureThresholdsKt.setHypertension2Systolic(this$0.items.get(3).bpSys + 1);
                                                BloodPressureThresholdsKt.setHypertension2Diastolic(this$0.items.get(3).bpDia + 1);
                                                if (this$0.items.get(4).bpDia < this$0.items.get(4).bpSys) {
                                                    if (this$0.items.get(3).bpSys < this$0.items.get(4).bpSys) {
                                                        if (this$0.items.get(3).bpDia < this$0.items.get(4).bpDia) {
                                                            BloodPressureThresholdsKt.setHypertension3Systolic(this$0.items.get(4).bpSys + 1);
                                                            BloodPressureThresholdsKt.setHypertension3Diastolic(this$0.items.get(4).bpDia + 1);
                                                            // Reached only when all five rows pass; the rows are
                                                            // refreshed and the event is posted before the
                                                            // success toast.
                                                            this$0.populateItems();
                                                            EventBus.getDefault().post(new SyncPlaceholder());
                                                            Toast.makeText(this$0, "设置成功", Toast.LENGTH_SHORT).show();

                                                            Intrinsics.checkNotNullParameter(this$0, "context");
                                                            Intrinsics.checkNotNullParameter("bp_range_setting", "eventId");
                                                            Intrinsics.checkNotNullParameter("changed", "eventValue");
                                                            MobclickAgent.onEvent(this$0, "bp_range_setting", "changed");

                                                            // Returns so the error toast at the end is not shown
                                                            // after the success toast.
                                                            return;
                                                        } else {
                                                            // Ordering failures refresh the rows and post the
                                                            // event even though this row's values were not
                                                            // saved; the thresholds already written for earlier
                                                            // rows stay stored.
                                                            string = "高血压 · 二级：舒张压值范围错误";
                                                            this$0.populateItems();
                                                            EventBus.getDefault().post(new SyncPlaceholder());
                                                        }
                                                    } else {
                                                        string = "高血压 · 二级：收缩压值范围错误";
                                                        this$0.populateItems();
                                                        EventBus.getDefault().post(new SyncPlaceholder());
                                                    }
                                                } else {
                                                    // A row whose systolic is not above its diastolic
                                                    // only sets the message; unlike the ordering
                                                    // failures, it neither refreshes the rows nor posts
                                                    // the event.
                                                    string = "高血压 · 二级：收缩压值应大于舒张压值";
                                                }
                                            } else {
                                                string = "高血压 · 一级：舒张压值范围错误";
                                                this$0.populateItems();
                                                EventBus.getDefault().post(new SyncPlaceholder());
                                            }
                                        } else {
                                            string = "高血压 · 一级：收缩压值范围错误";
                                            this$0.populateItems();
                                            EventBus.getDefault().post(new SyncPlaceholder());
                                        }
                                    } else {
                                        string = "高血压 · 一级：收缩压值应大于舒张压值";
                                    }
                                } else {
                                    string = "偏高：舒张压值范围错误";
                                    this$0.populateItems();
                                    EventBus.getDefault().post(new SyncPlaceholder());
                                }
                            } else {
                                string = "偏高：收缩压值范围错误";
                                this$0.populateItems();
                                EventBus.getDefault().post(new SyncPlaceholder());
                            }
                        } else {
                            string = "偏高：收缩压值应大于舒张压值";
                        }
                    } else {
                        string = "正常：舒张压值范围错误";
                        this$0.populateItems();
                        EventBus.getDefault().post(new SyncPlaceholder());
                    }
                } else {
                    string = "正常：收缩压值范围错误";
                    this$0.populateItems();
                    EventBus.getDefault().post(new SyncPlaceholder());
                }
            } else {
                string = "正常：收缩压值应大于舒张压值";
            }
        } else {
            string = "低血压：收缩压值应大于舒张压值";
        }
        // Shows the message of whichever check failed first; rows after it are not checked.
        Toast.makeText(this$0, string, Toast.LENGTH_SHORT).show();
    }
}
