/*
 * Shows one brand from a shared list as a page. initView inflates the layout and finds the image
 * and two text views. initData then fills them from the entry at the fixed position given to the
 * constructor, so initView must run before initData.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.viewmodel.PushBrandListViewModel.BrandInforPartModel;

import java.util.List;

public class BrandItemPager extends BasePager {

	private TextView titleText, noteText;
	private ImageView imageView;

	private int position = 0;
	List<BrandInforPartModel> brands;

	/**
	 * brands is the whole list shared by every sibling page, and position selects this page's
	 * entry. It must be a valid index, or List.get throws when initData runs.
	 */
	public BrandItemPager(Context context,
			List<BrandInforPartModel> brands, int position) {
		super(context);
		this.brands = brands;
		this.position = position;

	}

	@Override
	public void initData() {
		noteText.setText(brands.get(position).Note);
		titleText.setText(brands.get(position).BrandTitle);
		
		LogUtils.i("====brands.get(position).ImageUrl=========="+brands.get(position).ImageUrl);
		
		IVUtils.setPicture(imageView, brands.get(position).ImageUrl);
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.brand_item_pager, null);
		imageView = (ImageView) view.findViewById(R.id.iv_brand_item);
		titleText = (TextView) view.findViewById(R.id.tv_brand_item_title);
		noteText = (TextView) view.findViewById(R.id.tv_brand_item_content);
		return view;
	}

	@Override
	public void parserJson(String json) {

	}
}
