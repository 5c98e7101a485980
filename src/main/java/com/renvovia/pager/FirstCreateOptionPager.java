/*
 * Shows the first question of the create flow, with an option grid built from item.OptionNote and
 * the date in tv_data1. It sends the man and woman choices to MyCreateActivity as one
 * comma-separated string, and back clears both choices.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;

import com.renvovia.activity.MyCreateActivity;
import com.renvovia.base.BaseFirstCreatePager;
import com.renvovia.viewmodel.PaperNewestViewModel;

import java.util.Arrays;

public class FirstCreateOptionPager extends BaseFirstCreatePager {

	private String date;
	private PaperNewestViewModel.PaperItemPartModel item;
	private StringBuffer buffer;

	public FirstCreateOptionPager(Context context,
			PaperNewestViewModel.PaperItemPartModel item, String date) {
		super(context);
		this.item = item;
		this.date = date;

	}

	@Override
	public void initData() {

		String[] str = item.OptionNote.split("\\|");

		// On the flow's first page the up button is hidden, because there is no earlier page.
		if (MyCreateActivity.getCurrentPageIndex() == 0) {
			bt_create_up.setVisibility(View.INVISIBLE);
		}

		content = Arrays.asList(str);

		tv_title.setText(item.ItemTitle);
		tv_data1.setText(date);

		adapter = new MyAdapter(content, context);
		gv_age.setAdapter(adapter);

	}

	@Override
	public void parserJson(String json) {

	}

	@Override
	public void upPage() {
		buffer = null;
		man = null;
		woman = null;
		
        ((MyCreateActivity) context).goToPrevious();
	}

	@Override
	public void next() {

		// The fields are ItemSN, man, woman and a trailing comma, with two spaces for an empty
		// slot: ItemSN 5, man "x" and woman unset give "5 ,x ,   ,".
		buffer = new StringBuffer();
		buffer.append(item.ItemSN);
		if (man != null) {
			buffer.append(" ," + man);
		} else {
			buffer.append(" ,  ");
		}

		if (woman != null) {
			buffer.append(" ," + woman);
		} else {
			buffer.append(" ,  ");
		}

		buffer.append(" ,");

		((MyCreateActivity) context).selectOption(buffer.toString());

		// The buffer is dropped after sending, so each next() builds a fresh string.
		buffer = null;

	}

}
