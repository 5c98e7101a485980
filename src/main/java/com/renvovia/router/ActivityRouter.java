/*
 * Turns a location string into an activity launch. route stores the given context, looks up the
 * path part, up to and including the last slash, in RouteTable, and, when an index is found,
 * passes it and the tail split on "=" to navigateTo. navigateTo maps the index to an activity and
 * its extras; some indices launch nothing.
 */
package com.renvovia.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvovia.activity.HunLiRenDescActivity;
import com.renvovia.activity.IntnetErrorActivity;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.MyMessageActivity;
import com.renvovia.activity.PersonnelManageActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.ServerListActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.activity.SubjectDetailActivity;
import com.renvovia.route.RouteTable;
import com.renvovia.tool.StringUtils;

public class ActivityRouter {

	private static Context appContext;

	/**
	 * For "a/b/c=5" the last slash is at 3, so this returns "a/b/"; with no slash, -1 + 1 = 0
	 * gives "".
	 */
	public static String getPagePath(String location) {
		return location.substring(0, lastSlashIndex(location) + 1);
	}

	/**
	 * Indices 0, 10 and 17 parse params[1] as the "accountSN" extra and 7 parses it as
	 * "subjectSN", so params needs at least two elements there; index 3 passes the whole array.
	 * The listed no-op indices leave intent null, so nothing starts.
	 */
	public static void navigateTo(int index, String[] params) {
		Intent intent = null;
		switch (index) {
		case 0:
			intent = new Intent(appContext, MyDataActivity.class);
			intent.putExtra("accountSN", Integer.valueOf(params[1]));
			break;
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 8:
		case 11:
		case 12:
		case 13:
		case 14:
		case 16:
		case 18:
		case 19:
			break;
		case 3:
			intent = new Intent(appContext, PersonnelManageActivity.class);
			intent.putExtra("topicSN", params);
			break;
		case 7:
			intent = new Intent(appContext, SubjectDetailActivity.class);
			intent.putExtra("subjectSN", Integer.valueOf(params[1]));
			break;
		case 9:
			intent = new Intent(appContext, HunLiRenDescActivity.class);
			break;
		case 10:
			intent = new Intent(appContext, SolorDetailActivity.class);
			intent.putExtra("accountSN", Integer.valueOf(params[1]));
			break;
		case 15:
			intent = new Intent(appContext, ServerListActivity.class);
			break;
		case 17:
			intent = new Intent(appContext, ServerDetailActivity.class);
			intent.putExtra("accountSN", Integer.valueOf(params[1]));
			break;
		case 20:
			intent = new Intent(appContext, MyMessageActivity.class);
			break;
		default:
			intent = new Intent(appContext, IntnetErrorActivity.class);
			break;
		}
		if (intent != null) {
			appContext.startActivity(intent);
		}
		// Only the default branch handles these indices: after the error screen starts, the
		// context is cast to Activity and finished, so it must be an Activity.
		if (index < 0 || index > 20) {
			((Activity) appContext).finish();
		}
	}

	public static void route(String location, Context context) {
		// Kept in a static field so navigateTo can start activities; each route call overwrites
		// it.
		appContext = context;
		int index = RouteTable.getRouteIndex(getPagePath(location));
		if (index != -1) {
			navigateTo(index, getParams(location));
		}
	}

	/**
	 * The tail keeps the slash itself, so "a/b/c=5" gives "/c=5", which splits into ["/c", "5"],
	 * making params[1] equal to "5".
	 */
	public static String[] getParams(String location) {
		String params = location.substring(lastSlashIndex(location));
		if (!StringUtils.isEmpty(params)) {
			return params.split("=");
		}
		return null;
	}

	private static int lastSlashIndex(String location) {
		return location.lastIndexOf("/");
	}
}
