/*
 * When the callback fires, starts MyAttentionActivity from the message activity with the boolean
 * extra flag set to true.
 */
package com.renvovia.activity;

import android.content.Intent;

import com.renvovia.callback.Callback;

class MessageAttentionCallback implements Callback
{
	final MyMessageActivity activity;

	MessageAttentionCallback(MyMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResult()
	{
			Intent intent = new Intent(activity.context, MyAttentionActivity.class);
			intent.putExtra("flag", true);
			activity.startActivity(intent);
	}
}
