/*
 * Turns like and follow taps on a talk row into GET requests through the activity's requestGet.
 * Before each request it stores a code through route, so the screen's response parser can tell
 * which kind of answer arrives. Subclasses differ only in which field receives that code, and both
 * requests carry the app's stamp and token.
 */
package com.renvovia;

import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboAmigoWFormModel;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;

import java.util.function.IntConsumer;

/**
 * Like and follow of a talk row in SquareActivity (and, through the subclasses, TopicActivity and
 * SameCityActivity). route stores the code that tells the screen's parserJson which answer comes:
 * 0x56CE a like, 0x2B67 a follow.
 */
class TalkActionListener implements TalkListAdapter.OnTalkActionListener {
	final CityAndSquareActivity activity;
	/**
	 * Writes the request code into whichever activity field the screen reads; each handler calls
	 * it before requestGet, so the code is in place before the answer can arrive.
	 */
	private final IntConsumer route;

	/** Routes by currentIndex, as SquareActivity and SameCityActivity read it. */
	TalkActionListener(CityAndSquareActivity activity) {
		// The lambda writes into the activity's currentIndex field each time a request starts.
		this(activity, code -> activity.currentIndex = code);
	}

	TalkActionListener(CityAndSquareActivity activity, IntConsumer route) {
		this.activity = activity;
		this.route = route;
	}

	@Override
	public void onNice(int position, String talkSN) {
		route.accept(0x56CE);
		WeiboNiceWFormModel form = new WeiboNiceWFormModel();
		form.setTalkSN(talkSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		// Only the talk SN goes into the request; the row position plays no part in it.
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}

	@Override
	public void onAmigo(int position, int accountSN) {
		route.accept(0x2B67);
		WeiboAmigoWFormModel form = new WeiboAmigoWFormModel();
		form.setAccountSN(accountSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}
}
