/*
 * List adapter for expert search results in SearchFragment02. Each row reads the fragment's solors
 * list at its position and shows the sign note, A2Name, alias and category name, with the
 * fragment's keyword highlighted. The row then loads the avatar, picks a badge icon, and attaches
 * a SearchSolorClickListener, which opens that expert's detail screen.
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
 * @Title: SearchSolorAdapter
 * @Package com.renvovia.fragment
 * @Description: 搜索行家信息页适配器
 *
 */
class SearchSolorAdapter extends BaseListAdapter<SearchListViewModel.SearchSolorPartModel> {

	/**
	 * Owning fragment, read for solors and keyword on every getView call.
	 */
	final SearchFragment02 fragment;

	public SearchSolorAdapter(SearchFragment02 fragment,
			List<SearchListViewModel.SearchSolorPartModel> list,
			Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, so the texts and the badge are set again on every call.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_search_solor,
					null);
		}

		TextView itemAliasName = (TextView) convertView
				.findViewById(R.id.itemAliasName);
		TextView itemA2Name = (TextView) convertView
				.findViewById(R.id.itemA2Name);
		TextView itemCate = (TextView) convertView.findViewById(R.id.itemCate);
		TextView itemSignNote = (TextView) convertView
				.findViewById(R.id.itemSignNote);
		ImageView itemImage = (ImageView) convertView
				.findViewById(R.id.itemImage);
		ImageView itemHeadIcon = (ImageView) convertView
				.findViewById(R.id.itemHeadIcon);

		// 标记关键字
		SearchKeywordTools.setKeywordRed(
				fragment.solors.get(position).SignNote, fragment.keyword, itemSignNote);
		SearchKeywordTools.setKeywordRed(
				fragment.solors.get(position).A2Name, fragment.keyword, itemA2Name);
		SearchKeywordTools.setKeywordRed(
				fragment.solors.get(position).AliasName, fragment.keyword,
				itemAliasName);
		SearchKeywordTools.setKeywordRed(
				fragment.solors.get(position).CateXName, fragment.keyword, itemCate);

		// 加载头像
		if (!StringUtils.isEmpty(fragment.solors.get(position).getImageUrl())) {
			// The avatar is loaded only for a non-empty URL, using the fragment's activity as
			// context.
			IVUtils.setBitMap(itemImage, fragment.solors.get(position)
					.getImageUrl(), fragment.getActivity());
		}

		// 显示认证图标
		if (fragment.solors.get(position).isVIP == 2) {
			// The VIP check comes first, so an entry with both isVIP and isStart equal to 2 shows
			// only the vip badge.
			itemHeadIcon.setBackgroundResource(R.drawable.vip);
		} else if (fragment.solors.get(position).isStart == 2) {
			itemHeadIcon.setBackgroundResource(R.drawable.personalitys);
		} else {
			// Resource 0 clears the background, so a recycled row does not keep an earlier row's
			// badge.
			itemHeadIcon.setBackgroundResource(0);
		}

		// 设置点击事件
		convertView
				.setOnClickListener(new SearchSolorClickListener(this, position));

		return convertView;
	}

}
