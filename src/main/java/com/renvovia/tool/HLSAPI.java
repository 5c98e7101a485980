/*
 * Shared constants: an MD5 hex digest computed at class load, request codes for messages, orders
 * and returns, and values for four message titles. Some values repeat across the two groups.
 */
package com.renvovia.tool;

public class HLSAPI {
    public final static String HXPASS = MD5.encryptMD5("YOUR_HX_PASSWORD");
	/**
	 * 消息
	 */
	public static final int MORQ = 10;
	/**
	 * 个人中心订单列表
	 */
	public static final int ODRQ = 20;
	/**
	 * 返回
	 */
	public static final int CORS = 11;
	/**
	 * 支付返回
	 */
	public static final int PAYRS = 12;

	/**
	 * 消息第一个
	 */
	public static final int TITLEFIRST = 10;
	/**
	 * 消息第二个
	 */
	public static final int TITLESECOND = 20;
	/**
	 * 消息第三个
	 */
	public static final int TITLETHIRD = 30;
	/**
	 * 消息第四个
	 */
	public static final int TITLEFOURTH = 40;
}
