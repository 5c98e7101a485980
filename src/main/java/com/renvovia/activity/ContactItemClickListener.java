/*
 * Toggles a contact row's checkbox when any part of the row is tapped and keeps the activity's
 * selectedCount in step, showing the contact's name when it becomes selected.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;

/**
 * 联系人Item点击监听
 * 
 * 
 */
class ContactItemClickListener implements View.OnClickListener {
	final ContactListAdapter adapter;
	private final View itemView;
	private final CheckBox checkBox;

	ContactItemClickListener(ContactListAdapter contactListAdapter,
			View convertView, CheckBox box) {
		adapter = contactListAdapter;
		this.itemView = convertView;
		this.checkBox = box;

	}

	@Override
	public void onClick(View v) {
		// 点击切换选中状态
		LinearLayout layout = (LinearLayout) itemView;
		// Assumes the row is a LinearLayout whose third child is the name TextView; another layout
		// order would throw a ClassCastException or read the wrong view.
		TextView aliasName = (TextView) layout.getChildAt(2);
		String name = aliasName.getText().toString();

		if (checkBox.isChecked()) {
			// setChecked also fires the checkbox listener set in ContactListAdapter, so
			// checkedItems changes along with the count.
			checkBox.setChecked(false);
			adapter.activity.selectedCount -= 1;

		} else {
			checkBox.setChecked(true);
			adapter.activity.selectedCount += 1;

			RenvoViaApplication.showToast(name);

		}

	}

}
