/*
 * Opens the step editor for a tapped step title. It passes the plot serial, the step serial, the
 * step status, a true IsSelf flag and the account type.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.EditWeddingPlanActivity;

class StepEditClickListener implements OnClickListener{

	final PlotStepAdapter owner;
	private final int position;

	StepEditClickListener(PlotStepAdapter plotStepAdapter, int position) {
		 this.owner = plotStepAdapter;
		 this.position = position;
	}
	@Override
	public void onClick(View arg0) {
		 Intent intent = new Intent(this.owner.context, EditWeddingPlanActivity.class);
		 intent.putExtra("PlotSN", this.owner.owner.detail.PlotSN);
		 // StepSN comes from the detail pager's Steps list, while StepStatus comes from the
		 // adapter's list. Both lists therefore need the same order at this position.
		 intent.putExtra("StepSN", this.owner.owner.detail.Steps.get(this.position).StepSN);
		 intent.putExtra("StepStatus", this.owner.list.get(this.position).StepStatus);
		 intent.putExtra("IsSelf", true);
		 intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
		 this.owner.context.startActivity(intent);
	}

}
