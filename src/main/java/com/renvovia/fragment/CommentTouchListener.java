/*
 * Resets the comment box hint to its default whenever the scroll view is pressed, dragged or
 * released. Returning false leaves the event to the scroll view, so scrolling still works.
 */
package com.renvovia.fragment;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
	CommentTouchListener(PlanFragment03 fragment) {
		this.fragment = fragment;
	}

	final PlanFragment03 fragment;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
			fragment.commentInput.setHint("说点什么吧...");
			break;
		}

		return false;
	}
}
