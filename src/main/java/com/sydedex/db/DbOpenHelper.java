/*
 * Opens the chat database of the current chat user, keeping one helper per file name so each file
 * is opened through a single helper. The helpers belong to one application context, and a
 * different context drops them all.
 */
package com.sydedex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sydedex.BaseCallManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat tables (contacts, invite messages), one database per chat user.
 */
class DbOpenHelper extends SQLiteOpenHelper {
	private static final Map<String, DbOpenHelper> helpers = new HashMap<String, DbOpenHelper>();
	private static Context appContext;

	private DbOpenHelper(Context context, String name) {
		// Schema version 1; onCreate creates both tables the first time a file is opened.
		super(context, name, null, 1);
	}

	/** The database of the chat user signed in now. */
	static synchronized SQLiteDatabase open(Context context) {
		String user = BaseCallManager.getInstance().getCurrentUser();
		// For user "u1" the file is "u1_chat.db"; with no user signed in it is "chat.db".
		String name = (user == null ? "" : user + "_") + "chat.db";
		if (appContext != context.getApplicationContext()) {
			appContext = context.getApplicationContext();
			helpers.clear();
		}
		DbOpenHelper helper = helpers.get(name);
		if (helper == null) {
			helper = new DbOpenHelper(appContext, name);
			helpers.put(name, helper);
		}
		return helper.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE users (username TEXT PRIMARY KEY, nick TEXT)");
		db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT,"
				+ " groupid TEXT, reason TEXT, status INTEGER, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
