// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

public class EMChatOptions {
	/** This service holds no chat rooms, so the setting is only kept. */
	boolean chatroomOwnerLeave = true;

	public void allowChatroomOwnerLeave(boolean allow) {
		chatroomOwnerLeave = allow;
	}
}
