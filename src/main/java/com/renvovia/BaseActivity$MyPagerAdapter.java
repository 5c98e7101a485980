package com.renvovia;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.io.Serializable;
import java.util.List;

/**
 * Pager adapter that also puts each page's number on the host intent before that page loads its
 * data.
 */
public class BaseActivity$MyPagerAdapter extends HLSPagerAdapter<BasePager> {
	final BaseActivity activity;

	public BaseActivity$MyPagerAdapter(BaseActivity base,List<BasePager> pagerList,Context context) {
		super(pagerList, context);
		activity=base;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.tabTitles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		activity.currentPosition=position;//记录当前的Item
		container.addView(pagerList.get(position).getRootView());
		// This is stored under "num" before initData, so the page sees its own entry. listNums
		// needs an entry for every position.
		activity.getIntent().putExtra("num", (Serializable)activity.listNums.get(position));//设置新的值
		pagerList.get(position).initData();
		return pagerList.get(position).getRootView();
	}

	/**
	 * The pager calls this with the page shown after creating its neighbours, so currentPosition
	 * and "num" end at the shown page.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		activity.currentPosition=position;
		activity.getIntent().putExtra("num", (Serializable)activity.listNums.get(position));
	}
	
	
}
