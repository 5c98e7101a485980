/*
 * Computes MD5 digests, returned as raw bytes or as lowercase 32-character hex strings, two digits
 * per byte.
 */
package com.renvovia.tool;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	public static String encode(String password)
        	throws UnsupportedEncodingException, NoSuchAlgorithmException {
			byte[] unencodedPassword = password.getBytes("UTF-8"); 
			MessageDigest md = MessageDigest.getInstance("MD5"); 
			byte[] encodedPassword = md.digest(unencodedPassword); 
			StringBuilder buffer = new StringBuilder(encodedPassword.length * 2);
            int currentByte = 0;
            for (byte aEncodedPassword : encodedPassword) {
                // currentByte stays 0, so b is the byte masked to 0–255; values below 16 get a
                // leading zero, so 0x0a becomes "0a".
                int b = currentByte | (aEncodedPassword & 255);
                if (b < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(b));
            }
         return buffer.toString();
    }

	public static String encryptMD5( String str ){
		StringBuffer buf = new StringBuffer("");
		try {
			//生成实现指定摘要算法的 MessageDigest 对象。
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Uses the platform default charset, while encode fixes UTF-8.
			md.update(str.getBytes());
			byte b[] = md.digest();
			int i ;
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Adding 256 maps signed bytes to 0–255: -1 becomes 255, printed "ff".
				if(i<0)
					i+= 256;
				if(i<16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// If MD5 is unavailable the trace is printed and an empty string returned.
		return buf.toString();
	}

	public static byte[] encryptMD5(byte[] data) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(data);
		return md5.digest();
	}
}
