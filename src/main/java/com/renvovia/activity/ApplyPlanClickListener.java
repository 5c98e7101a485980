/*
 * Forwards a click on a plan row's apply button to the adapter's applyToPlan, passing the row
 * position captured when the row was bound.
 */
package com.renvovia.activity;

import android.view.View;

class ApplyPlanClickListener implements View.OnClickListener {

	final JoinPlanAdapter adapter;
	private final int position;

	ApplyPlanClickListener(JoinPlanAdapter parentAdapter, int position) {
		this.adapter = parentAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.applyToPlan(position);
	}

}
