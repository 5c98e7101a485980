/*
 * Stores and reads a device ID kept as the string "id`extra". The writer a(d) joins deviceInfo.a()
 * and deviceInfo.d() with a backtick, passes the result through b_2.a with b_2.a() as the first
 * argument, wraps it as {"device": ...} and saves it under "deviceid_v2". The reader b() reverses
 * those steps, and a() returns the part before the first backtick. a(Context) reads a separate
 * "profiles"/"deviceid" entry and looks up "deviceId". All methods lock on the class, so the
 * compare-then-write in a(d) does not interleave with reads.
 */
package com.alipay.a.a.a;

import android.content.Context;

import com.alipay.a.a.d;
import com.alipay.b.a.a.c.c;

import java.util.Map;

import org.json.JSONObject;

public final class a_2
{
	public static synchronized String a()
	{
		String deviceId = null;
		String data = b();

		// 存储格式：设备ID`附加信息
		if (!com.alipay.a.e.a_2.a(data)) {
			String[] datas = data.split("`");
			// Example: "abc`xyz" gives "abc"; a value with no backtick splits into one part and
			// yields null.
			if ((datas != null) && (datas.length >= 2)) {
				deviceId = datas[0];
			}
		}

		return deviceId;
	}

	public static synchronized String a(Context context) {
		String deviceId = null;
		try {
			String stored = c.a(context, "profiles", "deviceid", "");

			String decrypted;
			if (com.alipay.a.e.a_2.a(stored)) {
				decrypted = null;
			} else {
				decrypted = com.alipay.b.a.a.a.b_2.b(com.alipay.b.a.a.a.b_2.a(), stored);
			}

			if (com.alipay.a.e.a_2.a(decrypted)) {
				// An empty stored value returns null here, while exceptions or a null map fall
				// through to "" below.
				return deviceId;
			}

			new b_2();

			Map<String, String> map = b_2.a(decrypted);

			if (map != null) {
				return map.get("deviceId");
			}

		} catch (Throwable e) {
		}

		return "";
	}

	public static synchronized void a(d deviceInfo) {
		// Skips the write when the ID is empty or equals the stored one, so unchanged IDs are not
		// rewritten.
		if ((com.alipay.a.e.a_2.a(deviceInfo.a())) || (deviceInfo.a().equals(a()))) {
			return;
		}
		String rawData = deviceInfo.a() + "`" + deviceInfo.d();
		if (rawData != null)
			try
			{
				String secData = com.alipay.b.a.a.a.b_2.a(com.alipay.b.a.a.a.b_2.a(), rawData);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("device", secData);
				com.alipay.b.a.a.c.a_2.a("deviceid_v2", jsonObject.toString());
			}
			catch (Exception e)
			{
			}
	}

	private static String b() {
		String data = com.alipay.b.a.a.c.a_2.a("deviceid_v2");

		String deviceInfo = null;
		try
		{
			// A missing entry, invalid JSON or a missing "device" key throws here and makes b()
			// return null.
			JSONObject object = new JSONObject(data);

			data = object.getString("device");

			deviceInfo = com.alipay.b.a.a.a.b_2.b(com.alipay.b.a.a.a.b_2.a(), data);
		}
		catch (Exception e)
		{
		}

		return deviceInfo;
	}
}
