/*
 * Handles taps in the two-item menu that MainMenuPager shows for account type 3, opening case
 * management at position 0 and case upload at position 1.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.activity.CaseManagerActivity;
import com.renvovia.activity.UpLoadCaseActivity;

class ManagerItemClickListener implements AdapterView.OnItemClickListener {

	final MainMenuPager pager;

	ManagerItemClickListener(MainMenuPager pager) {
		this.pager = pager;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;

		switch (position) {

		case 0:
			intent = new Intent(pager.context, CaseManagerActivity.class); // 案例管理
			break;
		case 1:
			intent = new Intent(pager.context, UpLoadCaseActivity.class); // 上传案例
			break;

		}

		// Positions outside 0 and 1 leave intent null, so nothing starts.
		if (intent != null) {
			pager.context.startActivity(intent);
		}
	}
}
