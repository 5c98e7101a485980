package com.renvovia.pager;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.util.List;

public class PlanPager$MyAdapter extends HLSPagerAdapter<BasePager>
{
	final PlanPager pager;

	public PlanPager$MyAdapter(PlanPager pager, List list, Context context)
	{
		super(list, context);
		this.pager = pager;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(pagerList.get(position).getRootView());
		pagerList.get(position).initData();
		return pagerList.get(position).getRootView();
	}

}
