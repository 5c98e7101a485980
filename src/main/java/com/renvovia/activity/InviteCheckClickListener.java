/*
 * Toggles a friend's invite choice on row click. It hides the keyboard, flips the checkbox, stores
 * the new state in the activity's checkedStates at the friend's index and moves selectedCount by
 * one. The checkbox's current state decides the direction, so the count, the array and the view
 * change together.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.CheckBox;

import com.renvovia.tool.PhoneUtils;

class InviteCheckClickListener implements View.OnClickListener {

	final InviteAdapter adapter;
	private final CheckBox checkBox;
	private final int position;

	InviteCheckClickListener(InviteAdapter parentAdapter, CheckBox checkBox,
			int position) {
		this.adapter = parentAdapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhoneUtils.hideInputMethod(checkBox);
		if (checkBox.isChecked()) {
			this.adapter.activity.checkedStates[position] = false;
			
			this.adapter.activity.selectedCount--;
			checkBox.setChecked(false);
		} else {
			this.adapter.activity.checkedStates[position] = true;
			checkBox.setChecked(true);
			
			this.adapter.activity.selectedCount++;
		}
	}
}
