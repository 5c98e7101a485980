/*
 * Final page after a questionnaire is sent: it shows the note given to the constructor, and its
 * button closes the host activity.
 */
package com.renvovia.pager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.base.BasePager;

/**
 * 问卷提交后的结束页
 */
public class CreateFinishPager extends BasePager implements View.OnClickListener {
	private final String note;

	public CreateFinishPager(Context context, String note) {
		super(context);
		this.note = note;
	}

	@Override
	public View initView() {
		View v = View.inflate(context, R.layout.a_create_finish, null);
		v.findViewById(R.id.bt_create_finish).setOnClickListener(this);
		return v;
	}

	/**
	 * Looks the text view up in the inherited view field, so that field must already hold the
	 * inflated layout.
	 */
	@Override
	public void initData() {
		((TextView) view.findViewById(R.id.tv_create_finish)).setText(note);
	}

	@Override
	public void parserJson(String json) {
	}

	/**
	 * Casts context to Activity, so the pager must be built with an activity context, not an
	 * application context.
	 */
	@Override
	public void onClick(View v) {
		((Activity) context).finish();
	}
}
