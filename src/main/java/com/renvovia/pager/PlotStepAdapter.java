/*
 * Adapter for the step rows of a plot's detail page. Each row shows a tick icon for StepStatus,
 * the step title coloured by IsToped, an image strip that the owning PlotDetailPager fills, and a
 * weekday plus date label. A tap on the icon toggles the step's status, a tap on the title opens
 * the step editor, and a long press on the date moves the wedding pager forward one page.
 */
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

public class PlotStepAdapter extends BaseListAdapter<PlotDetailViewModel.PlotStepPartModel> {
	final PlotDetailPager owner;

 public PlotStepAdapter(PlotDetailPager plotDetailPager, List list, Context context)
  {
    super(list, context);
    this.owner = plotDetailPager;
  }
  
  /**
   * The row type is the raw IsToped value, so rows with different IsToped values go to separate
   * recycle pools.
   */
  @Override
  public int getItemViewType(int position)
  {
    return this.list.get(position).IsToped;
  }

@Override

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A fresh row is inflated on every call and convertView is ignored, so no state from another row
    // carries over.
    StepViewHolder holder = new StepViewHolder(this.owner);
    View view = View.inflate(this.context, R.layout.list_item_plot_detail_step, null);
    holder.icon = ((ImageButton)view.findViewById(R.id.plot_detail_step_icon));
    holder.title = ((TextView)view.findViewById(R.id.plot_detail_step_title));
    holder.hint = ((TextView)view.findViewById(R.id.plot_detail_step_tip));
    holder.date = ((TextView)view.findViewById(R.id.plot_detail_step_date));
    holder.imageContainer = ((LinearLayout)view.findViewById(R.id.plot_detail_step_images_container));
    view.setTag(holder);
    if ((this.list.get(position).Images != null) && (this.list.get(position).Images.size() > 0))
    {
      holder.imageContainer.setVisibility(View.VISIBLE);
      // The images are only handed to the detail pager, which fills the container. An empty or
      // null Images list hides the container instead.
      this.owner.showStepImages(holder.imageContainer, this.list.get(position).Images);
    }
    else
    {
      holder.imageContainer.setVisibility(View.GONE);
    }
    holder.icon.setOnClickListener(new StepStatusClickListener(this, position));
    holder.title.setText(this.list.get(position).StepTitle);
    // Only CentLatest 2 makes the hint visible, and its text is set to empty. Other values leave
    // the hint as the layout defines it.
    if (this.list.get(position).CentLatest == 2)
    {
      holder.hint.setVisibility(View.VISIBLE);
      holder.hint.setText("");
    }
    String str1;
    // EndWeek 1 to 7 map to the weekday names Monday through Sunday. Any other value gives an
    // empty prefix. For example, EndWeek 3 shows Wednesday, a newline, then EndDate, while 0 shows
    // a newline followed by EndDate.
    switch (this.list.get(position).EndWeek)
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
    
    holder.date.setText(str1 + "\n" + this.list.get(position).EndDate);
    // StepStatus 1 shows the finished tick. Every other value shows the unfinished one.
    if (this.list.get(position).StepStatus == 1)
    	holder.icon.setImageResource(R.drawable.ic_tick_finished_all);
    else
    	holder.icon.setImageResource(R.drawable.ic_tick_unfinished);
    // IsToped 1 gives a black title. Any other value gives an orange title.
    if (this.list.get(position).IsToped == 1)
    	holder.title.setTextColor(Color.parseColor("#000000"));
    else
    	holder.title.setTextColor(Color.parseColor("#ff8135"));
    holder.title.setOnClickListener(new StepEditClickListener(this, position));
    holder.date.setOnLongClickListener(new StepLongClickListener(this));
    return view;
  }

}
