/*
 * Renders each time slot as its title plus a nested non-scrolling list. The nested list's adapter
 * is taken from the activity's timeAdapters at the same index, so timeAdapters must be built in
 * the same order as this adapter's list.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.view.NonScrollListView;
import com.renvovia.viewmodel.PlanDetailViewModel;

import java.util.List;

/**
 * 方案的时间段列表：每行一个时间段，下面是该时间段的步骤
 */
public class PlanTimeListAdapter extends BaseListAdapter<PlanDetailViewModel.PlanTimePartModel> {
	final SomeBodyWeddingActivity activity;

	public PlanTimeListAdapter(SomeBodyWeddingActivity activity, List<PlanDetailViewModel.PlanTimePartModel> list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_plan_time, null);
		}
		((TextView) convertView.findViewById(R.id.tv_time_title)).setText(list.get(position).TimeTitle);
		((NonScrollListView) convertView.findViewById(R.id.lv_time_steps)).setAdapter(activity.timeAdapters.get(position));
		return convertView;
	}
}
