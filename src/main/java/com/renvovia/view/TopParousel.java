/*
 * Builds an auto-scrolling image carousel. getViewPager inflates a pager and a row of dots.
 * startTimer posts a message every five seconds that moves the pager one page on and highlights
 * the matching dot, and stopTimer shuts the scheduler down. Tapping an image opens an activity
 * with the advertisement model stored in its tag, then tells the optional click listener.
 * getViewPager has to run before startTimer, because the handler uses the pager and dots it
 * creates.
 */
package com.renvovia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvovia.R;
import com.renvovia.activity.ShufflingFigureActivity;
import com.renvovia.adapter.DiscovererAdapter;
import com.renvovia.tool.DensityUtils;
import com.renvovia.viewmodel.SettingAdvListViewModel;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopParousel {
	private ScheduledExecutorService service;
	private DiscovererAdapter<ImageView> adapter;
	MyViewPager discoverer_viewPager;
	LinearLayout dots_ll;
	List<ImageView> imageList;
	Context context;
	private boolean isRun = false;
	TopClickListener topClickListener;

	public TopParousel(Context context, List<ImageView> list) {
		this.context = context;
		imageList = list;
		parsImgList();

		
	}

	/**
	 * nextItem keeps growing, and the dot index is its remainder by the image count; with 3
	 * images, page 4 lights dot 1.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int nextItem = discoverer_viewPager.getCurrentItem() + 1;
			discoverer_viewPager.setCurrentItem(nextItem);
			dots_ll.getChildCount();
			int currentItem = nextItem % imageList.size();
			for (int i = 0; i < dots_ll.getChildCount(); i++) {
				if (i == currentItem) {
					dots_ll.getChildAt(currentItem).setBackgroundResource(
							R.drawable.dot_focused);
				} else {
					dots_ll.getChildAt(i).setBackgroundResource(
							R.drawable.dot_normal);
				}
			}
		}
	};

	// 初始化点
	private void initDot() {
		dots_ll.removeAllViews();
		for (int i = 0; i < imageList.size(); i++) {
			View dot = new View(context);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_focused);
			} else {
				dot.setBackgroundResource(R.drawable.dot_normal);
			}
			// Each dot is 8 dp square with 3 dp on each side, converted to pixels for this
			// context.
			int dp8 = DensityUtils.dip2px(context, 8);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp8, dp8);
			int dp3 = DensityUtils.dip2px(context, 3);
			params.setMargins(dp3, 0, dp3, 0);
			dots_ll.addView(dot, params);
		}
	}

	private void parsImgList() {
		for (int i = 0; i < imageList.size(); i++) {
			final int position = i;
			ImageView img = imageList.get(i);
			// position is copied into a final local, so each listener reads its own image's tag
			// when clicked.
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SettingAdvListViewModel.SettingAdvPartModel m = (SettingAdvListViewModel.SettingAdvPartModel) imageList
							.get(position).getTag();
					if (m != null) {
						Intent intent = new Intent(context,
								ShufflingFigureActivity.class);
						intent.putExtra("imgUrl", m.ImageUrl);
						intent.putExtra("title", m.AdvName);
						intent.putExtra("note", m.Note);
						context.startActivity(intent);
					}
					if (topClickListener != null) {

						topClickListener.setOnTopClick(position);
					}
				}

			});
		}

	}

	public View getViewPager() {
		View view = View.inflate(context, R.layout.top_viewpager, null);
		LinearLayout viewPager_ll = (LinearLayout) view
				.findViewById(R.id.TopPic_ll);
		dots_ll = (LinearLayout) view
				.findViewById(R.id.ll_dots);
		initDot();
		// With fewer than two images no pager is created and null is returned, although the dots
		// have already been built.
		if (imageList != null && imageList.size() >= 2) {
			// 这一部分需要初始化顶部ImageView列表imageList
			adapter = new DiscovererAdapter<ImageView>(imageList, context);
			discoverer_viewPager=(MyViewPager)View.inflate(context, R.layout.viewpager_parousel, null);
			discoverer_viewPager.setAdapter(adapter);
			viewPager_ll.removeAllViews();
			viewPager_ll.addView(discoverer_viewPager);
			return view;
		} else {
			return null;
		}
	}

	public void setOnTopClickListener(TopClickListener topClickListener) {
		this.topClickListener = topClickListener;
	}

	public interface TopClickListener {
		public void setOnTopClick(int postion);

	}

	/**
	 * isRun stops a second call from starting another scheduler. Ticks run on a background thread,
	 * and the handler carries the page change over to its own thread.
	 */
	public void startTimer() {
		if (!isRun) {
			isRun = true;
			Runnable command = new Runnable() {

				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			};
			service = Executors.newSingleThreadScheduledExecutor();
			// 第二个参数为首次执行的延时时间，第三个参数为定时执行的间隔时间
			service.scheduleAtFixedRate(command, 0, 5, TimeUnit.SECONDS);
		}
	}

	public void stopTimer() {
		if (isRun) {
			isRun = false;
			// shutdownNow stops future ticks; a later startTimer creates a new executor.
			service.shutdownNow();
		}

	}
}
