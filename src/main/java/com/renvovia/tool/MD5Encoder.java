/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.renvovia.tool;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5编码，返回小写十六进制字符串 */
public class MD5Encoder {

	public static String encode(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] digest =  md.digest(key.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for(byte b : digest) {
			// toHexString drops leading zeros, so byte 0x0a would give "a"; this pad keeps two
			// digits per byte.
			if((b & 0xff) < 0x10) sb.append("0");
			// Masking turns a negative byte such as -1 into 255, giving "ff" rather than
			// "ffffffff".
			sb.append(Integer.toHexString(b & 0xFF));
		}
		return sb.toString();
	}
	
}
