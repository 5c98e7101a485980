/*
 * Shows the "mine" tab's inner ViewPager. initData requests the user's plan with the application's
 * stamp and token. parserJson fills the pages from the reply: one empty-state page when Status is
 * 0, and otherwise an info page and a list page. The ViewPager is held in a static field, so the
 * static setCurrentPage and getCurrentPage act on the most recently inflated instance. initView
 * must run before them and before any response arrives.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlanMineFormModel;
import com.renvovia.router.ActivityRouter;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.viewmodel.PlanDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyPager extends BasePager implements OnClickListener {
	
	private List<BasePager> pages;
	/**
	 * Static, so each new MyPager replaces the view that the static accessors use.
	 */
	private static MyViewPager viewPager;
	private MyPagerAdapter adapter;

	public MyPager(Context context){
		super(context);
	}
	
	// 设置当前选中的页面
	public static void setCurrentPage(int currentPage){
		// Passing false jumps to the page without the scroll animation.
		viewPager.setCurrentItem(currentPage,false);
	}
	
	// 返回ViewPager当前所中的page数
	public static int getCurrentPage(){
		return viewPager.getCurrentItem();
	}
	
	// 用于发布了新方案后，直接跳到方案详细页面，重新加载ViewPager
	public void addPage2(){
		LogUtils.i("==========addPage()=============");
		pages.add(new PlanInfoPager(context));
		pages.add(new PlanListPager(context));
		adapter.notifyDataSetChanged();
		setCurrentPage(1);
	}
	
	@Override
	public void initData() {
		
		PlanMineFormModel formModel = new PlanMineFormModel();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();

		String params = JavaBeanToURLUtils.getParamToString(formModel);
		this.httpGet(formModel.getKey(), params);
	}
	
	@Override
	public View initView() {

		view = View.inflate(context, R.layout.pager_my_content, null);
		// 如需初始化时动态改变fragment内部布局，请修改对应的xml文件		
		viewPager = (MyViewPager) view.findViewById(R.id.myViewPager);
		return view;
	}

	@Override
	public void parserJson(String json) {

		// An empty reply changes nothing, and the earlier pages and adapter stay.
		if (!StringUtils.isEmpty(json)) {

			pages = new ArrayList<BasePager>();
			PlanDetailViewModel viewModel = ParserJsonUtils.parserJson(json, PlanDetailViewModel.class, context);

			if (viewModel != null) {
				// Status 0 yields one page; any other value yields two.
				if (viewModel.Status == 0) {
					pages.add(new PlanEmptyPager(context));
				} else{
					pages.add(new PlanInfoPager(context));
					pages.add(new PlanListPager(context));
				}

				// Each reply gets a fresh list and adapter, which replace the earlier ones.
				adapter = new MyPagerAdapter(this, pages, context);
				viewPager.setAdapter(adapter);

			} else {
				// A null parse result routes to the error screen, and the ViewPager keeps its
				// earlier adapter.
				ActivityRouter.route("/error/internet/", context);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

}
