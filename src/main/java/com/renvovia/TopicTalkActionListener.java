/*
 * Routes the like and follow codes into TopicActivity's requestType instead of currentIndex.
 */
package com.renvovia;

/** Like and follow of a talk row in TopicActivity; requestType routes the answer. */
class TopicTalkActionListener extends TalkActionListener {
	TopicTalkActionListener(TopicActivity activity) {
		super(activity, code -> activity.requestType = code);
	}
}
