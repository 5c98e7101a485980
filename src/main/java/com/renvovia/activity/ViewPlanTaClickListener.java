/*
 * When a plan row's avatar is clicked, opens the data screen through the adapter's context. It
 * passes the account number and alias name of the entry at the captured position in the activity's
 * plans list as extras.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class ViewPlanTaClickListener implements View.OnClickListener {

	final JoinPlanAdapter adapter;
	private final int position;

	ViewPlanTaClickListener(JoinPlanAdapter parentAdapter, int position) {
		this.adapter = parentAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		
			Intent intent = new Intent(this.adapter.context, MyDataActivity.class);

			intent.putExtra("accountSN", this.adapter.activity.plans.get(this.position).AccountSN);

			intent.putExtra("titleUserName", this.adapter.activity.plans.get(this.position).AliasName);

			this.adapter.context.startActivity(intent);

	}
}
