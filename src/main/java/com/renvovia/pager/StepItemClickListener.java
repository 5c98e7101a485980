/*
 * A tap on any row of the drag list saves the current step order through the pager's
 * submitSequence. Which row was tapped does not matter.
 */
package com.renvovia.pager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.renvovia.tool.LogUtils;

class StepItemClickListener implements OnItemClickListener{

	final PlotStepPager owner;
	
	StepItemClickListener(PlotStepPager plotStepPager){
		this.owner = plotStepPager;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {	
		LogUtils.i("=======onItemClick==========");
		this.owner.submitSequence();		
	}

}
