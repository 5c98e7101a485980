/*
 * Adapter rows for keyword search results. Each row shows the plot image, its title, and a status
 * button whose look and behaviour depend on IsJoined. Rows with IsJoined 2 open the plot when
 * tapped anywhere. Every other row is not clickable as a whole; it offers the status button as a
 * join action instead.
 */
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

	public PlotSearchAdapter(PlotSearchPager plotSearchPager, List list, Context context){
		super(list, context);
		this.owner = plotSearchPager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = View.inflate(this.context, R.layout.list_item_others_plot, null);
		ImageView imageView = (ImageView)convertView.findViewById(R.id.others_plot_img);
		TextView titleText = (TextView)convertView.findViewById(R.id.others_plot_name);
		TextView statusView = (TextView)convertView.findViewById(R.id.others_plot_status);
		IVUtils.setBitMap(imageView, this.list.get(position).ImageUrl, this.context);
		titleText.setText(this.list.get(position).PlotTitle);
		// Only IsJoined 1 gets the edit background. Every other value, 2 included, gets the add
		// background.
		if (this.list.get(position).IsJoined == 1)
			statusView.setBackgroundResource(R.drawable.bg_others_edit);
		else
			statusView.setBackgroundResource(R.drawable.other_add_btn);
		// The text is always emptied, so a recycled row never keeps a label from an earlier row.
		statusView.setText("");
		if (this.list.get(position).IsJoined == 2)
		{
			statusView.setTextColor(Color.parseColor("#000000"));
			// Each branch clears the listener that the other branch sets. A recycled convertView
			// may still carry a listener for a different row and state.
			statusView.setOnClickListener(null);
			statusView.setClickable(false);
			convertView.setOnClickListener(new PlotSearchItemClickListener(this, position));
		}
		else
		{
			statusView.setTextColor(Color.parseColor("#ffffff"));
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			statusView.setOnClickListener(new PlotJoinClickListener(this, position, statusView));
		}
		return convertView;
	}
}
