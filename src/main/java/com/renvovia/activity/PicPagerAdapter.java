/*
 * Supplies the picture viewer's pages, reading them from the owner's imageViews list.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.adapter.HLSPagerAdapter;

import java.util.List;

/**
 * 图片详情数据适配器
 * 
 * 
 */
class PicPagerAdapter extends HLSPagerAdapter<ImageView> {

	PicListDetailActivity owner;

	PicPagerAdapter(PicListDetailActivity picListDetailActivity, List imageViews,
			Context context) {
		super(imageViews, context);
		owner = picListDetailActivity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page view is added to the container and also returned as the page's key, so the
		// view object itself identifies the page.
		container.addView((View) this.owner.imageViews.get(position));
		return this.owner.imageViews.get(position);
	}
}
