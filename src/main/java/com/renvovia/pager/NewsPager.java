/*
 * Loads one page of news items plus banner ads over HTTP and shows them in a refreshable list
 * whose rows hold up to three items each. initData builds the request from the page field and
 * calls httpGet, and the response arrives in parserJson. On page 1, parserJson sends the ads and
 * items through showAdsAndNews; on any other page it sends the items straight to appendNews.
 * appendNews regroups the items into rows of three in newsRows. It then either builds the list
 * with a carousel header or refreshes the existing adapter. openNews and the adapter read newsRows
 * by row, then column.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.PicListDetailActivity;
import com.renvovia.activity.MainActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.NewsListFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.view.MyRefreshListView;
import com.renvovia.view.TopParousel;
import com.renvovia.viewmodel.NewsListViewModel;
import com.renvovia.viewmodel.SettingAdvListViewModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 资讯首页页面的显示
 */
public class NewsPager extends BasePager {
	
    private MyRefreshListView listView;
    
    /**
     * Items grouped into rows of at most three; openNews indexes it as row first, then column.
     */
    private List<List<NewsListViewModel.NewsInforPartModel>> newsRows;
    
    private ProgressBar progressBar;

    /**
     * Page number sent in the request; 1 means a fresh load that resets newsRows and rebuilds the
     * list, and any other value appends to it.
     */
    int page = 1;
    
    /**
     * Set to false once a response returns fewer than 20 items.
     */
    boolean hasMore = true;
    
    private NewsListAdapter newsAdapter;

    TopParousel topCarousel;
    
    /**
     * Banner image views for the carousel header; initData recreates it empty before every
     * request.
     */
    private ArrayList<ImageView> topImages;

    public NewsPager(Context context) {
        super(context);
    }
    /**
     * Three columns with an 11dp gap at both edges and between them, so four gaps come off the
     * screen width: if 11dp converts to 33px, a 1080px screen gives (1080 - 132) / 3 = 316px.
     */
    final int getImageWidth() {
        return (PhoneUtils.getPhoneWith((MainActivity) this.context) - DensityUtils.dip2px(this.context, 11.0f)*4) / 3;
    }

    final int getGap() {
        return DensityUtils.dip2px(this.context, 11.0f);
    }
    /**
     * 设置ListView
     */
    private void setupListView() {
        // The carousel is added only when there are banner images and the list has fewer than two
        // headers, which limits how many carousel headers pile up when page 1 is loaded again.
        if (this.listView.getHeaderViewsCount() < 2 && this.topImages.size() > 0) {
            topCarousel = new TopParousel(this.context, this.topImages);
            View topView = topCarousel.getViewPager();
            if (topView != null) {
                this.listView.addHeaderView(topView);
                topCarousel.startTimer();
            }
        }
        // A new adapter is created over the same newsRows list on each page-1 load; later pages
        // only notify it.
        this.newsAdapter = new NewsListAdapter(this,this.newsRows, this.context);
        this.listView.setAdapter(newsAdapter);
        // Hides the spinner that initView made visible.
        progressBar.setVisibility(View.GONE);
        
        //设置计时状态监听
        this.listView.setOnTimerStateListener(new TimerListenerForwarder(this));
        //设置刷新监听
        this.listView.setOnRefreshListener(new NewsRefreshListener(this));
    }

