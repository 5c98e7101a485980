/*
 * Drives three cascading Spinners for a three-level area choice. The first spinner lists every
 * level-one name. Choosing one refills the second spinner with the level-two rows whose A1SN
 * matches, and choosing one of those refills the third with the level-three rows whose A2SN
 * matches. The serial numbers of the current choices are kept in area1, area2 and area3 and read
 * through the getters; each stays -1 until its level reports a selection. LinKage must be called
 * after construction, once the lists are set. Each parent selection replaces the child spinner's
 * adapter and listener.
 */
package com.renvovia.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.base.BaseOnItemSelectedListener;
import com.renvovia.viewmodel.DictArea1ViewModel;
import com.renvovia.viewmodel.DictArea2ViewModel;
import com.renvovia.viewmodel.DictArea3ViewModel;
import com.renvovia.viewmodel.SolorInforEditViewModel;

import java.util.ArrayList;
import java.util.List;

public class ThreeLinkage {
	List<DictArea1ViewModel> list1;
	List<DictArea2ViewModel> list2;
	List<DictArea3ViewModel> list3;
	private List<String> area1sList;
	/**
	 * Names shown in the second and third spinners. Position i lines up with position i of
	 * area1sNum1 and area1sNum2, which hold the serial numbers of the same filtered rows.
	 */
	List<String> area1sList1;
	List<String> area1sList2;
	int area1 = -1;
	int area2 = -1;
	int area3 = -1;
	Context context;
	List<Integer> area1sNum1;
	List<Integer> area1sNum2;
	private Spinner sp_address;
	Spinner sp_address1;
	Spinner sp_address2;
	private SolorInforEditViewModel vModel;
	/**
	 * Optional names to preselect at each level; null or unmatched names leave a spinner at its
	 * default position.
	 */
	private String a1Name, a2Name, a3Name;

	public ThreeLinkage(Context context, SolorInforEditViewModel vModel,
			Spinner sp_address, Spinner sp_address1, Spinner sp_address2) {
		this.context = context;
		this.sp_address = sp_address;
		this.sp_address1 = sp_address1;
		this.sp_address2 = sp_address2;
		this.vModel = vModel;
	}

	public ThreeLinkage(Context context, List<DictArea1ViewModel> list1,
			List<DictArea2ViewModel> list2, List<DictArea3ViewModel> list3,
			Spinner sp_address, Spinner sp_address1, Spinner sp_address2) {
		this.context = context;
		this.sp_address = sp_address;
		this.sp_address1 = sp_address1;
		this.sp_address2 = sp_address2;
		this.list1 = list1;
		this.list2 = list2;
		this.list3 = list3;
	}

	/** Also selects the areas with these names once their spinners are filled. */
	public ThreeLinkage(Context context, List<DictArea1ViewModel> list1,
			List<DictArea2ViewModel> list2, List<DictArea3ViewModel> list3,
			Spinner sp_address, Spinner sp_address1, Spinner sp_address2,
			String a1Name, String a2Name, String a3Name) {
		this(context, list1, list2, list3, sp_address, sp_address1, sp_address2);
		this.a1Name = a1Name;
		this.a2Name = a2Name;
		this.a3Name = a3Name;
	}

	/**
	 * Moves the spinner to the first position holding name. With a null or unknown name, indexOf
	 * gives -1 and the selection is left as it is.
	 */
	private static void select(Spinner spinner, List<String> names, String name) {
		if (names.indexOf(name) >= 0)
			spinner.setSelection(names.indexOf(name));
	}

	public void LinKage() {
		area1sList = new ArrayList<String>();
		LogUtils.i("===========list1.size()===========" + list1.size());
		// Names are added in list1 order, so spinner position i is list1 row i.
		for (int i = 0; i < list1.size(); i++) {
			area1sList.add(list1.get(i).A1Name);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, area1sList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_address.setAdapter(adapter);
		select(sp_address, area1sList, a1Name);
		sp_address.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long id) {
				setTextProperty(arg1);
				// ArrayAdapter reports an item's position as its id, so id indexes list1 directly.
				area1 = list1.get((int) id).A1SN;
				LogUtils.i("======area1=====" + area1 + "====="
						+ list1.get((int) id).A1Name);
				area1sList1 = new ArrayList<String>();
				area1sNum1 = new ArrayList<Integer>();
				// Keeps names and serials in parallel lists. For example, with area1 5 and list2
				// rows whose A1SN is 5, 3, 5, rows 0 and 2 are copied, so position 1 of the second
				// spinner maps to row 2's A2SN.
				for (int i = 0; i < list2.size(); i++) {
					if (list2.get(i).getA1SN() == area1) {
						area1sList1.add(list2.get(i).A2Name);
						area1sNum1.add(list2.get(i).getA2SN());
					}
				}
				ArrayAdapter<String> area1Adapter1 = new ArrayAdapter<String>(
						context, android.R.layout.simple_spinner_item,
						area1sList1);
				area1Adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// A fresh adapter and listener are installed on every level-one change. If no row
				// matches, the spinner is empty and reports no selection, and area2 and area3 keep
				// their earlier values.
				sp_address1.setAdapter(area1Adapter1);
				select(sp_address1, area1sList1, a2Name);
				sp_address1
						.setOnItemSelectedListener(new BaseOnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long id) {
								setTextProperty(arg1);
								// Reads the serial from the parallel list rather than from list2,
								// because spinner positions count only the filtered rows.
								area2 = area1sNum1.get((int) id);
								area1sList2 = null;
								area1sList2 = new ArrayList<String>();
								area1sNum2 = new ArrayList<Integer>();
								for (int i = 0; i < list3.size(); i++) {
									if (list3.get(i).A2SN == area2) {
										area1sList2.add(list3.get(i).A3Name);
										area1sNum2.add(list3.get(i).A3SN);
									}
								}
								ArrayAdapter<String> area1Adapter2 = new ArrayAdapter<String>(
										context,
										android.R.layout.simple_spinner_item,
										area1sList2);
								area1Adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								sp_address2.setAdapter(area1Adapter2);
								select(sp_address2, area1sList2, a3Name);
								sp_address2
										.setOnItemSelectedListener(new BaseOnItemSelectedListener() {
											@Override
											public void onItemSelected(
													AdapterView<?> arg0,
													View arg1, int arg2,
													long id) {
												setTextProperty(arg1);
												// Same position-to-serial lookup as one level up,
												// through area1sNum2.
												area3 = area1sNum2.get((int) id);
												LogUtils.i("============area3=========="
														+ area3
														+ "====="
														+ area1sList2.get((int) id));
											}
										});
							}

						});
			}
		});
	}

	public int getArea1() {
		return area1;
	}

	public int getArea2() {
		return area2;
	}

	public int getArea3() {
		return area3;
	}

	/**
	 * 设置省区联动属性
	 */
	public void setTextProperty(View v) {
		TextView v1 = (TextView) v;
		v1.setTextSize(14.0f);
		v1.setTextColor(Color.parseColor("#767676"));
		v1.setGravity(Gravity.LEFT);
		v1.setPadding(0, 8, 0, 0);
	}

}
