/*
 * Starts the message page for a tapped category row: position 0 opens applications, 1 opens
 * invitations and 2 opens broadcasts.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageTypeClickListener implements AdapterView.OnItemClickListener
{
	final MyMessageActivity activity;

	MessageTypeClickListener(MyMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{

		switch (position)
		{
		case 0:// 申请加入页面；

			activity.intent = new Intent(activity.getApplicationContext(),
					MyApplyActivity.class);
			break;
		case 1:// 邀请我的页面；
			activity.intent = new Intent(activity.getApplicationContext(),
					MyInviteActivity.class);
			break;
		case 2:// 广播页面；
			activity.intent = new Intent(activity.getApplicationContext(),
					MyBroadcastActivity.class);
			break;
		}
		// Any other position leaves activity.intent as it was, so an intent stored by an earlier
		// tap is started again. Nothing starts only while it is still null.
		if (activity.intent != null)
		{
			activity.startActivity(activity.intent);
		}
	}
}
