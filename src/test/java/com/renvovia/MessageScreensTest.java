/*
 * Robolectric tests for the message screens, run against a server fixture and the chat SDK.
 * Helpers create each account on the server and in chat, log one side into chat, open ChatActivity
 * and send a line through its input. The tests then open screens and check list rows, started
 * intents, toasts, result codes and notifications. The app's account SN and the single chat login
 * are shared state, so the order of chatter, chatAs and send calls decides whose conversations a
 * screen shows.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.renvovia.activity.ContactSelectActivity;
import com.renvovia.activity.FriendSearchActivity;
import com.renvovia.activity.MyAttentionActivity;
import com.renvovia.activity.MyBroadcastActivity;
import com.renvovia.activity.MyMessageActivity;
import com.renvovia.stubserver.Social;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.HLSAPI;
import com.sydedex.activity.ChatActivity;
import com.sydedex.utils.ChatHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** My Messages, its conversations, chatting, finding a friend, @-contacts, the new-message notification. */
public class MessageScreensTest extends TalkScreensBase {
    private static final Context app = RuntimeEnvironment.getApplication();

    /** A server account with its chat account. */
    private static Map<String, Object> chatter(String name, boolean me) throws Exception {
        // The chat account name comes from ChatHelper.toChatName on the SN as text, and the
        // password is the fixed HLSAPI.HXPASS used for every login here. Only the account marked
        // as me becomes the app's current account.
        Map<String, Object> a = account(name, me);
        EMChatManager.getInstance().createAccountOnServer(ChatHelper.toChatName("" + sn(a)), HLSAPI.HXPASS);
        if (me) RenvoViaApplication.setAccountSN(sn(a));
        return a;
    }

    /** Logs into chat as a, as the app does after its login (from a screen), and marks the app ready. */
    private static void chatAs(Map<String, Object> a) {
        // ChatHelper needs an Activity, so a bare one is built just to run the login.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChatHelper.saveAccountInfo(screen, "" + sn(a), HLSAPI.HXPASS, server.db.accounts.get(sn(a)).AliasName);
        ChatHelper.loginToChat(screen);
        // Runs the callbacks the login posted to the main thread before the test goes on.
        shadowMainLooper();
        EMChat.getInstance().setAppInited();
    }

