/*
 * Seller home page built on CityPickerPager. initData shows the saved city name, resets the ad
 * image list and requests pushed sellers for the current city SN through httpGet. parserJson
 * passes non-empty JSON to loadSellers, which fills an ad carousel header, a row of category tabs
 * and a seller list, in that order. Headers are added only while the list reports fewer than
 * three, so later loads keep the existing headers and only swap the adapter.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.MainActivity;
import com.renvovia.formmodel.SellerPushFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.TopParousel;
import com.renvovia.viewmodel.DictCateXViewModel;
import com.renvovia.viewmodel.SellerPushViewModel;
import com.renvovia.viewmodel.SellerPushViewModel.PushSellerPartModel;
import com.renvovia.viewmodel.SettingAdvListViewModel.SettingAdvPartModel;

import java.util.ArrayList;
import java.util.List;

public class SellerPager extends CityPickerPager {

	private List<DictCateXViewModel> cateList;
	private List<PushSellerPartModel> sellerList;
	private List<ImageView> advImages;
	/**
	 * Package-private so HeaderTimerListener can start and stop it. It is created once in showAdvs
	 * and reused afterwards.
	 */
	TopParousel advCarousel;
	
	public SellerPager(Context context) {
		super(context);
	}

	// 加载商家Json数据
	private void loadSellers(String json) {
		if (!StringUtils.isEmpty(json)) {
			SellerPushViewModel pushViewModel=ParserJsonUtils.parserJson(json,SellerPushViewModel.class,context);  

			if (pushViewModel != null) {
				// 获取新数据
				cateList = pushViewModel.CateXs;
				sellerList = pushViewModel.Sellers;
				List<SettingAdvPartModel> advList = pushViewModel.Advs;

				// Ads are handled before categories, so the carousel header comes before the tab
				// row in the list.
				if (refreshListView.getHeaderViewsCount() < 3) {
					showAdvs(advList);
				}
				if (cateList != null) {
					showCateXs(cateList);
				}
				
				// Without both categories and sellers, the list keeps its old adapter and no tab
				// header is added.
				if(cateList==null||sellerList==null)
				{
					return;
				}
				
				if(refreshListView.getHeaderViewsCount()<3){
					refreshListView.addHeaderView(tabLayoutView);
				}
				refreshListView.setAdapter(new SellerAdapter(this, sellerList, context));
			}
		}
	}

	private void showCateXs(List<DictCateXViewModel> cateList) {
		// Old tabs are removed first, so each load replaces the category row instead of appending
		// to it.
		tabContainer.removeAllViews();
		for (int i = 0; i < cateList.size(); i++) {
			LinearLayout llTab = (LinearLayout) View.inflate(context,
					R.layout.tab_item, null);
			TextView tvName = (TextView) llTab.findViewById(R.id.tv_cateXName);
			ImageView ivPic = (ImageView) llTab.findViewById(R.id.iv_cateXPicUrl);

			tvName.setText(cateList.get(i).CnName);
			LogUtils.i("========婚礼人分类============"+cateList.get(i).ImageUrl); 		
			IVUtils.setPicture(ivPic, cateList.get(i).ImageUrl);

			// 将每个cateX单独布局装入父控件
			tabContainer.addView(llTab);
			
			//为每个分类项添加点击事件
			llTab.setOnClickListener(new CateXClickListener(this, i));

		}
	}

	// 广告
	private void showAdvs(List<SettingAdvPartModel> advList) {
		for (int i = 0; i < advList.size(); i++) {
			// 获取广告内容
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ScaleType.FIT_XY);
			// Each image carries its ad model as a tag.
			imageView.setTag(advList.get(i));
			advImages.add(imageView);
			if (!StringUtils.isEmpty(advList.get(i).ImageUrl)) {
				// 获取图片数据
				IVUtils.setPicture(advImages.get(i), advList.get(i).ImageUrl);
			} else {
				// 无图片地址时显示默认图片
				advImages.get(i).setImageResource(R.drawable.top);
			}

		}

		// The carousel is built only once, with the image list of the first call.
		if (advCarousel == null) {
			advCarousel = new TopParousel(context, advImages);
		}

		// 添加轮播广告
		if (refreshListView.getHeaderViewsCount() < 3) {
			View view = advCarousel.getViewPager();
			if (view != null) {
				refreshListView.addHeaderView(view);
				// The timer starts only when the carousel has actually been added as a header.
				advCarousel.startTimer();
			}
		}

		refreshListView.setOnTimerStateListener(new HeaderTimerListener(this));
	}



	@Override
	public void initData() {		
		cityButton.setVisibility(View.VISIBLE);
		
		//获取常用城市名称
		String cityName=SharedPreferencesUtil.getString(context, "cityName", "");
		
		// An empty string is shown when no city name was saved.
		cityButton.setText(cityName);
		
		// 广告
		advImages = new ArrayList<ImageView>();
		SellerPushFormModel sellerPushFormModel =new SellerPushFormModel((MainActivity) context);
		sellerPushFormModel.setA2SN(RenvoViaApplication.getCitySN());
				
		String params = JavaBeanToURLUtils.getParamToString(sellerPushFormModel);
		httpGet(sellerPushFormModel.getKey(), params);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			loadSellers(json);
		}
	}
}
