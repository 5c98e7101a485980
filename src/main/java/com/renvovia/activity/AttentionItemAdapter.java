/*
 * Lists the followed accounts in the activity's amigos as att_follow_item rows. Each row has a
 * cancel button that is hidden when the activity's fromSelect is set and is wired to
 * CancelFollowListener, and a row tap wired to AttentionItemClickListener. cancelFollow sends the
 * unfollow request through the activity and removes the row from the local list straight away.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.viewmodel.AmigoAmigoListViewModel;

import java.util.List;

/**
 * 关注消息适配器
 */
class AttentionItemAdapter extends BaseListAdapter<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> {
    final MyAttentionActivity activity;

    public AttentionItemAdapter(final MyAttentionActivity activity, final List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> list, final Context context) {
        super(list, context);
        this.activity = activity;
        // list is assigned again after the superclass constructor; AttentionItemClickListener and
        // CancelFollowListener read rows from this list, while getView reads activity.amigos.
        this.list = list;
    }

    // 取消关注
    final void cancelFollow(final int position) {
        AmigoAmigoWFormModel msgAttentionWFormModel = new AmigoAmigoWFormModel();
        msgAttentionWFormModel.setStamp(RenvoViaApplication.getStamp());
        msgAttentionWFormModel.setToken(RenvoViaApplication.getToken());
        msgAttentionWFormModel.setAccountSN(activity.amigos.get(position).AccountSN);
        String params = JavaBeanToURLUtils.getParamToString(msgAttentionWFormModel);
        activity.requestType = MyAttentionActivity.TYPE_UNFOLLOW;
        activity.sendRequest(msgAttentionWFormModel.getKey(), params);
        activity.amigos.remove(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is discarded, so no view is reused
        // and each row is bound from scratch.
        convertView = View.inflate(activity, R.layout.att_follow_item, null);
        TextView aliasText = (TextView) convertView.findViewById(R.id.att_text_aliasName);
        TextView noteText = (TextView) convertView.findViewById(R.id.att_text_note);
        ImageView image = (ImageView) convertView.findViewById(R.id.att_head_image);
        TextView button = (TextView) convertView.findViewById(R.id.b_text);
        if (activity.fromSelect) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText("取消关注");
        }
        // The listener is attached even when the button is hidden; a GONE view receives no taps,
        // so in select mode it never fires.
        button.setOnClickListener(new CancelFollowListener(AttentionItemAdapter.this, position));
        convertView.setOnClickListener(new AttentionItemClickListener(AttentionItemAdapter.this, position));
        aliasText.setText(activity.amigos.get(position).getAliasName());
        noteText.setText(activity.amigos.get(position).getNote());
        // A null ImageUrl shows the bundled default avatar; any non-null value, including an empty
        // string, goes to IVUtils.setBitMap.
        if (activity.amigos.get(position).ImageUrl == null) {
            image.setImageResource(R.drawable.default_avatar1);
        } else {
            IVUtils.setBitMap(image, activity.amigos.get(position).ImageUrl, context);
        }

        return convertView;
    }

}
