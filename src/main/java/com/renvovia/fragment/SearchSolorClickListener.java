/*
 * Row click handler for expert search results. It opens SolorDetailActivity with the expert's
 * AccountSN, looked up by position in the fragment's solors list.
 */
package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.SolorDetailActivity;

/**
 * @Title: SearchSolorClickListener
 * @Package com.renvovia.fragment
 * @Description: 行家adapter点击事件监听器
 *
 */
class SearchSolorClickListener implements OnClickListener {
	private final int position;
	final SearchSolorAdapter adapter;

	SearchSolorClickListener(SearchSolorAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转行家详细资料
		Intent intent = new Intent(adapter.fragment.getActivity(),
				SolorDetailActivity.class);
		intent.putExtra("accountSN",
				adapter.fragment.solors.get(position).AccountSN);
		// Started through the fragment's activity, which is null once the fragment is detached.
		adapter.fragment.getActivity().startActivity(intent);
	}

}
