/*
 * Builds a query string from an object's declared fields, joining name=value pairs with & and
 * encoding values as UTF-8.
 */
package com.renvovia.tool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

public class JavaBeanToURLUtils {
	public static <T> String getParamToString(T t) {
		// Inherited fields are left out; fields name="a b" and id=3 give name=a+b&id=3.
		Field[] field = t.getClass().getDeclaredFields();
		if (field.length == 0) {
			return null;
		} else {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < field.length; i++) {
				try {
					if (i > 0) {
						buffer.append("&");
					}
					buffer.append(field[i].getName())
							.append("=")
							.append(getURLEncoder(field[i].get(t).toString()));
				} catch (Exception e) {
					// A field that cannot be read, or holds null, ends here and discards the whole
					// string.
					LogUtils.e(e);
					return null;
				}
			}
			return buffer.toString();
		}
	}
	public static String getURLEncoder(String params) {
		String temp = null;
		try {
			temp = URLEncoder.encode(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return temp;
	}
}
