package com.renvovia.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PlotSearchViewModel;

import java.util.List;

public class PlotSearchAdapter extends BaseListAdapter<PlotSearchViewModel.PlotSearchPartModel>
{
	final PlotSearchPager owner;

	public PlotSearchAdapter(PlotSearchPager paramPlotSearchPager, List paramList, Context paramContext){
		super(paramList, paramContext);
		this.owner = paramPlotSearchPager;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		if (paramView == null)
			paramView = View.inflate(this.context, R.layout.list_item_others_plot, null);
		ImageView localImageView = (ImageView)paramView.findViewById(R.id.others_plot_img);
		TextView localTextView1 = (TextView)paramView.findViewById(R.id.others_plot_name);
		TextView localTextView2 = (TextView)paramView.findViewById(R.id.others_plot_status);
		IVUtils.setBitMap(localImageView, this.list.get(paramInt).ImageUrl, this.context);
		localTextView1.setText(this.list.get(paramInt).PlotTitle);
		// Only IsJoined 1 gets the edit background; every other value gets the add button.
		if (this.list.get(paramInt).IsJoined == 1)
			localTextView2.setBackgroundResource(R.drawable.bg_others_edit);
		else
			localTextView2.setBackgroundResource(R.drawable.other_add_btn);
		// The status text is always cleared, so the state shows through the background alone.
		localTextView2.setText("");
		// IsJoined 2 makes the whole row open the plot. Any other value, including 1, makes the
		// status view send a join request.
		if (this.list.get(paramInt).IsJoined == 2)
		{
			localTextView2.setTextColor(Color.parseColor("#000000"));
			localTextView2.setOnClickListener(null);
			localTextView2.setClickable(false);
			paramView.setOnClickListener(new PlotSearchItemClickListener(this, paramInt));
		}
		else
		{
			localTextView2.setTextColor(Color.parseColor("#ffffff"));
			paramView.setOnClickListener(null);
			paramView.setClickable(false);
			localTextView2.setOnClickListener(new PlotJoinClickListener(this, paramInt, localTextView2));
		}
		return paramView;
	}
}
