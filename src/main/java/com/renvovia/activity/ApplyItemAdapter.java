/*
 * Shows the activity's applyList as apply_item rows and turns button taps into status requests.
 * getView binds each row through a cached ApplyViewHolder and attaches fresh listeners that
 * capture that row's position. The agree, reject and ignore listeners all call submitStatus, which
 * builds a MsgHandleWFormModel, records the position and request type 9 on the activity, then
 * hands the encoded params to the activity's sendRequest. Rows are read from activity.applyList
 * rather than the adapter's own list.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.formmodel.MsgHandleWFormModel;
import com.renvovia.tool.DateFormatUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.viewmodel.MsgApplyListViewModel;

import java.util.List;

/**
 * 消息申请适配器
 */
class ApplyItemAdapter extends BaseListAdapter<MsgApplyListViewModel.MsgApplyListPartModel> {
    final MyApplyActivity activity;
    /**
     * One field shared by every call; getView reassigns it each time, so it only refers to the row
     * currently being bound.
     */
    private ApplyViewHolder holder;

    public ApplyItemAdapter(final MyApplyActivity activity, final List<MsgApplyListViewModel.MsgApplyListPartModel> list, final Context context) {
        super(list, context);
        this.activity = activity;
    }

    /**
     * Stamp and token come from the application; AccountSN and PlotSN come from the applyList
     * entry at position. position and requestType are written to the activity before sendRequest
     * is called, so both are already in place when the request starts.
     */
    final void submitStatus(final int position, int status) {
        MsgHandleWFormModel msgHandleWFormModel = new MsgHandleWFormModel();
        msgHandleWFormModel.setStamp(RenvoViaApplication.getStamp());
        msgHandleWFormModel.setToken(RenvoViaApplication.getToken());
        msgHandleWFormModel.AccountSN = activity.applyList.get(position).AccountSN;
        msgHandleWFormModel.setPlotSN(activity.applyList.get(position).PlotSN);
        msgHandleWFormModel.setStatus(status);
        String params = JavaBeanToURLUtils.getParamToString(msgHandleWFormModel);
        activity.position = position;
        activity.requestType = 9;
        activity.sendRequest(msgHandleWFormModel.getKey(), params);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates once and looks up its seven views, then stores the holder as its tag;
        // a recycled row gets the holder back from the tag instead of searching again.
        if (convertView == null) {
            holder = new ApplyViewHolder(ApplyItemAdapter.this);
            convertView = LayoutInflater.from(context).inflate(R.layout.apply_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.friend_list_user_name);
            holder.noteText = (TextView) convertView.findViewById(R.id.note_text);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.friend_list_user_icon);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            holder.agreeButton = (Button) convertView.findViewById(R.id.agree_button);
            holder.rejectButton = (Button) convertView.findViewById(R.id.reject_button);
            holder.ignoreButton = (Button) convertView.findViewById(R.id.ignore_button);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind because a recycled view may now show a different
        // position; each new listener captures the current position.
        holder.avatarImage.setOnClickListener(new ApplyOpenDataListener(ApplyItemAdapter.this, position));
        holder.agreeButton.setOnClickListener(new ApplyAgreeListener(ApplyItemAdapter.this, position));
        holder.rejectButton.setOnClickListener(new ApplyRejectListener(ApplyItemAdapter.this, position));
        holder.ignoreButton.setOnClickListener(new ApplyIgnoreListener(ApplyItemAdapter.this, position));
        IVUtils.setPicture(holder.avatarImage, activity.applyList.get(position).ImageUrl);
        holder.nameText.setText(activity.applyList.get(position).AliasName);
        String time = DateFormatUtils.formatDisplayTime(activity.applyList.get(position).CreateTime, "yyyy/MM/dd HH:mm:ss");
        holder.timeText.setText(time);
        holder.noteText.setText(activity.applyList.get(position).Note);
        return convertView;
    }
}
