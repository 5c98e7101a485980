/*
 * Holds three sub-pagers in the base class's viewPager and labels its three buttons. The first
 * initData builds the pagers and the adapter. Later calls reload only the visible sub-pager and
 * then notify the adapter. parserJson throws if it is ever called.
 */
package com.renvovia.pager;

import android.content.Context;

import com.renvovia.base.BasePager;
import com.renvovia.base.TwoPagerBase;

import java.util.ArrayList;
import java.util.List;

public class WeddingTabPager extends TwoPagerBase {

	private List<BasePager> pagers;
	// TabPager的适配器
	private MyAdapter pagerAdapter;

	public WeddingTabPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		if (pagers == null) {
			pagers = new ArrayList<BasePager>();
			pagers.add(new RecommendPager(context)); // 第1页
			pagers.add(new SellerPager(context)); // 第2页
			pagers.add(new BrandPager(context));
			// 设置适配器
			pagerAdapter = new MyAdapter(pagers, context);
			viewPager.setAdapter(pagerAdapter);
		} else {
			 // Only the sub-pager at the current item is reloaded; the other two keep their data.
			 pagers.get(viewPager.getCurrentItem()).initData();
			 pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void parserJson(String jsonData) {
		throw new RuntimeException("子类必须重写此方法");
	}

	@Override
	public void setButtonText() {
		bt_one.setText("婚礼人");
		bt_two.setText("服务商");
		bt_three.setText("品牌荐");
	}

}
