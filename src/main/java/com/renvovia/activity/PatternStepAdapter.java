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

/**
 * Uses the same item_otherwedding layout as PlotStepAdapter. The date view becomes infoView and is
 * always cleared, and flagView is never set here.
 */
public class PatternStepAdapter extends BaseListAdapter<PatternDetailViewModel.PatterStepPartModel> {

	private PatternWeddingActivity owner;

	public PatternStepAdapter(PatternWeddingActivity patternWeddingActivity,
			List paramList, Context paramContext) {
		super(paramList, paramContext);
		owner = patternWeddingActivity;
	}

	/**
	 * A new row is inflated on every call; paramView is not reused.
	 */
	@Override
	public View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		PatternStepViewHolder holder = new PatternStepViewHolder(owner);
		paramView = View.inflate(this.context, R.layout.item_otherwedding, null);

		holder.photoButton = ((ImageButton) paramView
				.findViewById(R.id.btn_photo));
		holder.titleView = ((TextView) paramView
				.findViewById(R.id.tv_step_title));
		holder.flagView = ((TextView) paramView
				.findViewById(R.id.tv_step_flag));
		holder.infoView = ((TextView) paramView
				.findViewById(R.id.tv_step_date));
		holder.imageContainer = ((LinearLayout) paramView
				.findViewById(R.id.layout_aroundrecommem_image));

		paramView.setTag(holder);

		// The cover image shows only when ImageUrl is non-empty according to StringUtils.isEmpty;
		// otherwise the container is hidden.
		if (!StringUtils.isEmpty(this.list
				.get(paramInt).ImageUrl)) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			LogUtils.i("======list.get(position).ImageUrl=============="
					+ this.list
							.get(paramInt).ImageUrl);
			this.owner
					.showCoverImage(
							holder.imageContainer,
							this.list
									.get(paramInt).ImageUrl);
		} else {
			holder.imageContainer.setVisibility(View.GONE);
		}

		holder.titleView
				.setText(this.list
						.get(paramInt).StepTitle);
		holder.infoView.setText("");

		// Status 1 shows the active crown; any other value shows the disabled one.
		if (this.list
				.get(paramInt).Status == 1)
			holder.photoButton.setImageResource(R.drawable.huangguan);
		else
			holder.photoButton.setImageResource(R.drawable.huangguan_disabled);

		return paramView;
	}
}
