/*
 * Holds the icon, title and unread badge views of one category row, reused when the adapter
 * recycles that row.
 */
package com.renvovia.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MessageTypeViewHolder
{
	final MessageTypeListAdapter adapter;

	TextView titleView;
	TextView countView;
	ImageView iconView;

	MessageTypeViewHolder(MessageTypeListAdapter adapter){
		this.adapter=adapter;
	}
}
