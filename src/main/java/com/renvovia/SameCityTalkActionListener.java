/*
 * Reuses the base like and follow handling with its default routing through currentIndex.
 */
package com.renvovia;

/** Like and follow of a talk row in SameCityActivity; currentIndex routes the answer. */
class SameCityTalkActionListener extends TalkActionListener {
	SameCityTalkActionListener(SameCityActivity activity) {
		super(activity);
	}
}
