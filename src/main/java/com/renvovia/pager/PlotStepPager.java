/*
 * Pager that loads the current user's plot steps into a drag-sortable list and saves the reordered
 * sequence. initView inflates the layout, starts the load through initData, then finds the
 * DragListView. In mode 0, parserJson builds a DragListAdapter from the returned steps. Tapping
 * any item calls submitSequence, which posts the new order in mode 1 when the list has one;
 * otherwise it steps the wedding pager back one page. mode decides how each reply is parsed.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlotMineFormModel;
import com.renvovia.formmodel.StepNewSeqFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.view.draglist.DragListAdapter;
import com.renvovia.view.draglist.DragListView;
import com.renvovia.viewmodel.PlotDetailViewModel;

import java.util.List;

public class PlotStepPager extends BasePager implements OnClickListener
{
	public DragListView dragList;	
	private PlotDetailViewModel detail;
	// 0 = loading the steps, 1 = saving the new step order
	private int mode = 0;
	private List<PlotDetailViewModel.PlotStepPartModel> steps;
	private DragListAdapter adapter = null;
	
	public PlotStepPager(Context context){
		super(context);
	}
	
	/**
	 * dragList.sb holds the order produced by dragging. When it or the list is null, nothing is
	 * saved and the pager simply goes back one page.
	 */
	public void submitSequence(){
		if ((this.dragList != null) && (this.dragList.sb != null))
	    {
			StepNewSeqFormModel formModel = new StepNewSeqFormModel();
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.Token = RenvoViaApplication.getToken();
			// detail comes from the mode 0 reply, so a save needs that load to have succeeded
			// first.
			formModel.PlotSN = this.detail.PlotSN;
			formModel.Sequence = this.dragList.sb.toString();
			String str1 = JavaBeanToJson.toJson(formModel);
			// mode is set to 1 before posting, so the reply is read as a save result.
			this.mode = 1;
			super.httpPost(formModel.getKey(), str1);			
	    }
		else
		{
			// Moves the wedding pager back one page without animation, for example from page 3 to
			// page 2.
			WeddingPager.setCurrentPage(-1 + WeddingPager.getCurrentPage(), false);
			
		}
	}
	
	@Override
	public void initData(){
		PlotMineFormModel formModel = new PlotMineFormModel();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		this.mode = 0;
		String str = JavaBeanToURLUtils.getParamToString(formModel);
		super.httpGet(formModel.getKey(), str);		
	}
	
	@Override
	public View initView(){
		super.view = View.inflate(super.context,R.layout.pager_plot_step, null);
		// The load request goes out before dragList is assigned. Because parserJson uses dragList
		// in mode 0, the reply has to arrive after this method returns.
		initData();
		this.dragList = ((DragListView)super.view.findViewById(R.id.drag_list_View));
		this.dragList.setOnItemClickListener(new StepItemClickListener(this));
		return super.view;		
	}
	
	@Override
	public void onClick(View v){
	    // Every view id falls to the default case and returns, so clicks do nothing here.
	    switch (v.getId())
	    {
	    	default:
	    		return;
	    }
	}
	
	@Override
	public void parserJson(String str){
		LogUtils.i("======parserJson(String json)========="+str);
		if (str != null)
		{
		  if (this.mode == 0)
		  {
		      this.detail = ParserJsonUtils.parserJson(str, PlotDetailViewModel.class, this.context);
		      // If the reply does not parse or has no Steps, the previous adapter and steps stay
		      // as they were.
		      if ((this.detail != null) && (this.detail.Steps != null))
		      {
		    	  this.steps = this.detail.Steps;
		    	  this.adapter = new DragListAdapter(super.context, this.steps, this);
		    	  this.dragList.setAdapter(this.adapter);
		      }
		  }
		  else if (this.mode == 1)
		  {
		      JsonpMsg msg = ParserJsonUtils.parserJson(str);
		      // Only a reply with Code OK goes back a page; any other reply keeps the user here, with
		      // the server's message.
		      if (msg != null && "OK".equalsIgnoreCase(msg.Code))
		      {
		    	  LogUtils.i("===SORTTYPE======="+msg.Message);
		    	  WeddingPager.setCurrentPage(-1 + WeddingPager.getCurrentPage(), false);
		      }
		      else if (msg != null)
		      {
		    	  RenvoViaApplication.showToast(msg.Message);
		      }
		  }
		}
		
	}
}
