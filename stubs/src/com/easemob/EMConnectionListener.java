// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	/** -1023: account removed, -1014: logged in on another device. */
	void onDisconnected(int error);
}
