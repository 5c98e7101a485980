/*
 * Compares pairs by their Long key in reverse: for keys 100 and 200, the 200 pair sorts first.
 */
package com.sydedex.utils;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Orders conversations by the time of their last message, newest first.
 */
class LogMessageComparator implements Comparator<Pair<Long, EMConversation>> {
	@Override
	public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
		return b.first.compareTo(a.first);
	}
}
