/*
 * Shows the wedding template page inside WeddingPager. initData posts a request for page 1 of
 * templates with the stored stamp and token. The reply arrives in parserJson, which keeps the
 * result in pattern and shows the first template's title. Tapping the container then opens that
 * first template, and the close button moves WeddingPager to another page.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.PatternWeddingActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlotListFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PatternViewModel;

/**
 * 模板管理页面
 * 
 * 
 */
public class PatternPager extends BasePager implements
		android.view.View.OnClickListener {

	private LinearLayout container; // 点击进入模板婚礼
	private ImageButton closeButton;
	private TextView titleView;
	// 获取婚礼模板
	private PatternViewModel pattern;

	public PatternPager(Context context) {
		super(context);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		PlotListFormModel form = new PlotListFormModel();
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		form.Page = 1;
		String framePlot = JavaBeanToJson.toJson(form);
		httpPost(form.getKey1(), framePlot); // 获取婚礼模板
	}

	/**
	 * 加载view
	 */
	@Override
	public View initView() {
		view = View.inflate(context, R.layout.pager_pattern, null);

		container = (LinearLayout) view.findViewById(R.id.ll_pattern);
		closeButton = (ImageButton) view.findViewById(R.id.ib_close);
		titleView = (TextView) view.findViewById(R.id.wedding_title);

		closeButton.setOnClickListener(this);
		container.setOnClickListener(this);

		return view;
	}

	/**
	 * 控件的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_close:
			// Switches WeddingPager to index 1 without animation; when the template pages are
			// included, this is the page right after this one.
			WeddingPager.setCurrentPage(1, false);
			break;

		case R.id.ll_pattern:
			// Nothing happens until a reply with at least one template has arrived.
			if (pattern != null && pattern.Patterns != null
					&& pattern.Patterns.size() > 0) {
				Intent intent = new Intent(context,
						PatternWeddingActivity.class);
				intent.putExtra("PatternSN", pattern.Patterns.get(0).PatternSN);
				context.startActivity(intent);
			}
			break;
		}
	}

	/**
	 * 解析json，获取模板
	 */
	@Override
	public void parserJson(String json) {
		// A null reply keeps any earlier pattern; titleView must already exist, so initView has to
		// run before the response arrives.
		if (json != null) {
			pattern = ParserJsonUtils.parserJson(json, PatternViewModel.class,
					context);
			if (pattern != null && pattern.Patterns != null
					&& pattern.Patterns.size() > 0) {
				String string = pattern.Patterns.get(0).PatternTitle;

				titleView.setText(string);

			}
		}
	}
}
