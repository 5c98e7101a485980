/*
 * Shows a paged list whose categories come from the launching intent, fetching them from the
 * server first when they are missing. On create, a null or empty "listName" extra triggers a
 * seller-list request. parserJson turns the returned categories into "listName" and "listNum"
 * extras on this activity's own intent. Only then does it build the pagers, so pager setup always
 * runs with "listName" present.
 */
package com.renvovia.activity;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.SellerListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.DictCateXViewModel;
import com.renvovia.viewmodel.SellerListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ServerListActivity extends BaseActivity {
	/**
	 * A missing or empty "listName" list means no categories yet, so page 1 of the current city is
	 * requested with category 0 and sort 0. Otherwise the pager is built at once from the extras
	 * already on the intent.
	 */
	private void togglePopup() {
		ArrayList<String> listExtra = getIntent().getStringArrayListExtra("listName");
		if ((listExtra == null) || (listExtra.size() < 1)) {
			SellerListFormModel sellerListFormModel = new SellerListFormModel(this);
			sellerListFormModel.A2SN = RenvoViaApplication.getCitySN();
			sellerListFormModel.CateXSN = 0;
			sellerListFormModel.Page = 1;
			sellerListFormModel.SortBy = 0;
			// The request key comes from the form model itself and is sent together with the
			// model's fields encoded as URL parameters.
			String key = sellerListFormModel.getKey();

			String param = JavaBeanToURLUtils.getParamToString(sellerListFormModel);
			httpNewGet(key, param);
		} else {
			bindCategoryPicker();
		}
	}

	private void bindCategoryPicker() {
		ServerListPagerSource dataSource = new ServerListPagerSource(this);
		initPagers(dataSource);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		togglePopup();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); // 日志统计,用于打开activity统计打开时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 日志统计,用于打开activity统计打开时长
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String dataSource) {
		SellerListViewModel viewModel = ParserJsonUtils.parserJson(dataSource, SellerListViewModel.class, this);
		if (viewModel != null) {
			List<DictCateXViewModel> cateXList = viewModel.CateXs;

			// 创建列名集合
			ArrayList<String> cateXName = new ArrayList<String>();
			// 创建主键集合
			ArrayList<Integer> cateXSN = new ArrayList<Integer>();
			// Names and keys are filled in the same loop, so index i of "listName" and index i of
			// "listNum" describe the same category. An empty CateXs gives two empty lists.
			for (int i = 0; i < cateXList.size(); i++) {
				cateXName.add(cateXList.get(i).CnName);
				cateXSN.add(cateXList.get(i).CateXSN);
			}
			// 把分类名称和主键集合存入intent中
			getIntent().putExtra("listName", cateXName);
			getIntent().putIntegerArrayListExtra("listNum", cateXSN);
			bindCategoryPicker();
		}
	}

}
