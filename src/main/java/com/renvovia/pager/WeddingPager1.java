/*
 * Holds two tabs, "婚礼人" and "服务商", over a ViewPager of WeddingPersonPager and VendorPager.
 * initView inflates the layout and selects the first tab. initData builds the pages and adapter on
 * its first call and afterwards only notifies the adapter. A button click turns both labels black
 * and then marks the chosen one red while moving the pager to its index. initView must run before
 * initData, since initData uses pager.
 */
package com.renvovia.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class WeddingPager1 extends BasePager implements OnClickListener {

	public WeddingPager1(Context context) {
		super(context);
	}

	public MyViewPager pager;     // ViewPager控件
	public Button firstButton;      // 第一个Tab
	public Button secondButton;     // 第二个Tab

	private List<BasePager> pages;   // 保存不同的Pager页面
	private WeddingPager1Adapter adapter;

	private int selectedIndex = 0;

	@Override
	public void initData() {
		
		// Pages are created only once; later calls keep the same page objects.
		if (pages == null) {
			pages = new ArrayList<BasePager>();
			pages.add(new WeddingPersonPager(context));
			pages.add(new VendorPager(context));
			adapter = new WeddingPager1Adapter(this, pages, context);
			pager.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View initView() {

		view = View.inflate(context, R.layout.pager_wedding1_content, null);
		pager = (MyViewPager) view.findViewById(R.id.weddingViewPager1);
		firstButton = (Button) view.findViewById(R.id.btnFirst);
		secondButton = (Button) view.findViewById(R.id.btnSecond);

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);

		updateButtonTexts();

		onTabSelected(R.id.btnFirst);
		return view;
	}

	// 设置顶部按钮标签
	public void updateButtonTexts() {
		firstButton.setText("婚礼人");
		secondButton.setText("服务商");
	}

	// 更新按钮状态
	public void onTabSelected(int id) {

		// An id other than the two buttons leaves selectedIndex as it was and recolors nothing.
		switch (id) {
		case R.id.btnFirst: {
			selectedIndex = 0;
			firstButton.setTextColor(Color.RED);
			break;
		}
		case R.id.btnSecond: {
			selectedIndex = 1;
			secondButton.setTextColor(Color.RED);
			break;
		}
		}
		// Runs in every case; in initView it comes before any adapter is set.
		pager.setCurrentItem(selectedIndex, false);
	}

	@Override
	public void onClick(View v) {
		// Both labels are reset first, so exactly one stays red after the switch.
		firstButton.setTextColor(Color.BLACK);
		secondButton.setTextColor(Color.BLACK);

		onTabSelected(v.getId());
	}

	@Override
	public void parserJson(String json) {
		// Always throws; nothing in this class requests data that would reach it.
		throw new RuntimeException("子类必须重写此方法");

	}

}
