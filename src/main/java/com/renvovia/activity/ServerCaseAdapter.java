/*
 * Builds the rows of the case list on the server detail screen. Each getView call inflates
 * cases_item when no view is recycled, fills the title, note and image from caseInforList at the
 * row index, and attaches a ServerCaseItemClickListener for that index. The row widgets are
 * written into the activity's headerTitle, headerSubtitle and headerAvatar fields, so those fields
 * point at the last row bound.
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
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseInforPartModel;

import java.util.List;

class ServerCaseAdapter extends BaseListAdapter<CaseInforPartModel> {
    final ServerDetailActivity serverDetailActivity;

        public ServerCaseAdapter(ServerDetailActivity serverdetailactivity, List list, Context context) {
            super(list, context);
            serverDetailActivity = serverdetailactivity;
        }

        @Override
		public View getView(int i, View view, ViewGroup viewgroup) {

            if (view == null) {
                view = View.inflate(this.context, R.layout.cases_item, null);
            }
            serverDetailActivity.headerTitle = (TextView) view.findViewById(R.id.case_title);
            serverDetailActivity.headerSubtitle = (TextView) view.findViewById(R.id.case_note);
            serverDetailActivity.headerAvatar = (ImageView) view.findViewById(R.id.img);
            // Row data comes from the activity's caseInforList at index i, not from the list
            // handed to the base adapter.
            serverDetailActivity.headerTitle.setText(serverDetailActivity.caseInforList.get(i).CaseTitle);
            serverDetailActivity.headerSubtitle.setText(serverDetailActivity.caseInforList.get(i).Note);
            // 图片
            if (!StringUtils.isEmpty(serverDetailActivity.caseInforList.get(i).ImageUrl)) {
                IVUtils.setPicture(serverDetailActivity.headerAvatar, serverDetailActivity.caseInforList.get(i).ImageUrl);
            }
            // A fresh listener is attached on each bind so it captures this row's index.
            view.setOnClickListener(new ServerCaseItemClickListener(this ,i));
            return view;
        }
    }
