/*
 * Implemented by CallHelper and obtained by BaseCallManager through createCallUi.
 */
package com.sydedex;

import com.sydedex.domain.User;

import java.util.Map;

/**
 * What the chat manager asks of the app: its chat-room setting and its stored contacts.
 */
public interface CallUi {
	boolean getChatroomOwner();

	Map<String, User> loadContacts();
}