    public void openNews(int rowNum, int column) {
        LogUtils.i(rowNum +"=============="+ column);
    	// rowNum and column must be valid indexes into newsRows; the item's serial and title
    	// travel as the extras "newSN" and "newsTitle".
    	String newsSN = this.newsRows.get(rowNum).get(column).NewsSN;
    	Intent intent = new Intent(this.context, PicListDetailActivity.class);
    	intent.putExtra("newSN", newsSN);
    	intent.putExtra("newsTitle", this.newsRows.get(rowNum).get(column).NewsTitle);
    	context.startActivity(intent);
    }

    
    /**
     * 将获取的新的数据添加到当前的集合中。
     * @param newses
     */
    public void appendNews(List<NewsListViewModel.NewsInforPartModel> newses) {
        // Items are grouped three at a time: with 7 items, rows [1,2,3] and [4,5,6] are added when
        // sum reaches 3, then [7] is added at the last index and the loop stops. An empty list
        // adds nothing, and an exact multiple of three never leaves an empty trailing row.
        List<NewsListViewModel.NewsInforPartModel> newsRow = new ArrayList<NewsListViewModel.NewsInforPartModel>();
        int sum = 0;
        for (int j = 0; j < newses.size(); j ++) {
            sum++;
            newsRow.add(newses.get(j));
            if (j == newses.size() - 1 && sum != 3) {
                this.newsRows.add(newsRow);
                break;
            }
            if (sum == 3) {
                this.newsRows.add(newsRow);
                newsRow = new ArrayList<NewsListViewModel.NewsInforPartModel>();
                sum = 0;
            }
        }
        
        // 如果当前是加载第一页资讯
        if (page == 1) {
            // Page 1 builds the list and header; on other pages only an adapter created by an
            // earlier page-1 load is refreshed.
            this.setupListView();
        } else {
            // 在获取更多的数据
            if (this.newsAdapter != null) {
                this.newsAdapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * 显示资讯以及顶部广告数据
     * @param advs
     * @param newses
     */
    public void showAdsAndNews(List<SettingAdvListViewModel.SettingAdvPartModel> advs, List<NewsListViewModel.NewsInforPartModel> newses) {
        SettingAdvListViewModel.SettingAdvPartModel adv;
        for (int i = 0; i < advs.size(); i++) {
            ImageView topImage = new ImageView(this.context);
            topImage.setScaleType(ImageView.ScaleType.FIT_XY);
            adv = advs.get(i);
            // Each banner view carries its ad model as its tag.
            topImage.setTag(adv);
            topImages.add(topImage);
            // topImages.get(i) is the view just added only because initData emptied topImages
            // before the request.
            IVUtils.setPicture(topImages.get(i), advs.get(i).ImageUrl);
        }
        // 渲染列表上的资讯
        appendNews(newses);
    }
    
    @Override
    public void initData() {
        // A page-1 load starts newsRows afresh; other pages keep the rows already shown and append
        // to them.
        if(this.newsRows == null || page == 1){
           this.newsRows = new ArrayList<List<NewsListViewModel.NewsInforPartModel>>();
        }
        this.topImages = new ArrayList<ImageView>();
        NewsListFormModel formModel = new NewsListFormModel((MainActivity) this.context);
        formModel.Page = page;
        String param = JavaBeanToURLUtils.getParamToString(formModel);
        // The response is handled in parserJson.
        httpGet(formModel.getKey(), param);
    }

    @Override
    public View initView() {
        this.view = View.inflate(this.context, R.layout.layout_news, null);
    	this.progressBar = (ProgressBar) this.view.findViewById(R.id.pb_news_pager_loading);
    	this.progressBar.setVisibility(View.VISIBLE);
    	
    	this.listView = (MyRefreshListView) this.view.findViewById(R.id.lv_news_list);
    	
        return this.view;
    }

    @Override
    public void parserJson(String json) {
        LogUtils.i("========json======="+json);
        if (json != null) {
            NewsListViewModel viewModel = ParserJsonUtils.parserJson(json, NewsListViewModel.class, this.context);
            // An unparsable response, or one with no items, returns without touching the view, so
            // the loading spinner stays as it was.
            if (viewModel == null || viewModel.Newses == null || viewModel.Newses.size() <= 0) {
                return;
            }
            // A missing ad list becomes an empty one, so the banner loop in showAdsAndNews runs
            // zero times.
            List<SettingAdvListViewModel.SettingAdvPartModel> advs = viewModel.Advs != null ? viewModel.Advs : new ArrayList<SettingAdvListViewModel.SettingAdvPartModel>();
            
            LogUtils.i("========advs.size()======="+advs.size());
            List<NewsListViewModel.NewsInforPartModel> newses = viewModel.Newses;
            if (advs != null && newses != null) {
                // A page with fewer than 20 items is treated as the last one.
                if(newses.size() < 20){
                    hasMore = false;
                }
                if (page != 1) {
                    this.appendNews(newses);
                }else {
                    this.showAdsAndNews(advs, newses);
                }
            } else {
                RenvoViaApplication.showToast("没有数据");
            }
        }
    }
}
