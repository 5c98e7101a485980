/*
 * Uses reflection to read the fields a form class declares itself, not inherited ones, into maps
 * that keep declaration order. Both public methods share toMap and differ only in which side of
 * the Url-suffix split they keep.
 */
package com.renvovia.tool;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Splits a form into its text fields and its file fields (local paths in fields named *Url). */
public class JavaBeanToMap {
	public static Map<String, String> paramToMap(Object bean) {
		return toMap(bean, false);
	}

	public static Map<String, String> urlToMap(Object bean) {
		return toMap(bean, true);
	}

	private static Map<String, String> toMap(Object bean, boolean files) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Field f : bean.getClass().getDeclaredFields()) {
			// Static and synthetic fields are skipped. The != files test keeps names ending in Url
			// for urlToMap and all other names for paramToMap.
			if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
					|| f.getName().endsWith("Url") != files)
				continue;
			try {
				f.setAccessible(true);
				Object value = f.get(bean);
				// Null fields are left out; all other values are stored through String.valueOf.
				if (value != null)
					map.put(f.getName(), String.valueOf(value));
			} catch (IllegalAccessException e) {
				LogUtils.e(e);
			}
		}
		return map;
	}
}
