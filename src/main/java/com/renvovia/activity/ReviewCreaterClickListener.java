/*
 * Opens the profile screen of a review's author when the avatar is tapped, choosing the screen
 * from CreaterType and passing CreaterSN as its key. The intent is stored in the activity's intent
 * field before it is started.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

/**
 * 评论人详细信息查看
 * 
 * 
 */
class ReviewCreaterClickListener implements View.OnClickListener {
	final CustomerEvaluationAdapter adapter;

	/**
	 * Fixed when the row is bound, so the list must still hold the same entry at this index when
	 * the click arrives.
	 */
	private final int position;

	ReviewCreaterClickListener(CustomerEvaluationAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Types 1, 2 and 3 send CreaterSN as accountSN; type 4 sends it as PlannerSN together with
		// AccountType. Any other type does nothing.
		switch (adapter.list.get(position).CreaterType) {
		case 1:
			// 客户
			adapter.activity.intent = new Intent(adapter.activity,
					MyDataActivity.class);
			adapter.activity.intent.putExtra("accountSN",
					adapter.list.get(position).CreaterSN);
			adapter.activity.startActivity(adapter.activity.intent);
			break;

		case 2:
			adapter.activity.intent = new Intent(adapter.activity,
					SolorDetailActivity.class);
			adapter.activity.intent.putExtra("accountSN",
					adapter.list.get(position).CreaterSN);
			adapter.activity.startActivity(adapter.activity.intent);
			break;
		case 3:
			// 服务商
			adapter.activity.intent = new Intent(adapter.activity,
					ServerDetailActivity.class);
			adapter.activity.intent.putExtra("accountSN",
					adapter.list.get(position).CreaterSN);
			adapter.activity.startActivity(adapter.activity.intent);
			break;

		case 4:
			// 策划师
			adapter.activity.intent = new Intent(adapter.activity,
					PlannerDataActivity.class);
			adapter.activity.intent.putExtra("PlannerSN",
					adapter.list.get(position).CreaterSN);
			adapter.activity.intent.putExtra("AccountType",
					adapter.list.get(position).CreaterType);
			adapter.activity.startActivity(adapter.activity.intent);
			break;
		}
	}

}
