package com.renvovia.pager;

import android.view.View;
import android.view.View.OnLongClickListener;

class StepLongClickListener implements OnLongClickListener{

	 final PlotStepAdapter owner;
     StepLongClickListener(PlotStepAdapter plotStepAdapter)
     {
       owner = plotStepAdapter;
     }

	// A long click on the date moves on to the next page
	@Override
	public boolean onLongClick(View arg0) {
		WeddingPager.setCurrentPage(1 + WeddingPager.getCurrentPage(), false);
		// Returning false leaves the long click unconsumed, so the view may still treat the press
		// as a normal click.
		return false;
	}

}
