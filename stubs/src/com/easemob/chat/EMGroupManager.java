// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
	private static final EMGroupManager INSTANCE = new EMGroupManager();
	private List<String> groupIds = new ArrayList<String>();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	/** Loads the ids of the signed-in user's groups. */
	public void loadAllGroups() {
		String user = EMChatManager.getInstance().currentUser;
		groupIds = user == null ? new ArrayList<String>() : EMServer.groupsOf(user);
	}

	public List<String> getGroupsFromServer() throws EaseMobException {
		groupIds = EMServer.groupsOf(EMChatManager.getInstance().requireUser());
		return groupIds;
	}

	public void acceptApplication(String username, String groupId) throws EaseMobException {
		EMChatManager.getInstance().requireUser();
		EMServer.joinGroup(username, groupId);
	}
}
