/*
 * Binds each list position to one row of up to three news items, inflating a layout whose big
 * image comes first on even rows and last on odd rows. Image sizes come from the pager's image
 * width and gap, which are read once in the constructor. A big image spans two small ones plus one
 * gap. Each filled slot gets its picture, title, bracketed category and a click listener built
 * with this adapter and the row position.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.viewmodel.NewsListViewModel;

import java.util.List;

/**
 * 新闻列表的适配器
 */
class NewsListAdapter extends
		BaseListAdapter<List<NewsListViewModel.NewsInforPartModel>> {

	/**
	 * Kept for the click listeners, which are built with this adapter.
	 */
	final NewsPager pager;

	// 图片的大小和间隔
	private int imageSize = 0;
	private int spacing = 0;

	public NewsListAdapter(NewsPager newsPager,
			List<List<NewsListViewModel.NewsInforPartModel>> list,
			Context context) {
		super(list, context);
		this.pager = newsPager;
		// Read only once, so later changes to the pager's width or gap do not reach this adapter.
		imageSize = newsPager.getImageWidth();
		spacing = newsPager.getGap();
		
		LogUtils.i("====list.size()======"+list.size());

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is replaced on every call. A recycled row that used the other layout is
		// therefore never rebound.
		if (position % 2 == 0) {
			convertView = View.inflate(context, R.layout.list_news_one, null);
		} else {
			convertView = View.inflate(context, R.layout.list_news_two, null);
		}
		final ImageView img_one = (ImageView) convertView
				.findViewById(R.id.imageView_one);
		final ImageView img_two = (ImageView) convertView
				.findViewById(R.id.imageView_two);
		final ImageView img_three = (ImageView) convertView
				.findViewById(R.id.imageView_three);
		
		
		// 定义大图片的大小
		RelativeLayout.LayoutParams big = new RelativeLayout.LayoutParams(
				imageSize * 2 + spacing, imageSize * 2 + spacing);
		// 定义小图片的大小
		RelativeLayout.LayoutParams small = new RelativeLayout.LayoutParams(
				imageSize, imageSize);
		// The big slot must match the layout chosen above: slot one on even rows, slot three on
		// odd rows.
		if (position % 2 == 0) {
			img_one.setLayoutParams(big);
			img_two.setLayoutParams(small);
			img_three.setLayoutParams(small);
		} else {
			img_one.setLayoutParams(small);
			img_two.setLayoutParams(small);
			img_three.setLayoutParams(big);
		}

		final TextView tv_title_one = (TextView) convertView
				.findViewById(R.id.title_one);
		final TextView tv_title_two = (TextView) convertView
				.findViewById(R.id.title_two);
		final TextView tv_title_three = (TextView) convertView
				.findViewById(R.id.title_three);

		final TextView tv_category_one = (TextView) convertView
				.findViewById(R.id.category_one);
		final TextView tv_category_two = (TextView) convertView
				.findViewById(R.id.category_two);
		final TextView tv_category_three = (TextView) convertView
				.findViewById(R.id.category_three);

		// Each filled slot uses up one item. A row of two items fills slots one and two, and slot
		// three keeps whatever visibility the layout declares.
		int count = list.get(position).size();
		if (count >= 1) {
			img_one.setVisibility(View.VISIBLE);
			tv_title_one.setVisibility(View.VISIBLE);
			tv_category_one.setVisibility(View.VISIBLE);
			IVUtils.setPicture(img_one, list.get(position).get(0).ImageUrl);
			tv_title_one.setText(" " + list.get(position).get(0).NewsTitle);
			tv_category_one.setText("【" + list.get(position).get(0).CateXName
					+ "】");
			// Each of the three slots gets a different listener class, and all of them carry the
			// row position.
			img_one.setOnClickListener(new NewsRowFirstClickListener(this,
					position)); // 第1张图片的点击事件
			count -= 1;
		}
		if (count >= 1) {
			img_two.setVisibility(View.VISIBLE);
			tv_title_two.setVisibility(View.VISIBLE);
			tv_category_two.setVisibility(View.VISIBLE);
			IVUtils.setPicture(img_two, list.get(position).get(1).ImageUrl);
			tv_title_two.setText(" " + list.get(position).get(1).NewsTitle);
			tv_category_two.setText("【" + list.get(position).get(1).CateXName
					+ "】");
			img_two.setOnClickListener(new SortOneClickListener(this,
					position));
			count -= 1;
		}
		if (count >= 1) {
			img_three.setVisibility(View.VISIBLE);
			tv_title_three.setVisibility(View.VISIBLE);
			tv_category_three.setVisibility(View.VISIBLE);
			IVUtils.setPicture(img_three, list.get(position).get(2).ImageUrl);
			tv_title_three.setText(" " + list.get(position).get(2).NewsTitle);
			tv_category_three.setText("【" + list.get(position).get(2).CateXName
					+ "】");
			img_three.setOnClickListener(new SortTwoClickListener(this,
					position));
			count -= 1;
		}
		return convertView;
	}

}
