// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob;

public class EMNotifierEvent {
	public enum Event {
		EventNewMessage, EventReadAck, EventDeliveryAck, EventOfflineMessage, EventConversationListChanged
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	/** The EMMessage for new messages and acks, the list of messages for offline ones. */
	public Object getData() {
		return data;
	}
}
