// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}

	public Direct direct;
	public Status status = Status.CREATE;
	/** Set when the message reached the receiver's mailbox / when the receiver read it. */
	public boolean isDelivered, isAcked;
	boolean unread;
	private final Type type;
	private ChatType chatType = ChatType.Chat;
	private String msgId = UUID.randomUUID().toString();
	private String from, to;
	private long msgTime = System.currentTimeMillis();
	private MessageBody body;
	private Map<String, String> attributes = new HashMap<String, String>();

	private EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.SEND;
		message.from = EMChatManager.getInstance().currentUser;
		return message;
	}

	/** The receiver's copy: same id, unread until its conversation is read. */
	EMMessage copyForReceiver() {
		EMMessage copy = new EMMessage(type);
		copy.direct = Direct.RECEIVE;
		copy.status = Status.SUCCESS;
		copy.unread = true;
		copy.chatType = chatType;
		copy.msgId = msgId;
		copy.from = from;
		copy.to = to;
		copy.msgTime = msgTime;
		copy.body = body;
		copy.attributes = new HashMap<String, String>(attributes);
		return copy;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	/**
	 * This stub takes only String values, while the SDK's message also has setAttribute overloads
	 * for int and boolean values.
	 */
	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public String getStringAttribute(String key, String defaultValue) {
		String value = attributes.get(key);
		return value == null ? defaultValue : value;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public Type getType() {
		return type;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public String getMsgId() {
		return msgId;
	}
}
