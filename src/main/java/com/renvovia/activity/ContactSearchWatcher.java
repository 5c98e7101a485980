/*
 * Hands the whole current search text to the activity's filter on every change; clearing the box
 * calls filter with an empty string.
 */
package com.renvovia.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the contact list as the search text changes.
 */
class ContactSearchWatcher implements TextWatcher {
	final ContactSelectActivity activity;

	ContactSearchWatcher(ContactSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filter(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
