/*
 * Plain holder for the four views of one seller row, filled by SellerAdapter.getView; it also
 * keeps the owning SellerPager.
 */
package com.renvovia.pager;

import android.widget.ImageView;
import android.widget.TextView;

public class SellerViewHolder {
	
	ImageView avatarView;
	TextView nameText;
	TextView profileText;
	TextView cateText;
	
	final SellerPager pager;
	public SellerViewHolder(SellerPager pager){
		this.pager=pager;
	}
}
