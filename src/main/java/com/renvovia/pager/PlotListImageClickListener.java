/*
 * Opens the profile screen of the account behind a tapped plot row. It reads AccountSN from the
 * adapter's list at click time, so the stored position must still index that list then.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.MyDataActivity;

class PlotListImageClickListener implements OnClickListener
{

	final PlotListAdapter owner;
	private final int position;

	PlotListImageClickListener(PlotListAdapter plotListAdapter, int position) {
		this.owner = plotListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(this.owner.context, MyDataActivity.class);
		intent.putExtra("accountSN", this.owner.list.get(this.position).AccountSN);
		this.owner.context.startActivity(intent);
	}
}
