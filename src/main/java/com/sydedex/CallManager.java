/*
 * Specializes the base call manager with app wiring: it registers a receiver for the incoming-call
 * broadcast, supplies the notifier, call UI and call listener factories, and sends conflict or
 * account-removal events to MainActivity with a boolean extra. Contacts are held in a map that
 * getContacts fills lazily through the call helper once a current user exists. Activities are
 * tracked in a list with the most recently added first. Logout first ends any call, then hands off
 * to the base logout wrapped in a LogoutCallback.
 */
package com.sydedex;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.sydedex.receiver.CallReceiver;
import com.sydedex.domain.User;
import com.renvovia.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallManager extends BaseCallManager {
	/* 保存初始化加载的联系人档案 */
	private Map<String, User> contacts;
	private CallReceiver callReceiver;
	protected EMEventListener eventListener = null;
	private List<Activity> activities = new ArrayList<Activity>();

	@Override
	protected void configureChatOptions() {
		super.configureChatOptions();

		// set chat room owner leave type
		EMChatManager.getInstance().getChatOptions()
				.allowChatroomOwnerLeave(getCallHelper().getChatroomOwner());
	}

	public void addActivity(Activity baseActivity) {
		if (!activities.contains(baseActivity)) {
			// The newest activity goes to index 0; an activity already listed is neither re-added
			// nor moved.
			activities.add(0, baseActivity);
		}
	}

	@Override
	public void logout(EMCallBack emCallback) {
		// The call is ended before logout; endCall swallows exceptions, so logout still runs.
		endCall();
		super.logout(new LogoutCallback(this, emCallback));
	}

	public void setContacts(Map<String, User> contacts) {
		this.contacts = contacts;
	}

	@Override
	protected void registerCallReceiver() {
		super.registerCallReceiver();
		IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance()
				.getIncomingCallBroadcastAction());
		// The receiver is created once and reused by later registrations.
		if (callReceiver == null) {
			callReceiver = new CallReceiver();
		}

		context.registerReceiver(callReceiver, callFilter);
	}

	public void removeActivity(Activity baseActivity) {
		activities.remove(baseActivity);
	}

	@Override
	protected MessageNotifier createNotifier() {
		return new DefaultMessageNotifier(this);
	}

	@Override
	protected void onConflict() {
		Intent intent = new Intent(context, MainActivity.class);
		// NEW_TASK lets the start succeed when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("conflict", true);
		context.startActivity(intent);
	}

	@Override
	protected void onAccountRemoved() {
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("account_removed", true);
		context.startActivity(intent);
	}

	@Override
	protected CallUi createCallUi() {
		return new CallHelper(context);
	}

	@Override
	public CallListener createCallListener() {
		return new CallListenerImpl(this);
	}

	public CallHelper getCallHelper() {
		// The cast throws ClassCastException if helper holds anything other than a CallHelper.
		return (CallHelper) helper;
	}

	public Map<String, User> getContacts() {
		// Loads at most once while the map is null; with no current user it returns the field as
		// is, possibly null.
		if (getCurrentUser() != null && contacts == null) {
			contacts = getCallHelper().loadContacts();
		}
		return contacts;
	}

	void endCall() {
		try {
			EMChatManager.getInstance().endCall();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public CallUi getHelper() {
		return getCallHelper();
	}
}
