/*
 * Logs, then refreshes the message activity's conversation list. Its log line marks the move to
 * the UI thread.
 */
package com.renvovia.activity;

import com.renvovia.tool.LogUtils;

class MessageUiRunnable implements Runnable
{
	final MyMessageActivity activity;

	MessageUiRunnable(MyMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		LogUtils.i("转到UI线程");
		// 刷新conversation list
		activity.refreshConversationList();
	}
}
