/*
 * Cancel button of the phone dialog: it only closes the dialog held by the owning pager, so no
 * request is sent.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener
{

	final RegisterPhonePager owner;

	DismissDialogClickListener(RegisterPhonePager registerPhonePager){
		this.owner = registerPhonePager;
	}

	@Override
	public void onClick(View arg0) {
		this.owner.dialog.dismiss();
	}

}
