/*
 * Opens a screen chosen by a friend's account type when that friend's avatar in the personnel list
 * is tapped. AmigoListAdapter creates one listener per row, and onClick reads that row's model
 * from the adapter's list and starts the activity through the adapter's owner.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

/**
 * 好友点击事件
 * 
 * 
 */
class AmigoClickListener implements View.OnClickListener {

	private final int position;
	private AmigoListAdapter adapter;

	AmigoClickListener(AmigoListAdapter amigoListAdapter, int row) {
		adapter = amigoListAdapter;
		position = row;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		// Types 1 to 4 each pick a screen; any other type leaves intent null, so the tap does
		// nothing.
		switch (adapter.list.get(this.position).getAccountType()) {
		case 3:
			intent = new Intent(adapter.context, ServerDetailActivity.class);
			intent.putExtra("accountSN",
					adapter.list.get(this.position).AccountSN);
			break;
		case 1:
			intent = new Intent(adapter.context,
					MyDataActivity.class);
			intent.putExtra("accountSN",
					adapter.list.get(this.position).AccountSN);
			break;
		case 2:
			intent = new Intent(adapter.context, SolorDetailActivity.class);
			intent.putExtra("accountSN",
					adapter.list.get(this.position).AccountSN);
			break;
		case 4:
			intent = new Intent(adapter.context, PlannerDataActivity.class);
			intent.putExtra("PlannerSN",
					adapter.list.get(this.position).AccountSN);
			intent.putExtra("AccountType", adapter.list.get(this.position).AccountType);
			break;
		}

		if (intent != null) {
			adapter.owner.startActivity(intent);
		}
	}
}
