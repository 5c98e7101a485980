/*
 * Pages a list of BasePager objects. For each page the pager's root view is added to the container
 * and initData is called on that pager. The same root view is then returned as the page's key.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.base.BasePager;

import java.util.List;

public class MyWeddingPagerAdapter extends HLSPagerAdapter<BasePager> {

    public MyWeddingPagerAdapter(List<BasePager> pagerList, Context context) {
        super(pagerList, context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 每个条目要显示的数据
        container.addView(pagerList.get(position).getRootView());
        pagerList.get(position).initData();
        return pagerList.get(position).getRootView();
    }
}
