/*
 * Holds the views of one plan step row, plus the owning activity; PlotStepAdapter fills the fields
 * right after construction.
 */
package com.renvovia.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlotStepViewHolder
{
  public ImageButton photoButton;
  public LinearLayout imageContainer;
  public TextView titleView;
  public TextView flagView;
  public TextView dateView;
  final OtherWeddingActivity owner;
  
  public PlotStepViewHolder(OtherWeddingActivity otherWeddingActivity)
  {
	  this.owner = otherWeddingActivity;
  }
}
