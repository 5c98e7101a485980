/*
 * Shows one question of a multi-page create flow as a grid of options taken from item.OptionNote,
 * and reports the chosen value to MyCreateActivity as a comma-separated string. Back clears the
 * selection and steps to the previous page.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;

import com.renvovia.activity.MyCreateActivity;
import com.renvovia.base.BaseCommonPager;
import com.renvovia.viewmodel.PaperNewestViewModel;

import java.util.Arrays;

public class CommonCreateOptionPager extends BaseCommonPager {

	private PaperNewestViewModel.PaperItemPartModel item;
	private String date;

	public CommonCreateOptionPager(Context context,
			PaperNewestViewModel.PaperItemPartModel item, String date) {
		super(context);
		this.item = item;
		this.date = date;
	}

	@Override
	public void initData() {
		// Options are separated by '|': "a|b|c" gives three cells, and split drops trailing empty
		// parts.
		String[] str = item.OptionNote.split("\\|");
		
		// On the flow's first page there is nothing to go back to, so the up button is hidden.
		if (MyCreateActivity.getCurrentPageIndex() == 0) {
			bt_create_up.setVisibility(View.INVISIBLE);
		}

		content = Arrays.asList(str);
		
		tv_data2.setText(date);
		
		tv_title.setText(item.ItemTitle);

		adapter = new MyAdapter(content, context);
		gv_age.setAdapter(adapter);
	}

	@Override
	public void parserJson(String json) {

	}

	@Override
	public void upPage() {
		sb = null;
		common = null;

		((MyCreateActivity) context).goToPrevious();
	}

	@Override
	public void next() {

		// This local buffer is separate from the inherited sb cleared in upPage. With ItemSN 12
		// and common "A" the result is "12 ,  ,  ,A"; with no choice it is "12 ,  ,  ,  ,".
		StringBuffer sb = new StringBuffer();
		sb.append(item.ItemSN); // ItemSN

		if (common != null) {
			sb.append(" ,  ,  ," + common);

		} else {
			sb.append(" ,  ,  ,  ,");
		}

		((MyCreateActivity) context).selectOption(sb.toString());
	}

}
