/*
 * Adapter for the search result list: every row is inflated anew and filled from the
 * SolorSearchPartModel at its position, with the avatar loaded only when ImageUrl is non-empty and
 * one badge chosen from the VIP and star flags. Each row's click goes to a
 * SolorSearchItemClickListener holding this adapter and the position. The pager is kept for the
 * holder and the click listener.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.SolorSearchViewModel;

import java.util.List;

public class SolorSearchAdapter extends BaseListAdapter<SolorSearchViewModel.SolorSearchPartModel> {
    final SolorSearchPager pager;

    /**
     * The list is the pager's solors list itself, so pages the pager adds show up after
     * notifyDataSetChanged.
     */
    public SolorSearchAdapter(SolorSearchPager pager, List list, Context mContext) {
        super(list, mContext);
        this.pager = pager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and row view are inflated on every call; convertView is never reused.
        SolorSearchViewHolder holder = new SolorSearchViewHolder(pager);
        convertView = View.inflate(context, R.layout.listitem_solor, null);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.imageView);
        holder.badgeView = (ImageView) convertView.findViewById(R.id.ImageLogorName);
        holder.aliasText = (TextView) convertView.findViewById(R.id.textName);
        holder.signText = (TextView) convertView.findViewById(R.id.textTitle);
        holder.a2Text = (TextView) convertView.findViewById(R.id.textA2Name);
        holder.cateText = (TextView) convertView.findViewById(R.id.textTitleCate);
        holder.fansText = (TextView) convertView.findViewById(R.id.textAttention);
        holder.aliasText.setText(list.get(position).AliasName);
        holder.signText.setText(list.get(position).SignNote);
        holder.cateText.setText(list.get(position).CateXName);
        holder.a2Text.setText(list.get(position).A2Name);
        // Appending "" turns the number into text; setText with a bare int would be read as a
        // resource id.
        holder.fansText.setText(list.get(position).FansAmt + "");
        // With an empty URL the layout's default image stays.
        if (!StringUtils.isEmpty(list.get(position).ImageUrl)) {
            IVUtils.setBitMap(holder.avatarView, list.get(position).ImageUrl, context);
        }
        // VIP wins over star: isVIP 2 shows vip; otherwise isStart 2 shows star; any other values
        // leave the badge without a background.
        if (list.get(position).isVIP == 2) {
            holder.badgeView.setBackgroundResource(R.drawable.vip);
        } else if (list.get(position).isStart == 2) {
            holder.badgeView.setBackgroundResource(R.drawable.star);
        }
        convertView.setOnClickListener(new SolorSearchItemClickListener(this, position));
        return convertView;
    }
}
