/*
 * Fills OtherWeddingActivity's wedding plan step list. Each row shows a step's title, images, end
 * weekday and date, and a crown icon for its status. The crown gets a StepToggleClickListener and
 * the title a StepEditClickListener, each given this adapter and the row index. A row's view type
 * is its IsToped value, which OtherWeddingSwipeMenuCreator uses to choose a mark or a cancel menu.
 */
package com.renvovia.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.viewmodel.PlotDetailViewModel;

import java.util.List;

/**
 * 婚礼计划列表数据
 * 
 * 
 */
public class PlotStepAdapter extends BaseListAdapter<PlotDetailViewModel.PlotStepPartModel> {

	/**
	 * Read by the row listeners to reach the activity's plan data and intent.
	 */
	final OtherWeddingActivity owner;

	public PlotStepAdapter(OtherWeddingActivity otherWeddingActivity, List steps,
			Context context) {
		super(steps, context);
		owner = otherWeddingActivity;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: IsToped 2 gives view type 2, which gets a cancel menu.
		return this.list.get(position).IsToped;
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so no state carries over from
	 * a recycled row.
	 */
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		PlotStepViewHolder holder = new PlotStepViewHolder(owner);
		convertView = View.inflate(this.context, R.layout.item_otherwedding, null);

		holder.photoButton = ((ImageButton) convertView
				.findViewById(R.id.btn_photo));
		holder.titleView = ((TextView) convertView
				.findViewById(R.id.tv_step_title));
		holder.flagView = ((TextView) convertView
				.findViewById(R.id.tv_step_flag));
		holder.dateView = ((TextView) convertView
				.findViewById(R.id.tv_step_date));
		holder.imageContainer = ((LinearLayout) convertView
				.findViewById(R.id.layout_aroundrecommem_image));

		convertView.setTag(holder);

		// Null or empty Images hide the container; otherwise the owner draws the thumbnails into
		// it.
		if ((this.list
				.get(position).Images != null)
				&& (this.list
						.get(position).Images.size() > 0)) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			this.owner.showStepImages(holder.imageContainer,
					this.list
							.get(position).Images);
		} else
			holder.imageContainer.setVisibility(View.GONE);

		holder.photoButton.setOnClickListener(new StepToggleClickListener(
				this, position));

		holder.titleView
				.setText(this.list.get(position).StepTitle);

		// The flag is made visible only for CentLatest 2, and its text is cleared.
		if (this.list.get(position).CentLatest == 2) {
			holder.flagView.setVisibility(View.VISIBLE);
			holder.flagView.setText("");
		}

		String week = "";
		// EndWeek 1 to 7 maps to Monday through Sunday; for example, 3 gives Wednesday. Any other
		// value leaves the weekday empty, so the date appears under a blank line.
		switch (this.list.get(position).EndWeek) {
		case 1:
			week = "星期一";
			break;
		case 2:
			week = "星期二";
			break;
		case 3:
			week = "星期三";
			break;
		case 4:
			week = "星期四";
			break;
		case 5:
			week = "星期五";
			break;
		case 6:
			week = "星期六";
			break;
		case 7:
			week = "星期日";
			break;
		}

		holder.dateView.setText(week + "\n"
				+ this.list.get(position).EndDate);

		if (this.list.get(position).StepStatus == 1)
			holder.photoButton.setImageResource(R.drawable.huangguan);
		else
			holder.photoButton.setImageResource(R.drawable.huangguan_disabled);

		// IsToped 1 shows the title in black; any other value shows it in orange.
		if (this.list.get(position).IsToped == 1)
			holder.titleView.setTextColor(Color.parseColor("#000000"));
		else
			holder.titleView.setTextColor(Color.parseColor("#ff8135"));

		holder.titleView.setOnClickListener(new StepEditClickListener(this,
				position));

		return convertView;
	}
}
