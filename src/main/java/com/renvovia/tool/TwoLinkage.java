/*
 * Links two Spinners so that choosing a top category lists, in the second spinner, the cate2 rows
 * whose ParentSN equals the chosen row's CateXSN. The chosen serials are kept in cateSN1 and
 * cateSN2 for the getters and stay -1 until a selection is reported. LinKage must run once to fill
 * the first spinner. Each first-level choice rebuilds the second spinner's adapter and listener.
 */
package com.renvovia.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.base.BaseOnItemSelectedListener;
import com.renvovia.viewmodel.DictCateXViewModel;

import java.util.ArrayList;
import java.util.List;

public class TwoLinkage {
	List<DictCateXViewModel> cate1;
	List<DictCateXViewModel> cate2;
	private List<String> cateSnList1;
	List<String> cateSnlist2;
	int cateSN1 = -1;
	int cateSN2 = -1;
	Context context;
	/**
	 * Holds the CateXSN of each row shown in the second spinner, at the same position as its name
	 * in cateSnlist2.
	 */
	List<Integer> cateNameList2;
	private Spinner sp_address1;
	Spinner sp_address2;

	public TwoLinkage(Context context, List<DictCateXViewModel> cate1,
			List<DictCateXViewModel> cate2, Spinner sp_address1,
			Spinner sp_address2) {
		this.context = context;
		this.sp_address1 = sp_address1;
		this.sp_address2 = sp_address2;
		this.cate1 = cate1;
		this.cate2 = cate2;
	}

	public void LinKage() {
		cateSnList1 = new ArrayList<String>();
		for (int i = 0; i < cate1.size(); i++) {
			cateSnList1.add(cate1.get(i).CnName);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, cateSnList1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_address1.setAdapter(adapter);
		sp_address1.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long id) {
				// Styles the selected view as 15sp centered text with 12 px of top padding; the
				// cast holds for the simple_spinner_item layout.
				TextView v1 = (TextView) arg1;
				v1.setTextSize(15.0f);
				v1.setGravity(Gravity.CENTER);
				v1.setPadding(0, 12, 0, 0);
				// The adapter's id is the item's position, which matches the cate1 index because
				// names were added in cate1 order.
				cateSN1 = cate1.get((int) id).CateXSN;
				cateSnlist2 = new ArrayList<String>();
				cateNameList2 = new ArrayList<Integer>();
				// For example, with cateSN1 7 and cate2 ParentSN values 7, 2, 7, rows 0 and 2
				// become positions 0 and 1.
				for (int i = 0; i < cate2.size(); i++) {
					if (cate2.get(i).getParentSN() == cateSN1) {
						cateSnlist2.add(cate2.get(i).CnName);
						cateNameList2.add(cate2.get(i).CateXSN);
					}
				}
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
						context, android.R.layout.simple_spinner_item,
						cateSnlist2);
				adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// If no child matches, the second spinner is empty and cateSN2 keeps its previous
				// value.
				sp_address2.setAdapter(adapter2);
				sp_address2
						.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long id) {
								TextView v1 = (TextView) arg1;
								v1.setTextSize(15.0f);
								v1.setGravity(Gravity.CENTER);
								v1.setPadding(0, 12, 0, 0);
								// Maps the filtered position back to the child's serial.
								cateSN2 = cateNameList2.get((int) id);
							}
						});
			}
		});
	}

	public int getCateSN1() {
		return cateSN1;
	}

	public int getCateSN2() {
		return cateSN2;
	}
}
