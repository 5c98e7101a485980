/*
 * Unwraps server responses shaped as JsonpMsg, with Code, Message and Data. On Code OK, Data is
 * serialized back to JSON and parsed into the requested class. parserJson also toasts the message
 * on ERROR; parserJson2 takes an already parsed message and shows nothing.
 */
package com.renvovia.tool;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;

public class ParserJsonUtils {
	static Gson gson = new Gson();

	public static JsonpMsg parserJson(String json) {
		JsonpMsg msg = null;
		if (StringUtils.isEmpty(json))
			return msg;
		msg = gson.fromJson(json, JsonpMsg.class);
		return msg;
	}

	public static <T> T parserJson(String json, Class<T> clazz, Context context) {
		T t = null;
		if (StringUtils.isEmpty(json))
			return t;
		LogUtils.i(json);
		final JsonpMsg msg = gson.fromJson(json, JsonpMsg.class);
		if (msg != null) {
			if ("OK".equalsIgnoreCase(msg.Code)) {
				if (msg.Data != null) {
					if (clazz != null) {
						// Data arrives as a generic structure, so it is re-serialized and parsed
						// again as the target type.
						return gson.fromJson("" + gson.toJson(msg.Data), clazz);
					}
				}
			} else if ("ERROR".equalsIgnoreCase(msg.Code)) {
				((Activity) context).runOnUiThread(new Runnable() {
					// The context must be an Activity; the toast is posted to its UI thread.
					@Override
					public void run() {
						RenvoViaApplication.showToast("" + msg.Message);
					}
				});
			}
		} else {
			// A JSON null literal yields a null message; this toast runs on the calling thread.
			RenvoViaApplication.showToast("程序异常");
		}
		return t;
	}
	
	public static <T> T parserJson2(JsonpMsg msg, Class<T> clazz) {
		T t = null;
		if(msg != null){
			if ("OK".equalsIgnoreCase(msg.Code)) {
				if (msg.Data != null) {
					if (clazz != null) {
						return gson.fromJson("" + gson.toJson(msg.Data), clazz);
					}
				}
			}
		}
		return t;
	}
}
