/*
 * Sends a join request for the plan on the tapped search row. It turns the row's button into a
 * plain, unclickable applied label at once.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.PlotApplyJoinFormModel;
import com.renvovia.tool.JavaBeanToJson;

class PlotApplyClickListener implements View.OnClickListener
{
	final PlotSearchListAdapter adapter;
	private final int position;
	private final TextView view;

	PlotApplyClickListener(PlotSearchListAdapter adapter,int position,TextView view)
	{
		this.adapter=adapter;
		this.position=position;
		this.view=view;
	}

	@Override
	public void onClick(View v)
	{
		PlotApplyJoinFormModel model = new PlotApplyJoinFormModel();
		model.ApplyPlotSN=adapter.list.get(position).PlotSN;
		// The form carries the plan's PlotSN with the app's current stamp and token. It is
		// serialized to JSON and posted under the model's key.
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		String param=JavaBeanToJson.toJson(model);
		adapter.activity.requestType=2;
		adapter.activity.httpPost(model.getKey(), param);
		// The label changes right after the post call, whatever the request returns. Its black
		// text matches the rows the adapter draws with IsJoined 2.
		view.setText("已申请");
		view.setClickable(false);
		view.setBackgroundColor(Color.parseColor("#00000000"));
		view.setTextColor(Color.parseColor("#000000"));
	}
}
