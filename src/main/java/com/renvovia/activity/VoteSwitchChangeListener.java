/*
 * Keeps the activity's singleSelect flag as the inverse of the switch: checked sets it false and
 * unchecked sets it true, on every change.
 */
package com.renvovia.activity;

import android.widget.CompoundButton;

class VoteSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	VoteSwitchChangeListener(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
		if (isChecked) {
			activity.singleSelect = false;
		} else {
			activity.singleSelect = true;
		}
	}
final VoteActivity activity;
}
