/*
 * Row click handler for person search results. It opens MyDataActivity with the person's
 * AccountSN, looked up by position in the fragment's persons list.
 */
package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.MyDataActivity;

/**
 * @Title: SearchPersonClickListener
 * @Package com.renvovia.fragment
 * @Description: 人员信息页adapter点击事件监听器
 *
 */
class SearchPersonClickListener implements OnClickListener {
	private final int position;
	final SearchPersonAdapter adapter;

	SearchPersonClickListener(SearchPersonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转详细资料
		Intent intent = new Intent(adapter.fragment.getActivity(),
				MyDataActivity.class);
		intent.putExtra("accountSN",
				adapter.fragment.persons.get(position).AccountSN);
		// Started through the fragment's activity, which is null once the fragment is detached.
		adapter.fragment.getActivity().startActivity(intent);
	}

}
