/*
 * Holds the views of one RecommendPager row while SolorAdapter.getView fills them. Only badgeView
 * is public, and the owning RecommendPager is kept.
 */
package com.renvovia.pager;

import android.widget.ImageView;
import android.widget.TextView;

public class SolorViewHolder {

	ImageView avatarView;
	//动态显示：red_star 或 crown
	public ImageView badgeView;
	TextView nameText;
	TextView cateNameText;
	TextView noteText;
	TextView fansText;
	TextView fansLabelText;
	TextView a2NameText;

	final RecommendPager pager;

	public SolorViewHolder(RecommendPager pager) {
		this.pager = pager;
	}
}
