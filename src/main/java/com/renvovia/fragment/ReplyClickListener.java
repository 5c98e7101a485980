/*
 * Reply button handler for a comment row. It opens the fragment's input bar in reply mode and puts
 * the target's name in the hint. It also stores the reply target's account SN, the parent comment
 * SN, an @-note, and a detail path chosen by AccountType.
 */
package com.renvovia.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ReplyClickListener implements OnClickListener {
	private final int position;
	final PlotCentAdapter adapter;

	ReplyClickListener(PlotCentAdapter adapter, int position) {
		this.adapter =adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.fragment.isTopLevel=false;
		adapter.fragment.inputLayout.setVisibility(View.VISIBLE);
		adapter.fragment.commentInput.setHint("回复 "+adapter.fragment.comments.get(position).AliasName);
		adapter.fragment.replyAt2SN=adapter.fragment.comments.get(position).getAccountSN();
		adapter.fragment.parentSN=adapter.fragment.comments.get(position).getCentSN();
		adapter.fragment.atNote="@"+adapter.fragment.comments.get(position).getAliasName();
		// Types 2 and 4 share the /solor/ path. For any other type, atCode keeps whatever value it
		// held before.
		switch (adapter.fragment.comments.get(position).AccountType) {
		case 1:adapter.fragment.atCode="/person/detail/?accountSN="+adapter.fragment.replyAt2SN;
			break;
		case 2:adapter.fragment.atCode="/solor/detail/?accountSN="+adapter.fragment.replyAt2SN;
			break;
			case 3:adapter.fragment.atCode="/seller/detail/?accountSN="+adapter.fragment.replyAt2SN;
			break;
			case 4:adapter.fragment.atCode="/solor/detail/?accountSN="+adapter.fragment.replyAt2SN;
			break;

		default:
			break;
		}
	}
}
