/*
 * Forwards a tap on an invite row's delete button to the activity's handleInvite, with the row
 * position and REQUEST_HANDLE.
 */
package com.renvovia.activity;

import android.view.View;

class InviteDeleteClickListener implements View.OnClickListener
{
	final MyInviteListAdapter adapter;
	private final int position;

	InviteDeleteClickListener(MyInviteListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}
	

	@Override
	public void onClick(View v)
	{
		adapter.activity.handleInvite(position,MyInviteActivity.REQUEST_HANDLE);
	}
}
