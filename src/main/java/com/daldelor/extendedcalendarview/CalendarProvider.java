/*
 * Exposes an SQLite "events" table through a ContentProvider under a single authority. URIs fall
 * into three cases: the whole table (1), one row by numeric id (2), and two numbers used as bounds
 * on start and end (3). onCreate opens one writable database, and every query, insert, update and
 * delete then reuses it. Writes notify observers of the URI they were given, and query registers
 * its cursor on that same URI, so open cursors learn of later changes. getType returns null for
 * every URI.
 */
package com.daldelor.extendedcalendarview;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class CalendarProvider extends ContentProvider {
	
	public final static Uri CONTENT_URI = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider2/events");
	/**
	 * insert appends the new row id to this base to build the URI it returns.
	 */
	public final static Uri CONTENT_ID_URI_BASE = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider2/events/");
	
    private EventsDbHelper dbHelper;
	private SQLiteDatabase db;

    private static final UriMatcher uriMatcher;
    
    /**
     * Maps each column to itself; with strict mode on in query, projections naming any other
     * column are rejected.
     */
    private static final HashMap<String, String> projectionMap;
    
    static {
    	uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    	// 1: all events, 2: a single event by id, 3: events bounded by two path values
    	uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events", 1);
        uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events/#", 2);
        // For example events/100/200 selects rows whose start is at least 100 and whose end is at
        // most 200.
        uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events/#/#", 3);
        
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("event", "event");
        projectionMap.put("start", "start");
        projectionMap.put("location", "location");
        projectionMap.put("description", "description");
        projectionMap.put("end", "end");
        projectionMap.put("start_day", "start_day");
        projectionMap.put("end_day", "end_day");
        projectionMap.put("color", "color");
    }
    
	@Override
	public boolean onCreate() {
		final Context context = getContext();
		dbHelper = new EventsDbHelper(context);
		db = dbHelper.getWritableDatabase();
	// Reports failure only when no database object was obtained.
	return (db == null)?false:true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("events");
		qb.setStrict(true);
		
		// A URI matching none of the three cases gets no projection map and no extra WHERE, so it
		// reads the whole table.
		if(uriMatcher.match(uri) == 1){
			qb.setProjectionMap(projectionMap);
		
		}else if(uriMatcher.match(uri) == 2){
			qb.setProjectionMap(projectionMap);
			qb.appendWhere( "_id=?");
			// The id from the path is bound as a query argument rather than written into the SQL.
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()});
		
		}else if(uriMatcher.match(uri) == 3){
			qb.setProjectionMap(projectionMap);
			// appendWhere concatenates, so the two calls together form "start>=? AND end<=?".
			qb.appendWhere( "start>=? AND ");
			qb.appendWhere("end<=?" );
			List<String> params = uri.getPathSegments();
			// Segment 0 is "events", so segments 1 and 2 are the lower and upper bounds.
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {params.get(1), params.get(2)});
		}
	    
		
		String orderBy;
	    if (TextUtils.isEmpty(sortOrder)) {
	    	// Without a caller order, rows come back by start, ascending, using localized
	    	// collation.
	    	orderBy = "start COLLATE LOCALIZED ASC";
	  
	    } else {
	    	orderBy = sortOrder;
	    }
	    
	    Cursor cursor = qb.query(db, projection, selection,
	    		selectionArgs, null, null, orderBy);
	    cursor.setNotificationUri(getContext().getContentResolver(), uri);
	    
		return cursor;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The URI is not matched here, so any URI inserts into "events"; db.insert reports an
		// error as -1, which the check below turns into an exception.
		final long rowId = db.insert("events", null, values);
		
	    if (rowId <= 0) {
	        throw new SQLException("Failed to insert row into " + uri);
	    }

        Uri rowUri = ContentUris.withAppendedId(CONTENT_ID_URI_BASE, rowId);
        // Observers of the given URI are notified, not the new row's URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowUri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		
		final int match = uriMatcher.match(uri);
		int count = 0;
		
	    switch (match){
	        case 1:
	            count = db.update("events", values, selection, selectionArgs);
	            break;
	        case 2:
	            // The "#" pattern allows only digits, so the id is written straight into the
	            // clause. For example, events/7 with selection "color=?" becomes "_id = 7 AND
	            // (color=?)".
	            String id = uri.getPathSegments().get(1);
	            count = db.update("events", values, "_id" + 
	                " = " + id + (!TextUtils.isEmpty(selection) ? " AND (" + 
	                selection + ')' : ""), selectionArgs);
	            break;
	        // The range form and unmatched URIs cannot be updated.
	        default:
	        	throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    getContext().getContentResolver().notifyChange(uri, null);
		
		return count;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final int match = uriMatcher.match(uri);
		int count = 0;
		
	    // With no default case, an unmatched URI deletes nothing and returns 0, yet observers are
	    // still notified.
	    switch (match){
	        case 1:
	            count = db.delete("events", selection, selectionArgs);
	            break;
	        case 2:
	            String id = uri.getPathSegments().get(1);
	            count = db.delete("events", "_id" + 
	                " = " + id + (!TextUtils.isEmpty(selection) ? " AND (" + 
	                selection + ')' : ""), selectionArgs);
	            break;
	            
	    }
	    getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}	

	@Override
	public String getType(Uri uri) {
		return null;
	}

}
