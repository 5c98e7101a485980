/*
 * Opens MyDataActivity for the invite at the bound row position, passing its AccountSN as
 * accountSN and its AliasName as titleUserName.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class InviteAvatarClickListener implements View.OnClickListener
{
	final MyInviteListAdapter adapter;
	private final int position;

	InviteAvatarClickListener(MyInviteListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{

		Intent intent=new Intent(adapter.context,MyDataActivity.class);
		// The row is looked up in the activity's items list by the position fixed at bind time.
		intent.putExtra("accountSN",adapter.activity.items.get(position).AccountSN);
		intent.putExtra("titleUserName",adapter.activity.items.get(position).AliasName);
	    adapter.context.startActivity(intent);
	}
}
