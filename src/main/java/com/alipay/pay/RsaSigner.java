/*
 * Signs content, taken as UTF-8 bytes, with SHA1withRSA under a Base64 PKCS8 RSA private key, and
 * returns the signature as unwrapped Base64.
 */
package com.alipay.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用商户私钥（PKCS8，Base64）对订单信息做 SHA1withRSA 签名
 */
public class RsaSigner {
	public static String sign(String content, String privateKey) {
		// A missing or empty key gives "" rather than an exception, and so does any failure to
		// decode the key or to sign.
		if (privateKey == null || privateKey.length() == 0) {
			return "";
		}
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
