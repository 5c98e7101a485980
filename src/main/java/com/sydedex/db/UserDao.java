/*
 * Keeps the users table of the current user's chat database, keyed by chat user name. Each call
 * opens the database through DbOpenHelper, so it writes for whichever user is signed in at that
 * moment.
 */
package com.sydedex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sydedex.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat contacts of the signed-in user.
 */
public class UserDao {
	private final Context context;

	public UserDao(Context context) {
		this.context = context;
	}

	public void saveContact(User user) {
		ContentValues values = new ContentValues();
		values.put("username", user.getUsername());
		values.put("nick", user.getNick());
		// replace overwrites an existing row with the same user name, so saving a contact twice
		// keeps one row.
		DbOpenHelper.open(context).replace("users", null, values);
	}

	public void deleteContact(String username) {
		DbOpenHelper.open(context).delete("users", "username = ?", new String[] { username });
	}

	/** Replaces the stored contacts with these. */
	public void saveContactList(List<User> users) {
		SQLiteDatabase db = DbOpenHelper.open(context);
		// The delete and the re-inserts run in one transaction. saveContact opens the same
		// database, so a failure part way leaves the old list in place.
		db.beginTransaction();
		try {
			db.delete("users", null, null);
			for (User user : users) {
				saveContact(user);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		Cursor cursor = DbOpenHelper.open(context).query("users", new String[] { "username", "nick" }, null, null, null,
				null, null);
		try {
			while (cursor.moveToNext()) {
				User user = new User();
				user.setUsername(cursor.getString(0));
				user.setNick(cursor.getString(1));
				// Keyed by user name; row order is not kept.
				users.put(user.getUsername(), user);
			}
		} finally {
			cursor.close();
		}
		return users;
	}
}
