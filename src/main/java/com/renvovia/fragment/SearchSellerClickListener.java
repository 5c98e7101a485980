/*
 * Row click handler for seller search results. It opens ServerDetailActivity with the seller's
 * AccountSN, looked up by position in the fragment's sellers list.
 */
package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.ServerDetailActivity;

/**
 * @Title: SearchSellerClickListener
 * @Package com.renvovia.fragment
 * @Description: 商家adapter点击事件监听器
 *
 */
class SearchSellerClickListener implements OnClickListener {
	private final int position;
	final SearchSellerAdapter adapter;

	SearchSellerClickListener(SearchSellerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转商家详细资料
		Intent intent = new Intent(adapter.fragment.getActivity(),
				ServerDetailActivity.class);
		intent.putExtra("accountSN",
				adapter.fragment.sellers.get(position).AccountSN);
		// Started through the fragment's activity, which is null once the fragment is detached.
		adapter.fragment.getActivity().startActivity(intent);
	}

}
