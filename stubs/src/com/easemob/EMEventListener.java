// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