    private static ChatActivity chat(Map<String, Object> with) {
        // Here accountSN is the plain SN as text and aliasName is read from the server's account
        // record.
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("accountSN", "" + sn(with))
                .putExtra("aliasName", server.db.accounts.get(sn(with)).AliasName)).setup().get();
    }

    private static void say(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** from sends text to to, each on their own device, to logged in last. */
    private static void send(Map<String, Object> from, Map<String, Object> to, String text) {
        chatAs(from);
        ChatActivity c = chat(to);
        say(c, text);
        // The chat screen is closed before the login switches to the receiver.
        c.finish();
        chatAs(to);
    }

    /** While to is online here, a message from arrives (sent by from's device; the stand-in also files it under to's own name). */
    private static void arrive(Map<String, Object> from, Map<String, Object> to, String text) {
        EMCallBack none = new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String error) {}
            public void onProgress(int progress, String status) {}
        };
        // The sender is logged in directly through the SDK with a no-op callback, not through
        // ChatHelper.
        EMChatManager.getInstance().login(ChatHelper.toChatName("" + sn(from)), HLSAPI.HXPASS, none);
        shadowMainLooper();
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.addBody(new TextMessageBody(text));
        m.setReceipt(ChatHelper.toChatName("" + sn(to)));
        // The sender's alias rides on the message; the notification test expects it in front of
        // the text.
        m.setAttribute("aliasName", server.db.accounts.get(sn(from)).AliasName);
        // The receiver is logged in before sendMessage, so the message reaches an account that is
        // already online.
        chatAs(to);
        EMChatManager.getInstance().sendMessage(m, none);
    }

    private static MyMessageActivity messages() throws Exception {
        return start(MyMessageActivity.class);
    }

    private static ListView conversations(MyMessageActivity page) {
        return (ListView) page.findViewById(R.id.message_list);
    }

    @Test
    public void myMessagesShowsCategoriesAndConversations() throws Exception {
        Map<String, Object> peer = chatter("来信者", false);
        Map<String, Object> me = chatter("收信者", true);
        send(peer, me, "你好");
        MyMessageActivity page = messages();
        ListView types = (ListView) page.findViewById(R.id.list);
        // Three category rows are expected, the third being the broadcast row.
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("广播", text(types.getAdapter().getView(2, null, types), R.id.message_detail_type_tv));
        View row = row(conversations(page), 0);
        // One message from the peer shows as a single conversation with the peer's name, the last
        // text and an unread count of 1.
        assertEquals("来信者|你好|1", text(row, R.id.name) + "|" + text(row, R.id.message) + "|" + text(row, R.id.unread_msg_number));
    }

    @Test
    public void theFirstOpenAfterTheChatLoginShowsWhatWaited() throws Exception {
        Map<String, Object> peer = chatter("留言者", false);
        Map<String, Object> me = chatter("刚登录者", true);
        chatAs(peer);
        ChatActivity c = chat(me);
        say(c, "在吗");
        say(c, "回个话");
        c.finish();
        // Chat is logged out and only me's account details are stored, with no login call here.
        // The messages screen must then show both waiting messages once network work settles.
        EMChatManager.getInstance().logout(null);
        ChatHelper.saveAccountInfo(c, "" + sn(me), HLSAPI.HXPASS, "刚登录者");
        ListView list = conversations(messages());
        waitForNetwork();
        View row = row(list, 0);
        // Two messages were sent while me was offline, so the row should count 2 unread.
        assertEquals("留言者|2", text(row, R.id.name) + "|" + text(row, R.id.unread_msg_number));
    }

    @Test
    public void aConversationOpensItsChat_ownOneOnlyToasts() throws Exception {
        Map<String, Object> peer = chatter("对话者", false);
        Map<String, Object> me = chatter("打开者", true);
        send(peer, me, "在吗");
        MyMessageActivity page = messages();
        ListView list = conversations(page);
        list.performItemClick(row(list, 0), 1, 0);
        Intent open = shadowOf(page).getNextStartedActivity();
        // Opening a conversation passes the peer's chat name as accountSN, unlike the chat helper
        // above, which passes the plain SN.
        assertEquals(ChatActivity.class.getName() + "|" + ChatHelper.toChatName("" + sn(peer)) + "|对话者",
                open.getComponent().getClassName() + "|" + open.getStringExtra("accountSN") + "|" + open.getStringExtra("aliasName"));
        // me is still logged in after send, so writing to me creates a conversation with oneself.
        // It is expected first in the list, and clicking it only shows a toast.
        say(chat(me), "给自己");
        page = messages();
        list = conversations(page);
        list.performItemClick(row(list, 0), 1, 0);
        assertEquals(app.getString(R.string.not_chat_with_yourself), toast());
    }

    @Test
    public void swipeDeletesAConversation() throws Exception {
        Map<String, Object> peer = chatter("被删会话", false);
        Map<String, Object> me = chatter("删会话者", true);
        send(peer, me, "删我");
        ListView list = conversations(messages());
        swipeFirstRowAndTapItsMenu(list);
        shadowMainLooper();
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(ChatHelper.toChatName("" + sn(peer))));
        // Header and footer rows are subtracted so that only conversation rows are counted.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    private static void shadowMainLooper() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void chatShowsHistorySendsAndReceives() throws Exception {
        Map<String, Object> peer = chatter("聊天对方", false);
        Map<String, Object> me = chatter("聊天本人", true);
        send(peer, me, "第一句");
        ChatActivity c = chat(peer);
        // The chat opens with the received line in its history; the reply and a newly arrived line
        // must follow it in order.
        say(c, "收到");
        arrive(peer, me, "第三句");
        shadowMainLooper();
        ListView list = (ListView) c.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("第一句|收到|第三句", text(row(list, 0), R.id.tv_chatcontent) + "|" + text(row(list, 1), R.id.tv_chatcontent)
                + "|" + text(row(list, 2), R.id.tv_chatcontent));
        // The title bar of the chat shows the peer's alias.
        assertEquals("聊天对方", text(c.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void aChatIStartedCarriesMyPictureAndIsNamedByThePeer() throws Exception {
        Map<String, Object> peer = chatter("未回复者", false);
        Map<String, Object> me = chatter("先开口者", true);
        RenvoViaApplication.setCode("591866");
        RenvoViaApplication.setImageUrl(server.url() + "/me.png");
        chatAs(me);
        ChatActivity c = chat(peer);
        say(c, "在吗");
        // The message just sent is read back from the SDK to check that it carries the app's
        // picture URL as its ImageUrl attribute.
        EMMessage sent = EMChatManager.getInstance().getConversation(ChatHelper.toChatName("" + sn(peer))).getLastMessage();
        assertEquals(server.url() + "/me.png", sent.getStringAttribute("ImageUrl", null));
        c.finish();
        ListView list = conversations(messages());
        waitForNetwork();
        // The peer never replied, yet the conversation row must still be named after the peer.
        assertEquals("未回复者", text(row(list, 0), R.id.name));
        // The click position skips the header rows. The started intent is read from the
        // application here, not from the messages screen.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        assertEquals("未回复者", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("aliasName"));
    }

    @Test
    public void findAFriendToChat() throws Exception {
        Map<String, Object> friend = chatter("好友张三", false);
        Map<String, Object> other = chatter("好友李四", false);
        Map<String, Object> me = chatter("找好友者", true);
        Social so = Social.of(server.db);
        so.toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(friend)));
        so.toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(other)));
        FriendSearchActivity page = start(FriendSearchActivity.class);
        ListView list = (ListView) page.findViewById(R.id.friend_search_list);
        // Both followed accounts appear before any search; searching with an empty box must show a
        // prompt.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(page.findViewById(R.id.bar_action_button).isShown());
        page.findViewById(R.id.bar_action_button).performClick();
        assertEquals("请输入关键字.", toast());
        ((EditText) page.findViewById(R.id.edit_search)).setText("张三");
        page.findViewById(R.id.bar_action_button).performClick();
        // The keyword "张三" leaves only the matching friend.
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        // A search result opens the chat with the plain SN as accountSN.
        assertEquals(ChatActivity.class.getName() + "|" + sn(friend), open.getComponent().getClassName() + "|" + open.getStringExtra("accountSN"));
    }

    @Test
    public void pickAtContacts() throws Exception {
        Map<String, Object> friend = chatter("艾特对象", false);
        Map<String, Object> me = chatter("艾特者", true);
        Map<String, Object> other = chatter("另一好友", false);
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(friend)));
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(other)));
        ContactSelectActivity page = start(ContactSelectActivity.class);
        page.findViewById(R.id.header_submit).performClick();
        // Submitting with nobody checked shows a prompt instead of returning.
        assertEquals("请选择联系人", toast());
        ListView list = (ListView) page.findViewById(R.id.contact_select_list);
        ((EditText) page.findViewById(R.id.filter_edit)).setText("艾特");
        // Only "艾特对象" contains the filter text; "另一好友" does not.
        assertEquals(1, list.getAdapter().getCount());
        // The list needs a layout pass before getChildAt returns rows.
        layout(list);
        list.getChildAt(0).performClick();
        assertEquals("艾特对象", toast());
        page.findViewById(R.id.header_submit).performClick();
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(100101, shadowOf(page).getResultCode());
        // The result carries the note "@name$", the SN list, and the profile path for that SN
        // ending in a comma.
        assertEquals("@艾特对象$|" + sn(friend) + "|/person/detail/?accountSN=" + sn(friend) + ",",
                result.getStringExtra("atNote") + "|" + result.getStringExtra("atSNs") + "|" + result.getStringExtra("atCode"));
    }

    @Test
    public void uncheckingOneContactKeepsTheOther() throws Exception {
        Map<String, Object> friend = chatter("留下的好友", false);
        Map<String, Object> me = chatter("改主意者", true);
        Map<String, Object> other = chatter("取消的好友", false);
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(friend)));
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(other)));
        ContactSelectActivity page = start(ContactSelectActivity.class);
        ListView list = (ListView) page.findViewById(R.id.contact_select_list);
        layout(list);
        // Row order is not fixed, so the test first finds which child holds the friend to keep.
        int kept = text(list.getChildAt(0), R.id.sms_uname).equals("留下的好友") ? 0 : 1;
        list.getChildAt(kept).performClick();
        // Clicking the other contact twice checks and then unchecks it, so only the kept friend
        // must be returned.
        list.getChildAt(1 - kept).performClick();
        list.getChildAt(1 - kept).performClick();
        page.findViewById(R.id.header_submit).performClick();
        assertEquals(100101, shadowOf(page).getResultCode());
        assertEquals("@留下的好友$", shadowOf(page).getResultIntent().getStringExtra("atNote"));
    }

    @Test
    public void aContactCheckedFarDownTheListIsTheOneReturned() throws Exception {
        Map<String, Object> me = chatter("好友很多者", true);
        for (int i = 0; i < 12; i++)
            Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(account("远处好友" + i, false))));
        ContactSelectActivity page = start(ContactSelectActivity.class);
        ListView list = (ListView) page.findViewById(R.id.contact_select_list);
        list.setSelection(9);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // A 200-pixel-tall layout after setSelection(9) puts a row far down the list into child 0.
        // The note returned must name that row, not the top row of the data.
        list.layout(0, 0, 480, 200);
        String far = text(list.getChildAt(0), R.id.sms_uname);
        list.getChildAt(0).performClick();
        page.findViewById(R.id.header_submit).performClick();
        assertEquals("@" + far + "$", shadowOf(page).getResultIntent().getStringExtra("atNote"));
    }

    @Test
    public void aNewMessageIsNotifiedWithTheSendersName() throws Exception {
        Map<String, Object> peer = chatter("通知来者", false);
        Map<String, Object> me = chatter("被通知者", true);
        chatAs(me);
        messages();
        arrive(peer, me, "新消息");
        waitForNetwork();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification text is the alias carried on the message, a colon, and the message
        // text.
        assertEquals("通知来者: 新消息", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // Tapping the notification opens the chat screen.
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aCategoryRowOpensItsList() throws Exception {
        chatAs(chatter("看分类者", true));
        MyMessageActivity page = messages();
        ListView types = (ListView) page.findViewById(R.id.list);
        // The third category row, the broadcast one, opens the broadcast list.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        assertEquals(MyBroadcastActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageArrivingWhileOpenShowsAtOnce() throws Exception {
        Map<String, Object> peer = chatter("即时来信", false);
        Map<String, Object> me = chatter("正在看消息", true);
        chatAs(me);
        MyMessageActivity page = messages();
        arrive(peer, me, "刚到");
        shadowMainLooper();
        ListView list = conversations(page);
        String rows = "";
        // Every data row after the headers is rendered, and its name and message are joined. The
        // joined text also serves as the failure message.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++)
            rows += text(list.getAdapter().getView(i, null, list), R.id.name) + "|" + text(list.getAdapter().getView(i, null, list), R.id.message) + ";";
        assertTrue(rows, rows.contains("即时来信|刚到;"));
    }

    @Test
    public void startANewChatFromTheFollowedUsers() throws Exception {
        Map<String, Object> friend = chatter("新聊天对象", false);
        Map<String, Object> me = chatter("发起聊天者", true);
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(me)), server.db.accounts.get(sn(friend)));
        chatAs(me);
        MyMessageActivity page = messages();
        // The action button on the messages screen starts the contact picker.
        assertTrue(page.findViewById(R.id.bar_action_button).isShown());
        page.findViewById(R.id.bar_action_button).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        // The picker is built from the exact intent the messages screen started, so it runs in its
        // select-a-contact mode.
        MyAttentionActivity select = Robolectric.buildActivity(MyAttentionActivity.class, pick).setup().get();
        waitForNetwork();
        View row = row((ListView) select.findViewById(R.id.myattention_list_view), 0);
        // In that mode the title reads "选择联系人" and each row's b_text view is gone.
        assertEquals("选择联系人|" + View.GONE, text(select.getWindow().getDecorView(), R.id.tv_title) + "|" + row.findViewById(R.id.b_text).getVisibility());
        row.performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName() + "|" + sn(friend) + "|新聊天对象", open.getComponent().getClassName() + "|"
                + open.getStringExtra("accountSN") + "|" + open.getStringExtra("aliasName"));
        assertTrue(select.findViewById(R.id.bar_right_icon_button).isShown());
        // The picker's right icon leads to friend search.
        select.findViewById(R.id.bar_right_icon_button).performClick();
        assertEquals(FriendSearchActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }
}
