/*
 * Shows pushed brands as swipeable pages. initData resets the page list and sends a request for
 * the first page of brands through httpGet. parserJson turns the JSON reply into one
 * BrandItemPager per brand, installs them in the ViewPager through BrandPagerAdapter and centres
 * the selection. initView must run first, because parserJson writes to the ViewPager it finds.
 */
package com.renvovia.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.MainActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PushBrandListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PushBrandListViewModel;

import java.util.ArrayList;
import java.util.List;

public class BrandPager extends BasePager {

	private ViewPager viewPager;
	private List<BasePager> pagers;
	
	private List<PushBrandListViewModel.BrandInforPartModel> brands;
	
	public BrandPager(Context context) {
		super(context);

	}

	@Override
	public void initData() {

		pagers = new ArrayList<BasePager>();

		PushBrandListFormModel formModel =new PushBrandListFormModel((MainActivity)context);		
		formModel.Page = 1;		
		
		String paramValue=JavaBeanToURLUtils.getParamToString(formModel);		
		String url=formModel.getKey();
		
		httpGet(url, paramValue);
		
	}

	@Override
	public View initView() {
		View view = View.inflate(context, R.layout.brand_pager, null);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager_brand);

		return view;
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// 创建品牌分类对象
			PushBrandListViewModel brandListViewModel =ParserJsonUtils.parserJson(json,PushBrandListViewModel.class,context);
			if(brandListViewModel!=null){
				// 添加BrandListItem的对象所有数据
				brands = brandListViewModel.Brands;
				for (int i = 0; brands != null && i < brands.size(); i++) {
					BrandItemPager pager=new BrandItemPager(context, brands, i);
					
					pagers.add(pager);
				}
			}
			// The adapter is set even when parsing failed or Brands is null, which leaves an empty
			// pager; only after that does a null list end the method.
			viewPager.setAdapter(new BrandPagerAdapter(this, pagers, context));
			if (brands == null) {
				return;
			}
			// Starts on the middle page so both swipe directions have pages; for example, 5 brands
			// select index 2.
			viewPager.setCurrentItem(brands.size() / 2);
			
			//判断是否第一次进入此页面
			if(brands.size()>=2){
				// The swipe hint appears only once per install: the flag defaults to true and is
				// saved as false right after the first toast.
				if(SharedPreferencesUtil.getBoolean(context, "ShowPrompt", true)){
					RenvoViaApplication.showToast("左右滑动更精彩!");
					SharedPreferencesUtil.saveBoolean(context, "ShowPrompt", false);
				}
			}
		}
	}
}
