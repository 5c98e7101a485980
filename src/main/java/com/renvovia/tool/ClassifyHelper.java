/*
 * Binds a spinner to a list of categories. getClassify shows each entry's CnName and, on every
 * selection, stores the matching entry's CateXSN. Spinner positions line up with cates because the
 * names are built in the same order.
 */
package com.renvovia.tool;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.renvovia.base.BaseOnItemSelectedListener;
import com.renvovia.viewmodel.DictCateXViewModel;

import java.util.ArrayList;
import java.util.List;

/** Fills a spinner with the category names; classify holds the chosen CateXSN, -1 until then. */
public class ClassifyHelper {
	/**
	 * Holds -1 until the first selection event; callers read the field directly.
	 */
	public int classify = -1;
	private final Context context;
	private final List<DictCateXViewModel> cates;
	private final Spinner spinner;

	public ClassifyHelper(Context context, List<DictCateXViewModel> cates, Spinner spinner) {
		this.context = context;
		this.cates = cates;
		this.spinner = spinner;
	}

	public void getClassify() {
		List<String> names = new ArrayList<String>();
		for (DictCateXViewModel cate : cates)
			names.add(cate.CnName);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position indexes cates directly, so cates must not change after getClassify
				// while the adapter still shows the old names.
				classify = cates.get(position).CateXSN;
			}
		});
	}
}
