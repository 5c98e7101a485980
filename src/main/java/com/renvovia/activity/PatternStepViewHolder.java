/*
 * Holds the views of one pattern step row, plus the owning activity; PatternStepAdapter fills the
 * fields right after construction.
 */
package com.renvovia.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PatternStepViewHolder
{
  public ImageButton photoButton;
  public LinearLayout imageContainer;
  public TextView titleView;
  public TextView infoView;
  public TextView flagView;
  final PatternWeddingActivity owner;
  
  public PatternStepViewHolder(PatternWeddingActivity patternWeddingActivity)
  {
	  this.owner = patternWeddingActivity;
  }
}
