/*
 * Supplies the description screen's pages: getTitle returns a fixed title, and setItems appends
 * size new SolorSearchPager instances, each built with the activity, to the given list.
 */
package com.renvovia.activity;

import com.renvovia.base.BasePager;
import com.renvovia.pager.SolorSearchPager;

import java.util.List;

class HunLiRenPagerProvider implements PagerDataSource {

	final HunLiRenDescActivity activity ;
	
	HunLiRenPagerProvider(HunLiRenDescActivity parentActivity){
		this.activity = parentActivity ;
	}
	
	@Override
	public String getTitle() {
		return "婚礼人";
	}

	@Override
	public void setItems(List<BasePager> pagers, int size) {
		for (int i = 0; i < size; i++) {
			pagers.add(new SolorSearchPager(activity));
		}
	}
}
