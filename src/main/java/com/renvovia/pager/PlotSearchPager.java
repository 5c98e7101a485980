/*
 * Pager that lists plots and searches them by keyword. initView inflates the layout and wires the
 * search button and a text watcher. initData loads page 1 of the plain plot list when the box is
 * empty, or runs search otherwise. Each request sets requestType before it is sent, and parserJson
 * uses that value to choose the list adapter, the search adapter, or the join toast. All three
 * request paths share the one field, so the last value set decides how the next reply is read.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlotListFormModel;
import com.renvovia.formmodel.PlotSearchFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotListViewModel;
import com.renvovia.viewmodel.PlotSearchViewModel;

public class PlotSearchPager extends BasePager implements OnClickListener
{
	private EditText searchInput;
	private ImageButton searchButton;
	private ListView resultList;
	// 0 = plot list, 1 = keyword search, 2 = join request
	int requestType = 0;

	public PlotSearchPager(Context context){
		super(context);
	}

	/**
	 * Parses a search reply and shows it through PlotSearchAdapter. A reply that is null, fails to
	 * parse or has no plots clears the list, but only when the list currently shows rows.
	 */
	private void showSearchResults(String json){
		PlotSearchViewModel result = ParserJsonUtils.parserJson(json, PlotSearchViewModel.class, this.context);
		if ((result == null) || (result.Plots == null) || (result.Plots.size() <= 0))
		{
			if ((this.resultList != null) && (this.resultList.getChildCount() > 0))
				this.resultList.setAdapter(null);
		}
		else
		{
			this.resultList.setAdapter(new PlotSearchAdapter(this, result.Plots, this.context));
		}
	}
	  
	/**
	 * Same flow as showSearchResults, but for the plain list reply, shown with PlotListAdapter.
	 */
	private void showPlotList(String json){
		PlotListViewModel result = ParserJsonUtils.parserJson(json, PlotListViewModel.class, this.context);
		if ((result == null) || (result.Plots == null) || (result.Plots.size() <= 0))
		{
			if ((this.resultList != null) && (this.resultList.getChildCount() > 0))
				this.resultList.setAdapter(null);
		}
		else
		{
			this.resultList.setAdapter(new PlotListAdapter(this, result.Plots, this.context));
		}
	}

	/**
	 * Reads the trimmed keyword. Empty text gives a toast and sends nothing. Otherwise it asks for
	 * page 1 of matches, sets requestType to 1 before the GET, and hides the keyboard.
	 */
	public void search(){
		String str = this.searchInput.getText().toString().trim();
		if (StringUtils.isEmpty(str))
		{
			RenvoViaApplication.showToast("请输入关键词");
		}
		else
		{
			PlotSearchFormModel formModel = new PlotSearchFormModel();
			formModel.Keyword = str;
			// Only page 1 is ever requested from here.
			formModel.Page = 1;
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.Token = RenvoViaApplication.getToken();
			String str1 = JavaBeanToURLUtils.getParamToString(formModel);
			this.requestType = 1;
			super.httpGet(formModel.getkey(), str1);
			PhoneUtils.hideInputMethod(this.searchButton);
		}
	}

	@Override
	public void initData()
	{
		// This check uses the untrimmed text. A box holding only spaces therefore goes to search,
		// which trims it to empty and shows the toast instead of loading the list.
		if (StringUtils.isEmpty(this.searchInput.getText().toString()))
		{
			PlotListFormModel formModel = new PlotListFormModel();
			formModel.Page = 1;
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.Token = RenvoViaApplication.getToken();
			this.requestType = 0;
			String str = JavaBeanToURLUtils.getParamToString(formModel);
			super.httpGet(formModel.getKey(), str);
		}
		else
		{
			search();
		}
	}

	@Override
	public View initView()
	{
		super.view = View.inflate(super.context, R.layout.pager_plot_search, null);
		this.searchInput = ((EditText)super.view.findViewById(R.id.plot_search_input));
		this.searchButton = ((ImageButton)super.view.findViewById(R.id.plot_search_btn));
		this.resultList = ((ListView)super.view.findViewById(R.id.plot_search_result_list));
		this.searchButton.setOnClickListener(this);
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		return super.view;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.plot_search_btn:
				search();
				break;
			default:
				break;
		}
	}

	@Override
	public void parserJson(String str)
	{
		// A null reply is ignored for every request type.
		if (str != null)
		{
			switch (this.requestType)
			{
				case 0:
					showPlotList(str);
					break;
				case 1:
					showSearchResults(str);
					break;
				case 2:
					// For a join reply, only a Code of exactly OK (case-sensitive) shows the sent
					// toast. Any other reply is silent.
					JsonpMsg msg = ParserJsonUtils.parserJson(str);
					if ((msg == null) || (!msg.Code.equals("OK")))
						break;
					RenvoViaApplication.showToast("申请已发送");
					break;
			}
		}
	}
}
