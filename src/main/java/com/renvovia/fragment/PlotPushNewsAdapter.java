/*
 * Binds platform-recommended news items to list rows, each showing an image, title, type label and
 * summary, and a click opens PicListDetailActivity with the item's NewsSN. Rows are recycled
 * through convertView, but child views are looked up again on every bind and kept in shared
 * fields.
 */
package com.renvovia.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.PicListDetailActivity;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PlotPushListViewModel;

import java.util.List;

/**
 * 平台推荐资讯适配器
 */
public class PlotPushNewsAdapter extends BaseListAdapter<PlotPushListViewModel.PlotPushNewsPartModel> {
    final PlanFragment02 fragment;

    public PlotPushNewsAdapter(PlanFragment02 host, List list, Context context) {
        super(list, context);
        this.fragment = host;
    }

    /**
     * 打开资讯详情页
     */
    final void openNewsDetail(int position) {
        // The position is read from list when the click arrives, so it must still index list at
        // that moment.
        Intent intent = new Intent(context, PicListDetailActivity.class);
        intent.putExtra("newSN", list.get(position).NewsSN);
        context.startActivity(intent);
    }

    /**
     * Overwritten on every getView call, so these only ever point at the views of the row bound
     * most recently.
     */
    private ImageView imageView;
    private TextView titleView;
    private TextView summaryView;
    private TextView typeView;
    private TextView countView;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent when nothing is recycled; a recycled row keeps its views and
            // is refilled below.
            convertView = View.inflate(context, R.layout.candidate_news_automatic_item, null);
        }

        imageView = (ImageView) convertView.findViewById(R.id.iv_news_img);
        titleView = (TextView) convertView.findViewById(R.id.tv_news_title);
        summaryView = (TextView) convertView.findViewById(R.id.tv_news_content);
        typeView = (TextView) convertView.findViewById(R.id.tv_news_type);
        countView = (TextView) convertView.findViewById(R.id.tv_news_count);

        // The count view is hidden on every row.
        countView.setVisibility(View.INVISIBLE);

        IVUtils.setPicture(imageView, list.get(position).ImageUrl);
        titleView.setText(list.get(position).NewsTitle);

        // Types 11, 15 and 21 map to fixed labels; any other type sets no text, so typeView keeps
        // whatever text it already had.
        switch (list.get(position).NewsType) {
            case 11:
                typeView.setText("【喜缘精选】");
                break;
            case 15:
                typeView.setText("【每日一图】");
                break;
            case 21:
                typeView.setText("【婚礼学堂】");
                break;
        }

        summaryView.setText(list.get(position).Summary);

        // A new listener is made on each bind, so the row always carries the position it was last
        // bound to.
        convertView.setOnClickListener(new NewsItemClickListener(this, position));
        return convertView;
    }

}
