/*
 * Holds a vote grid cell's ImageView in its view tag for reuse.
 */
package com.renvovia.activity;

import android.widget.ImageView;

public class VoteGridViewHolder {
	public VoteGridViewHolder(VoteGridAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView imageView;
	final VoteGridAdapter adapter;
	
}
