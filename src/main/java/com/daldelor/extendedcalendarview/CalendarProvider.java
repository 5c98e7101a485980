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
	
	public final static Uri a = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider2/events");
	public final static Uri b = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider2/events/");
	
    private EventsDbHelper e;
	private SQLiteDatabase f;

    private static final UriMatcher c;
    
    private static final HashMap<String, String> d;
    
    static {
    	c = new UriMatcher(UriMatcher.NO_MATCH);
    	// 1: all events, 2: a single event by id, 3: events bounded by two path values
    	c.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events", 1);
        c.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events/#", 2);
        c.addURI("com.daldelor.extendedcalendarview.calendarprovider2", "events/#/#", 3);
        
        d = new HashMap<String, String>();
        d.put("_id", "_id");
        d.put("event", "event");
        d.put("start", "start");
        d.put("location", "location");
        d.put("description", "description");
        d.put("end", "end");
        d.put("start_day", "start_day");
        d.put("end_day", "end_day");
        d.put("color", "color");
    }
    
	@Override
	public boolean onCreate() {
		final Context context = getContext();
		e = new EventsDbHelper(context);
		f = e.getWritableDatabase();
	return (f == null)?false:true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("events");
		qb.setStrict(true);
		
		if(c.match(uri) == 1){
			qb.setProjectionMap(d);
		
		}else if(c.match(uri) == 2){
			qb.setProjectionMap(d);
			qb.appendWhere( "_id=?");
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()});
		
		}else if(c.match(uri) == 3){
			qb.setProjectionMap(d);
			qb.appendWhere( "start>=? AND ");
			qb.appendWhere("end<=?" );
			List<String> params = uri.getPathSegments();
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {params.get(1), params.get(2)});
		}
	    
		
		String orderBy;
	    if (TextUtils.isEmpty(sortOrder)) {
	    	orderBy = "start COLLATE LOCALIZED ASC";
	  
	    } else {
	    	orderBy = sortOrder;
	    }
	    
	    Cursor cursor = qb.query(f, projection, selection,
	    		selectionArgs, null, null, orderBy);
	    cursor.setNotificationUri(getContext().getContentResolver(), uri);
	    
		return cursor;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final long rowId = f.insert("events", null, values);
		
	    if (rowId <= 0) {
	        throw new SQLException("Failed to insert row into " + uri);
	    }

        Uri field = ContentUris.withAppendedId(b, rowId);
        getContext().getContentResolver().notifyChange(uri, null);
        return field;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		
		final int match = c.match(uri);
		int count = 0;
		
	    switch (match){
	        case 1:
	            count = f.update("events", values, selection, selectionArgs);
	            break;
	        case 2:
	            String id = uri.getPathSegments().get(1);
	            count = f.update("events", values, "_id" + 
	                " = " + id + (!TextUtils.isEmpty(selection) ? " AND (" + 
	                selection + ')' : ""), selectionArgs);
	            break;
	        default:
	        	throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    getContext().getContentResolver().notifyChange(uri, null);
		
		return count;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final int match = c.match(uri);
		int count = 0;
		
	    switch (match){
	        case 1:
	            count = f.delete("events", selection, selectionArgs);
	            break;
	        case 2:
	            String id = uri.getPathSegments().get(1);
	            count = f.delete("events", "_id" + 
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
