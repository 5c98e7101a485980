/*
 * Shows each topic wrapped in # marks. A tap hands the topic's SN and title to
 * TopicTagClickListener.choose, which saves it as the last used topic and returns it to the
 * caller.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.viewmodel.WeiboTopicListViewModel.WeiboTopicPartModel;

import java.util.List;

/** Topic rows; a tap picks the topic for the post. */
class TopicListAdapter extends BaseListAdapter<WeiboTopicPartModel> {
	final TopicSelectActivity activity;

	TopicListAdapter(TopicSelectActivity activity, List<WeiboTopicPartModel> topics, Context context) {
		super(topics, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_text_row, null);
		}
		TextView title = (TextView) convertView.findViewById(R.id.item_text);
		// A title of Spring shows as #Spring#; the title that is saved and returned stays without
		// the marks.
		title.setText("#" + list.get(position).TopicTitle + "#");
		// Rebinding on every getView keeps a recycled row's click tied to its current position.
		convertView.findViewById(R.id.item_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TopicTagClickListener.choose(activity, list.get(position).TopicSN, list.get(position).TopicTitle);
			}
		});
		return convertView;
	}
}
