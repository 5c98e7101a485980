/*
 * Adapter rows for the plain plot list, which the search pager shows when no keyword is entered.
 * Each row shows the plot image, alias name and a status label. A tap on the image opens the
 * owning account's profile, and a tap elsewhere on the row opens the plot.
 */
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

	public PlotListAdapter(PlotSearchPager plotSearchPager, List list, Context context)
	{
		super(list, context);
		this.owner = plotSearchPager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Rows are recycled through convertView. The image, texts and both listeners are set again
		// below, so nothing stale stays.
		if (convertView == null)
			convertView = View.inflate(this.context, R.layout.list_item_others_plot, null);
		ImageView imageView = (ImageView)convertView.findViewById(R.id.others_plot_img);
		TextView nameText = (TextView)convertView.findViewById(R.id.others_plot_name);
		TextView statusText = (TextView)convertView.findViewById(R.id.others_plot_status);
		
		IVUtils.setBitMap(imageView, this.list.get(position).ImageUrl, this.context);
		// A new listener holding the position is made on each call. It reads the list entry only
		// when clicked, so it always matches the row's current data.
		imageView.setOnClickListener(new PlotListImageClickListener(this, position));
		nameText.setText(this.list.get(position).AliasName);
		String str;
		// Status 1 and 2 each get their own label. Every other value, 0 included, falls through to
		// the third label.
		if (this.list.get(position).Status == 1)
			str = "计划作废";
		else if (this.list.get(position).Status == 2)
			str = "正在进行";
		else
			str = "计划完成";
		statusText.setText(str);
		convertView.setOnClickListener(new PlotOpenClickListener(this, position));
		return convertView;
	}
}
