/*
 * Static lookup from route paths to fixed integer indexes 0 to 21, filled once when the class
 * loads.
 */
package com.renvovia.route;

import java.util.HashMap;
import java.util.Map;

/**
 * 路径到页面序号的映射
 */
public class RouteTable {
	/**
	 * Each path maps to a distinct index.
	 */
	private static Map<String, Integer> routes = new HashMap<String, Integer>();
	static {
		routes.put("/person/detail/", 0);
		routes.put("/weibo/talkdetail/", 1);
		routes.put("/weibo/topiclist/", 2);
		routes.put("/weibo/topicdetail/", 3);
		routes.put("/weibo/talkcitylist/", 4);
		routes.put("/weibo/talkalllist/", 5);
		routes.put("/weibo/subjectlist/", 6);
		routes.put("/weibo/subjectdetail/", 7);
		routes.put("/solor/index/", 8);
		routes.put("/solor/list/", 9);
		routes.put("/solor/detail/", 10);
		routes.put("/tbk/index/", 11);
		routes.put("/tbk/productlist/", 12);
		routes.put("/tbk/subjectlist/", 13);
		routes.put("/tbk/subjectdetail/", 14);
		routes.put("/seller/index/", 15);
		routes.put("/seller/list/", 16);
		routes.put("/seller/detail/", 17);
		routes.put("/case/detail/", 18);
		routes.put("/manu/baikelist/", 19);
		routes.put("/weibo/notifydetail/", 20);
		routes.put("/error/internet/", 21);

	}

	/**
	 * Matching is exact, including the trailing slash: "/solor/detail/" gives 10, while
	 * "/solor/detail" or an empty string gives -1.
	 */
	public static int getRouteIndex(String name) {
		if (!name.isEmpty()) {
			Integer index = routes.get(name);
			return index != null ? index : -1;
		} else
			return -1;
	}
}
