/*
 * Passes the tapped row position of the about screen's menu list to the activity's onMenuItemClick
 * and ignores the view and id.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.AdapterView;

class MyAboutItemClickListener implements AdapterView.OnItemClickListener {

	final MyAboutRenvoviaActivity activity;

	MyAboutItemClickListener(MyAboutRenvoviaActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.onMenuItemClick(position);
	}
}
