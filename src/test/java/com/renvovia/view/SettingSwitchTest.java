/*
 * Opens the settings screen with a logged-in account and taps the plan switch, then checks the
 * knob offset slide_left before and after the tap.
 */
package com.renvovia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvovia.R;
import com.renvovia.TalkScreensBase;
import com.renvovia.activity.SettingActivity;

import org.junit.Test;

/** A settings switch shows its state, its knob at one end of the track or the other. */
public class SettingSwitchTest extends TalkScreensBase {
    @Test
    public void aTappedSwitchMovesItsKnob() throws Exception {
        account("拨开关的人", true);
        SettingActivity settings = start(SettingActivity.class);
        MyButton plan = (MyButton) settings.findViewById(R.id.planSwitchButton);
        // The offset is read before the click changes it.
        float on = plan.slide_left;
        plan.performClick();
        assertTrue(on > 0);
        // After the tap the knob sits at offset 0, the other end of the track.
        assertEquals(0, plan.slide_left, 0);
    }
}
