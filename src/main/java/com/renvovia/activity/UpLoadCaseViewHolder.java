/*
 * Caches a grid cell's ImageView in the view tag so recycled cells skip findViewById.
 */
package com.renvovia.activity;

import android.widget.ImageView;

public class UpLoadCaseViewHolder {
	public UpLoadCaseViewHolder(UpLoadCaseAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView imageView;
	final UpLoadCaseAdapter adapter;
}
