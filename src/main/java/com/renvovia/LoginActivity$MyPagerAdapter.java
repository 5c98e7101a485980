package com.renvovia;

import android.content.Context;
import android.view.ViewGroup;

import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BasePager;

import java.util.List;

/***
 * 页面适配器
 * 
 */
public class LoginActivity$MyPagerAdapter extends HLSPagerAdapter<BasePager> {

    /***
     * page 构造
     * 
     * @param pagerList
     *            page list
     * @param context
     *            LoginActivity.this
     */
    @SuppressWarnings("rawtypes")
    public LoginActivity$MyPagerAdapter(final LoginActivity activity,
            List pagerList, Context context) {

        super(pagerList, context);
        this.activity = activity;
    }

    final LoginActivity activity;

    /**
     * initData runs every time the pager instantiates this position, so a page reloads its data
     * whenever it is recreated. The root view is both added and returned as the item key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pagerList.get(position).getRootView());
        pagerList.get(position).initData();
        return pagerList.get(position).getRootView();
    }
}
