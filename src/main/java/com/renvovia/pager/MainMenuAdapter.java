/*
 * Renders each side-menu row with a label taken from the owning MainMenuPager's menuItems and an
 * icon chosen only by row position.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

public class MainMenuAdapter extends BaseListAdapter<String> {

	final MainMenuPager pager;

	@SuppressWarnings("rawtypes")
	public MainMenuAdapter(MainMenuPager pager, List datas, Context context) {
		super(datas, context);
		this.pager = pager;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// Recycled rows are reused as they are, so the icon is set again for positions 0 to 2, and
		// any other position keeps whatever icon the reused row had.
		if (view == null) {
			view = View.inflate(context, R.layout.item_menu, null);
		}

		TextView tv_path = (TextView) view.findViewById(R.id.tv_path);
		ImageView iv_path = (ImageView) view.findViewById(R.id.iv_path);

		switch (position) {
		case 0:
			iv_path.setImageResource(R.drawable.list_icon_wedding);
			break;
		case 1:
			iv_path.setImageResource(R.drawable.list_icon_case);
			break;
		case 2:
			iv_path.setImageResource(R.drawable.list_icon_upload);
			break;
		}

		// The label is read from pager.menuItems, not from the list passed to the constructor.
		tv_path.setText(pager.menuItems.get(position));

		return view;
	}

}
