/*
 * Binds each row of up to four sellers into the four slots of one reusable item layout. Slot one
 * is always filled. The other slots are shown only when the row has that many sellers. Each shown
 * slot gets a listener that calls pager.openSellerDetail with the row position and its own slot
 * index.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.SellerListViewModel;

import java.util.List;

public class SellerListAdapter extends
		BaseListAdapter<List<SellerListViewModel.SellerInforPartModel>> {

	final SellerListPager pager;

	public SellerListAdapter(
			SellerListPager pager,
			List<List<SellerListViewModel.SellerInforPartModel>> list,
			Context context) {
		super(list, context);
		this.pager = pager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Unlike the news adapter, this one reuses the recycled view because every row uses the
		// same layout.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.seller_chmmanage_item,
					null);
		}
		LinearLayout llArr[] = new LinearLayout[4];
		llArr[0] = (LinearLayout) convertView.findViewById(R.id.ll_sell_1);
		llArr[1] = (LinearLayout) convertView.findViewById(R.id.ll_sell_2);
		llArr[2] = (LinearLayout) convertView.findViewById(R.id.ll_sell_3);
		llArr[3] = (LinearLayout) convertView.findViewById(R.id.ll_sell_4);

		// A reused view may still show slots from an earlier, longer row, so slots two to four are
		// hidden before binding. INVISIBLE keeps their space in the layout.
		llArr[1].setVisibility(View.INVISIBLE);
		llArr[2].setVisibility(View.INVISIBLE);
		llArr[3].setVisibility(View.INVISIBLE);

		ImageView imageArr[] = new ImageView[4];
		imageArr[0] = (ImageView) llArr[0].findViewById(R.id.iv_seller_logo);
		imageArr[1] = (ImageView) llArr[1].findViewById(R.id.iv_seller_logo);
		imageArr[2] = (ImageView) llArr[2].findViewById(R.id.iv_seller_logo);
		imageArr[3] = (ImageView) llArr[3].findViewById(R.id.iv_seller_logo);

		TextView nameArr[] = new TextView[4];
		nameArr[0] = (TextView) llArr[0].findViewById(R.id.tv_seller_name);
		nameArr[1] = (TextView) llArr[1].findViewById(R.id.tv_seller_name);
		nameArr[2] = (TextView) llArr[2].findViewById(R.id.tv_seller_name);
		nameArr[3] = (TextView) llArr[3].findViewById(R.id.tv_seller_name);

		// Item 0 is read without a check. SellerListPager.buildRows adds a row only after putting
		// at least one seller in it.
		IVUtils.setPicture(imageArr[0], list.get(position).get(0).ImageUrl);
		nameArr[0].setText(list.get(position).get(0).SellerName);

		// Counts the items left after the first. A row of 3 gives count 2, so slots two and three
		// are shown and slot four stays invisible.
		int count = list.get(position).size() - 1;
		llArr[0].setOnClickListener(new SellerRowFirstClickListener(this,
				position));
		if (count >= 1) {
			llArr[1].setVisibility(View.VISIBLE);
			IVUtils.setPicture(imageArr[1], list.get(position).get(1).ImageUrl);
			nameArr[1].setText(list.get(position).get(1).SellerName);
			llArr[1].setOnClickListener(new SellerRowSecondClickListener(this,
					position));
			count = count - 1;
		}
		if (count >= 1) {
			llArr[2].setVisibility(View.VISIBLE);
			IVUtils.setPicture(imageArr[2], list.get(position).get(2).ImageUrl);
			nameArr[2].setText(list.get(position).get(2).SellerName);
			llArr[2].setOnClickListener(new SellerRowThirdClickListener(this,
					position));
			count = count - 1;

		}
		if (count >= 1) {
			llArr[3].setVisibility(View.VISIBLE);
			IVUtils.setPicture(imageArr[3], list.get(position).get(3).ImageUrl);
			nameArr[3].setText(list.get(position).get(3).SellerName);
			llArr[3].setOnClickListener(new SellerRowFourthClickListener(this,
					position));
			count = count - 1;
		}
		return convertView;
	}

}
