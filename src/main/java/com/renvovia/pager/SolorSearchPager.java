/*
 * Paged search list: requestPage builds a SolorSearchFormModel from the host activity's intent
 * extras "num", "sort" and "city" plus the current page and sends it through httpGet. The reply
 * goes through parserJson to handleResponse, which sets hasMore, replaces the list on page 1 or
 * appends to it, and creates the adapter once. SolorSearchRefreshListener changes page and calls
 * requestPage; openDetail opens SolorDetailActivity for a tapped row.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvovia.R;
import com.renvovia.activity.BaseActivity;
import com.renvovia.activity.HunLiRenDescActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.SolorSearchFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.SolorSearchViewModel;

import java.util.List;

/***
 * 搜索选中的微星圈
 */
public class SolorSearchPager extends BasePager {
    private RefreshListView listView;
    private List<SolorSearchViewModel.SolorSearchPartModel> solors;
    private SolorSearchViewModel result;
    private SolorSearchFormModel formModel;
    /**
     * True only when the last reply held 20 or more rows; SolorSearchRefreshListener checks it
     * before loading the next page.
     */
    boolean hasMore = false;

    public SolorSearchPager(Context context) {
        super(context);
    }

    /**
     * 启动详情页面
     */
    void openDetail(int postion) {
        // Passes the row's AccountSN and AliasName as the "accountSN" and "titleUserName" extras.
        Intent intent = new Intent(context, SolorDetailActivity.class);
        intent.putExtra("accountSN", solors.get(postion).AccountSN);
        intent.putExtra("titleUserName", solors.get(postion).AliasName);
        context.startActivity(intent);
    }

    /**
     * 解析处理来自服务器的数据
     */
    private void handleResponse(String jsonResponse) {
        if (StringUtils.isEmpty(jsonResponse)) {
            return;
        }
        result = ParserJsonUtils.parserJson(jsonResponse, SolorSearchViewModel.class, context);
        // A failed parse or a missing list leaves the current rows and hasMore as they were.
        if (result == null || result.getSolors() == null) {
            return;
        }

        // An empty later page only clears hasMore; an empty page 1 goes on, so the old rows are
        // cleared and the list shows empty.
        if (result.Solors.size() == 0) {
            hasMore = false;
            if (page != 1) {
                return;
            }
        }
        // A full page means more may follow: 20 rows set hasMore true, 13 rows set it false.
        if (result.Solors.size() < 20) {
            hasMore = false;//当前数据集合已经加载完毕
        } else {
            hasMore = true;//还有更多的数据未加载
        }
        // Page 1 comes from the first load or a pull-down refresh, so the old rows are dropped
        // before the new ones are added.
        if (page == 1 && solors != null) {
            solors.clear();
        }
        // The first reply's list object becomes solors and is shared with the adapter; later pages
        // are appended into it.
        if (solors == null) {
            solors = result.Solors;
        } else {
            solors.addAll(result.Solors);
        }
        if (adapter == null) {
            adapter = new SolorSearchAdapter(this, solors, context);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created on the first reply that reaches this point, then only notified.
     */
    SolorSearchAdapter adapter = null;
    /**
     * Starts at 1; pull-down resets it to 1 and load-more raises it.
     */
    int page = 1;

    public void requestPage() {
        // The form model needs the host to be HunLiRenDescActivity, or the cast throws.
        formModel = new SolorSearchFormModel((HunLiRenDescActivity) context);
        // Missing extras fall back to category 1, sort 0 and city 0.
        formModel.CateXSN = ((BaseActivity) context).getIntent().getIntExtra("num", 1);
        formModel.Page = page;
        formModel.SortBy = ((BaseActivity) context).getIntent().getIntExtra("sort", 0);
        LogUtils.i("===fModel.SortBy=====" + formModel.SortBy);
        formModel.A2SN = ((BaseActivity) context).getIntent().getIntExtra("city", 0);
        httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel));
    }

    @Override
    public View initView() {
        view = View.inflate(context, R.layout.pager_solor_search, null);
        listView = (RefreshListView) view.findViewById(R.id.lv_listview);

        return view;
    }

    @Override
    public void initData() {
        // The refresh listener is set before the first page is requested.
        listView.setOnRefreshListener(new SolorSearchRefreshListener(this));
        requestPage();
    }

    @Override
    public void parserJson(String jsonResponse) {
        if (StringUtils.isEmpty(jsonResponse)) {
            return;
        }
        handleResponse(jsonResponse);
    }

}
