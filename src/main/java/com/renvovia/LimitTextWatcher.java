/*
 * Keeps PublishDynamicActivity's text to at most textLimit characters and shows the count as
 * "n/limit". The constructor stores the limit on the activity.
 */
package com.renvovia;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/** Shows "n/limit" and cuts the text at limit characters. */
class LimitTextWatcher implements TextWatcher {
	final PublishDynamicActivity activity;

	LimitTextWatcher(PublishDynamicActivity activity, int limit) {
		this.activity = activity;
		activity.textLimit = limit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.countText.setText(s.length() + "/" + activity.textLimit);
		if (s.length() > activity.textLimit) {
			int end = Selection.getSelectionEnd(s);
			// setText runs this watcher again with text that is no longer over the limit: 150
			// characters with a limit of 140 become 140, and a cursor at 150 moves to 140.
			activity.contentEdit.setText(s.toString().substring(0, activity.textLimit));
			Editable text = activity.contentEdit.getText();
			Selection.setSelection(text, Math.min(end, text.length()));
		}
	}
}
