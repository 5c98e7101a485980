/*
 * Shows the seller category pager. The category names and numbers come either from the launching
 * intent or, when the intent has none, from a request for the first unfiltered page of sellers.
 * parserJson turns that reply into two parallel lists, stores them in the intent as "listName" and
 * "listNum", and then shows the categories. A later loadList on the same intent therefore skips
 * the request.
 */
package com.renvovia;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.renvovia.formmodel.SellerListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.DictCateXViewModel;
import com.renvovia.viewmodel.SellerListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务者列表主界面
 */
public class ServerListActivity extends BaseActivity {

    /**
     * 类别列表加载
     */
    private void loadList() {
        ArrayList<String> cate = getIntent()
                .getStringArrayListExtra("listName");
        // A list holding at least one name counts as already loaded; a null or empty list triggers
        // the request instead.
        if (cate != null && cate.size() >= 1) {
            showCategories();
        } else {
            // Every filter is zero and the page is 1, which asks for the first unfiltered page;
            // its reply carries the category list that parserJson reads.
            SellerListFormModel formModel = new SellerListFormModel(this);
            formModel.A2SN = 0;
            formModel.CateXSN = 0;
            formModel.Page = 1;
            formModel.SortBy = 0;
            String params = JavaBeanToURLUtils.getParamToString(formModel);
            httpNewGet(formModel.getKey(), params);
        }
    }

    private void showCategories() {
        ServerCategoryCallback callback = new ServerCategoryCallback(this);
        setupPager(callback);
    }

    // 生命周期使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void parserJson(String json) {

        SellerListViewModel listModel = ParserJsonUtils.parserJson(json,
                SellerListViewModel.class, this);
        if (listModel != null) {

            List<DictCateXViewModel> cates = listModel.CateXs;
            ArrayList<String> listCates = new ArrayList<String>();
            ArrayList<Integer> listNums = new ArrayList<Integer>();
            // Index i of listCates and listNums describes the same category; for example, an entry
            // with CnName "A" and CateXSN 3 puts "A" and 3 at the same position in the two lists.
            for (int i = 0; i < cates.size(); i++) {
                listCates.add(cates.get(i).CnName);
                listNums.add(cates.get(i).CateXSN);
            }
            getIntent().putExtra("listName", listCates);
            getIntent().putIntegerArrayListExtra("listNum", listNums);
            showCategories();
        }
    }
}
