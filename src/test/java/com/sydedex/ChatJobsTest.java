/*
 * Robolectric tests that run the chat flows against the chat SDK: registration, login, following
 * and accepting, refusal, unfollowing, a forced logout, logout, and purging old messages. Each
 * test makes fresh accounts from a shared counter and logs in through a helper that saves the
 * account info, starts the chat login and drains the main looper. Results that arrive later are
 * polled with await, which idles the main looper between short sleeps. Some outcomes are detected
 * only by text found in ShadowLog.
 */
package com.sydedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.exceptions.EaseMobException;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.sydedex.activity.ChatActivity;
import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.domain.InviteMessage;
import com.sydedex.domain.InviteMessageStatus;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.ContactListener;
import com.sydedex.utils.ChatHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The chat jobs as the app runs them: ChatHelper, the listeners, the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
	/**
	 * Shared by all tests so every account number in a run is distinct; starting at 2000, the
	 * first number handed out is 2001, a four-digit AccountSN.
	 */
	private static final AtomicInteger next = new AtomicInteger(2000);
	private Activity activity;

	@Before
	public void setUp() {
		// Ends any chat session left from an earlier test, so each test starts logged out.
		EMChatManager.getInstance().logout(null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A new listener is bound to each test's fresh activity, so contact events reach the
		// current activity.
		EMContactManager.getInstance().setContactListener(new ContactListener(activity, "Test"));
		EMChat.getInstance().setAppInited();
	}

	/** A fresh AccountSN of 4 digits with a chat account (as registration makes it). */
	private String newAccount() throws EaseMobException {
		String sn = String.valueOf(next.incrementAndGet());
		// Creates the account on the server directly, bypassing registerAccount, so "pw" is the
		// correct password in every test that uses this helper.
		EMChatManager.getInstance().createAccountOnServer(ChatHelper.toChatName(sn), "pw");
		return sn;
	}

	private void login(String sn, String password) {
		// loginToChat is given only the activity, so the account info is saved first; the alias is
		// always "Alias" plus the number.
		ChatHelper.saveAccountInfo(activity, sn, password, "Alias" + sn);
		ChatHelper.loginToChat(activity);
		// Runs the main-looper tasks posted by the login, such as toasts, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Polls up to 300 times at 10 ms, about 3 seconds plus idle time, and stops as soon as the
		// condition holds.
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks the condition once more, so a condition that never became true fails the test
		// here.
		assertTrue(done.call());
	}

	/**
	 * Finds outcomes that the helpers report only by logging, by substring match over every
	 * captured log message.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg != null && item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void registrationCreatesThePaddedChatAccountOnce() throws Exception {
		String sn = String.valueOf(next.incrementAndGet());
		ChatHelper.saveAccountInfo(activity, sn, "pw", "Li");
		ChatHelper.registerAccount(activity);
		await(() -> logged(activity.getString(R.string.register_success)));
		// Registering the same number a second time must end in user_already_exists, which shows
		// the account is created only once.
		ChatHelper.registerAccount(activity);
		await(() -> logged(activity.getString(R.string.user_already_exists)));
		ChatHelper.loginToChat(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// The chat name is the number with four zeros in front; for 2001 that is 00002001.
		assertEquals("0000" + sn, RenvoViaApplication.getInstance().getChatUserName());
	}

	@Test
	public void loginKeepsUserAndLoadsContacts_wrongPasswordFails() throws Exception {
		String sn = newAccount();
		// The wrong password is tried first, and the same account then logs in with "pw", so a
		// failed login does not block a later one.
		login(sn, "wrong");
		assertFalse(CallManager.getInstance().isLoggedIn());
		login(sn, "pw");
		assertTrue(CallManager.getInstance().isLoggedIn());
		assertEquals("0000" + sn, RenvoViaApplication.getInstance().getChatUserName());
		assertTrue(RenvoViaApplication.getInstance().getContactMap().containsKey("item_new_friends"));
	}

	@Test
	public void offlineLoginOnlyTellsTheUser() throws Exception {
		String sn = newAccount();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline; the login must then only show the
		// toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		login(sn, "pw");
		assertFalse(CallManager.getInstance().isLoggedIn());
		assertEquals("当前无网络,请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void followInvitesAndTheInviteeAcceptsOnLogin() throws Exception {
		String a = newAccount(), b = newAccount();
		login(a, "pw");
		ChatHelper.inviteContact(activity, b);
		// The invite is confirmed through the log line that names the invitee's chat name.
		await(() -> logged("邀请:" + ChatHelper.toChatName(b)));
		login(b, "pw");
		await(() -> EMContactManager.getInstance().getContactUserNames().contains(ChatHelper.toChatName(a)));
		InviteMessgaeDao dao = new InviteMessgaeDao(activity);
		// On B's login the stored invite from A must reach AGREED, meaning it was accepted
		// automatically.
		await(() -> dao.getInviteMessages().get(0).getStatus() == InviteMessageStatus.AGREED);
		assertTrue(RenvoViaApplication.getInstance().getContactMap().containsKey(ChatHelper.toChatName(a)));

		// Logging back in as A shows the inviter's side: B's acceptance is stored as BEAGREED.
		login(a, "pw");
		InviteMessage agreed = new InviteMessgaeDao(activity).getInviteMessages().get(0);
		assertEquals(ChatHelper.toChatName(b), agreed.getFrom());
		assertEquals(InviteMessageStatus.BEAGREED, agreed.getStatus());
		assertTrue(RenvoViaApplication.getInstance().getContactMap().containsKey(ChatHelper.toChatName(b)));
	}

	@Test
	public void aRefusedRequestIsStoredAsRefused() throws Exception {
		String a = newAccount(), b = newAccount();
		login(a, "pw");
		// Calls the listener directly to stand for B refusing A's request.
		new ContactListener(activity, "Test").onContactRefused(ChatHelper.toChatName(b));
		InviteMessage refused = new InviteMessgaeDao(activity).getInviteMessages().get(0);
		assertEquals(ChatHelper.toChatName(b), refused.getFrom());
		assertEquals(InviteMessageStatus.BEREFUSED, refused.getStatus());
	}

	@Test
	public void unfollowDeletesTheFriendOnBothSides() throws Exception {
		String a = newAccount(), b = newAccount();
		login(b, "pw");
		login(a, "pw");
		// The invitation is accepted directly through the SDK, without the invite flow, so that B
		// is already a contact before the unfollow.
		EMChatManager.getInstance().acceptInvitation(ChatHelper.toChatName(b));
		assertTrue(RenvoViaApplication.getInstance().getContactMap().containsKey(ChatHelper.toChatName(b)));
		ChatHelper.deleteFriend(activity, b);
		// The deletion finishes asynchronously: first on the server's contact list, then in the
		// app's contact map.
		await(() -> !EMContactManager.getInstance().getContactUserNames().contains(ChatHelper.toChatName(b)));
		await(() -> !RenvoViaApplication.getInstance().getContactMap().containsKey(ChatHelper.toChatName(b)));
		// Logging in as B checks the other side: A must disappear from B's contacts too.
		login(b, "pw");
		await(() -> !RenvoViaApplication.getInstance().getContactMap().containsKey(ChatHelper.toChatName(a)));
	}

	@Test
	public void loginOnAnotherDeviceLogsOutOfChatAndClosesTheChat() throws Exception {
		login(newAccount(), "pw");
		// The listener gets this error code and must toast, log out of chat and finish the
		// activity.
		new ConnectionListener(activity, "Chat").onDisconnected(-1014);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("帐号在其它设备上登陆聊天", ShadowToast.getTextOfLatestToast());
		assertFalse(CallManager.getInstance().isLoggedIn());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logoutEndsTheChatSessionAndForgetsContacts() throws Exception {
		login(newAccount(), "pw");
		RenvoViaApplication.getInstance().logout(null);
		assertFalse(CallManager.getInstance().isLoggedIn());
		assertNull(RenvoViaApplication.getInstance().getContactMap());
	}

	@Test
	public void messagesOlderThanThreeDaysArePurged_andTheReceiverGetsTheRest() throws Exception {
		String a = newAccount(), b = newAccount();
		login(a, "pw");
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
				new Intent().putExtra("accountSN", b).putExtra("aliasName", "B")).setup().get();
		// Sends two messages through the chat screen's own input and button; index 0 is "old".
		for (String text : new String[] { "old", "new" }) {
			((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
			chat.findViewById(R.id.btn_send).performClick();
		}
		EMConversation sent = EMChatManager.getInstance().getConversation(ChatHelper.toChatName(b));
		// Backdates "old" by 4 × 86,400,000 ms, four days, which puts it past the three-day cutoff
		// passed below as -3.
		sent.getMessage(0).setMsgTime(System.currentTimeMillis() - 4 * 86400000L);
		ChatHelper.removeOldMessages(-3);
		assertEquals(1, sent.getAllMessages().size());
		chat.finish();

		// The purge removed the message only from A's local conversation, so B still receives both
		// and counts 2 unread.
		login(b, "pw");
		assertEquals(2, ChatHelper.getUnreadNonChatRoomCount());
		// A's conversation must come first in B's sorted list.
		assertEquals(ChatHelper.toChatName(a), ChatHelper.getSortedChatConversations().get(0).getUserName());
	}
}
