package com.renvovia;

/** Like and follow of a talk row in TopicActivity; requestType routes the answer. */
class TalkActionListener2 extends TalkActionListener {
	TalkActionListener2(TopicActivity activity) {
		super(activity, code -> activity.requestType = code);
	}
}
