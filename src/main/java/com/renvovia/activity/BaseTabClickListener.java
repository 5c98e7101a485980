/*
 * Turns a tapped popup row into a sort extra on the activity's intent, reloads the pager now
 * showing, then closes the popup.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.AdapterView;

class BaseTabClickListener implements AdapterView.OnItemClickListener
{
	final BaseActivity activity;

	BaseTabClickListener(BaseActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{

		// Ids 2 and above shift up by one, so id 2 sends sort 3 and sort 2 is never sent.
		if (id >= 2) {
			id = id + 1;
		}
		int sort = (int) id;
		activity.getIntent().putExtra("sort", sort);
		activity.pagers.get(activity.currentPosition).initData();
		activity.dismissPopup();

	}
}
