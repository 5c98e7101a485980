/*
 * Fills each step row of one time slot with the step's title, note and a status text, reusing a
 * recycled row view when the list passes one in.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.viewmodel.PlanDetailViewModel;

import java.util.List;

/**
 * 一个时间段里的步骤
 */
public class PlanTimeAdapter extends BaseListAdapter<PlanDetailViewModel.PlanStepPartModel> {
	final SomeBodyWeddingActivity activity;

	public PlanTimeAdapter(SomeBodyWeddingActivity activity, List<PlanDetailViewModel.PlanStepPartModel> list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled one is given; a reused row gets every text set
		// again below, so text from an earlier step is never left showing.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_plan_step, null);
		}
		PlanDetailViewModel.PlanStepPartModel step = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_step_title)).setText(step.StepTitle);
		((TextView) convertView.findViewById(R.id.tv_step_note)).setText(step.Note);
		((TextView) convertView.findViewById(R.id.tv_step_status)).setText(step.ItemStatus == 2 ? "已完成" : "未完成");
		return convertView;
	}
}
