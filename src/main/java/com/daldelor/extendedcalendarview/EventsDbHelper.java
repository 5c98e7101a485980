/*
 * Opens events.db at version 1 and creates its events table the first time the database is opened.
 */
package com.daldelor.extendedcalendarview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The events database behind CalendarProvider. */
public class EventsDbHelper extends SQLiteOpenHelper {

	public EventsDbHelper(Context context) {
		super(context, "events.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, start INTEGER,"
				+ " location TEXT, description TEXT, end INTEGER, start_day INTEGER, end_day INTEGER, color INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change empties the store: the table and all its rows are dropped before
		// onCreate builds the table again.
		db.execSQL("DROP TABLE IF EXISTS events");
		onCreate(db);
	}
}
