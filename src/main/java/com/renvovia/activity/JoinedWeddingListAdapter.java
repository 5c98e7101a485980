/*
 * Binds joined-wedding plans to list rows, each showing the plan's image, alias and a status
 * label. A tap on the avatar opens the account, and a tap on the row opens the plan. Rows are
 * recycled, and each bind replaces the old listeners with new ones carrying the current position.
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
import com.renvovia.viewmodel.PlotListViewModel.PlotInforPartModel;

import java.util.List;

public class JoinedWeddingListAdapter extends BaseListAdapter<PlotInforPartModel> {
    final MyJoinedWeddingActivity activity;

	public JoinedWeddingListAdapter(MyJoinedWeddingActivity activity,List joinedWedding,Context context) {
		super(joinedWedding,context);
        this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a null convertView is inflated. A recycled row keeps its views, which are looked up
		// again below because no holder is cached.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.my_joined_wedding_items, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_joined_wedding_image);
	    TextView nameTv = (TextView) convertView.findViewById(R.id.tv_joined_wedding_item_name);
		TextView stateTv = (TextView) convertView.findViewById(R.id.tv_joined_wedding_item_state);
		IVUtils.setBitMap(imageView,list.get(position).ImageUrl,context);
		imageView.setOnClickListener(new JoinedWeddingAvatarClickListener(this,position));
		nameTv.setText(list.get(position).AliasName);
		// Status 1 shows plan voided, 2 shows in progress, and any other value shows plan
		// completed.
		stateTv.setText(list.get(position).Status == 1 ? "计划作废" : list.get(position).Status == 2 ? "正在进行" : "计划完成");
		convertView.setOnClickListener(new JoinedWeddingItemClickListener(this,position));
		return convertView;
	}
	
}
