/*
 * Binds each contact model to a row showing its alias name, avatar and a check box, and keeps the
 * checked contacts in the adapter so that ticks survive view recycling. getView restores each box
 * from checkedItems and then attaches a listener that updates the set, while row clicks go to
 * ContactItemClickListener.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboAmigoListViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人列表Adapter
 * 
 * 
 */
class ContactListAdapter extends
		BaseListAdapter<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> {

	final ContactSelectActivity activity;

	/**
	 * Lookups depend on the model's equals and hashCode, and a contact that is ticked twice is
	 * stored once.
	 */
	final Set<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> checkedItems = new HashSet<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel>();

	public ContactListAdapter(ContactSelectActivity activity, List list,
			Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.sms_item_contact, null);
		}
		ImageView head = (ImageView) convertView.findViewById(R.id.sms_uhead);
		TextView name = (TextView) convertView.findViewById(R.id.sms_uname);
		final CheckBox box = (CheckBox) convertView.findViewById(R.id.sms_cb);
		name.setText(list.get(position).AliasName);
		final WeiboAmigoListViewModel.WeiboAmigoDetailPartModel item = list.get(position);
		// The old listener is cleared first, or else setChecked on a recycled row would fire the
		// previous row's listener and change another contact's entry.
		box.setOnCheckedChangeListener(null);
		box.setChecked(checkedItems.contains(item));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkedItems.add(item);
				} else {
					checkedItems.remove(item);
				}
			}
		});

		// The default image is set first, but setBitMap below still runs in either case.
		if (StringUtils.isEmpty(list.get(position).ImageUrl)) {
			head.setImageResource(R.drawable.defaultimage);
		}

		IVUtils.setBitMap(head, list.get(position).ImageUrl, context);

		convertView.setOnClickListener(new ContactItemClickListener(this,
				convertView, box));

		return convertView;
	}
}
