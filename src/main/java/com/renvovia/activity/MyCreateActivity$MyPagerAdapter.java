package com.renvovia.activity;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.util.List;

/**
 * 创建计划适配器
 */
public class MyCreateActivity$MyPagerAdapter extends HLSPagerAdapter<BasePager> {
	/**
	 * Each page shows the root view of its BasePager.
	 */
	final MyCreateActivity activity;
	
	public MyCreateActivity$MyPagerAdapter(MyCreateActivity activity, List<BasePager> list,
			Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pagerList.get(position).getRootView());
		pagerList.get(position).initData();
		return pagerList.get(position).getRootView();
	}
}
