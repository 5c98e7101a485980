/*
 * Supplies WeddingPager1's two pages. Each instantiated page's root view is added to the
 * container, its initData runs, and that same root view is returned as the page key.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.util.List;

/**
 * WeddingPager1中ViewPager的Adapter
 * 
 * 
 */
public class WeddingPager1Adapter extends HLSPagerAdapter<BasePager> {

	final WeddingPager1 pager;
	
	public WeddingPager1Adapter(WeddingPager1 pager, List<BasePager> pagerList,Context context) {
		super(pagerList, context);
		this.pager = pager;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = pagerList.get(position).getRootView();
		container.addView(view);

		// Runs on every instantiation, so a page recreated after being removed loads its data
		// again.
		pagerList.get(position).initData();
		
		return pagerList.get(position).getRootView();
	}
}
