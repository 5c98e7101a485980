/*
 * Opens TalkPictureDetailActivity for CommentActivity's talk, starting at the index of the tapped
 * picture.
 */
package com.renvovia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A picture of the talk opens the talk's pictures full screen at that picture. */
class CommentImageClickListener implements AdapterView.OnItemClickListener {
	final CommentActivity activity;

	CommentImageClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, TalkPictureDetailActivity.class);
		// talkSN is read when the picture is tapped, so it is the activity's talk at that moment,
		// not when the listener was set up.
		intent.putExtra("talkSN", activity.talkSN);
		intent.putExtra("clickPicPosition", position);
		activity.startActivity(intent);
	}
}
