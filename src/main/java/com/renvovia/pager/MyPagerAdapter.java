/*
 * Supplies MyPager's pages to its ViewPager. Each instantiated page's root view is added to the
 * container, and its initData runs again. Instantiating position 1 also stores "isFirst" as false.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;
import com.renvovia.tool.SharedPreferencesUtil;

import java.util.List;

/**
 * MyPager的Adapter
 * 
 * 
 */
public class MyPagerAdapter extends HLSPagerAdapter<BasePager> {
	
	final MyPager pager;

	public MyPagerAdapter(MyPager pager,List<BasePager> pagerList, Context context) {
		super(pagerList, context);
		this.pager = pager;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = pagerList.get(position).getRootView();
		container.addView(view);
		// initData runs on every instantiation, so a page recreated by the ViewPager loads its
		// data again.
		pagerList.get(position).initData();
		
		// Only index 1 sets the flag; a single-page list never reaches it.
		if(position == 1 ) {
			SharedPreferencesUtil.saveBoolean(pager.context,"isFirst", false);
		}

		return pagerList.get(position).getRootView();
	}
}
