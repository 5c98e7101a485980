/*
 * Routes chat SDK events to the page named by pageTag. It drives refreshes through static activity
 * instances and the shared chat manager's pending message. New-message, offline and
 * conversation-list events each clear the pending message. They then refresh MainActivity or clear
 * MyMessageActivity's conversation cache. Read and delivery receipts refresh ChatActivity whatever
 * the tag.
 */
package com.sydedex.listener;

import android.content.Context;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.sydedex.BaseCallManager;
import com.sydedex.activity.ChatActivity;
import com.renvovia.activity.MainActivity;
import com.renvovia.activity.MyMessageActivity;
import com.renvovia.tool.LogUtils;

/**
 * 注册消息监听事件
 *
 */
public class MessageEventListener implements EMEventListener{
	private Context context;
	private String pageTag;
	
	public MessageEventListener(Context context, String pageTag){
		this.context=context;
		this.pageTag=pageTag;
	}
	
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage:{ // 普通消息
			LogUtils.i("---"+"收到普通消息 /新消息通知事件/"+pageTag);
			
			// The message is added to the chat manager before any page-specific work.
			final EMMessage message = (EMMessage) event.getData();

			BaseCallManager.getInstance().getChatManager().addMessage(message);
			BaseCallManager.getInstance().getChatManager().setPendingMessage(null);
			
			if ("Main".equals(pageTag)) {
				MainActivity.instance.refreshOnUiThread();
			}
			if ("MyMessage".equals(pageTag)) {
				MyMessageActivity.instance.clearConversationCache();
			}
			
			if ("Chat".equals(pageTag)) {
	            String username = null;
	            // 群组消息
	            if (message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom) {
	                username = message.getTo();
	            } else {
	                // 单聊消息
	                username = message.getFrom();
	            }

	            // 如果是当前会话的消息，刷新聊天页面
	            if (username.equals(ChatActivity.instance.getChatUsername())) {
	            	ChatActivity.instance.refreshMessage();
	                // For the open conversation the message becomes pending after the refresh; for
	                // any other conversation it goes through addMessage a second time.
	                BaseCallManager.getInstance().getChatManager().setPendingMessage(message);
	            }else{
	            	BaseCallManager.getInstance().getChatManager().addMessage(message);
	            }
	        }


			break;
		}
		case EventReadAck:{ // 已读回执
			EMMessage message = (EMMessage) event.getData();
			
			ChatActivity.instance.refreshMessages();
			
			break;
		}
		case EventDeliveryAck: {// 已送达回执
			EMMessage message = (EMMessage) event.getData();

			ChatActivity.instance.refreshMessages();
			
			break;
		}

		case EventOfflineMessage:{// 接入离线消息
			LogUtils.i("---"+"收到新消息：离线消息"+pageTag);
			
		
			// Unlike EventNewMessage, no message is added here; only the pending message is
			// cleared before the page refresh.
			BaseCallManager.getInstance().getChatManager().setPendingMessage(null);
			
			if ("Main".equals(pageTag)) {
				MainActivity.instance.refreshOnUiThread();
			}
			if ("MyMessage".equals(pageTag)) {
				MyMessageActivity.instance.clearConversationCache();
			}
			if ("Chat".equals(pageTag)) {
	        	ChatActivity.instance.refreshMessages();
	        }
			
			break;
		}
		case EventConversationListChanged:{
			LogUtils.i("---"+"收到新消息：会话列表更新通知"+pageTag);
			
			BaseCallManager.getInstance().getChatManager().setPendingMessage(null);
			
			
			if ("Main".equals(pageTag)) {
				MainActivity.instance.refreshOnUiThread();
			}
			if ("MyMessage".equals(pageTag)) {
				MyMessageActivity.instance.clearConversationCache();
			}
			break;
		}
		
		default:
			break;
		}

	}

}
