/*
 * Builds the rows of the home menu popup from a list of labels. Position 0 is a header row showing
 * the user's alias and avatar, both read from the application. Every other position inflates a
 * plain row that takes its label from the list and its icon from its position. Row 1 also shows
 * the fragment's tabIndex as a count badge when it is above zero. Each row gets a click listener
 * bound to its own position.
 */
package com.renvovia.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;

import java.util.List;

/**
 * @Title: HomeMenuAdapter
 * @Package com.renvovia.fragment
 * @Description: 主界面菜单adapter
 *
 */
@SuppressWarnings("rawtypes")
public class HomeMenuAdapter extends BaseListAdapter<String>{
	/**
	 * Owning fragment, read for tabIndex when the row 1 badge is drawn.
	 */
	final HomeFragment fragment;
	public HomeMenuAdapter(HomeFragment fragment, List<String> list,
			Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		// In the header row the list entry at position 0 is not used; the alias and avatar come
		// from the application.
		if(position==0){
			//显示频道icon和id
			itemView = View.inflate(context, R.layout.item_head_row, null);
			TextView aliasView=(TextView) itemView.findViewById(R.id.text_name);
			ImageView avatarView=(ImageView) itemView.findViewById(R.id.iconImage);
			aliasView.setText(RenvoViaApplication.getAliasName());
			// The avatar is loaded only when an image URL is set; otherwise the image view is left
			// as inflated.
			if(!StringUtils.isEmpty(RenvoViaApplication.getImageUrl())){
				IVUtils.setBitMap(avatarView, RenvoViaApplication.getImageUrl(),context);
			}
		}else{
			itemView= View.inflate(context, R.layout.item_usual_row, null);
			TextView num = (TextView) itemView.findViewById(R.id.num);
			ImageView iconImage=(ImageView) itemView.findViewById(R.id.iconImage);
			TextView text_name = (TextView) itemView.findViewById(R.id.text_name);
			text_name.setText(list.get(position));
			// The badge starts hidden and only case 1 can show it. Positions above 6 get no icon
			// set.
			num.setVisibility(View.GONE);
			switch(position){
			case 1:
				iconImage.setImageResource(R.drawable.message);
				if(fragment.tabIndex>0){
					num.setText(String.valueOf(fragment.tabIndex));
					num.setVisibility(View.VISIBLE);
				}else{
					num.setVisibility(View.GONE);
				}
				break;
			case 2:
				iconImage.setImageResource(R.drawable.battery);
				break;
			case 3:
				iconImage.setImageResource(R.drawable.homecolletion);
				break;
			case 4:
				iconImage.setImageResource(R.drawable.homejour);
				break;
			case 5:
				iconImage.setImageResource(R.drawable.homeset);
				break;
			case 6:
				iconImage.setImageResource(R.drawable.homehelp);
				break;
			}
		}
		itemView.setOnClickListener(new HomeMenuItemClickListener(this, position));
		return itemView;
	}
	
}
