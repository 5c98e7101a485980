/*
 * Picks a topic either from a saved pair already split into the topic array or, through choose,
 * from a list row. Either way the topic is saved and the screen finishes with its SN.
 */
package com.renvovia;

import android.content.Intent;
import android.view.View;

import com.renvovia.tool.SharedPreferencesUtil;

/** The last used topic ("SN:Title" of the "topic1" preference) is picked again. */
class TopicTagClickListener implements View.OnClickListener {
	final TopicSelectActivity activity;
	final String[] topic;

	TopicTagClickListener(TopicSelectActivity activity, String[] topic) {
		this.activity = activity;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		// topic[0] must be a decimal integer, or parseInt throws NumberFormatException on the
		// click; topic must hold at least two elements.
		choose(activity, Integer.parseInt(topic[0]), topic[1]);
	}

	/** Keeps the topic as the last used one and hands its SN back to the post (result 100100). */
	static void choose(TopicSelectActivity activity, int topicSN, String title) {
		// The value is the SN, a colon, then the title, so SN 12 with title Spring is stored as
		// 12:Spring.
		SharedPreferencesUtil.saveString(activity, "topic1", topicSN + ":" + title);
		Intent data = new Intent();
		data.putExtra("topicSN", topicSN);
		activity.setResult(100100, data);
		activity.finish();
	}
}
