/*
 * Static entry points for the chat SDK: account storage and login, contact sync, friend and group
 * requests, conversation listing and cleanup, and unread counts. Credentials live in shared
 * preferences under AccountSN and HXPass. saveAccountInfo writes them and loginToChat and
 * RegisterAccountTask read them, so it has to run first. The network actions check connectivity
 * and the CallManager login state on the calling thread and resolve resource strings there. They
 * then run one of the package's task classes on a new Thread, which posts its outcome back to the
 * Activity's UI thread.
 */
package com.sydedex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.sydedex.BaseCallManager;
import com.sydedex.CallManager;
import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.db.UserDao;
import com.sydedex.domain.InviteMessage;
import com.sydedex.domain.User;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ChatHelper {

	/**
	 * Returns total unread minus unread in chat rooms; for example, 10 unread overall with 3 in
	 * chat rooms gives 7.
	 */
	public static int getUnreadNonChatRoomCount() {
		int unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
		int chatRoomUnreadCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversationType.ChatRoom) {
				chatRoomUnreadCount += conversation.getUnreadMsgCount();
			}
		}
		return unreadCount - chatRoomUnreadCount;
	}

	/**
	 * Builds a contact whose header is the index letter for its list section. The header source is
	 * the nick if set, else the username, so that name must be non-empty because its first
	 * character is read. The new-friends entry gets an empty header and a leading digit gives "#".
	 * Otherwise the first character goes through HanziToPinyin and the first letter of its target
	 * is taken in upper case, falling back to "#" when it is not a to z.
	 */
	public static User buildContactUser(String username) {
		User user = new User();
		user.setUsername(username);
		String header = !TextUtils.isEmpty(user.getNick()) ? user.getNick()
				: user.getUsername();

		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(header.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(((HanziToPinyin.Token) HanziToPinyin.getInstance()
					.get(header.substring(0, 1))
					.get(0)).target.substring(0, 1).toUpperCase());
			char initial = user.getHeader().toLowerCase().charAt(0);
			if (initial < 'a' || initial > 'z') {
				user.setHeader("#");
			}
		}
		return user;
	}

	/**
	 * 删除所有X天之前的聊天记录
	 * 
	 * @param days
	 *            相对当前时间的天数偏移
	 */
	public static void removeOldMessages(int days) {
		// Only non-empty, non-chat-room conversations are cleaned, since the list comes from
		// getSortedChatConversations.
		List<EMConversation> list = new ArrayList<EMConversation>();
		list.addAll(getSortedChatConversations());

		for (EMConversation conversation : list) {
			EMMessage[] msgs = (EMMessage[]) conversation.getAllMessages()
					.toArray(
							new EMMessage[conversation.getAllMessages().size()]);
			String[] ids = new String[msgs.length];
			for (int i = 0; i < msgs.length; i++) {
				EMMessage msg = conversation.getMessage(i);
				Date now = new Date();
				Date msgtime = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(now);
				// The cutoff is now plus days, so a negative value looks back: days = -7 puts the
				// cutoff seven days ago, and messages at or before it are selected.
				cal.add(Calendar.DATE, days);
				msgtime = cal.getTime();
				msgtime.getTime();

				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				if (msg.getMsgTime() <= msgtime.getTime()) {
					ids[i] = msg.getMsgId();
				}
			}
			// Ids are collected first and removed after the scan, so the conversation is not
			// changed while it is being indexed.
			for (int i = 0; i < ids.length; i++) {
				conversation.removeMessage(ids[i]);
			}
		}
	}

	/**
	 * 登陆环信云平台
	 */
	public static void loginToChat(Context ctx) {
		// Without a network only a toast and a log line are produced; nothing is retried.
		if (!NetUtils.isNetworkConnected(ctx)) {
			RenvoViaApplication.showToast("\u5f53\u524d\u65e0\u7f51\u7edc,\u8bf7\u68c0\u67e5\u7f51\u7edc");
			LogUtils.i("\u5f53\u524d\u65e0\u7f51\u7edc,\u8bf7\u68c0\u67e5\u7f51\u7edc");
		} else {
			// Login is asynchronous; LoginCallback loads data and syncs contacts on success. Both
			// credentials come from preferences written by saveAccountInfo.
			EMChatManager.getInstance().login(
					SharedPreferencesUtil.getString(ctx, "AccountSN", null),
					SharedPreferencesUtil.getString(ctx, "HXPass", null),
					new LoginCallback(ctx));
		}

	}

	/**
	 * 删除好友
	 */
	public static void deleteFriend(final Context ctx, final String username) {
		if (!NetUtils.isNetworkConnected(ctx)) {
			LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
		} else {
			if (CallManager.getInstance().isLoggedIn() == false) {
				LogUtils.i("\u73af\u4fe1\u672a\u767b\u9646\uff0c\u65e0\u6cd5\u5220\u9664");
			} else {

				LogUtils.i("\u73af\u4fe1\u5df2\u767b\u9646");
				LogUtils.i("\u73af\u4fe1\uff1a\u6b63\u8fdb\u5165\u5220\u9664\u597d\u53cb\u64cd\u4f5c");
				// The error string is resolved here, on the calling thread, and handed to the
				// task.
				final String deleteFailed = ctx.getResources().getString(R.string.delete_failed);
				// The username is padded by toChatName so it matches the stored contact names.
				new Thread(new DeleteFriendTask(toChatName(username), ctx, deleteFailed)).start();
			}

		}
	}

	/**
	 * 保存本地环信信息
	 */
	public static void saveAccountInfo(Context ctx, String id,
			String emPassword, String aliasName) {
		// 4到7位的账号前面补0到8位
		if (!TextUtils.isEmpty(id)) {
			// Example: id "12345" is stored as "00012345"; ids of 8 or more characters are kept as
			// given.
			if (id.length() == 4) {
				SharedPreferencesUtil.saveString(ctx, "AccountSN", "0000" + id);
			} else if (id.length() == 5) {
				SharedPreferencesUtil.saveString(ctx, "AccountSN", "000" + id);
			} else if (id.length() == 6) {
				SharedPreferencesUtil.saveString(ctx, "AccountSN", "00" + id);
			} else if (id.length() == 7) {
				SharedPreferencesUtil.saveString(ctx, "AccountSN", "0" + id);
			} else {
				SharedPreferencesUtil.saveString(ctx, "AccountSN", id);
			}
		} else {
			// An empty or null id is stored unchanged.
			SharedPreferencesUtil.saveString(ctx, "AccountSN", id);
		}

		SharedPreferencesUtil.saveString(ctx, "HXPass", emPassword);

		SharedPreferencesUtil.saveString(ctx, "AliasName", aliasName);
	}

	/**
	 * The chat name of an AccountSN, by the rule of saveAccountInfo: 4 to 7 digits padded to 8.
	 */
	public static String toChatName(String id) {
		// Example: "1234" takes "00000000".substring(4), which is "0000", giving "00001234". Null
		// ids and ids shorter than 4 or longer than 7 are returned as they are.
		if (id != null && id.length() >= 4 && id.length() <= 7) {
			return "00000000".substring(id.length()) + id;
		}
		return id;
	}

	public static void acceptFriendRequests(final Context ctx,
			final List<InviteMessage> msgs) {
		if (!NetUtils.isNetworkConnected(ctx)) {
			LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
		} else {
			if (CallManager.getInstance().isLoggedIn() == false) {
				LogUtils.i("\u73af\u4fe1\u672a\u767b\u9646\uff0c\u65e0\u6cd5\u540c\u610f\u597d\u53cb\u8bf7\u6c42");
			} else {
				LogUtils.i("\u73af\u4fe1\u5df2\u767b\u9646");
				LogUtils.i("\u73af\u4fe1:\u6b63\u5728\u540c\u610f\u597d\u53cb\u4e2d...");
				// The DAO and failure string are built once here and shared by every message the
				// task handles.
				final InviteMessgaeDao dbHelper = new InviteMessgaeDao(ctx);
				final String refuseWithFailure = ctx.getResources().getString(R.string.refuse_with_failure);
				new Thread(new AcceptFriendRequestTask(msgs, ctx, dbHelper, refuseWithFailure))
						.start();
			}
		}
	}

	/**
	 * 同意好友申请或者群申请
	 * 
	 * @param msg
	 * @param dbHelper
	 */
	public static void acceptFriendRequest(InviteMessage msg,
			InviteMessgaeDao dbHelper) {
		// Records the request and flags the new-friends entry, then sets the model's contact list
		// to null.
		markRequestAndCountNewFriend(msg, dbHelper);
		BaseCallManager.getInstance().getModel().setContactList(null);
	}

	/**
	 * 会话按最后一条消息的时间排序
	 * 
	 * @param conversationsWithTime
	 */
	public static void sortConversationsByTime(
			List<Pair<Long, EMConversation>> conversationsWithTime) {
		// Sorts the list in place with LogMessageComparator; in each pair, first is the
		// conversation's last-message time.
		Collections.sort(conversationsWithTime,
				new LogMessageComparator());
	}

	public static List<EMConversation> getSortedChatConversations() {
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> msgs = new ArrayList<Pair<Long, EMConversation>>();

		// The SDK's table is iterated while holding its own lock. Empty conversations are skipped
		// because getLastMessage supplies the sort key, and chat rooms are left out.
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0
						&& conversation.getType() != EMConversationType.ChatRoom) {
					msgs.add(new Pair<Long, EMConversation>(conversation
							.getLastMessage().getMsgTime(), conversation));
				}
			}
		}

		// If sorting throws, the stack trace is printed and the list is returned in its current
		// order.
		try {
			sortConversationsByTime(msgs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : msgs) {
			list.add(sortItem.second);
		}
		return list;
	}

	/**
	 * 同步好友、黑名单和群列表 ，在登陆环信成功后执行
	 * 
	 * @param ctx
	 * @throws EaseMobException
	 */
	public static void syncContacts(Context ctx) throws EaseMobException {
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		// Each contact becomes a bare User keyed by username. The new-friends pseudo-entry is
		// added with its nick from resources, so it appears in the same map and the same saved
		// list.
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			userlist.put(username, user);
		}
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = ctx.getString(R.string.application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);

		RenvoViaApplication.getInstance().setContactMap(userlist);
		UserDao dao = new UserDao(ctx);
		// The saved list follows the HashMap's iteration order.
		List<User> sortedUsers = new ArrayList<User>(userlist.values());
		dao.saveContactList(sortedUsers);

		// These are server calls that may throw EaseMobException. A failure here skips the later
		// steps after the contact map and database have already been updated.
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();

		// 保存黑名单
		EMContactManager.getInstance().saveBlackList(blackList);

		EMGroupManager.getInstance().getGroupsFromServer();

	}

	/**
	 * 添加环信好友
	 */
	public static void inviteContact(final Context ctx, final String username) {
		if (!NetUtils.isNetworkConnected(ctx)) {
			LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
		} else {
			if (CallManager.getInstance().isLoggedIn() == false) {
				LogUtils.i("\u73af\u4fe1\u672a\u767b\u9646\uff0c\u65e0\u6cd5\u9080\u8bf7");
			} else {
				LogUtils.i("\u73af\u4fe1\u5df2\u767b\u9646");
				// The username is padded with toChatName, as in deleteFriend.
				new Thread(new AddFriendTask(toChatName(username), ctx)).start();
			}
		}
	}

	/**
	 * 添加环信群好友
	 */
	public static void inviteContacts(Context ctx,
			final List<Integer> HXIdList) {
		if (!NetUtils.isNetworkConnected(ctx)) {
			LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
		} else {
			if (CallManager.getInstance().isLoggedIn() == false) {
				LogUtils.i("\u73af\u4fe1\u672a\u767b\u9646\uff0c\u65e0\u6cd5\u9080\u8bf7");
			} else {
				LogUtils.i("\u73af\u4fe1\u5df2\u767b\u9646");
				// Ids are padded one by one inside InviteContactsTask.
				new Thread(new InviteContactsTask(HXIdList, ctx)).start();
			}
		}
	}

	/**
	 * save message and count new friends
	 * 
	 * @param msg
	 * @param dbHelper
	 */
	public static void markRequestAndCountNewFriend(final InviteMessage msg,
			InviteMessgaeDao dbHelper) {
		dbHelper.saveMessage(msg);
		// Requires syncContacts to have put the new-friends entry in the contact map. The count is
		// raised only from 0 to 1, so it acts as a flag rather than a running total.
		User user = (User) RenvoViaApplication.getInstance().getContactMap()
				.get("item_new_friends");
		if (user.getUnreadMsgCount() == 0)
			user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
	}

	/**
	 * 注册新用户
	 * 
	 * @param ctx
	 */
	public static void registerAccount(Context ctx) {

		// All result strings are read on the calling thread. The task then registers the account
		// stored in preferences and posts one of these strings back.
		final String registerSuccess = ctx.getResources().getString(R.string.register_success);
		final String networkAnomalies = ctx.getResources().getString(R.string.network_anomalies);
		final String userAlreadyExists = ctx.getResources().getString(R.string.user_already_exists);
		final String registrationFailedWithoutPermission = ctx.getResources().getString(R.string.registration_failed_without_permission);
		final String registerFailed = ctx.getResources().getString(R.string.register_failed);
		new Thread(new RegisterAccountTask(ctx, registerSuccess, networkAnomalies, userAlreadyExists, registrationFailedWithoutPermission, registerFailed))
				.start();
	}
}
