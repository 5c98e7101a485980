/*
 * Caches the views of one invite row, so a recycled row is rebound without repeating findViewById.
 * The adapter fills the fields after creating it.
 */
package com.renvovia.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class InviteViewHolder
{
	final MyInviteActivity activity;
	TextView titleView;
	TextView noteView;
	ImageView imageView;
	TextView timeView;
	Button agreeButton;
	Button refuseButton;
	Button deleteButton;


	InviteViewHolder(MyInviteActivity activity){
		this.activity=activity;
	}
}
