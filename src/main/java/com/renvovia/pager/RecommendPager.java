/*
 * Lists the pushed solors for the current city. initData shows the saved city name and requests
 * the list for the app's city serial. parserJson then builds an ad carousel header, a row of
 * category tabs and a SolorAdapter. The header-count checks keep headers from being added again,
 * so later loads only rebuild the tabs and the adapter. The carousel's auto-scroll follows the
 * list's timer callbacks.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.HunLiRenDescActivity;
import com.renvovia.activity.MainActivity;
import com.renvovia.formmodel.SolorPushFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyRefreshListView.OnTimerStateListener;
import com.renvovia.view.TopParousel;
import com.renvovia.viewmodel.DictCateXViewModel;
import com.renvovia.viewmodel.SettingAdvListViewModel.SettingAdvPartModel;
import com.renvovia.viewmodel.SolorPushViewModel;

import java.util.ArrayList;
import java.util.List;

/** 婚礼人: ads, categories and pushed solors of the current city. */
public class RecommendPager extends CityPickerPager {

	/**
	 * initData replaces this with a new empty list before each request, and showAdvs fills it.
	 */
	private List<ImageView> advImages;
	TopParousel advCarousel;

	public RecommendPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		cityButton.setVisibility(View.VISIBLE);
		// Shows empty text when nothing has been saved under cityName.
		cityButton.setText(SharedPreferencesUtil.getString(context, "cityName", ""));
		advImages = new ArrayList<ImageView>();
		// The cast requires context to be a MainActivity.
		SolorPushFormModel formModel = new SolorPushFormModel((MainActivity) context);
		formModel.setA2SN(RenvoViaApplication.getCitySN());
		httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel));
	}

	@Override
	public void parserJson(String json) {
		SolorPushViewModel viewModel = ParserJsonUtils.parserJson(json, SolorPushViewModel.class, context);
		// Ads may be missing, but without categories or solors the screen is left unchanged.
		if (viewModel == null || viewModel.CateXs == null || viewModel.Solors == null) {
			return;
		}
		// Once the list holds three headers, neither the carousel nor the tab header is added
		// again.
		if (refreshListView.getHeaderViewsCount() < 3) {
			showAdvs(viewModel.Advs);
		}
		showCateXs(viewModel.CateXs);
		if (refreshListView.getHeaderViewsCount() < 3) {
			refreshListView.addHeaderView(tabLayoutView);
		}
		refreshListView.setAdapter(new SolorAdapter(this, viewModel.Solors, context));
	}

	private void showCateXs(List<DictCateXViewModel> cateList) {
		// Cleared first so that a reload replaces the tabs instead of appending to them.
		tabContainer.removeAllViews();
		for (int i = 0; i < cateList.size(); i++) {
			LinearLayout llTab = (LinearLayout) View.inflate(context, R.layout.tab_item, null);
			((TextView) llTab.findViewById(R.id.tv_cateXName)).setText(cateList.get(i).CnName);
			IVUtils.setPicture((ImageView) llTab.findViewById(R.id.iv_cateXPicUrl), cateList.get(i).ImageUrl);
			tabContainer.addView(llTab);
			// A final copy of i for the listener; the tab's index, not a category serial, is
			// passed as position.
			final int position = i;
			llTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, HunLiRenDescActivity.class);
					intent.putExtra("position", position);
					context.startActivity(intent);
				}
			});
		}
	}

	private void showAdvs(List<SettingAdvPartModel> advList) {
		if (advList == null) {
			return;
		}
		// An ad with no ImageUrl shows the bundled top drawable, and every image view carries its
		// ad model as a tag.
		for (SettingAdvPartModel adv : advList) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setTag(adv);
			if (!StringUtils.isEmpty(adv.ImageUrl)) {
				IVUtils.setPicture(imageView, adv.ImageUrl);
			} else {
				imageView.setImageResource(R.drawable.top);
			}
			advImages.add(imageView);
		}
		advCarousel = new TopParousel(context, advImages);
		View carousel = advCarousel.getViewPager();
		// When the carousel gives no view, nothing is added and the timer is not started.
		if (carousel == null) {
			return;
		}
		refreshListView.addHeaderView(carousel);
		advCarousel.startTimer();
		// Lets the list pause and resume the carousel's timer.
		refreshListView.setOnTimerStateListener(new OnTimerStateListener() {
			@Override
			public void startTimer() {
				advCarousel.startTimer();
			}

			@Override
			public void stopTimer() {
				advCarousel.stopTimer();
			}
		});
	}
}
