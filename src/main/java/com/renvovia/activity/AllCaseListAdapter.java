/*
 * Turns a list of case models into rows that show a title, a note and a background image, and
 * reuses recycled row views. Each bind attaches a new CaseOpenDetailListener that carries this
 * adapter and the row's position.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseInforPartModel;

import java.util.List;

class AllCaseListAdapter extends BaseListAdapter<CaseInforPartModel> {

	/**
	 * These fields hold only the views of the row bound most recently, because every getView call
	 * reassigns them.
	 */
	private TextView titleView;
	private TextView noteView;
	private ImageView imageView;

	final AllCaseActivity activity;

	public AllCaseListAdapter(AllCaseActivity parentActivity, List list,
			Context context) {
		super(list, context);

		this.activity = parentActivity;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// View.inflate is static, so calling it through the null convertView reference never
			// dereferences that reference.
			convertView = convertView.inflate(context, R.layout.item_solor_case,
					null);
		}

		titleView = (TextView) convertView.findViewById(R.id.itemtv_title);

		noteView = (TextView) convertView.findViewById(R.id.itemtv_desc);

		imageView = (ImageView) convertView.findViewById(R.id.solor_item_bg);

		titleView.setText(list.get(position).CaseTitle);
		noteView.setText(list.get(position).Note);

		// An empty URL skips loading and clears the image view.
		if (!StringUtils.isEmpty(list.get(position).ImageUrl)) {
			IVUtils.setPicture(imageView, list.get(position).ImageUrl);
		} else {
			imageView.setImageDrawable(null);
		}

		convertView.setOnClickListener(new CaseOpenDetailListener(this,
				position));

		return convertView;
	}

}
