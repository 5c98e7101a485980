/*
 * Opens the plot screen for a search result row whose IsJoined is 2. It passes that row's PlotSN,
 * read from the adapter's list when the click happens.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.OtherWeddingActivity;

class PlotSearchItemClickListener implements OnClickListener {

	final PlotSearchAdapter owner;
	private final int position;

	PlotSearchItemClickListener(PlotSearchAdapter searchAdapter,
			int position) {
		this.owner = searchAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(this.owner.context,
				OtherWeddingActivity.class);
		intent.putExtra("PlotSN",
				this.owner.list
						.get(this.position).PlotSN);
		this.owner.context.startActivity(intent);
	}

}
