/*
 * Passes a tap on a fan row to the activity's openAccount, with the row position bound when the
 * row was built.
 */
package com.renvovia.activity;

import android.view.View;

class MyFansItemClickListener implements View.OnClickListener
{
	final MyFansListAdapter adapter;
	private final int position;

	MyFansItemClickListener(MyFansListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{

	    adapter.activity.openAccount(position);
	}
}
