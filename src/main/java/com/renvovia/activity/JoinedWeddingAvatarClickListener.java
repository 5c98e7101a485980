/*
 * Opens MyDataActivity for the account of the joined plan at the bound position, passing its
 * AccountSN as accountSN. The position is fixed when getView creates the listener.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class JoinedWeddingAvatarClickListener implements View.OnClickListener
{
	final JoinedWeddingListAdapter adapter;
	private final int position;

	JoinedWeddingAvatarClickListener(JoinedWeddingListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{

		Intent intent=new Intent(adapter.context,MyDataActivity.class);
		intent.putExtra("accountSN",adapter.list.get(position).AccountSN);
		adapter.context.startActivity(intent);
	}
}
