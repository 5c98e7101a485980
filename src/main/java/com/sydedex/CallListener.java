/*
 * Splits notifying into two steps: requestSender starts a lookup of the sender, and handleResponse
 * takes its result to finish.
 */
package com.sydedex;

import com.easemob.chat.EMMessage;

/**
 * Finds out who sent a message before it is notified.
 */
public interface CallListener {
	void requestSender(EMMessage message, boolean isAtMsg);

	/** result is the server's answer, null when the request failed. */
	void handleResponse(String result, EMMessage message, boolean isAtMsg);
}
