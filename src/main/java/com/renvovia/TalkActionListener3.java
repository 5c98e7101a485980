package com.renvovia;

/** Like and follow of a talk row in SameCityActivity; currentIndex routes the answer. */
class TalkActionListener3 extends TalkActionListener {
	TalkActionListener3(SameCityActivity activity) {
		super(activity);
	}
}
