/*
 * Page with three top buttons over an inner MyViewPager. Clicking a button paints it red, resets
 * the other two to black and jumps the pager to index 0, 1 or 2 without animation. Child pages
 * come through MyAdapter, which adds each page's root view to the container and calls its initData
 * when the pager creates it.
 */
package com.renvovia.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.view.MyViewPager;

import java.util.List;

public abstract class TwoPagerBase extends BasePager implements View.OnClickListener {
	public MyViewPager viewPager;
	public Button bt_one, bt_two, bt_three;
	/**
	 * Index of the selected tab. Its initializer runs after initView returns and resets it to 0,
	 * which matches the left button that initView selects.
	 */
	private int item = 0;

	public class MyAdapter extends HLSPagerAdapter<BasePager> {
		public MyAdapter(List<BasePager> pagerList, Context context) {
			super(pagerList, context);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pagerList.get(position).getRootView());
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}
	}

	public TwoPagerBase(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.topbar_and_viewpager, null);
		viewPager = (MyViewPager) view.findViewById(R.id.viewpager);
		bt_one = (Button) view.findViewById(R.id.left_bt);
		bt_two = (Button) view.findViewById(R.id.centre_bt);
		bt_three = (Button) view.findViewById(R.id.right_bt);
		bt_one.setOnClickListener(this);
		bt_two.setOnClickListener(this);
		bt_three.setOnClickListener(this);
		// Subclasses override the empty setButtonText to label the buttons; it runs before the
		// first selection.
		setButtonText();
		selectButton(R.id.left_bt);
		return view;
	}

	@Override
	public void onClick(View v) {
		bt_one.setTextColor(Color.BLACK);
		bt_two.setTextColor(Color.BLACK);
		bt_three.setTextColor(Color.BLACK);
		selectButton(v.getId());
	}

	public void setButtonText() {
	}

	public void selectButton(int id) {
		switch (id) {
		case R.id.left_bt:
			item = 0;
			bt_one.setTextColor(Color.parseColor("#FF594A"));
			break;
		case R.id.centre_bt:
			item = 1;
			bt_two.setTextColor(Color.parseColor("#FF594A"));
			break;
		case R.id.right_bt:
			item = 2;
			bt_three.setTextColor(Color.parseColor("#FF594A"));
			break;
		default:
			break;
		}
		// An unknown id leaves item unchanged and paints no button.
		viewPager.setCurrentItem(item, false);
	}
}
