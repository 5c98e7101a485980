/*
 * Sends a contact invitation for each id in the list on a worker thread, skipping ids already in
 * the contact list. Each id is padded with ChatHelper.toChatName before the lookup and the send. A
 * failure on one id posts LogInviteErrorTask and the loop moves on to the next id. After the loop,
 * LogInviteSuccessTask is posted whether or not any id failed.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactManager;
import com.renvovia.tool.LogUtils;

import java.util.List;

class InviteContactsTask implements Runnable {
	/**
	 * Elements are expected to be Integers, because the log line casts them.
	 */
	private final List HXIDList;
	private final Context context;

	InviteContactsTask(List list, Context context) {
		HXIDList = list;
		this.context = context;
	}

	@Override
	public void run() {
		for (int i = 0; i < HXIDList.size(); i++) {
			try {
				// The contact list is fetched again on every pass. Ids are compared as their
				// chat names, so 1234 matches "00001234".
				List list = EMContactManager.getInstance()
						.getContactUserNames();
				String myuserid = ChatHelper.toChatName((new StringBuilder(""))
						.append(HXIDList.get(i)).toString());
				if (!list.contains(myuserid)) {
					EMContactManager.getInstance()
							.addContact(myuserid, "\u9080\u8bf7\u60a8\u52a0\u5165\u6211\u7684\u4eb2\u53cb\u56e2");
					LogUtils.i((new StringBuilder("\u9080\u8bf7:"))
							.append(
									((Integer) HXIDList.get(i))
											.toString()).append("\u52a0\u5165\u6211\u7684\u65b0\u53cb\u56e2").toString());
				} else {
					LogUtils.i("\u5df2\u7ecf\u662f\u597d\u53cb\uff0c\u4e0d\u9700\u518d\u6b21\u53d1\u9001\u8bf7\u6c42");
				}
			} catch (Exception e) {
				e.printStackTrace();
				((Activity) context).runOnUiThread(new LogInviteErrorTask(this, context));
			}
		}
		((Activity) context).runOnUiThread(new LogInviteSuccessTask(this, context));
	}
}
