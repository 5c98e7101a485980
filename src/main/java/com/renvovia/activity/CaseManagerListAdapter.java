/*
 * Builds each case row from the activity's cases list by position. The row shows the title, with a
 * pinned marker when the case is topped, plus the like count, note and picture. Three listeners
 * each receive this adapter and the row's position to open, pin or delete that case.
 */
package com.renvovia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.CaseListViewModel.CaseInforPartModel;

import java.util.List;

class CaseManagerListAdapter extends BaseListAdapter<CaseInforPartModel> {
    final CaseManagerActivity activity;
    AlertDialog dialog;

    /**
     * The raw-typed list goes to the base class, but rows are read from activity.cases, so both
     * must hold the same cases in the same order for positions to match.
     */
    public CaseManagerListAdapter(final CaseManagerActivity cma, final List list, final Context context) {
        super(list, context);
        activity = cma;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so nothing from an
        // earlier row can carry over into this one.
        View inflate = View.inflate(activity, R.layout.layout_list_my_case_item,
                null);
        ImageView ivCasePic = (ImageView) inflate
                .findViewById(R.id.iv_case_pic);
        ImageView ivOnTop = (ImageView) inflate
                .findViewById(R.id.ivOnTop);
        ImageView ivDeleteCase = (ImageView) inflate
                .findViewById(R.id.ivDeleteCase);
        TextView tvCaseTitle = (TextView) inflate
                .findViewById(R.id.tv_case_title);
        TextView tvCaseNote = (TextView) inflate
                .findViewById(R.id.tv_case_note);
        TextView tvCaseDigNum = (TextView) inflate
                .findViewById(R.id.tv_case_digNum);
        // IsToped 2 adds the 【置顶】 prefix; any other value shows the plain title.
        if (activity.cases.get(position).IsToped == 2) {
            tvCaseTitle.setText("【置顶】" + activity.cases.get(position).CaseTitle);
        } else {
            tvCaseTitle.setText(activity.cases.get(position).CaseTitle);
        }
        // Appending an empty string turns the int count into text; passing the int alone would
        // make setText treat it as a string resource id.
        tvCaseDigNum.setText(activity.cases.get(position).LikeAmt + "");
        tvCaseNote.setText(activity.cases.get(position).getNote());
        IVUtils.setPicture(ivCasePic, activity.cases.get(position).ImageUrl);
        // Each listener keeps the row's position, which is later used as an index into
        // activity.cases.
        inflate.setOnClickListener(new CaseManagerItemClickListener(this, position));
        ivOnTop.setOnClickListener(new CaseTopClickListener(this, position));
        ivDeleteCase.setOnClickListener(new CaseDeleteClickListener(this, position));
        return inflate;
    }
}
