/*
 * Confirm button of the phone dialog: it stores the number app-wide, asks the owning pager to
 * request a verification code for it, then closes the dialog.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.RenvoViaApplication;

class ConfirmPhoneClickListener implements OnClickListener
{
	
	private final String phone;
	final RegisterPhonePager owner;
	ConfirmPhoneClickListener(RegisterPhonePager registerPhonePager, String phone)
	{
		this.owner = registerPhonePager;
		this.phone = phone;
	}
	
	@Override
	public void onClick(View arg0) {
		RenvoViaApplication.setPhone(this.phone);
		this.owner.requestVerificationCode(this.phone);
		this.owner.dialog.dismiss();
	}

}
