/*
 * Holds one search row's image and text views together with the owning pager. Only the pager is
 * set here; the view fields start null until the row builder assigns them.
 */
package com.renvovia.pager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views; getView makes a fresh instance for every row.
 */
public class SolorSearchViewHolder {
	ImageView avatarView;
	public ImageView badgeView;
	TextView aliasText;
	TextView signText;
	TextView a2Text;
	TextView cateText;
	TextView fansText;
	final SolorSearchPager pager;

	public SolorSearchViewHolder(SolorSearchPager pager) {
		this.pager = pager;
	}

}
