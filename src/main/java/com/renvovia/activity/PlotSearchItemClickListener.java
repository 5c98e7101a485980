/*
 * Opens OtherWeddingActivity for the search result at the bound row position, passing its PlotSN.
 * The adapter sets this listener only on rows whose IsJoined is 2.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.RenvoViaApplication;

class PlotSearchItemClickListener implements View.OnClickListener
{
	final PlotSearchListAdapter adapter;
	private final int position;

	PlotSearchItemClickListener(PlotSearchListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the plan as not the user's own. AccountType carries whatever getAccountType()
		// returns.
		Intent intent=new Intent(adapter.context,OtherWeddingActivity.class);
		// The plan is read from the adapter's list at tap time, using the position fixed when the
		// row was bound.
		intent.putExtra("PlotSN",adapter.list.get(position).PlotSN);
		intent.putExtra("IsSelf",false);
		intent.putExtra("AccountType",RenvoViaApplication.getAccountType());
		adapter.context.startActivity(intent);
	}
}
