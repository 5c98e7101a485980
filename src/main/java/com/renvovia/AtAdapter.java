/*
 * Shows the talks that mention the user through TalkListAdapter.bindTalk, with one RowListener per
 * row that carries the row's position and follow views. Getting a view also hands parts of the row
 * to MyAtMeActivity, which fills the @-names and the follow state itself. A like goes out as a
 * request from the activity and a share goes through its shareText. A tapped picture opens
 * TalkPictureDetailActivity at that picture.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.viewmodel.WeiboTalkListViewModel.WeiboTalkDetailPartModel;

import java.util.List;

/** Rows of the talks that @ me: as talk rows, with like, follow and share on MyAtMeActivity. */
class AtAdapter extends BaseListAdapter<WeiboTalkDetailPartModel> {
	final MyAtMeActivity activity;

	AtAdapter(MyAtMeActivity activity, List<WeiboTalkDetailPartModel> talks, Context context) {
		super(talks, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_talk, null);
		}
		// A new listener is made on every getView, so a recycled row always gets one for its new
		// position.
		RowListener listener = new RowListener(position, convertView);
		TalkListAdapter.bindTalk(activity, convertView, list.get(position), listener);
		// The activity's atText and gridView are pointed at this row's views just before the calls
		// that follow, so both refer to the row bound last.
		activity.atText = (TextView) convertView.findViewById(R.id.talk_at);
		activity.showAtSpans(position);
		activity.gridView = (GridView) convertView.findViewById(R.id.talk_images);
		activity.updateAmigoState(position, listener.followIcon, listener.followText);
		return convertView;
	}

	class RowListener implements View.OnClickListener, AdapterView.OnItemClickListener, TalkListAdapter.OnTalkActionListener {
		final int position;
		final ImageView followIcon;
		final TextView followText;

		RowListener(int position, View row) {
			this.position = position;
			followIcon = (ImageView) row.findViewById(R.id.talk_follow_icon);
			followText = (TextView) row.findViewById(R.id.talk_follow);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.talk_share) {
				activity.shareText(list.get(position).getTextNote());
			} else {
				// Every other tap goes to TalkListAdapter.onTalkClick, which receives this
				// listener for the like and follow callbacks.
				TalkListAdapter.onTalkClick(activity, list.get(position), v.getId(), position, this);
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
			android.content.Intent intent = new android.content.Intent(activity, TalkPictureDetailActivity.class);
			intent.putExtra("talkSN", list.get(position).getTalkSN());
			intent.putExtra("clickPicPosition", i);
			activity.startActivity(intent);
		}

		@Override
		public void onNice(int position, String talkSN) {
			// The position and requestType are left on the activity for whatever handles the
			// answer to this request.
			activity.position = position;
			activity.requestType = 22222;
			WeiboNiceWFormModel form = new WeiboNiceWFormModel();
			form.setTalkSN(talkSN);
			form.setStamp(RenvoViaApplication.getStamp());
			form.setToken(RenvoViaApplication.getToken());
			activity.request(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
		}

		@Override
		public void onAmigo(int position, int accountSN) {
			activity.toggleAmigo(position, followIcon, followText);
		}
	}
}
