package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.EditWeddingPlanActivity;

class StepEditClickListener implements OnClickListener{

	final PlotStepAdapter owner;
	private final int position;

	StepEditClickListener(PlotStepAdapter plotStepAdapter, int paramInt) {
		 this.owner = plotStepAdapter;
		 this.position = paramInt;
	}
	@Override
	public void onClick(View arg0) {
		 Intent localIntent = new Intent(this.owner.context, EditWeddingPlanActivity.class);
		 localIntent.putExtra("PlotSN", this.owner.owner.detail.PlotSN);
		 // StepSN comes from the pager's detail.Steps, while StepStatus comes from the adapter
		 // list, both at the same position. The two lists must stay in the same order.
		 localIntent.putExtra("StepSN", this.owner.owner.detail.Steps.get(this.position).StepSN);
		 localIntent.putExtra("StepStatus", this.owner.list.get(this.position).StepStatus);
		 // IsSelf is always true from this screen.
		 localIntent.putExtra("IsSelf", true);
		 localIntent.putExtra("AccountType", RenvoViaApplication.getAccountType());
		 this.owner.context.startActivity(localIntent);
	}

}
