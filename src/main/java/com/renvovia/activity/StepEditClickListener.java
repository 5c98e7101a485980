/*
 * Opens EditWeddingPlanActivity for the tapped step title, passing the plan and step serials, the
 * step status, the IsSelf flag from the activity's intent and the current user's account type.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.RenvoViaApplication;

/**
 * 婚礼计划step事件
 * 
 * 
 */
class StepEditClickListener implements View.OnClickListener {
	
	private final int position;
	private PlotStepAdapter adapter;

    StepEditClickListener(PlotStepAdapter plotStepAdapter, int row)
    {
    	adapter = plotStepAdapter;
    	this.position = row;
    }

    @Override
    public void onClick(View v)
    {
      Intent intent = new Intent(adapter.context, EditWeddingPlanActivity.class);
      intent.putExtra("PlotSN", adapter.owner.plotDetail.PlotSN);
      // The step serial comes from the owner's plotDetail.Steps but the status comes from the
      // adapter list, so both must keep the same step order.
      intent.putExtra("StepSN", adapter.owner.plotDetail.Steps.get(this.position).StepSN);
      intent.putExtra("StepStatus", adapter.list.get(this.position).StepStatus);
      intent.putExtra("IsSelf", adapter.owner.getIntent().getBooleanExtra("IsSelf", false));
      intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
      adapter.context.startActivity(intent);
    }
}
