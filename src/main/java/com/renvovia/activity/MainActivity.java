/*
 * Hosts HomeFragment in home_container. For accounts whose type is not 3, it also wires the app to
 * the chat SDK: onCreate registers the chat account when not logged in, removes old messages and
 * builds three listeners, and onResume registers them with the chat and contact managers each
 * time. refreshUnreadCount copies the unread non-chat-room count into the fragment's tab index and
 * title badge, and refreshOnUiThread posts that refresh through MainRefreshRunnable. Back press
 * sends the user to the home screen and leaves this activity running.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.sydedex.CallManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.ContactListener;
import com.sydedex.listener.MessageEventListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.fragment.HomeFragment;
import com.renvovia.tool.LogUtils;

/**
 * 应用程序开启，程序环信登陆页
 */
public class MainActivity extends FragmentActivity {

	private HomeFragment homeFragment;

	/**
	 * Set to this activity in onCreate so other code can reach the running instance.
	 */
	public static MainActivity instance = null;

	private ConnectionListener connectionListener;
	private MessageEventListener chatEventListener;
	private ContactListener contactListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		int yeshu = intent.getIntExtra("yeshu", 1);

		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);

		homeFragment = new HomeFragment();
		LogUtils.i("homeFragment");
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.home_container, homeFragment, "HOME").commit();

		instance = this;
		// 环信
		if (RenvoViaApplication.getAccountType() != 3) {
			if (!CallManager.getInstance().isLoggedIn()) {
				ChatHelper.registerAccount(MainActivity.this);
			} else {
				LogUtils.i("环信已登陆");
			}
			chatEventListener = new MessageEventListener(this, "Main");
			ChatHelper.removeOldMessages(-3);
			connectionListener = new ConnectionListener(this, "Main");
			contactListener = new ContactListener(this, "Main");
		}

	}

	public void scan(View v) {
	}

	public void refreshUnreadCount() {
		// A positive count is shown as text and passed as the tab index, e.g. 5 shows "5". Zero
		// hides the badge and resets the index to 0.
		int totalUnread = ChatHelper.getUnreadNonChatRoomCount();
		if (totalUnread > 0) {
			LogUtils.i("刷新未读消息数共:" + totalUnread + "条");

			homeFragment.setTabIndex(totalUnread);
			homeFragment.titleText.setText(String.valueOf(totalUnread));
			homeFragment.titleText.setVisibility(View.VISIBLE);
		} else {
			homeFragment.titleText.setVisibility(View.INVISIBLE);
			homeFragment.setTabIndex(0);
		}
	}

	// 切换到主线程执行
	public void refreshOnUiThread() {
		// runOnUiThread runs the refresh directly when already on the UI thread and posts it
		// otherwise, so callers on any thread can trigger it.
		runOnUiThread(new MainRefreshRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Starts the launcher's home intent rather than calling super, so this activity is not
		// finished and its chat listeners stay registered.
		Intent home = new Intent();
		home.setAction("android.intent.action.MAIN");
		home.addCategory("android.intent.category.HOME");
		home.addCategory("android.intent.category.DEFAULT");
		home.addCategory("android.intent.category.MONKEY");
		startActivity(home);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		refreshUnreadCount();
		if (RenvoViaApplication.getAccountType() != 3) {
			// Registration repeats on every resume, after the unread badge has been refreshed.
			EMChatManager.getInstance().registerEventListener(
					chatEventListener);
			EMChatManager.getInstance()
					.addConnectionListener(connectionListener);
			EMContactManager.getInstance().setContactListener(contactListener);
			EMChat.getInstance().setAppInited();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The message listener is unregistered only when MyMessageActivity.instance is non-null.
		// The connection and contact listeners are left in place.
		if (RenvoViaApplication.getAccountType() != 3
				&& MyMessageActivity.instance != null) {
			EMChatManager.getInstance().unregisterEventListener(
					chatEventListener);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
