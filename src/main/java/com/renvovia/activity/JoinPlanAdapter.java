/*
 * Binds entries from the activity's plans list into rows with a name, a note, an avatar and an
 * apply button. Tapping the avatar goes to ViewPlanTaClickListener. Tapping the button calls
 * applyToPlan, which builds a form model from the app's token and stamp and the row's account and
 * plan numbers, turns it into a parameter string, and sends it through the activity's
 * sendGetRequest.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.formmodel.PlanAmigoApplyWFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.viewmodel.PlanAmigoApplyViewModel.PlanTaListPartModel;

import java.util.List;

class JoinPlanAdapter extends
		BaseListAdapter<PlanTaListPartModel> {

	/**
	 * This shared field is reassigned on each getView, so it holds only the holder of the row
	 * being bound.
	 */
	private JoinPlanHolder holder;
	
	final JoinActivity activity;

	public JoinPlanAdapter(JoinActivity parentActivity, List list,
			Context context) {
		super(list, context);

		this.activity = parentActivity;
	
	}

	// 向某人申请办酒席
	final void applyToPlan(int position) {
		final PlanAmigoApplyWFormModel wModel = new PlanAmigoApplyWFormModel();

		wModel.setToken(RenvoViaApplication.getToken());
		wModel.setStamp(RenvoViaApplication.getStamp());
		wModel.setMineSN(this.activity.plans.get(position).getAccountSN());
		wModel.setPlanSN(this.activity.plans.get(position).getPlanSN());

		String result = JavaBeanToURLUtils.getParamToString(wModel);

		// requestType and selectedPosition are set before the send, so the activity already holds
		// this request's type and row when sendGetRequest runs.
		this.activity.requestType = 1007;
		this.activity.selectedPosition = position;

		this.activity.sendGetRequest(wModel.getKey(), result);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			holder = new JoinPlanHolder(this);

			convertView = View.inflate(context, R.layout.item_join_plan, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_join_plan_tv_title);
			holder.noteView = (TextView) convertView
					.findViewById(R.id.item_join_plan_tv_note);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.item_join_plan_iv_bg);

			convertView.setTag(holder);
		} else {
			holder = (JoinPlanHolder) convertView.getTag();
		}

		Button button = (Button) convertView.findViewById(R.id.item_join_plan_button);

		holder.avatarView.setOnClickListener(new ViewPlanTaClickListener(this,position));

		button.setOnClickListener(new ApplyPlanClickListener(this,position));

		// Text and image are read from activity.plans by row position, not from the adapter's own
		// list.
		holder.nameView.setText(this.activity.plans.get(position)
				.getAliasName());
		holder.noteView.setText(this.activity.plans.get(position).getSignNote());

		if (this.activity.plans.get(position).ImageUrl == null) {
			holder.avatarView
					.setImageResource(R.drawable.default_portrait_female);
		} else {
			IVUtils.setBitMap(holder.avatarView, this.activity.plans
					.get(position).ImageUrl,context);
		}

		return convertView;
	}
}
