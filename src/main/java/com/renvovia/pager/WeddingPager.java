/*
 * Hosts the wedding pages in a MyViewPager and exposes it through static methods, so other pages
 * such as PatternPager can switch pages. The static field holds the view pager of whichever
 * WeddingPager ran initData last.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.MyWeddingPagerAdapter;
import com.renvovia.base.BasePager;
import com.renvovia.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼页
 *
 */
public class WeddingPager extends BasePager {

	private List<BasePager> pagers;

	private static MyViewPager viewPager;

	public WeddingPager(Context context) {
		super(context);
	}

	/**
	 * Call this only after initData has set viewPager.
	 */
	public static int getCurrentPage() {
		return viewPager.getCurrentItem();
	}

	/**
	 * Calls made before initData has set viewPager are ignored.
	 */
	public static void setCurrentPage(int pageNo, boolean flag) {
		if (viewPager != null) {
			viewPager.setCurrentItem(pageNo, flag);
		}
	}

	@Override
	public void initData() {
		pagers = new ArrayList<BasePager>();
		// With jump 1 the pages are template (0), lead (1), plot detail (2) and plot steps (3);
		// otherwise plot detail is 0 and plot steps 1.
		if (RenvoViaApplication.getJump() == 1) {
			pagers.add(new PatternPager(context));
			pagers.add(new WeddingLeadPager(context));
		}
		pagers.add(new PlotDetailPager(context));
		pagers.add(new PlotStepPager(context));

		// view comes from initView, which must run first.
		viewPager = (MyViewPager) view.findViewById(R.id.vp_wedding);
		viewPager.setAdapter(new MyWeddingPagerAdapter(pagers, context));
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.pager_wedding, null);

		return view;
	}

	@Override
	public void parserJson(String json) {
	}

}
