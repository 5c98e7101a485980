package com.renvovia.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.viewmodel.PlotDetailViewModel;

import java.util.List;

/**
 * Row adapter for plot steps. Each row's listeners capture its position, so this list must stay in
 * the same order as the steps used elsewhere.
 */
public class PlotStepAdapter extends BaseListAdapter<PlotDetailViewModel.PlotStepPartModel> {
	final PlotDetailPager owner;

 public PlotStepAdapter(PlotDetailPager paramPlotDetailPager, List paramList, Context paramContext)
  {
    super(paramList, paramContext);
    this.owner = paramPlotDetailPager;
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    return this.list.get(paramInt).IsToped;
  }

@Override

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh row is inflated on every call and paramView is ignored, so no state from another row
    // carries over.
    StepViewHolder localStepViewHolder = new StepViewHolder(this.owner);
    View localView = View.inflate(this.context, R.layout.list_item_plot_detail_step, null);
    localStepViewHolder.icon = ((ImageButton)localView.findViewById(R.id.plot_detail_step_icon));
    localStepViewHolder.title = ((TextView)localView.findViewById(R.id.plot_detail_step_title));
    localStepViewHolder.hint = ((TextView)localView.findViewById(R.id.plot_detail_step_tip));
    localStepViewHolder.date = ((TextView)localView.findViewById(R.id.plot_detail_step_date));
    localStepViewHolder.imageContainer = ((LinearLayout)localView.findViewById(R.id.plot_detail_step_images_container));
    localView.setTag(localStepViewHolder);
    // A null or empty Images list hides the image strip; otherwise the owner fills it.
    if ((this.list.get(paramInt).Images != null) && (this.list.get(paramInt).Images.size() > 0))
    {
      localStepViewHolder.imageContainer.setVisibility(View.VISIBLE);
      this.owner.showStepImages(localStepViewHolder.imageContainer, this.list.get(paramInt).Images);
    }
    else
    {
      localStepViewHolder.imageContainer.setVisibility(View.GONE);
    }
    localStepViewHolder.icon.setOnClickListener(new StepStatusClickListener(this, paramInt));
    localStepViewHolder.title.setText(this.list.get(paramInt).StepTitle);
    // Only CentLatest 2 touches the hint; any other value leaves the layout's own visibility.
    if (this.list.get(paramInt).CentLatest == 2)
    {
      localStepViewHolder.hint.setVisibility(View.VISIBLE);
      localStepViewHolder.hint.setText("");
    }
    String str1;
    // EndWeek 1 to 7 maps to Monday through Sunday. Any other value gives an empty prefix, so the
    // date cell starts with a blank line.
    switch (this.list.get(paramInt).EndWeek)
    {
	    default:
		    str1 = "";
		    break;
	    case 1:
	    	str1="星期一";
	    	break;
	    case 2:
	    	str1 = "星期二";
	    	break;
	    case 3:
	      	str1 = "星期三";
	    	break;
	    case 4:
	    	str1 = "星期四";
	    	break;
	    case 5:
	    	str1 = "星期五";
	    	break;
	    case 6:
	    	str1 = "星期六";
	    	break;
	    case 7:
	    	str1 = "星期日";
	    	break;
    }
    
    // For example, EndWeek 3 shows "星期三", then a newline, then EndDate.
    localStepViewHolder.date.setText(str1 + "\n" + this.list.get(paramInt).EndDate);
    // Only StepStatus 1 counts as finished; every other value shows the unfinished tick.
    if (this.list.get(paramInt).StepStatus == 1)
    	localStepViewHolder.icon.setImageResource(R.drawable.ic_tick_finished_all);
    else
    	localStepViewHolder.icon.setImageResource(R.drawable.ic_tick_unfinished);
    // IsToped 1 draws the title black, and every other value draws it orange.
    if (this.list.get(paramInt).IsToped == 1)
    	localStepViewHolder.title.setTextColor(Color.parseColor("#000000"));
    else
    	localStepViewHolder.title.setTextColor(Color.parseColor("#ff8135"));
    localStepViewHolder.title.setOnClickListener(new StepEditClickListener(this, paramInt));
    localStepViewHolder.date.setOnLongClickListener(new StepLongClickListener(this));
    return localView;
  }

}
