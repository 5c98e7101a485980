package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PlotListViewModel;

import java.util.List;

public class PlotListAdapter extends BaseListAdapter<PlotListViewModel.PlotInforPartModel>
{
	final PlotSearchPager owner;

	public PlotListAdapter(PlotSearchPager paramPlotSearchPager, List paramList, Context paramContext)
	{
		super(paramList, paramContext);
		this.owner = paramPlotSearchPager;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// Rows are recycled through paramView. The image, texts and both listeners are set again
		// below, so nothing stale stays.
		if (paramView == null)
			paramView = View.inflate(this.context, R.layout.list_item_others_plot, null);
		ImageView localImageView = (ImageView)paramView.findViewById(R.id.others_plot_img);
		TextView localTextView1 = (TextView)paramView.findViewById(R.id.others_plot_name);
		TextView localTextView2 = (TextView)paramView.findViewById(R.id.others_plot_status);
		
		IVUtils.setBitMap(localImageView, this.list.get(paramInt).ImageUrl, this.context);
		localImageView.setOnClickListener(new PlotListImageClickListener(this, paramInt));
		localTextView1.setText(this.list.get(paramInt).AliasName);
		String str;
		// Status 1 and 2 have their own labels; every other value, including 0, shows the last
		// label.
		if (this.list.get(paramInt).Status == 1)
			str = "计划作废";
		else if (this.list.get(paramInt).Status == 2)
			str = "正在进行";
		else
			str = "计划完成";
		localTextView2.setText(str);
		paramView.setOnClickListener(new PlotOpenClickListener(this, paramInt));
		return paramView;
	}
}
