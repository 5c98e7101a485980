/*
 * Switches a plan step between status 1 and status 2 when its crown is tapped, using the
 * activity's updateStepStatus.
 */
package com.renvovia.activity;

import android.view.View;

/**
 * 婚礼计划step事件
 * 
 * 
 */
class StepToggleClickListener implements View.OnClickListener {
	
	private final int position;
	private PlotStepAdapter adapter;

    StepToggleClickListener(PlotStepAdapter plotStepAdapter, int row)
    {
    	adapter = plotStepAdapter;
      this.position = row;
    }

    @Override
    public void onClick(View v)
    {
      // Acts only when the activity was opened with AccountType 4; any other value, or a missing
      // extra (-1), does nothing.
      if (adapter.owner.getIntent().getIntExtra("AccountType", -1) != 4)
      {
        return;
      }
      if (adapter.list.get(this.position).StepStatus == 1)
        adapter.owner.updateStepStatus(this.position, 2);
      else
        adapter.owner.updateStepStatus(this.position, 1);
      
    }
}
