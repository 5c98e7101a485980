/*
 * Handles taps on the menu of a swiped conversation row. Only menu index 0 acts, and it deletes
 * that conversation.
 */
package com.renvovia.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.sydedex.db.InviteMessgaeDao;

class MessageSwipeItemListener implements SwipeMenuListView.OnMenuItemClickListener
{
	final MyMessageActivity activity;

	MessageSwipeItemListener(MyMessageActivity activity)
	{
		this.activity=activity;
	}


	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
	{

		// Index 0 is the single delete item added by MessageSwipeMenuCreator. The conversation is
		// removed from the chat manager and its records are removed from InviteMessgaeDao by user
		// name. The adapter then drops it and redraws.
		if (index == 0)
		{
			// 删除会话
			EMConversation tobeDeleteCons = activity.conversationAdapter.getItem(position);
			// 删除此会话
			EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), false);
			InviteMessgaeDao inviteMessgaeDao = new InviteMessgaeDao(activity);
			inviteMessgaeDao.deleteMessage(tobeDeleteCons.getUserName());
			activity.conversationAdapter.remove(tobeDeleteCons);
			activity.conversationAdapter.notifyDataSetChanged();
		}
		return true;
	}
}
