package com.sydedex.utils;

import android.content.ContentValues;

import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.domain.InviteMessageStatus;
import com.sydedex.domain.InviteMessage;
import com.renvovia.tool.LogUtils;

/**
 * Marks one invite as AGREED, both in memory and in the database.
 */
class UpdateRequestStatusTask implements Runnable {
	final AcceptFriendRequestTask outer;
	private final InviteMessage msg;
	private final InviteMessgaeDao dbHelper;

	UpdateRequestStatusTask(AcceptFriendRequestTask outer, InviteMessage msg, InviteMessgaeDao dbHelper) {
		this.outer = outer;
		this.msg = msg;
		this.dbHelper = dbHelper;
	}

	@Override
	public void run() {
		msg.setStatus(InviteMessageStatus.AGREED);

		// 更新db
		ContentValues values = new ContentValues();
		// The database stores the enum ordinal. Reordering InviteMessageStatus would change the
		// meaning of the rows already saved.
		values.put("status", Integer.valueOf(msg.getStatus().ordinal()));
		dbHelper.updateMessage(msg.getId(), values);
		LogUtils.i("\u66f4\u65b0db");
	}
}
