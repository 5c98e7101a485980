/*
 * Supplies BaseCallManager's CallUi. The chat-room flag is always true, and contacts come from
 * UserDao, with an "item_new_friends" entry added when it is missing.
 */
package com.sydedex;

import android.content.Context;

import com.sydedex.db.UserDao;
import com.sydedex.domain.User;
import com.renvovia.R;

import java.util.Map;

public class CallHelper implements CallUi {
	private final Context context;

	public CallHelper(Context context) {
		this.context = context;
	}

	/** The app has no chat rooms of its own, so an owner may always leave one. */
	@Override
	public boolean getChatroomOwner() {
		return true;
	}

	/** The stored contacts, always with the "new friends" entry that invitations mark. */
	@Override
	public Map<String, User> loadContacts() {
		Map<String, User> contacts = new UserDao(context).getContactList();
		// The key and the username are the same string, so a lookup by username finds the entry.
		// An existing entry, nick included, is left as stored.
		if (!contacts.containsKey("item_new_friends")) {
			User newFriends = new User();
			newFriends.setUsername("item_new_friends");
			newFriends.setNick(context.getString(R.string.application_and_notify));
			contacts.put("item_new_friends", newFriends);
		}
		return contacts;
	}
}
