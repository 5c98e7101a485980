/*
 * Plain holder for a contact. UserDao saves only username and nick, so header and unreadMsgCount
 * start as null and 0 on every loaded contact.
 */
package com.sydedex.domain;

/**
 * A chat contact: the chat user name, the nick shown, the index letter it is grouped under and its
 * unread count.
 */
public class User {
	private String username;
	private String nick;
	private String header;
	private int unreadMsgCount;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}
}
