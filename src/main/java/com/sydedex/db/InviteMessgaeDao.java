/*
 * Reads and writes the new_friends_msgs table of the current user's chat database, opening it
 * through DbOpenHelper on each call so it follows a change of user. The status is stored as the
 * enum ordinal and read back by indexing InviteMessageStatus.values().
 */
package com.sydedex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sydedex.domain.InviteMessage;
import com.sydedex.domain.InviteMessageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend requests and group applications received or answered, oldest first.
 */
public class InviteMessgaeDao {
	private final Context context;

	public InviteMessgaeDao(Context context) {
		this.context = context;
	}

	public void saveMessage(InviteMessage message) {
		ContentValues values = new ContentValues();
		values.put("username", message.getFrom());
		values.put("groupid", message.getGroupId());
		values.put("reason", message.getReason());
		values.put("time", message.getTime());
		values.put("status", message.getStatus().ordinal());
		// insert returns the new row id, or -1 if the insert failed; that value becomes the
		// message id that updateMessage later takes.
		message.setId((int) DbOpenHelper.open(context).insert("new_friends_msgs", null, values));
	}

	public void updateMessage(int id, ContentValues values) {
		DbOpenHelper.open(context).update("new_friends_msgs", values, "id = ?", new String[] { String.valueOf(id) });
	}

	public void deleteMessage(String from) {
		// Removes every row from that user, friend requests and group applications alike.
		DbOpenHelper.open(context).delete("new_friends_msgs", "username = ?", new String[] { from });
	}

	public List<InviteMessage> getInviteMessages() {
		List<InviteMessage> messages = new ArrayList<InviteMessage>();
		Cursor cursor = DbOpenHelper.open(context).query("new_friends_msgs",
				new String[] { "id", "username", "groupid", "reason", "time", "status" }, null, null, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				InviteMessage message = new InviteMessage();
				message.setId(cursor.getInt(0));
				message.setFrom(cursor.getString(1));
				message.setGroupId(cursor.getString(2));
				message.setReason(cursor.getString(3));
				message.setTime(cursor.getLong(4));
				// An ordinal outside the enum's range throws here.
				message.setStatus(InviteMessageStatus.values()[cursor.getInt(5)]);
				messages.add(message);
			}
		} finally {
			cursor.close();
		}
		return messages;
	}
}
