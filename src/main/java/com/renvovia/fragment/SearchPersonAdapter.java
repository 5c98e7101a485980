/*
 * List adapter for person search results in SearchFragment01. Each row reads the fragment's
 * persons list at its position and shows the sign note, A2Name and alias, with the fragment's
 * keyword highlighted through SearchKeywordTools. The row then loads the avatar and attaches a
 * SearchPersonClickListener, which opens that person's detail screen.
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
 * @Title: SearchPersonAdapter
 * @Package com.renvovia.fragment
 * @Description: 搜索个人信息页适配器
 *
 */
class SearchPersonAdapter extends BaseListAdapter<SearchListViewModel.SearchPersonPartModel> {

	/**
	 * Owning fragment, read for persons and keyword on every getView call.
	 */
	final SearchFragment01 fragment;

	public SearchPersonAdapter(SearchFragment01 fragment,
			List<SearchListViewModel.SearchPersonPartModel> list,
			Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and its three text fields are rewritten on every call.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_search_person,
					null);
		}

		TextView itemAliasName = (TextView) convertView
				.findViewById(R.id.itemAliasName);
		TextView itemA2Name = (TextView) convertView
				.findViewById(R.id.itemA2Name);
		TextView itemSignNote = (TextView) convertView
				.findViewById(R.id.item_tv_sign);
		ImageView itemImage = (ImageView) convertView
				.findViewById(R.id.itemImage);

		// 标记关键字
		SearchKeywordTools.setKeywordRed(
				fragment.persons.get(position).SignNote, fragment.keyword, itemSignNote);
		// Each field goes through the same keyword highlighter, so a match in any of the three
		// fields is marked.
		SearchKeywordTools.setKeywordRed(
				fragment.persons.get(position).A2Name, fragment.keyword, itemA2Name);
		SearchKeywordTools.setKeywordRed(
				fragment.persons.get(position).AliasName, fragment.keyword,
				itemAliasName);

		// 加载头像
		if (!StringUtils.isEmpty(fragment.persons.get(position).getImageUrl())) {
			// The avatar is loaded only for a non-empty URL, using the fragment's activity as
			// context; a new listener per call carries the current position.
			IVUtils.setBitMap(itemImage, fragment.persons.get(position)
					.getImageUrl(), fragment.getActivity());
		}

		// 设置点击事件
		convertView
				.setOnClickListener(new SearchPersonClickListener(this, position));

		return convertView;
	}

}
