/*
 * Reacts to chat contact events by keeping three stores in step: the application's in-memory
 * contact map, the contact table through UserDao, and invite records through InviteMessgaeDao.
 * Additions and deletions update the map and tables on the calling thread. A deletion then posts
 * ContactDeletedTask to the UI thread, so context must be an Activity. Invites, agreements and
 * refusals become InviteMessage records passed to ChatHelper.acceptFriendRequest; an agreement or
 * refusal is skipped when a record from that user already exists.
 */
package com.sydedex.listener;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactListener;
import com.sydedex.db.InviteMessgaeDao;
import com.sydedex.db.UserDao;
import com.sydedex.domain.InviteMessage;
import com.sydedex.domain.InviteMessageStatus;
import com.sydedex.domain.User;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友状态改变listener
 * 
 */
public class ContactListener implements EMContactListener {
	Context  context;
	String  pageTag;
	
	private InviteMessgaeDao inviteMessageDao;
	private UserDao userDao;

	public ContactListener(Context context, String pageTag) {
		this.context = context;
		this.pageTag = pageTag;
		
		userDao = new UserDao(context);
		inviteMessageDao = new InviteMessgaeDao(context);
	}

	@Override
	public void onContactAdded(List<String> usernameList) {
		Map<String, User> localUsers = RenvoViaApplication.getInstance().getContactMap();
		Map<String, User> toAddUsers = new HashMap<String, User>();
		for (String username : usernameList) {
			User user = ChatHelper.buildContactUser(username);
			// Only users missing from the map are written to the table, yet every listed user is
			// put into the map, so an existing entry is replaced by a freshly built User.
			if (!localUsers.containsKey(username)) 
				userDao.saveContact(user);
			toAddUsers.put(username, user);
		}
		localUsers.putAll(toAddUsers);
	}

	@Override
	public void onContactDeleted(final List<String> usernameList) {
		Map<String, User> localUsers = RenvoViaApplication.getInstance().getContactMap();
		for (String username : usernameList) {
			// Each name is removed from the map, the contact table and the invite records before
			// the UI task runs.
			localUsers.remove(username);
			userDao.deleteContact(username);
			inviteMessageDao.deleteMessage(username);
			LogUtils.i("---"+"您已在"+username+"的好友列表中删除");
		}

		((Activity)context).runOnUiThread(new ContactDeletedTask(this,usernameList));
	}

	@Override
	public void onContactInvited(String username, String reason) {
		List<InviteMessage> msgs = inviteMessageDao.getInviteMessages();
		
		LogUtils.i("---"+"有人邀请"+pageTag);

		// Earlier invites from this user that were stored without a reason are dropped before the
		// new one is recorded.
		for (InviteMessage inviteMessage : msgs) {
			if (inviteMessage.getReason() == null && inviteMessage.getFrom().equals(username)) {
				inviteMessageDao.deleteMessage(username);
			}
		}

		InviteMessage msg = new InviteMessage();
		msg.setFrom(username);
		msg.setTime(System.currentTimeMillis());
		msg.setReason(reason);
		LogUtils.i(username + "---" + "请求加你为好友,reason: " + reason);

		// BEINVITEED marks this record as an incoming request.
		msg.setStatus(InviteMessageStatus.BEINVITEED);
		ChatHelper.acceptFriendRequest(msg, inviteMessageDao);
		
		// Every stored request, the new one included, is accepted.
		ChatHelper.acceptFriendRequests(context, inviteMessageDao.getInviteMessages());
	}

	@Override
	public void onContactAgreed(String username) {
		
		LogUtils.i("---"+"同意请求"+pageTag);
		
		List<InviteMessage> msgs = inviteMessageDao.getInviteMessages();
		for (InviteMessage inviteMessage : msgs) {
			// Any existing record from this user, whatever its status, ends the call with nothing
			// stored.
			if (inviteMessage.getFrom().equals(username)) {
				return;
			}
		}

		InviteMessage msg = new InviteMessage();
		msg.setFrom(username);
		msg.setTime(System.currentTimeMillis());
		LogUtils.i(username + "同意了你的好友请求" + "---");

		msg.setStatus(InviteMessageStatus.BEAGREED);
		ChatHelper.acceptFriendRequest(msg, inviteMessageDao);
	}

	@Override
	public void onContactRefused(String username) {
		LogUtils.i(username+"拒绝了你的好友请求"+"---");
		
        List<InviteMessage> msgs = inviteMessageDao.getInviteMessages();
        for(InviteMessage inviteMessage:msgs){
            if(inviteMessage.getFrom().equals(username)){
                return;
            }
        }
        //自己封装的javabean
        InviteMessage msg = new InviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());

        msg.setStatus(InviteMessageStatus.BEREFUSED);
        ChatHelper.acceptFriendRequest(msg, inviteMessageDao);
	}

}
