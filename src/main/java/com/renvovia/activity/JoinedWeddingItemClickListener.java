/*
 * Opens OtherWeddingActivity for the plan at the row position bound when the adapter built the
 * listener, passing that plan's PlotSN.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.RenvoViaApplication;

class JoinedWeddingItemClickListener implements View.OnClickListener
{
	final JoinedWeddingListAdapter adapter;
	private final int position;

	JoinedWeddingItemClickListener(JoinedWeddingListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the plan as not the user's own (IsSelf false). AccountType carries whatever
		// getAccountType() returns.
		Intent intent=new Intent(adapter.context,OtherWeddingActivity.class);
		// The plan is read from the adapter's current list at tap time. The list must not shrink
		// or reorder before the row is bound again.
		intent.putExtra("PlotSN",adapter.list.get(position).PlotSN);
		intent.putExtra("IsSelf",false);
		intent.putExtra("AccountType",RenvoViaApplication.getAccountType());
		adapter.context.startActivity(intent);
	}
}
