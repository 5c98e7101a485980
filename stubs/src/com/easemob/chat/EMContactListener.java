// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

import java.util.List;

public interface EMContactListener {
	void onContactAdded(List<String> usernames);

	void onContactDeleted(List<String> usernames);

	void onContactInvited(String username, String reason);

	void onContactAgreed(String username);

	void onContactRefused(String username);
}
