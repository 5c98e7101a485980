/*
 * Opens CaseDetailActivity for one row of CaseListAdapter, passing that row's CaseSN and the
 * activity's accountSN as extras. The position is fixed when the listener is built, so the list
 * must still hold that index when the row is tapped.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;


class CaseItemClickListener implements View.OnClickListener {
	
	final CaseListAdapter adapter;
	private final int position;

	CaseItemClickListener(CaseListAdapter caselistadapter, int i) {
		super();
		adapter = caselistadapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, com.renvovia.activity.CaseDetailActivity.class);
		intent.putExtra("caseSN", adapter.list.get(position).CaseSN);
		intent.putExtra("accountSN", adapter.activity.accountSN);
		adapter.activity.startActivity(intent);
	}
}
