/*
 * Accepts a batch of pending invitations on a worker thread. Each InviteMessage without a group id
 * is a contact invitation, and it is accepted only if the sender is not already a contact. Each
 * one with a group id is a join application and is accepted for that group. The outcome goes back
 * to the UI thread, where UpdateRequestStatusTask marks the message agreed in the database or
 * LogErrorTask logs the failure. The context must be an Activity, because both outcomes are posted
 * through runOnUiThread.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.domain.InviteMessage;
import com.renvovia.tool.LogUtils;

import java.util.List;

class AcceptFriendRequestTask implements Runnable {
	/**
	 * A raw list whose elements are cast to InviteMessage in run.
	 */
	private final List msgs;
	private final Context context;
	private final InviteMessgaeDao dbHelper;
	private final String refuseWithFailure;

	AcceptFriendRequestTask(List list, Context context, InviteMessgaeDao dao,
			String refuseWithFailure) {
		msgs = list;
		this.context = context;
		dbHelper = dao;
		this.refuseWithFailure = refuseWithFailure;
	}

	@Override
	public void run() {
		LogUtils.i((new StringBuilder("msgs------")).append(msgs).toString());
		// Failures are caught per message, so one bad entry does not stop the rest of the batch.
		for (InviteMessage msg : (List<InviteMessage>) msgs) {
			try {
				// 同意好友请求
				if (msg.getGroupId() == null) {
					if (!EMContactManager.getInstance().getContactUserNames()
							.contains(msg.getFrom())) {
						EMChatManager.getInstance().acceptInvitation(
								msg.getFrom());
						LogUtils.i((new StringBuilder("\u540c\u610f\uff1a"))
								.append(msg.getFrom())
								.append("\u52a0\u4e3a\u597d\u53cb").toString());
						LogUtils.i((new StringBuilder("\u73af\u4fe1\uff1a"))
								.append("\u5df2\u6210\u529f\u540c\u610f\u597d\u53cb\u8bf7\u6c42").toString());
					} else {
						LogUtils.i("\u5df2\u7ecf\u662f\u597d\u53cb\uff0c\u65e0\u9700\u518d\u6b21\u540c\u610f");
					}
				} else {
					EMGroupManager.getInstance().acceptApplication(
							msg.getFrom(), msg.getGroupId());
					LogUtils.i("\u540c\u610f\u7fa4\u7533\u8bf7");
				}
				((Activity) context).runOnUiThread(new UpdateRequestStatusTask(this, msg, dbHelper));
			} catch (Exception e) {
				((Activity) context).runOnUiThread(new LogErrorTask(this, refuseWithFailure, e));
				LogUtils.i("\u540c\u610f\u52a0\u4e3a\u597d\u53cb\u51fa\u9519\uff01\uff01\uff01\uff01");
			}

		}

	}
}
