/*
 * Hides the keyboard of CommentActivity's input box on any touch of the view this listener is set
 * on.
 */
package com.renvovia;

import android.view.MotionEvent;
import android.view.View;

import com.renvovia.tool.PhoneUtils;

/** Touching the talk hides the keyboard of the comment box. */
class HideKeyboardTouchListener implements View.OnTouchListener {
	final CommentActivity activity;

	HideKeyboardTouchListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		PhoneUtils.hideInputMethod(activity.inputEdit);
		// Returning false leaves the touch to the view's own handling.
		return false;
	}
}
