package com.renvovia.activity;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.util.List;

/**
 * viewPager 适配器
 * 
 */
public class BaseActivity$MyPagerAdapter extends HLSPagerAdapter<BasePager> {

	final BaseActivity activity;

	public BaseActivity$MyPagerAdapter(BaseActivity s,List pagers, Context context) {
		super(pagers, context);
		activity = s;
	}

	/**
	 * @function 获取PageTitle
	 */
	@Override
	public CharSequence getPageTitle(int position) {

		// tabTitles is indexed by the same positions as the pager list, so both must be the same
		// length.
		return activity.tabTitles.get(position);
	}

	/**
	 * @function 绑定数据源
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// ViewPager also creates neighbouring pages, so this ends as the last page created, until
		// setPrimaryItem sets it to the one shown.
		activity.currentPosition = position;
		container.addView(pagerList.get(position).getRootView());
		// "num" must be in the intent before initData, so the pager reads the count for its own
		// tab.
		activity.getIntent().putExtra("num", activity.cityNums.get(position));
		pagerList.get(position).initData();
		return pagerList.get(position).getRootView();

	}

	/**
	 * The pager calls this with the page shown after creating its neighbours, so currentPosition
	 * and "num" end at the shown page.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		activity.currentPosition = position;
		activity.getIntent().putExtra("num", activity.cityNums.get(position));
	}

}
