// Stand-in for the Alipay SDK's PayTask (billing), which no registry serves: no payment is made.
// It answers unpaid (resultStatus 6001, cancelled by the user); only a test's own call to
// answerForTests may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String status = "6001";

	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		return "resultStatus={" + status + "};result={};memo={stand-in: no payment made}";
	}

	public static void answerForTests(String resultStatus) {
		status = resultStatus;
	}
}
