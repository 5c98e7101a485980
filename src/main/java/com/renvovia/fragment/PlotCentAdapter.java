/*
 * Adapter for the comment list of PlanFragment03. getView fills each row from the fragment's
 * comments list: author name, formatted creation time, avatar, and comment text, with an optional
 * green, clickable @-mention placed in front. Avatar clicks go through DetailClickListener to
 * openDetail. Reply clicks go through ReplyClickListener into the fragment's reply input. Mention
 * clicks go through AtNoteSpan to the router.
 */
package com.renvovia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.DateFormatUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotCentListViewModel;

import java.util.List;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class PlotCentAdapter extends BaseListAdapter<PlotCentListViewModel.PlotCentListPartModel>{
	// These row views and the intent are reassigned on every getView or openDetail call, so they
	// only ever hold the most recent row.
	private Intent intent;
	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView noteView;
	private TextView replyView;
	// Owning fragment; its comments list is what rows and listeners index by position.
	final PlanFragment03 fragment;
	public PlotCentAdapter(PlanFragment03 fragment,List list, Context context) {
		super(list, context);
		this.fragment=fragment;
	}
	// Opens the profile screen that matches the entry's AccountType: 1 private, 2 expert, 3
	// merchant, 4 planner. Any other type does nothing. Type 4 sends the SN as PlannerSN together
	// with the type; the other types send it as accountSN. This method reads the adapter's own
	// list, while getView reads fragment.comments.
	final void openDetail(int position){
		
		switch (list.get(position).AccountType) {
			case 1:
				intent = new Intent(context, MyDataActivity.class);//私人
				intent.putExtra("accountSN", list.get(position).AccountSN);
				fragment.getActivity().startActivity(intent);
				break;
			case 2:
				intent = new Intent(context, SolorDetailActivity.class);//行家
				intent.putExtra("accountSN", list.get(position).AccountSN);
				fragment.getActivity().startActivity(intent);
				break;
			case 3:
				intent = new Intent(context, ServerDetailActivity.class);//商家
				intent.putExtra("accountSN", list.get(position).AccountSN);
				fragment.getActivity().startActivity(intent);
				break;
			case 4:
				intent = new Intent(context, PlannerDataActivity.class);//策划师
				intent.putExtra("PlannerSN", list.get(position).AccountSN);
				intent.putExtra("AccountType", list.get(position).AccountType);
				fragment.getActivity().startActivity(intent);
				break;
				
			default:
				break;
			}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused, so every text, image and listener of the row is set
		// again below.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_plotcent_list, null);
		}
		avatarView=(ImageView)convertView.findViewById(R.id.itemavatar);
		nameView=(TextView)convertView.findViewById(R.id.itemcaptureName);
		timeView=(TextView)convertView.findViewById(R.id.itemtime);
		nameView.setText(fragment.comments.get(position).AliasName);
		String t=DateFormatUtils.formatDisplayTime(fragment.comments.get(position).getCreateTime(), "yyyy/MM/dd HH:mm:ss");
		timeView.setText(t);
		IVUtils.setBitMap(avatarView, fragment.comments.get(position).ImageUrl, context);
		avatarView.setOnClickListener(new DetailClickListener(this, position));
		noteView=(TextView)convertView.findViewById(R.id.itemcomment);
		replyView=(TextView)convertView.findViewById(R.id.replyView);
		replyView.setOnClickListener(new ReplyClickListener(this, position));
		String textNote=fragment.comments.get(position).TextNote;
		// The mention is drawn only when the text, AtNote and AtCode are all non-empty; otherwise
		// the plain text is shown.
		if(!StringUtils.isEmpty(textNote)
				&&!StringUtils.isEmpty(fragment.comments.get(position).AtNote)
				&&!StringUtils.isEmpty(fragment.comments.get(position).AtCode)){
			// AtNote is placed before the text, so both spans run from 0 to AtNote's length. For
			// AtNote "@Ann" and text "hi", characters 0 to 4 ("@Ann") are green and clickable.
			SpannableString spannableString =
	                new SpannableString(new StringBuilder().append(fragment.comments.get(position).AtNote).append(textNote).toString());
			spannableString
            .setSpan(new ForegroundColorSpan(Color.GREEN), 0, fragment.comments.get(position).AtNote.toString().length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new AtNoteSpan(this, position), 0,fragment.comments.get(position).AtNote.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			noteView.setText(spannableString);
			// LinkMovementMethod is what lets the TextView pass touches to the clickable span.
			noteView.setMovementMethod(LinkMovementMethod.getInstance());
		}else{
			noteView.setText(textNote);
		}
		return convertView;
	}
	
	
}
