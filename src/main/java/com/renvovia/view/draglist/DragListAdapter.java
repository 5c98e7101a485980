/*
 * Backs the drag list with the steps list it is given and reorders that list in place.
 * DragListView reads and writes draggingPosition and calls move while a row is carried, and
 * getView fades that row.
 */
package com.renvovia.view.draglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovia.pager.PlotStepPager;
import com.renvovia.viewmodel.PlotDetailViewModel.PlotStepPartModel;

import java.util.List;

/** The plot's steps in their current order; a row shows the step's date and title. */
public class DragListAdapter extends BaseAdapter {
	final List<PlotStepPartModel> steps;
	private final Context context;
	int draggingPosition = -1;

	public DragListAdapter(Context context, List<PlotStepPartModel> steps, PlotStepPager pager) {
		this.context = context;
		this.steps = steps;
	}

	void move(int from, int to) {
		// Remove, then insert: with [a, b, c, d], move(1, 3) removes b to leave [a, c, d], then
		// inserts it at 3 to give [a, c, d, b].
		steps.add(to, steps.remove(from));
		draggingPosition = to;
		notifyDataSetChanged();
	}

	public int getCount() {
		return steps.size();
	}

	public Object getItem(int position) {
		return steps.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
		row.setPadding(30, 30, 30, 30);
		PlotStepPartModel step = steps.get(position);
		row.setText(step.EndDate + "  " + step.StepTitle);
		// Alpha is set on every bind so that a recycled row does not stay faded.
		row.setAlpha(position == draggingPosition ? 0.5f : 1f);
		return row;
	}
}
