// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat INSTANCE = new EMChat();
	/** Events for the signed-in user wait until the app says it is ready. */
	volatile boolean appInited;

	public static EMChat getInstance() {
		return INSTANCE;
	}

	/** The service lives in this JVM, so there is nothing to connect to beforehand. */
	public void init(Context context) {
	}

	/** The service lives in this JVM, so no earlier session outlives the process to be resumed. */
	public void setAutoLogin(boolean autoLogin) {
	}

	public void setAppInited() {
		appInited = true;
		EMServer.flush(EMChatManager.getInstance().currentUser);
	}

	public boolean isLoggedIn() {
		return EMChatManager.getInstance().currentUser != null;
	}
}
