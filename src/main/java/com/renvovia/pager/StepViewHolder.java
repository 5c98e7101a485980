/*
 * Holds the views of one step row, filled in PlotStepAdapter.getView and stored as the row's tag,
 * together with the detail pager that owns the list.
 */
package com.renvovia.pager;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StepViewHolder {

	   public ImageButton icon;
	   public TextView title;
	   public TextView hint;
	   public TextView date;
	   public LinearLayout imageContainer;
	   final PlotDetailPager owner;
	   
	   public StepViewHolder(PlotDetailPager plotDetailPager){
	     owner = plotDetailPager;
	   }

}
