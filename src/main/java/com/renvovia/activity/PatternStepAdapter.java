/*
 * Fills the step list of PatternWeddingActivity: each row shows a step title, an optional cover
 * image and a crown icon for the step's status. Rows use the item_otherwedding layout; the holder
 * gathers this row's views and is also set as the row's tag.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PatternDetailViewModel;

import java.util.List;

public class PatternStepAdapter extends BaseListAdapter<PatternDetailViewModel.PatterStepPartModel> {

	private PatternWeddingActivity owner;

	public PatternStepAdapter(PatternWeddingActivity patternWeddingActivity,
			List steps, Context context) {
		super(steps, context);
		owner = patternWeddingActivity;
	}

	/**
	 * A new row is inflated on every call; convertView is not reused.
	 */
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		PatternStepViewHolder holder = new PatternStepViewHolder(owner);
		convertView = View.inflate(this.context, R.layout.item_otherwedding, null);

		holder.photoButton = ((ImageButton) convertView
				.findViewById(R.id.btn_photo));
		holder.titleView = ((TextView) convertView
				.findViewById(R.id.tv_step_title));
		holder.flagView = ((TextView) convertView
				.findViewById(R.id.tv_step_flag));
		holder.infoView = ((TextView) convertView
				.findViewById(R.id.tv_step_date));
		holder.imageContainer = ((LinearLayout) convertView
				.findViewById(R.id.layout_aroundrecommem_image));

		convertView.setTag(holder);

		// A non-empty ImageUrl shows the container and lets the owner draw the cover into it;
		// otherwise the container is set to GONE, so it takes no space.
		if (!StringUtils.isEmpty(this.list
				.get(position).ImageUrl)) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			LogUtils.i("======list.get(position).ImageUrl=============="
					+ this.list
							.get(position).ImageUrl);
			this.owner
					.showCoverImage(
							holder.imageContainer,
							this.list
									.get(position).ImageUrl);
		} else {
			holder.imageContainer.setVisibility(View.GONE);
		}

		holder.titleView
				.setText(this.list
						.get(position).StepTitle);
		// The date line stays blank for pattern steps.
		holder.infoView.setText("");

		// Status 1 shows the active crown; any other value, including 0, shows the disabled one.
		if (this.list
				.get(position).Status == 1)
			holder.photoButton.setImageResource(R.drawable.huangguan);
		else
			holder.photoButton.setImageResource(R.drawable.huangguan_disabled);

		return convertView;
	}
}
