/*
 * Lists payment channel names for PayActivity, one text row per string.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

/**
 * 结算选择支付方式
 * 
 * 
 */
public class PayChannelAdapter extends BaseListAdapter<String> {

	/**
	 * The same list that is handed to the superclass; rows read their text from this reference.
	 */
	private List<String> items;
	private PayActivity owner;

	public PayChannelAdapter(PayActivity payActivity, Context paramContext,
			List paramList) {
		super(paramList, paramContext);
		owner = payActivity;
		this.items = paramList;
	}

	@Override
	public View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {

		// Each call inflates a new row. The row position is also the channel index that
		// PayItemClickListener passes to AliPay.
		paramView = View.inflate(this.context, R.layout.item_channel, null);
		((TextView) paramView.findViewById(R.id.tv_channel)).setText(items
				.get(paramInt));
		return paramView;
	}
}
