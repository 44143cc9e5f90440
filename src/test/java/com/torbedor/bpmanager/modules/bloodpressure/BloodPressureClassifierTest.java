/*
 * Checks BloodPressureClassifier's six levels at its default limits. It also checks that the
 * classifier's systolic limit 2 and the elevated-systolic value in BloodPressureThresholdsKt
 * follow each other in both directions.
 */
package com.torbedor.bpmanager.modules.bloodpressure;

import static org.junit.Assert.assertEquals;

import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bp.track.storage.BloodPressureThresholdsKt;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureClassifierTest {

    @Test
    public void bandsFollowTheMainVersionsThresholds() {
        BloodPressureClassifier c = BloodPressureClassifier.INSTANCE;
        // Resets the limits first, since they are singleton state that other tests may have
        // changed.
        c.setDefaultLimit();
        assertEquals(1, c.getLevel(85, 70));   // systolic below 90
        assertEquals(1, c.getLevel(120, 55));  // diastolic below 60
        assertEquals(2, c.getLevel(110, 70));
        assertEquals(3, c.getLevel(125, 70));  // systolic reaches 120
        assertEquals(3, c.getLevel(110, 80));  // diastolic reaches 80
        // 125 alone would give level 3, but a diastolic of 95 lifts the reading to level 4.
        assertEquals(4, c.getLevel(125, 95));  // the more severe value decides
        assertEquals(5, c.getLevel(160, 70));
        assertEquals(6, c.getLevel(130, 110));
        assertEquals("2级高血压", c.stageName(165, 80));

        // a limit changed by the main version's settings moves the band here too, and back
        BloodPressureThresholdsKt.setElevatedSystolic(130);
        // With the elevated limit raised to 130, 125/70 falls back to level 2.
        assertEquals(2, c.getLevel(125, 70));
        // Setting limit 2 writes the shared value back, and 120 is also the default, so later
        // tests start from it.
        c.setSystolicLimit2(120);
        assertEquals(120, BloodPressureThresholdsKt.getElevatedSystolic());
        assertEquals(3, c.getLevel(125, 70));
    }
}
