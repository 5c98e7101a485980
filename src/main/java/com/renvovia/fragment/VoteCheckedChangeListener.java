/*
 * Updates one vote option's count label and bar width as its button is toggled, without changing
 * the stored VoteAmt. While checked, the label and bar show VoteAmt + 1; while unchecked, they
 * show VoteAmt.
 */
package com.renvovia.fragment;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.renvovia.tool.DensityUtils;

/**
 * @Title: VoteCheckedChangeListener
 * @Package com.renvovia.fragment
 * @Description: 投票数量及进度条设置监听器
 *
 */
class VoteCheckedChangeListener implements OnCheckedChangeListener {
	private final TextView voteNum;
	private final int position;
	private final TextView voteBar;
	final PlanFragment01 fragment;

	VoteCheckedChangeListener(PlanFragment01 fragment, TextView voteNum,
			int position, TextView voteBar) {
		this.fragment = fragment;
		this.voteNum = voteNum;
		this.position = position;
		this.voteBar = voteBar;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The integer sum is computed before the string join, so VoteAmt 4 shows "5". The bar
			// is 1.75 dip per vote, converted to pixels: checking gives 8.75 dip, and unchecking
			// returns it to 7 dip.
			voteNum.setText(fragment.voteModel.Items.get(position).VoteAmt + 1 + "");
			voteBar.setWidth(DensityUtils.dip2px(fragment.getActivity(),
					(float) (1.75 * (fragment.voteModel.Items.get(position).VoteAmt + 1))));
		} else {
			voteNum.setText(fragment.voteModel.Items.get(position).VoteAmt + "");
			voteBar.setWidth(DensityUtils.dip2px(fragment.getActivity(),
					(float) (1.75 * (fragment.voteModel.Items.get(position).VoteAmt))));
		}
	}
}
