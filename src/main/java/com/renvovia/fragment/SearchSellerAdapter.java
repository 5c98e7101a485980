/*
 * List adapter for seller search results in SearchFragment03. Each row reads the fragment's
 * sellers list at its position and shows the profile, category name and seller name, with the
 * fragment's keyword highlighted through SearchKeywordTools. The row then loads the picture and
 * attaches a SearchSellerClickListener, which opens that seller's detail screen.
 */
package com.renvovia.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.SearchKeywordTools;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.SearchListViewModel;

import java.util.List;

/**
 * @Title: SearchSellerAdapter
 * @Package com.renvovia.fragment
 * @Description: 搜索商家信息页适配器
 *
 */
class SearchSellerAdapter extends BaseListAdapter<SearchListViewModel.SearchSellerPartModel> {

	/**
	 * Owning fragment, read for sellers and keyword on every getView call.
	 */
	final SearchFragment03 fragment;

	public SearchSellerAdapter(SearchFragment03 fragment,
			List<SearchListViewModel.SearchSellerPartModel> list,
			Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and its three text fields are rewritten on every call.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_search_seller,
					null);
		}

		// The seller name goes into the view with id itemAliasName, and the profile into
		// itemSignNote.
		TextView itemSellerName = (TextView) convertView
				.findViewById(R.id.itemAliasName);
		TextView itemCate = (TextView) convertView.findViewById(R.id.itemCate);
		TextView itemProfile = (TextView) convertView
				.findViewById(R.id.itemSignNote);
		ImageView itemImage = (ImageView) convertView
				.findViewById(R.id.itemImage);

		// 标记关键字
		SearchKeywordTools.setKeywordRed(
				fragment.sellers.get(position).Profile, fragment.keyword, itemProfile);
		SearchKeywordTools.setKeywordRed(
				fragment.sellers.get(position).CateXName, fragment.keyword, itemCate);
		SearchKeywordTools.setKeywordRed(
				fragment.sellers.get(position).SellerName, fragment.keyword,
				itemSellerName);

		// 加载头像
		if (!StringUtils.isEmpty(fragment.sellers.get(position).getImageUrl())) {
			// The picture is loaded only for a non-empty URL; unlike the person and expert
			// adapters, this one uses setPicture with no context.
			IVUtils.setPicture(itemImage, fragment.sellers.get(position)
					.getImageUrl());
		}

		// 设置点击事件
		convertView
				.setOnClickListener(new SearchSellerClickListener(this, position));

		return convertView;
	}

}
