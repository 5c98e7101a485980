// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.util;

import android.util.Log;

public class EMLog {
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
