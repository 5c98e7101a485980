/*
 * Closes the about screen's version dialog on click by dismissing the activity's versionDialog
 * field.
 */
package com.renvovia.activity;

import android.view.View;

class AboutDismissClickListener implements View.OnClickListener {

	final MyAboutRenvoviaActivity activity;

	AboutDismissClickListener(MyAboutRenvoviaActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.versionDialog.dismiss();
	}

}
