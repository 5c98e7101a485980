/*
 * Holds one row of the invite table: id is the row id set on save, from is the requesting user,
 * time and reason are as received, and status is the InviteMessageStatus stored by ordinal.
 */
package com.sydedex.domain;

/**
 * A friend request or group application, as stored in the invite table. groupId is null for a
 * friend request.
 */
public class InviteMessage {
	/**
	 * 0 until saved; saveMessage sets it to the inserted row id.
	 */
	private int id;
	private String from;
	private long time;
	private String reason;
	private String groupId;
	private InviteMessageStatus status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public InviteMessageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMessageStatus status) {
		this.status = status;
	}
}
