/*
 * Shows one tab per page of a ViewPager and keeps tab and page in step. setViewPager makes the
 * indicator the pager's page listener and builds the tabs. A tap moves the pager, and a page
 * change recolours the tabs and scrolls the chosen one to the centre. The page events are passed
 * on to the listener given by setOnPageChangeListener.
 */
package com.renvovia.view.pagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tabs titled by the pager's page titles; a tap shows that page. */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout);
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// This takes the pager's only listener slot, so other code must register through this
		// indicator's setOnPageChangeListener to hear page events.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	/**
	 * Needs setViewPager first and a pager that has an adapter; call it again after the adapter's
	 * pages change.
	 */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(30, 20, 30, 20);
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab);
		}
		// Keeps the selection in range: index 5 with 3 pages becomes 2, and with no pages it
		// becomes 0.
		setCurrentItem(Math.min(selectedIndex, Math.max(adapter.getCount() - 1, 0)));
	}

	public void setCurrentItem(int item) {
		selectedIndex = item;
		viewPager.setCurrentItem(item);
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setSelected(i == item);
			tab.setTextColor(i == item ? Color.RED : Color.DKGRAY);
		}
		if (item < tabLayout.getChildCount()) {
			View tab = tabLayout.getChildAt(item);
			// Centres the tab: a width of 600, a tab left of 500 and a tab width of 100 give 500 -
			// 250 = 250.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null)
			listener.onPageScrolled(position, offset, offsetPixels);
	}

	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null)
			listener.onPageSelected(position);
	}

	public void onPageScrollStateChanged(int state) {
		if (listener != null)
			listener.onPageScrollStateChanged(state);
	}
}
