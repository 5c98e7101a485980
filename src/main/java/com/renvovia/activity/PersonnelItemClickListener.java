/*
 * Opens a chat with the tapped member of the personnel list, passing their account serial, alias
 * and avatar URL to ChatActivity.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydedex.activity.ChatActivity;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

/**
 * 列表点击事件
 * 
 * 
 */
class PersonnelItemClickListener implements AdapterView.OnItemClickListener {

	private PersonnelManageActivity activity;

	PersonnelItemClickListener(PersonnelManageActivity personnelManageActivity) {
		activity = personnelManageActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The serial is turned into a string and compared with the one saved under "AccountSN", so
		// tapping your own row does nothing. If no serial is saved, the null default never matches
		// and no row counts as your own.
		if (!new StringBuilder(String.valueOf(this.activity.amigos
				.get(position).AccountSN)).toString().equals(
				SharedPreferencesUtil.getString(this.activity, "AccountSN",
						null))) {
			// Account type 3 gets a toast instead of a chat.
			if (this.activity.amigos
					.get(position).AccountType == 3) {
				RenvoViaApplication.showToast("商家无聊天功能");
				return;
			}
			Intent intent = new Intent(activity,
					ChatActivity.class);
			intent
					.putExtra("accountSN",
							new StringBuilder(
									String.valueOf(this.activity.amigos
											.get(position).AccountSN))
									.toString());
			intent.putExtra("aliasName",
					this.activity.amigos
							.get(position).AliasName);
			intent.putExtra("ImageUrl",
					this.activity.amigos
							.get(position).ImageUrl);
			activity.startActivity(intent);
		}
	}
}
