/*
 * Sends a join request for the plot at one search row and greys out that row's button. It fills a
 * form with the plot's serial, stamp and token, turns it into JSON, and posts it through the
 * search pager that owns the adapter.
 */
package com.renvovia.pager;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.formmodel.PlotApplyJoinFormModel;
import com.renvovia.tool.JavaBeanToJson;

class PlotJoinClickListener implements OnClickListener {

	final PlotSearchAdapter owner;
	private final int position;
	private final TextView button;

	PlotJoinClickListener(PlotSearchAdapter searchAdapter, int position,
			TextView button) {
		this.owner = searchAdapter;
		this.position = position;
		this.button = button;
	}

	@Override
	public void onClick(View arg0) {
		PlotApplyJoinFormModel formModel = new PlotApplyJoinFormModel();
		formModel.ApplyPlotSN = this.owner.list
				.get(this.position).PlotSN;
		formModel.Stamp = RenvoViaApplication
				.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		String json = JavaBeanToJson
				.toJson(formModel);
		// requestType must be 2 before the post, so the pager's parserJson reads the reply as a
		// join acknowledgement and not as a list.
		this.owner.owner.requestType = 2;
		this.owner.owner.httpPost(
				formModel.getKey(), json);
		// The button is changed and made unclickable at once, before any reply, so repeated taps
		// send no second request.
		this.button.setBackgroundResource(R.drawable.bg_others_add);
		this.button.setClickable(false);
		this.button.setTextColor(Color.parseColor("#000000"));
	}

}
