/*
 * On a refuse tap, asks the activity to handle the invite at the bound position with
 * REQUEST_DELETE. It then hides the row's detail layout passed in by the adapter.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.LinearLayout;

class InviteRejectClickListener implements View.OnClickListener
{
	final MyInviteListAdapter adapter;
	private final int position;
	private final LinearLayout layout;

	InviteRejectClickListener(MyInviteListAdapter adapter,int position,LinearLayout layout)
	{
		this.adapter=adapter;
		this.position=position;
		this.layout=layout;
	}
	

	@Override
	public void onClick(View v)
	{
		adapter.activity.handleInvite(position,MyInviteActivity.REQUEST_DELETE);
		layout.setVisibility(View.GONE);
	}
}
