/*
 * Serializes any object to JSON with a fresh default Gson.
 */
package com.renvovia.tool;

import com.google.gson.Gson;

public class JavaBeanToJson {
	public static <T> String toJson(T t) {
		Gson gson = new Gson();
		String result = gson.toJson(t);
		return result;
	}
}
