/*
 * Values are saved by position, so reordering them changes what stored rows mean.
 */
package com.sydedex.domain;

/**
 * State of a friend request or group application. The database stores the ordinal, so new values
 * go at the end.
 */
public enum InviteMessageStatus {
	BEINVITEED, BEREFUSED, AGREED, BEAGREED, REFUSED, BEAPPLYED
}
