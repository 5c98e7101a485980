/*
 * Shows solo categories as pages built by initPagers with a HunLiRenPagerProvider. The category
 * names come from the launch intent's "listName" extra, or, when that is missing or empty, from a
 * list request whose reply parserJson turns into parallel "listName" and "listNum" extras before
 * building the pages. Pause and resume are also reported to Baidu's StatService.
 */
package com.renvovia.activity;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.renvovia.formmodel.SolorListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.DictCateXViewModel;
import com.renvovia.viewmodel.SolorListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows solo categories as pages. If the intent has none, it fetches them first.
 */
public class HunLiRenDescActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	/**
	 * When the intent already holds category names, they are shown directly. Otherwise the first
	 * page of category 1 is requested, and parserJson builds the names.
	 */
	private void initData() {
		ArrayList<String> list = getIntent().getStringArrayListExtra("listName");
		// A null list and an empty list are treated alike: both lead to the request.
		if (list != null && list.size() >= 1) {
			showCategories();
		} else {
			SolorListFormModel formModel = new SolorListFormModel(this);
			formModel.CateXSN = 1;
			formModel.Page = 1;
			formModel.SortBy = 0;
			formModel.A2SN = 0;
			// The reply is handled in parserJson; until it arrives, no pages are built.
			httpNewGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel));
		}

	}

	private void showCategories() {
		// Called only once "listName" holds at least one name, either from the launch intent or
		// written by parserJson.
		initPagers(new HunLiRenPagerProvider(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with StatService.onResume below, so each visible period of this screen is
		// reported as one session.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String result) {
		// An empty reply is ignored, and the screen stays without pages.
		if (!StringUtils.isEmpty(result)) {
			SolorListViewModel viewModel = ParserJsonUtils.parserJson(result,
					SolorListViewModel.class, this);
			if (viewModel != null) {
				List<DictCateXViewModel> list = viewModel.CateXs;
				ArrayList<String> listName = new ArrayList<String>();
				ArrayList<Integer> listNum = new ArrayList<Integer>();
				// Index i in listName and index i in listNum refer to the same category.
				for (int i = 0; i < list.size(); i++) {
					listName.add(list.get(i).CnName);
					listNum.add(list.get(i).CateXSN);
				}
				// Written to the same extras initData checks, so the names and numbers travel
				// together.
				getIntent().putExtra("listName", listName);
				getIntent().putIntegerArrayListExtra("listNum", listNum);
				showCategories();
			}
		}
	}
}
