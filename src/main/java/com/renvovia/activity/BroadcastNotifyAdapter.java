package com.renvovia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.MsgNotifyListViewModel;

import java.util.List;

/**
 * Binds the activity's notifies into broadcast_notify_item rows showing a title, a subtitle, a
 * two-line time and an image. Every call inflates a new row and builds a new BroadcastViewHolder,
 * so convertView is never reused.
 */
class BroadcastNotifyAdapter extends
        BaseListAdapter<MsgNotifyListViewModel.MsgNotifyPartModel> {
    final MyBroadcastActivity activity;
    /**
     * Reassigned on every getView, so it only refers to the row bound most recently.
     */
    private BroadcastViewHolder holder;

    public BroadcastNotifyAdapter(final MyBroadcastActivity activity, final List<MsgNotifyListViewModel.MsgNotifyPartModel> list,
                                  final Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new BroadcastViewHolder(activity);
        convertView = LayoutInflater.from(context).inflate(
                R.layout.broadcast_notify_item, null);
        holder.titleText = (TextView) convertView
                .findViewById(R.id.title_text);
        holder.subtitleText = (TextView) convertView
                .findViewById(R.id.subtitle_text);
        holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
        holder.imageView = (ImageView) convertView
                .findViewById(R.id.notify_image);
        convertView.setTag(holder);
        holder.titleText.setText(activity.notifies.get(position).NotifyTitle);
        holder.subtitleText.setText(activity.notifies.get(position).SubTitle);
        // CreateTime is split on spaces: a value "D T" shows D, a blank line, then T. A value with
        // no space gives a single element and is shown unchanged, and any parts after the second
        // are dropped.
        String[] str=activity.notifies.get(position).CreateTime.split(" ");
        if(str!=null&&str.length>1) {
            holder.timeText.setText(str[0]+"\n\n"+str[1]);
        }else {
            holder.timeText.setText(activity.notifies.get(position).CreateTime);
        }
        IVUtils.setPicture(holder.imageView,
                activity.notifies.get(position).ImageUrl);
        return convertView;
    }

}
