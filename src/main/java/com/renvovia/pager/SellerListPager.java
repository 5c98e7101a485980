/*
 * Loads pages of sellers filtered by city, category and sort order, and packs them four to a row
 * for SellerListAdapter. initData loads page 1 using the "city" extra. loadSellers loads the
 * current page using the application's city. Each response sets hasMore and then either replaces
 * the rows (page 1) or appends to them (later pages). The context must be a ServerListActivity,
 * and SellerListRefreshListener moves page and hasMore.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.BaseActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.ServerListActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.SellerListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.SellerListViewModel;

import java.util.ArrayList;
import java.util.List;

public class SellerListPager extends BasePager {

	private RefreshListView listView;
	private SellerListAdapter adapter = null;
	private List<SellerListViewModel.SellerInforPartModel> sellers;
	private List<List<SellerListViewModel.SellerInforPartModel>> rows;
	private SellerListFormModel formModel;
	/**
	 * Page number for loadSellers. Keeping it at 1 makes buildRows replace the rows instead of
	 * appending.
	 */
	int page = 1;
	/**
	 * Read by SellerListRefreshListener to decide whether load-more fetches another page.
	 */
	boolean hasMore = true;

	public SellerListPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		formModel = new SellerListFormModel(
				(ServerListActivity) context);
		// The first load takes the city from the "city" extra; loadSellers uses
		// RenvoViaApplication.getCitySN() instead.
		formModel.A2SN = ((BaseActivity) context).getIntent().getIntExtra("city", 0);
		formModel.CateXSN = ((ServerListActivity) context).getIntent().getIntExtra("num", 0);
		// page is reset along with the form, so the reply clears the rows in buildRows.
		formModel.Page = 1;
		page = 1;
		formModel.SortBy =((ServerListActivity) context).getIntent().getIntExtra("sort", 0);
		httpGet(formModel.getKey(),
				JavaBeanToURLUtils.getParamToString(formModel));

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.seller_list_pager, null);
		listView = (RefreshListView) view.findViewById(R.id.lsv_seller);
		listView.setOnRefreshListener(new SellerListRefreshListener(this));

		return view;
	}

	@Override
	public void parserJson(String jsonData) {
		if (!StringUtils.isEmpty(jsonData)) {
			parseSellerList(jsonData);
		}
	}

	private void parseSellerList(String jsonData) {
		SellerListViewModel vieModel = ParserJsonUtils.parserJson(jsonData,
				SellerListViewModel.class, context);
		if (vieModel != null) {
			sellers = vieModel.Sellers;
			// A page of 20 or more sellers keeps hasMore true. For example, 13 sellers set it
			// false, and the next load-more only shows a toast.
			if (sellers.size() < 20) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			buildRows(sellers);
		}

	}

	/**
	 * Cuts the list into rows of four, and the last row takes any remainder. For example, 9
	 * sellers give rows of 4, 4 and 1, while 8 give 4 and 4, because the last-item branch is
	 * checked first and adds no empty row. An empty list adds no rows.
	 */
	private void buildRows(List<SellerListViewModel.SellerInforPartModel> list) {
		if (rows == null) {
			rows = new ArrayList<List<SellerListViewModel.SellerInforPartModel>>();
		}
		// On page 1 the rows are replaced; on later pages they are appended, and each page starts
		// a new row.
		if (page == 1) {
			rows.clear();
		}
		List<SellerListViewModel.SellerInforPartModel> row = new ArrayList<SellerListViewModel.SellerInforPartModel>();
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			count = count + 1;
			row.add(list.get(i));
			if (i == list.size() - 1) {
				// 最后一个
				rows.add(row);
				break;
			} else if (count == 4) {
				rows.add(row);
				row = new ArrayList<SellerListViewModel.SellerInforPartModel>();
				count = 0;
			}
		}
		// The adapter holds this same rows list, so after it is created a notify is enough to show
		// new rows.
		if (adapter == null) {
			adapter = new SellerListAdapter(this, rows, context);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * 加载当前页的数据
	 */
	public void loadSellers() {
		formModel = new SellerListFormModel(
				(ServerListActivity) context);
		formModel.A2SN = RenvoViaApplication.getCitySN();
		formModel.CateXSN = ((ServerListActivity) context).getIntent().getIntExtra("num", 0);
		formModel.Page = page;
		formModel.SortBy =((ServerListActivity) context).getIntent().getIntExtra("sort", 0);
		httpGet(formModel.getKey(),
				JavaBeanToURLUtils.getParamToString(formModel));
	}

	/**
	 * 打开某一行中某个商家的详情
	 */
	final void openSellerDetail(int position, int item) {
		LogUtils.i(position+"=========="+"int position,int item"+"============" + item);
		// position is the row index, and item is the slot index from 0 to 3 passed by the row
		// click listeners.
		int accountSN = rows.get(position).get(item).AccountSN;
		Intent intent = new Intent(context, ServerDetailActivity.class);
		intent.putExtra("accountSN",accountSN);
		context.startActivity(intent);
	}

}
