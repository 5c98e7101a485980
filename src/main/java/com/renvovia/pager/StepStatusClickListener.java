/*
 * Toggles a step's status from its tick icon. Status 1 asks the detail pager to set 2, and any
 * other status asks it to set 1.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;


class StepStatusClickListener implements OnClickListener{

	final PlotStepAdapter owner;
	private final int position;

	StepStatusClickListener(PlotStepAdapter plotStepAdapter, int position) {
		this.owner = plotStepAdapter;
		this.position = position;
	}
	@Override
	public void onClick(View arg0) {		
		if (this.owner.list.get(this.position).StepStatus == 1)
			this.owner.owner.updateStepStatus(this.position, 2);
		else
			this.owner.owner.updateStepStatus(this.position, 1);
		
	}

}
