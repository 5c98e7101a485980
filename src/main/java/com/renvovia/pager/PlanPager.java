/*
 * Hosts two tabs, a WeddingPager and a PlotSearchPager, inside a MyViewPager. initData builds the
 * child pages and the adapter on its first call, and afterwards only refreshes the visible child.
 * The two buttons switch pages without animation and recolour themselves to mark the selected tab.
 */
package com.renvovia.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PlanPager extends BasePager implements OnClickListener {

	private Button firstTabButton, secondTabButton;
	private MyViewPager viewPager;
	private List<BasePager> pagers;
	private MyAdapter adapter;

	public PlanPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

		// pagers doubles as the first-run flag, so repeat calls reuse the existing children and
		// adapter instead of rebuilding them.
		if (pagers == null) {
			pagers = new ArrayList<BasePager>();
			pagers.add(new WeddingPager(context));
			pagers.add(new PlotSearchPager(context));
			adapter = new MyAdapter(this, pagers, context);

			viewPager.setAdapter(adapter);
		} else {
			// 页面已创建时只刷新当前页
			pagers.get(viewPager.getCurrentItem()).initData();
			// After the current child reloads, notifyDataSetChanged asks the ViewPager to refresh
			// its pages.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void parserJson(String json) {

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.active_pager, null);

		firstTabButton = (Button) view.findViewById(R.id.first_tab_button);
		secondTabButton = (Button) view.findViewById(R.id.second_tab_button);
		secondTabButton.setOnClickListener(this);
		firstTabButton.setOnClickListener(this);
		viewPager = (MyViewPager) view.findViewById(R.id.active_pager);
		// The first tab starts highlighted to match item 0, which a ViewPager shows initially.
		firstTabButton.setTextColor(Color.parseColor("#ff8135"));

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_tab_button:
			// Only switching to the first tab hides the soft keyboard.
			PhoneUtils.hideInputMethod(firstTabButton);
			secondTabButton.setTextColor(Color.parseColor("#000000"));
			firstTabButton.setTextColor(Color.parseColor("#ff8135"));
			viewPager.setCurrentItem(0, false);
			break;
		case R.id.second_tab_button:
			firstTabButton.setTextColor(Color.parseColor("#000000"));
			secondTabButton.setTextColor(Color.parseColor("#ff8135"));
			viewPager.setCurrentItem(1, false);
			break;
		default:
			break;
		}
	}

	public static class MyAdapter extends HLSPagerAdapter<BasePager>
	{
		final PlanPager pager;

		public MyAdapter(PlanPager pager, List list, Context context)
		{
			super(list, context);
			this.pager = pager;
		}
	
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Each child is attached and then initialized at the moment the ViewPager first
			// creates its position, the same pattern as the brand adapter.
			container.addView(pagerList.get(position).getRootView());
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}

	}
}
