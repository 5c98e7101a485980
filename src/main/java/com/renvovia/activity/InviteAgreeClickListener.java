/*
 * Forwards a tap on an invite row's agree button to the activity's handleInvite, with the row
 * position and REQUEST_DETAIL.
 */
package com.renvovia.activity;

import android.view.View;

class InviteAgreeClickListener implements View.OnClickListener
{
	final MyInviteListAdapter adapter;
	private final int position;

	InviteAgreeClickListener(MyInviteListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.handleInvite(position,MyInviteActivity.REQUEST_DETAIL);

	}
}
