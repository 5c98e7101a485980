/*
 * Shows a wallet menu whose single entry, "my orders", is added in loadItems. Clicks are handled
 * by WalletItemClickListener, and the shared title bar is set up again on every resume.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseInternetActivity {
	private ListView listView;
	private List<String> items = new ArrayList<String>();
	private WalletListAdapter adapter;

	private void initViews() {
		listView = (ListView) findViewById(R.id.wallet_list);
	}

	/**
	 * Appends its entry on every call. Because only onCreate calls it, the list holds one item.
	 * The first call creates and attaches the adapter; any later call would only notify it.
	 */
	private void loadItems() {
		items.add("我的订单");
		if (adapter == null) {
			adapter = new WalletListAdapter(MyWalletActivity.this, items,
					context);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_wallet);

		initViews();
		loadItems();
		// The click listener is set after loadItems, so the adapter is already attached.
		listView.setOnItemClickListener(new WalletItemClickListener(MyWalletActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TitleBar.getInstance().configure("钱包",10, activity);
		TitleBar.getInstance().setBackIcon(R.drawable.ic_back);
		TitleBar.getInstance().setTargetClass(MyWalletActivity.class);
	}

	@Override
	public void parserJson(String result) {
	}
}
