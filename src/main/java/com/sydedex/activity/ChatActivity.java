/*
 * Shows one conversation and sends text into it. onCreate resolves the chat name from the intent,
 * marks the conversation read, binds a MessageAdapter and publishes itself in the static instance.
 * The event listener is registered only between onResume and onStop, while the connection listener
 * stays for the activity's whole life. refreshMessage and refreshMessages are public so outside
 * code can update the list, and both post the redraw to the UI thread.
 */
package com.sydedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.TextMessageBody;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;
import com.sydedex.adapter.MessageAdapter;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.MessageEventListener;
import com.sydedex.utils.ChatHelper;

/**
 * 聊天页面: one person (extra accountSN) or a group (chatType 2, chat room 3, extra groupId).
 */
public class ChatActivity extends Activity implements OnClickListener {
	/**
	 * Set to the newest chat screen created and cleared only by that same screen, so other code
	 * can reach the open chat.
	 */
	public static ChatActivity instance;
	private String toChatUsername;
	private int chatType;
	private EMConversation conversation;
	private ListView listView;
	private EditText sendText;
	private MessageAdapter adapter;
	private MessageEventListener eventListener;
	private ConnectionListener connectionListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);
		Intent intent = getIntent();
		// A missing chatType counts as 1, a one-to-one chat.
		chatType = intent.getIntExtra("chatType", 1);
		// The peer's chat name follows the rule of one's own (ChatHelper.toChatName).
		toChatUsername = chatType == 1 ? ChatHelper.toChatName(intent.getStringExtra("accountSN"))
				: intent.getStringExtra("groupId");
		String aliasName = intent.getStringExtra("aliasName");
		((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(aliasName) ? toChatUsername : aliasName);
		findViewById(R.id.im_fanhui).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		sendText = (EditText) findViewById(R.id.et_sendmessage);
		listView = (ListView) findViewById(R.id.list);
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		conversation.markAllMessagesAsRead();
		adapter = new MessageAdapter(this, conversation, intent.getStringExtra("ImageUrl"));
		listView.setAdapter(adapter);
		// Opens scrolled to the last message.
		listView.setSelection(adapter.getCount() - 1);
		eventListener = new MessageEventListener(this, "Chat");
		connectionListener = new ConnectionListener(this, "Chat");
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		instance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onStop means events reach this screen only while
		// it is visible.
		EMChatManager.getInstance().registerEventListener(eventListener);
		EMChat.getInstance().setAppInited();
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(eventListener);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		// A newer ChatActivity may already have replaced instance; it is cleared only if it still
		// points to this one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.im_fanhui) {
			finish();
		} else if (v.getId() == R.id.btn_send) {
			sendText(sendText.getText().toString());
		}
	}

	private void sendText(String text) {
		// Blank or whitespace-only input sends nothing; any other text is sent untrimmed.
		if (TextUtils.isEmpty(text.trim())) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// Type 1 keeps the default chat type of a newly created message.
		if (chatType == 2) {
			message.setChatType(ChatType.GroupChat);
		} else if (chatType == 3) {
			message.setChatType(ChatType.ChatRoom);
		}
		message.addBody(new TextMessageBody(text));
		message.setReceipt(toChatUsername);
		// The receiver shows who wrote from these.
		message.setAttribute("aliasName", SharedPreferencesUtil.getString(this, "AliasName", null));
		message.setAttribute("ImageUrl", RenvoViaApplication.getImageUrl());
		// The box is cleared before the send result is known.
		sendText.setText("");
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				refreshMessages();
			}

			@Override
			public void onError(int code, String error) {
				refreshMessages();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// Refreshing right away shows the message before the server answers; the callbacks refresh
		// again once its state has changed.
		refreshMessages();
	}

	public String getChatUsername() {
		return toChatUsername;
	}

	/** A new message came into this conversation: it is read here at once. */
	public void refreshMessage() {
		// Marked read on the calling thread; only the list update goes to the UI thread, because
		// views may only be touched there.
		conversation.markAllMessagesAsRead();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
				listView.setSelection(adapter.getCount() - 1);
			}
		});
	}

	/** Message states (sent, delivered, read) changed. */
	public void refreshMessages() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}
}
