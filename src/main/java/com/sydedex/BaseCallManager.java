/*
 * Base for the app's chat manager. A subclass supplies the UI helper, the notifier, the call
 * listener and the contact store. init wires these to the chat SDK in order. init must run before
 * use, because getChatManager returns null until then.
 */
package com.sydedex;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.domain.User;

import java.util.Map;

/**
 * Sets up the chat SDK for the app and keeps the chat session: user name, token, contacts and the
 * notifier of incoming messages. The one instance is the last one created.
 */
public abstract class BaseCallManager {
	private static BaseCallManager instance;
	protected Context context;
	protected CallUi helper;
	private String userName;
	private String token;
	private ChatNotifier chatManager;

	protected BaseCallManager() {
		// Every subclass constructor replaces the shared instance, so getInstance is null until
		// one is built.
		instance = this;
	}

	public static BaseCallManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		// context is stored first so that createCallUi and the hooks after it can use it. The SDK
		// is initialised before configureChatOptions and before the notifier and listener are
		// attached.
		this.context = context;
		helper = createCallUi();
		EMChat.getInstance().init(context);
		configureChatOptions();
		chatManager = new ChatNotifier(context, createNotifier());
		registerCallReceiver();
		chatManager.setCallListener(createCallListener());
		EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
			@Override
			public void onConnected() {
			}

			@Override
			public void onDisconnected(int error) {
				// Only these two disconnect codes have handlers; other codes and onConnected do
				// nothing. Each init call adds one more such listener.
				if (error == -1014) {
					onConflict();
				} else if (error == -1023) {
					onAccountRemoved();
				}
			}
		});
	}

	public boolean isLoggedIn() {
		return EMChat.getInstance().isLoggedIn();
	}

	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout(callback);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/** The chat user signed in now, else null. */
	public String getCurrentUser() {
		return isLoggedIn() ? userName : null;
	}

	public BaseCallManager getModel() {
		return this;
	}

	/** null makes the contacts load again from the database when next read. */
	public void setContactList(Map<String, User> contactList) {
		setContacts(contactList);
	}

	public abstract void setContacts(Map<String, User> contacts);

	public ChatNotifier getChatManager() {
		return chatManager;
	}

	protected void configureChatOptions() {
	}

	protected void registerCallReceiver() {
	}

	protected abstract MessageNotifier createNotifier();

	protected abstract void onConflict();

	protected abstract void onAccountRemoved();

	protected abstract CallUi createCallUi();

	public abstract CallListener createCallListener();

	public abstract CallUi getHelper();
}
