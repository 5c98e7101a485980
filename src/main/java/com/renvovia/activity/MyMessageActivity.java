/*
 * Drives the "my messages" screen: a header list of three fixed message categories above a
 * swipeable list of chat conversations from the chat SDK. onCreate inflates the header, wires the
 * listeners and builds the conversation adapter, but attaches no adapters. Each onResume sets up
 * the shared TitleBar, re-sends the stamp-list request, clears the shared ConversationAdapter
 * cache, reloads the conversations and logs in to chat if needed. parserJson attaches both
 * adapters and the back-button listener only after a stamp model parses. A static instance field
 * points at the live activity from onCreate until onDestroy.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.sydedex.CallManager;
import com.sydedex.adapter.ConversationAdapter;
import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.listener.ContactListener;
import com.sydedex.listener.MessageEventListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.view.NonScrollListView;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.MsgStampListFormModel;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.MsgStampListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息首页列表
 */
public class MyMessageActivity extends BaseInternetActivity implements
		View.OnClickListener {
	/**
	 * Set in onCreate and reset to null in onDestroy, so outside code can reach the open screen;
	 * it is null while no such screen exists.
	 */
	public static MyMessageActivity instance = null;
	private NonScrollListView conversationListView;
	private ImageView backButton;
	private TextView titleText;
	/**
	 * Category labels, filled in loadMessageTypes and handed to MessageTypeListAdapter in
	 * parserJson.
	 */
	private List<String> typeNames;

	private MessageTypeListAdapter typeAdapter;
	private SwipeMenuListView swipeListView;

	private boolean firstLoad = true;

	Intent intent;
	MsgStampListViewModel stampListModel;

	private View headerView;
	private ProgressBar progressBar;

	// 环信
	ConversationAdapter conversationAdapter;
	private MessageEventListener messageListener;
	/**
	 * The list the ConversationAdapter is built over. refreshConversationList clears and refills
	 * this same instance rather than replacing it, so the adapter keeps seeing the current items.
	 */
	private List<EMConversation> conversations = new ArrayList<EMConversation>();

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// This list sits inside headerView, so headerView must be inflated before initViews runs;
		// onCreate does that.
		conversationListView = (NonScrollListView) headerView
				.findViewById(R.id.list);
		backButton = (ImageView) findViewById(R.id.public_title_back_button);
		titleText = (TextView) findViewById(R.id.public_title_textview);
		swipeListView = (SwipeMenuListView) findViewById(R.id.message_list);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	/**
	 * 补齐消息种类
	 */
	private void loadMessageTypes() {
		titleText.setText("我的消息");
		// These labels fill the header list's rows in the order they are added.
		typeNames = new ArrayList<String>();
		typeNames.add("申请加入");
		typeNames.add("邀请我的");
		typeNames.add("广播");

		MsgStampListFormModel model = new MsgStampListFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		String json = JavaBeanToURLUtils.getParamToString(model);
		// The reply reaches parserJson, which needs typeNames already filled in.
		httpNewGet(model.getKey(), json);
	}

	private void registerEventCallback() {
		TitleBar.getInstance().setCallback(
				new MessageAttentionCallback(MyMessageActivity.this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.public_title_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 清空会话消息缓存
	 */
	public void clearConversationCache() {
		// Empties the shared static message and conversation caches, then posts MessageUiRunnable
		// so the UI work runs on the main thread, even when this is called from a listener thread.
		ConversationAdapter.cache.messages.clear();
		ConversationAdapter.cache.conversations.clear();
		runOnUiThread(new MessageUiRunnable(MyMessageActivity.this));
	}

	/**
	 * 更新未读消息徽标数量
	 */
	public void updateUnreadBadge(int count, TextView textView) {
		// Two-digit counts use a different background. For example, 12 shows "12" on msg_count2, 5
		// shows "5" on msg_count, and 0 or a negative count hides the badge while keeping its
		// space.
		if (count > 9) {
			textView.setText("" + count);
			textView.setBackgroundResource(R.drawable.msg_count2);
			textView.setVisibility(View.VISIBLE);
		} else if (count > 0) {
			textView.setText("" + count);
			textView.setBackgroundResource(R.drawable.msg_count);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 刷新会话列表UI
	 */
	public void refreshConversationList() {
		// Reloads the sorted conversations into the shared list. The adapter is told to redraw
		// only when it already exists; before that, only the data changes.
		conversations.clear();
		conversations.addAll(ChatHelper.getSortedChatConversations());
		if (conversationAdapter != null) {
			conversationAdapter.notifyDataSetInvalidated();
			LogUtils.i("刷新消息列表界面");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean deleteMessage;
		boolean handled;
		// The delete_message item passes true as the deleteMessage flag to deleteConversation;
		// delete_conversation passes false.
		if (item.getItemId() == R.id.delete_message) {
			deleteMessage = true;
			handled = true;
		} else if (item.getItemId() == R.id.delete_conversation) {
			deleteMessage = false;
			handled = true;
		} else {
			deleteMessage = false;
			handled = false;
		}
		// 删除此会话
		EMConversation tobeDeleteCons = conversationAdapter
				.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
		// The conversation is removed in three places, in order: the chat SDK, the local
		// invite-message rows for the same user name, and the adapter.
		EMChatManager.getInstance().deleteConversation(
				tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(),
				deleteMessage);
		InviteMessgaeDao inviteMessgaeDao = new InviteMessgaeDao(this);
		inviteMessgaeDao.deleteMessage(tobeDeleteCons.getUserName());
		conversationAdapter.remove(tobeDeleteCons);
		conversationAdapter.notifyDataSetChanged();

		return handled ? true : super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message);
		instance = this;
		// The conversation list is filled before the adapter is built below, so the adapter starts
		// with the current data.
		conversations.addAll(ChatHelper.getSortedChatConversations());

		headerView = View.inflate(MyMessageActivity.this,
				R.layout.item_message_header_view, null);
		// 会话列表
		LogUtils.i("会话数conversationList:" + conversations.size());

		initViews();
		loadMessageTypes();
		// Header rows open their categories through MessageTypeClickListener, which holds this
		// activity.
		conversationListView.setOnItemClickListener(new MessageTypeClickListener(MyMessageActivity.this));

		// 设置消息侧滑删除模式
		MessageSwipeMenuCreator creator = new MessageSwipeMenuCreator(
				MyMessageActivity.this);
		swipeListView.setMenuCreator(creator);
		// The header is added before any adapter is set on the list; older ListView versions
		// require headers to be added before setAdapter, which here happens only in parserJson.
		swipeListView.addHeaderView(headerView);
		swipeListView.setOnMenuItemClickListener(new MessageSwipeItemListener(MyMessageActivity.this));
		swipeListView.setOnItemClickListener(new ConversationItemClickListener(MyMessageActivity.this));

		// The adapter is created now but attached to swipeListView only once parserJson receives a
		// parsable reply.
		conversationAdapter = new ConversationAdapter(
				MyMessageActivity.this, 1, conversations);

		// 消息事件监听
		messageListener = new MessageEventListener(MyMessageActivity.this,
				"MyMessage");

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_message, menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消监听消息事件
		if (RenvoViaApplication.getAccountType() != 3) {
			EMChatManager.getInstance().unregisterEventListener(messageListener);
		}
		instance = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * android百度自由统计 基础方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

		// The title bar is a shared singleton, so this screen sets its title, icon, action text,
		// target class and callback on every resume.
		TitleBar.getInstance().configure("我的消息", 20, activity);
		TitleBar.getInstance().setBackIcon(R.drawable.ic_back);
		TitleBar.getInstance().setActionText("发起聊天");
		TitleBar.getInstance().setTargetClass(MyMessageActivity.class);
		registerEventCallback();
		MsgStampListFormModel model = new MsgStampListFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		String json = JavaBeanToURLUtils.getParamToString(model);
		// The same stamp-list request as loadMessageTypes, sent again on each resume, so
		// parserJson rebuilds the header adapter each time.
		httpNewGet(model.getKey(), json);

		// 要清空缓存，否则会造成消息累加
		ConversationAdapter.cache.messages.clear();
		ConversationAdapter.cache.conversations.clear();
		// 刷新ui
		refreshConversationList();

		// 登录环信
		if (!CallManager.getInstance().isLoggedIn()) {
			ChatHelper.loginToChat(MyMessageActivity.this);
		} else {
			LogUtils.i("环信已登陆");
		}

		// 处理环信消息
		if (RenvoViaApplication.getAccountType() != 3) {
			// Registered on every resume; onDestroy unregisters the same messageListener under the
			// same account-type check.
			EMChatManager.getInstance().registerEventListener(messageListener);
			// 设置联系人变动监听
			EMContactManager.getInstance().setContactListener(new ContactListener(MyMessageActivity.this,
					"MyMessage"));
			EMChat.getInstance().setAppInited();
		}
	}

	@Override
	public void parserJson(String result) {
		// The progress bar is hidden on any reply, including one that fails to parse.
		progressBar.setVisibility(View.GONE);
		stampListModel = ParserJsonUtils.parserJson(result,
				MsgStampListViewModel.class, this);
		// Both adapters and the back-button listener are set only when the reply parses, so until
		// then the lists stay empty and the back button does not respond.
		if (stampListModel != null) {
			typeAdapter = new MessageTypeListAdapter(
					MyMessageActivity.this, typeNames,
					MyMessageActivity.this);
			conversationListView.setAdapter(typeAdapter);
			backButton.setOnClickListener(this);
			swipeListView.setAdapter(conversationAdapter);
		}

	}
}
